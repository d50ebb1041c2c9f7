/*
 * Shows the detail of one work record fetched by id from the server: a header with type, title,
 * time, photos, an optional audio clip and a callable phone number, then a list of progress notes
 * and an optional owner rating. getData posts act=work, cmd=info with the record id. A status-1
 * reply is stored in recordDetail and then written to the views by initData. Pull-to-refresh and a
 * RepairScoreEvent both run getData again. The agree and disagree buttons open RecordMsgActivity
 * with isend 1 or 0. One MediaPlayer is created on first playback, stopped in onStop and released
 * in onDestroy.
 */
package veltefen.jjsqzg.com.dedhyz.View.Activity.Index.RepairReport;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import veltefen.jjsqzg.com.dedhyz.Controller.Common.Comm;
import veltefen.jjsqzg.com.dedhyz.Controller.Common.okgo.EncriptCallback;
import veltefen.jjsqzg.com.dedhyz.Controller.Conf.ApiUrl;
import veltefen.jjsqzg.com.dedhyz.Controller.Conf.Constants;
import veltefen.jjsqzg.com.dedhyz.Controller.Event.RepairScoreEvent;
import veltefen.jjsqzg.com.dedhyz.Controller.UiView.UiAlertDialog;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.DialogFactory;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.Logger;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.ToastUtils;
import veltefen.jjsqzg.com.dedhyz.Controller.Wiget.LayoutManager.WrapGridLayoutManager;
import veltefen.jjsqzg.com.dedhyz.Field.RecordDetail;
import veltefen.jjsqzg.com.dedhyz.Field.RecordDetailBean;
import veltefen.jjsqzg.com.dedhyz.R;
import veltefen.jjsqzg.com.dedhyz.View.Activity.Base.BaseActivity;
import veltefen.jjsqzg.com.dedhyz.View.Adapter.RecordDetailAdapter;
import veltefen.jjsqzg.com.dedhyz.View.Adapter.RecyclerNineGridAdapter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class RecordDetailActivity extends BaseActivity {


    @BindView(R.id.rootView)
    LinearLayout mRootView;


    @BindView(R.id.detail_list)
    RecyclerView mDetailList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    /**
     * These header views are not bound by ButterKnife. They live in the inflated header and are
     * looked up in initRecyclerView, so they stay null until that method has run.
     */
    TextView audioPlay;
    LinearLayout audioBox;
    TextView detailName;
    TextView detailState;
    TextView detailTitle;
    TextView detailContent;
    RecyclerView mPhotobox;
    RelativeLayout mCall;
    TextView mDetailPhone,detailTimeStr;


    private String OKGO_REPAIR = "OKGO_REPAIR";

    @BindView(R.id.detail_disagree)
    TextView mDetailDisagree;
    @BindView(R.id.detail_agree)
    TextView mDetailAgree;
    @BindView(R.id.detail_opinion)
    RelativeLayout mDetailOpinion;
    @BindView(R.id.top_title)
    TextView mTopTitle;


    private RecordDetailAdapter recordAdapter;
    private MediaPlayer mediaPlayer;
    /**
     * Read from the "id" extra; sent as the dataid parameter and passed on to RecordMsgActivity.
     */
    String dataid;
    private String TypeStr; // 1-投诉建议 2-报事报修 3-环境卫生


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_detail);
        ButterKnife.bind(this);
        // Registration is needed for onEvent to receive RepairScoreEvent; onDestroy undoes it.
        EventBus.getDefault().register(this);
        initView();
    }

    private void initView() {
        // Default title, which initData replaces when the type is "1", "2" or "3".
        mTopTitle.setText("报修详情");
        dataid = getIntent().getStringExtra("id");
        TypeStr = getIntent().getStringExtra("type");
        initRecyclerView();
        // The dialog is hidden in both the success and the error callback of getData, so it cannot
        // stay up after the first load.
        DialogFactory.showRequestDialog(mContext);

        getData();

    }

    private void initRecyclerView() {
        // Only pull-to-refresh is enabled; each refresh fetches the whole record again.
        mRefreshLayout.setEnableLoadmore(false);
        mDetailList.setLayoutManager(new LinearLayoutManager(mContext));

        recordAdapter = new RecordDetailAdapter();

        // The header is inflated without a parent and added to the adapter, so it scrolls with the
        // note list and sits above the entries set later by setNewData.
        final View headerView = LayoutInflater.from(mContext).inflate(R.layout.record_detail_header, null, false);
        audioPlay = (TextView) findView(headerView, R.id.record_audio_play);
        audioBox = (LinearLayout) findView(headerView, R.id.audio_box);
        detailName = (TextView) findView(headerView, R.id.detail_name);
        detailState = (TextView) findView(headerView, R.id.detail_state);
        detailTitle = (TextView) findView(headerView, R.id.detail_title);
        detailContent = (TextView) findView(headerView, R.id.detail_content);
        mPhotobox = (RecyclerView) findView(headerView, R.id.reportdetail_photobox);
        mCall = (RelativeLayout) findView(headerView, R.id.call);
        mDetailPhone = (TextView) findView(headerView, R.id.detail_phone);
        detailTimeStr = (TextView) findView(headerView,R.id.detail_time_str);

        recordAdapter.addHeaderView(headerView);

        mDetailList.setAdapter(recordAdapter);

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getData();
            }
        });

    }

    /**
     * Posts act=work, cmd=info and dataid, with the request tagged by this activity. A reply with
     * status 1 is copied into recordDetail and rendered by initData; any other status only shows
     * the server message.
     */
    private void getData() {
        String SeverWyUrl = ApiUrl.SeverWyUrl;
        PostRequest<String> request = OkGo.<String>post(SeverWyUrl)//
                .tag(this);

        request.params("act", "work", new boolean[0]) //
                .params("cmd", "info", new boolean[0]) //
                .params("dataid", dataid, new boolean[0]) //
                .execute(new EncriptCallback(mContext) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        super.onSuccess(response);
                        Logger.i(response.body());
                        DialogFactory.hideRequestDialog();
                        // The refresh spinner is stopped in both callbacks, so a failed or
                        // rejected load does not leave it running.
                        mRefreshLayout.finishRefresh();
                        RecordDetail mDetail = JSON.parseObject(response.body(), RecordDetail.class);
                        if (mDetail.getStatus() == 1) {

                            recordDetail = mDetail.getData();
                            initData();

                        } else {
                            ToastUtils.error(mDetail.getMsg());
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        DialogFactory.hideRequestDialog();
                        mRefreshLayout.finishRefresh();
                    }
                });
    }

    /**
     * Holds the last successfully loaded record; it stays null until the first status-1 reply.
     */
    RecordDetail.DataBean recordDetail;

    private void initData() {
        // Status 2 marks the record as resolved and hides the agree/disagree box. Otherwise the
        // box is shown only when the record has moved past its start node and the last node's type
        // is 1 or 3. When the last node is still the start node, the box keeps whatever visibility
        // it already had.
        if (recordDetail.getStatus() == 2) {
            detailState.setText("已解决");
            mDetailOpinion.setVisibility(View.GONE);
        } else {
            RecordDetail.DataBean.LastNodeBean lastNode = recordDetail.getLastNode();
            int nodeID = recordDetail.getInitNode().getNodeID();
            int lastNodeId = lastNode.getNodeID();

            if (nodeID != lastNodeId) { // 最新节点不是开始节点
                // 判断角色
                if(lastNode.getNodeType() == 1 || lastNode.getNodeType() == 3){
                    mDetailOpinion.setVisibility(View.VISIBLE);
                }else{
                    mDetailOpinion.setVisibility(View.GONE);
                }
            }
        }


        // Each header text is written only when non-empty, so after a refresh an empty value
        // leaves the earlier text on screen.
        if (isNotEmpty(recordDetail.getTitle())) {
            detailContent.setText(recordDetail.getTitle());
        }

        if (isNotEmpty(recordDetail.getProcessName())) {
            detailTitle.setText(recordDetail.getProcessName());
        }

        if (isNotEmpty(recordDetail.getCreatTime())) {
            detailTimeStr.setText(recordDetail.getCreatTime());
        }

        // Attachments whose URL contains ".mp3" become the audio clip and the rest become grid
        // images. For [a.jpg, b.mp3, c.png] the grid gets [a.jpg, c.png] and the clip is b.mp3;
        // with several .mp3 files the last one wins.
        List<String> list = new ArrayList<>(); // 图片列表
        if (recordDetail.getInitNode() != null && recordDetail.getInitNode().getAttachment() != null) {
            for (RecordDetail.DataBean.InitNodeBean.AttachmentBean attachmentBean : recordDetail.getInitNode().getAttachment()) {
                String urlPath = attachmentBean.getUrlPath();
                if (urlPath.contains(".mp3")) {
                    audioBox.setVisibility(View.VISIBLE); // 音频列表
                    audioFilePath = urlPath; // 音频路径
                    audioPlay.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            play();
                        }
                    });
                } else {
                    list.add(urlPath);
                }
            }

            // An empty attachment list still gives the grid one null entry. Attachments that are
            // all audio leave the grid list empty instead.
            if (recordDetail.getInitNode().getAttachment().size() == 0) {
                list.add(null);
            }

            // The photo grid has three columns.
            mPhotobox.setLayoutManager(new WrapGridLayoutManager(mContext, 3));
            mPhotobox.setAdapter(new RecyclerNineGridAdapter(mContext, list));
        }

        // Any type other than "1", "2" or "3" keeps the default title and leaves the name text
        // unchanged.
        if (TypeStr.equals("1")) {
            mTopTitle.setText("投诉建议");
            detailName.setText("投诉建议");
        }

        if (TypeStr.equals("2")) {
            mTopTitle.setText("报事报修");
            detailName.setText("报事报修");
        }

        if (TypeStr.equals("3")) {
            mTopTitle.setText("环境卫生");
            detailName.setText("环境卫生");
        }


        // The phone comes from the start node. The call row reacts only when that phone is
        // non-empty; a tap asks for confirmation and then opens the dialer with the number,
        // without placing the call.
        final String tel = recordDetail.getInitNode().getPhone();
        if (isNotEmpty(tel)) {
            mDetailPhone.setText(tel);
            mCall.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                    Comm.AlertTip(mContext, "是否拨打号码：" + tel, new UiAlertDialog.UiAlertDialogLinster() {
                        @Override
                        public void Click(int type) {
                            if (type == UiAlertDialog.ALERT_OK) {
                                mContext.startActivity(new Intent(Intent.ACTION_DIAL,
                                        Uri.parse("tel:" + tel)));
                            }
                        }
                    });

                }
            });
        }

        // Builds the progress list from the notes, skipping those that belong to the start node. A
        // note with no department name is shown as handed to the owner. A note's phone is attached
        // only when the note was created by someone other than the logged-in member.
        List<RecordDetail.DataBean.NoteListBean> notelist = recordDetail.getNoteList();
        int s = notelist.size();
        List<RecordDetailBean> itemList = new ArrayList<>();
        int nodeID = recordDetail.getInitNode().getNodeID();

        for (int i = 0; i < s; i++) {
            RecordDetail.DataBean.NoteListBean node = notelist.get(i);
            int id = node.getNodeID();
            if (nodeID != id) {
                RecordDetailBean item = new RecordDetailBean();  // id相同代表第一个，跳过，不列入进度列表
                item.setStatus("" + node.getStatus());
                if (TextUtils.isEmpty(node.getDepName())) {
                    item.setTitle("转交: 业主");
                } else {
                    item.setTitle("转交: " + node.getDepName());
                }

                item.setContent(node.getContent());
                item.setTime(node.getCreatTime());
                if (node.getCreatuserid() != Constants.userInfo.getMemberID()) {
                    item.setPhone(node.getPhone());
                }
                itemList.add(item);
            }
        }
        // 评分
        if (recordDetail.getScore() != null) {
            RecordDetail.DataBean.ScoreBean score = recordDetail.getScore();
            RecordDetailBean item = new RecordDetailBean("", "业主评价", score.getContent(), score.getAddTime(), "3");
            item.setScore("评分:" + score.getScore() + "分");
            itemList.add(item);
        }

        // setNewData replaces the list instead of appending to it, so a refresh does not duplicate
        // entries; the header stays in place.
        recordAdapter.setNewData(itemList);

    }


    /**
     * Disagree opens RecordMsgActivity with isend 0, which hides its rating box; agree passes
     * isend 1. Both send the current record id.
     */
    @OnClick({R.id.top_prev, R.id.detail_disagree, R.id.detail_agree})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_prev:
                this.finish();
                break;
            case R.id.detail_disagree:
                startActivity(new Intent(mContext, RecordMsgActivity.class)
                        .putExtra("dataid", dataid)
                        .putExtra("isend", 0));


                break;
            case R.id.detail_agree:

                startActivity(new Intent(mContext, RecordMsgActivity.class)
                        .putExtra("dataid", dataid)
                        .putExtra("isend", 1));
                break;
        }
    }

    /**
     * Set in initData from the record's .mp3 attachment; it is null when the record has none.
     */
    private String audioFilePath;  // 当前播放的声音地址

    /**
     * 播放语音文件
     */
    private void play() {

        // After the first tap the label changes to replay. Each tap restarts the clip from the
        // beginning.
        audioPlay.setText("重播");
        audioPlay.setTextColor(getResources().getColor(R.color.main_color));
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
        }

        if (mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }

        try {
            // reset puts the player back into its idle state. setDataSource is only allowed there,
            // so a second tap would fail without this step.
            mediaPlayer.reset();// 重置为初始状态
            mediaPlayer.setDataSource(audioFilePath);
            mediaPlayer.prepare();// 缓冲
            mediaPlayer.start();// 开始或恢复播放
        } catch (IOException e) {
            // A failed load is only logged; the label has already changed.
            e.printStackTrace();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Playback stops when the screen is left, and the player is kept for later taps.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            // Release happens after the stop, and only if the player was ever created by play.
            mediaPlayer.release();// 释放资源

        }
    }


    /**
     * 提交处理意见后刷新界面
     */
    @Subscribe
    public void onEvent(RepairScoreEvent event) {
        // RecordMsgActivity posts this event after a successful submit. autoRefresh runs the
        // refresh listener, which calls getData, so the new node and rating appear.
        mRefreshLayout.autoRefresh();
    }


}
