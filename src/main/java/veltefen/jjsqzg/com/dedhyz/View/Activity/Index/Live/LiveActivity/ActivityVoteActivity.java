/*
 * Shows either a home-page vote or a community activity (a vote or a sign-up), lets the user pick
 * one option and submits that choice by POST. onCreate reads the intent extras, then initView
 * requests the data: getData when the "activity" extra is "vote", otherwise getActivityData. Their
 * success handlers fill the screen through setVoteData, or through initDetail, which then calls
 * vote or sing. Option clicks store the chosen id in itemId, which submit reads. After a
 * successful submit, isVoteOrSing makes back navigation return RESULT_OK.
 */
package veltefen.jjsqzg.com.dedhyz.View.Activity.Index.Live.LiveActivity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.listener.OnBannerListener;

import veltefen.jjsqzg.com.dedhyz.Controller.Common.Comm;
import veltefen.jjsqzg.com.dedhyz.Controller.Common.okgo.EncriptCallback;
import veltefen.jjsqzg.com.dedhyz.Controller.Conf.ApiUrl;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.DialogFactory;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.Logger;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.ToastUtils;
import veltefen.jjsqzg.com.dedhyz.Controller.Wiget.GlideTransform.GlideImageLoader;
import veltefen.jjsqzg.com.dedhyz.Controller.Wiget.LayoutManager.WrapGridLayoutManager;
import veltefen.jjsqzg.com.dedhyz.Controller.Wiget.LayoutManager.WrapLinearLayoutManager;
import veltefen.jjsqzg.com.dedhyz.Field.ActivityDetail;
import veltefen.jjsqzg.com.dedhyz.Field.BackResult;
import veltefen.jjsqzg.com.dedhyz.Field.Item;
import veltefen.jjsqzg.com.dedhyz.Field.VoteDetail;
import veltefen.jjsqzg.com.dedhyz.R;
import veltefen.jjsqzg.com.dedhyz.View.Activity.Base.BaseActivity;
import veltefen.jjsqzg.com.dedhyz.View.Adapter.RecyclerSingItemAdapter;
import veltefen.jjsqzg.com.dedhyz.View.Adapter.RecyclerVoteItemAdapter;

import java.util.ArrayList;
import java.util.List;

public class ActivityVoteActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.vote_top_banner)
    Banner mTopBanner;
    @BindView(R.id.top_title)
    TextView mTopTitle;
    @BindView(R.id.vote_comment_list)
    RecyclerView mItemList;
    @BindView(R.id.vote_title)
    TextView mVoteTitle;
    @BindView(R.id.vote_time)
    TextView mVoteTime;
    @BindView(R.id.vote_content)
    TextView mVoteContent;
    @BindView(R.id.vote_submit)
    Button mVoteSubmit;
    @BindView(R.id.rootView)
    RelativeLayout mRootView;
    @BindView(R.id.vote_content_box)
    LinearLayout mVoteContentBox;
    @BindView(R.id.detail_webView)
    WebView mDetailWebView;
    /**
     * Only one of the two adapters is created for a given screen load, depending on which branch
     * filled the list.
     */
    private RecyclerVoteItemAdapter voteAdapter;
    private RecyclerSingItemAdapter singAdapter;
    /**
     * -1 means no option chosen yet; submit refuses to send while it holds this value.
     */
    private int itemId = -1;
    /**
     * type is set in initDetail from the int "type" extra and sent as "typeid" on activity
     * submits; dataid identifies the vote or activity in every request.
     */
    private int type, dataid;
    private PopupWindow settingWindow;
    private ActivityDetail.DataBean mDetail;
    /**
     * Both come from String intent extras: activityName selects which endpoint loads the data, and
     * voteType ("mainvote") selects which endpoint receives the submit.
     */
    private String activityName, voteType;
    /**
     * Holds the banner images of an activity, which are also the list opened by the full-screen
     * preview; it stays null on the home-vote path.
     */
    private ArrayList<String> imgList;
    private final int TYPE_VOTE = 1;
    private final int TYPE_SING = 2;
    /**
     * Set only after a submit succeeds, so leaving the screen reports RESULT_OK to the caller.
     */
    private boolean isVoteOrSing = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vote_activity);
        // Binding must come before initData and initView, since the load callbacks write into the
        // bound views.
        ButterKnife.bind(this);
        initData();
        initView();
    }

    /**
     * A missing "dataid" extra becomes 0, and that value is still sent to the server.
     */
    private void initData() {
        dataid = getIntent().getIntExtra("dataid", 0);
        activityName = getIntent().getStringExtra("activity");
        voteType = getIntent().getStringExtra("type");
    }

    /**
     * The request starts before the banner is set up, but its result arrives in a later callback,
     * so the banner settings are already in place when images are applied.
     */
    private void initView() {
        if ("vote".equals(activityName)) {//主页投票活动
            getData();
        } else {
            getActivityData();
        }
        //设置顶部滚动图片
        mTopBanner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
        mTopBanner.setIndicatorGravity(BannerConfig.CENTER);
        //设置图片加载器
        mTopBanner.setImageLoader(new GlideImageLoader());
        mTopBanner.setDelayTime(4000);
        // Clicking a banner page opens a preview only when imgList has entries.
        mTopBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                if (isNotEmptyList(imgList)) {
                    Comm.startImagePreview(mContext, imgList, position, mTopBanner);
                }
            }
        });
    }

    /**
     * Loads the home-page vote from the SeverWyUrl endpoint; the request is tagged with this
     * activity.
     */
    private void getData() {//获取主页投票数据
        DialogFactory.showRequestDialog(mContext);
        PostRequest postRequest = OkGo.post(ApiUrl.SeverWyUrl)
                .tag(this).params("act", "vote").params("cmd", "info").params("dataid", dataid);

        postRequest.execute(new EncriptCallback(mContext) {
            @Override
            public void onSuccess(Response<String> response) {
                super.onSuccess(response);
                DialogFactory.hideRequestDialog();
                VoteDetail voteDetail = JSON.parseObject(response.body(), VoteDetail.class);
                // A status of 1 means success; any other status only shows the server message and
                // leaves the screen empty.
                if (voteDetail.getStatus() == 1) {
                    setVoteData(voteDetail.getData());
                } else {
                    ToastUtils.error(voteDetail.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                DialogFactory.hideRequestDialog();
            }
        });

    }

    /**
     * Loads an activity from ServerBbsUrl with the same act and cmd parameters; it is also called
     * again after a successful activity submit to refresh the counts.
     */
    private void getActivityData() {//获取活动数据
        DialogFactory.showRequestDialog(mContext);
        PostRequest postRequest = OkGo.post(ApiUrl.ServerBbsUrl)
                .params("act", "vote").params("cmd", "info").params("dataid", dataid);

        postRequest.execute(new EncriptCallback(mContext) {
            @Override
            public void onSuccess(Response<String> response) {
                super.onSuccess(response);
                DialogFactory.hideRequestDialog();
                Logger.i("activity_detail", response.body());
                // The raw body is logged before parsing, which helps when the parsed fields turn
                // out empty.
                ActivityDetail activityDetail = JSON.parseObject(response.body(), ActivityDetail.class);
                if (activityDetail.getStatus() == 1) {
                    mDetail = activityDetail.getData();
                    initDetail();
                } else {
                    ToastUtils.error(activityDetail.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                DialogFactory.hideRequestDialog();
            }
        });
    }

    /**
     * Banner images and the activity kind come from the launching intent, not from the server
     * response.
     */
    private void initDetail() {//处理加载活动数据
        imgList = getIntent().getStringArrayListExtra("pic");
        mTopBanner.setImages(imgList);
        mTopBanner.start();
        // Only 1 (vote) and 2 (sign-up) fill the list; any other value leaves the options empty.
        type = getIntent().getIntExtra("type", 0);
        if (type == TYPE_VOTE) {//投票类活动
            vote(mDetail);
        } else if (type == TYPE_SING) {//报名类活动
            sing(mDetail);
        }
    }

    /**
     * Fills the screen for a home-page vote; it runs again after a submit so the new totals are
     * shown.
     */
    private void setVoteData(VoteDetail.DataBean dataBean) {//主页投票数据
        mTopTitle.setText("我要投票");
        if (isNotEmpty(dataBean.getImage())) {
            ArrayList<String> imgs = new ArrayList<>();
            imgs.add(dataBean.getImage());
            mTopBanner.setImages(imgs);
            mTopBanner.start();
        }
        // Once the end time has passed, the button is greyed and made unclickable, so submit
        // cannot run.
        if (Comm.overTime(dataBean.getEndTime())) {
            mVoteSubmit.setText("已截止");
            mVoteSubmit.setBackgroundColor(getResources().getColor(R.color.line));
            mVoteSubmit.setClickable(false);
        }
        // Each timestamp loses its last three characters, so both strings need at least three
        // characters or substring throws.
        mVoteTitle.setText(dataBean.getStartTime().substring(0, dataBean.getStartTime().length() - 3) +
                " 至 " + dataBean.getEndTime().substring(0, dataBean.getEndTime().length() - 3));
        mVoteContent.setText("　　" + dataBean.getDetails());

        final List<VoteDetail.DataBean.ListBean> voteList = dataBean.getList();
        // The totals are summed first, so each option's share is its count divided by the sum of
        // all counts.
        int sum = voteList.size();
        int totalSum = 0;

        for (int i = 0; i < sum; i++) {
            totalSum += voteList.get(i).getTotalsum();
        }
        List<Item> list = new ArrayList<>();
        for (int i = 0; i < sum; i++) {
            VoteDetail.DataBean.ListBean listBean = voteList.get(i);
            String name = listBean.getVoteItemName();
            int num = listBean.getTotalsum();
            // With counts 3 and 1, totalSum is 4, giving 0.75 and 0.25; with no votes at all,
            // every share is 0 instead of a division by zero.
            double percent = totalSum == 0 ? 0 : (double) num * 1.0 / (double) totalSum;
            Item item = new Item(name, percent, num);
            Logger.i("zhou", name + " " + percent + " " + name);
            list.add(item);
        }

        mItemList.setLayoutManager(new WrapLinearLayoutManager(mContext));
        voteAdapter = new RecyclerVoteItemAdapter(mContext);
        voteAdapter.setData(list);
        mItemList.setAdapter(voteAdapter);
        voteAdapter.setOnItemClickListener(new RecyclerVoteItemAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Only attached child views are reset, which clears the check mark on every
                // visible row before the clicked row is marked.
                for (int i = 0; i < mItemList.getChildCount(); i++) {//RecyclerView遍历点击
                    View v = mItemList.getChildAt(i);
                    ImageView img = Comm.getView(v, R.id.vote_add_check);
                    img.setImageResource(R.mipmap.icon_check);
                }
                ImageView img = Comm.getView(view, R.id.vote_add_check);
                img.setImageResource(R.mipmap.icon_check_ok);//单个view改变图片才显示
                // The adapter position indexes voteList directly, so the adapter rows must keep
                // the same order as that list.
                itemId = voteList.get(position).getVoitItemID();
            }
        });

        // For "mainvote", the details are rendered as HTML in the WebView and replace the plain
        // text box.
        if ("mainvote".equals(voteType)) {
            mVoteContentBox.setVisibility(View.GONE);
            mDetailWebView.setVisibility(View.VISIBLE);
            mDetailWebView.loadDataWithBaseURL("about:blank", dataBean.getDetails(), "text/html", "utf-8", null);
        }

    }

    /**
     * Fills a two-column grid of sign-up items; no counts or shares are computed.
     */
    private void sing(ActivityDetail.DataBean detail) {//报名类活动
        mTopTitle.setText("我要报名");
        // Only the first ten characters of each time are kept, so both strings must be at least
        // ten characters long.
        mVoteTime.setText("报名时间:" + detail.getSingStartTime().substring(0, 10)
                + " 至 " + detail.getSingEndTime().substring(0, 10));
        mVoteContent.setText("　　" + detail.getDescribe());

        final List<ActivityDetail.DataBean.SingItemListBean> singItemList = detail.getSingItemList();
        mItemList.setLayoutManager(new WrapGridLayoutManager(mContext, 2));
        singAdapter = new RecyclerSingItemAdapter(mContext, singItemList);
        mItemList.setAdapter(singAdapter);
        singAdapter.setOnItemClickListener(new RecyclerSingItemAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                for (int i = 0; i < mItemList.getChildCount(); i++) {//RecyclerView遍历点击
                    View v = mItemList.getChildAt(i);
                    ImageView img = Comm.getView(v, R.id.item_check);
                    img.setImageResource(R.mipmap.icon_check);
                }
                ImageView imgV = Comm.getView(view, R.id.item_check);
                imgV.setImageResource(R.mipmap.icon_check_ok);
                // The stored value is the item's own id, which submit sends as "item".
                itemId = singItemList.get(position).getId();
            }
        });
    }

    /**
     * Counts come from the individual vote records, not from stored totals.
     */
    private void vote(ActivityDetail.DataBean detail) {//投票类活动
        mTopTitle.setText("我要投票");
        if (isNotEmpty(detail.getTitle())) {
            mVoteTitle.setText(detail.getTitle());
        }
        mVoteTime.setText("投票时间:" + detail.getVoteStartTime().substring(0, 10)
                + " 至 " + detail.getVoteEndTime().substring(0, 10));
        mVoteContent.setText("　　" + detail.getDescribe());

        List<Item> list = new ArrayList<>();
        final List<ActivityDetail.DataBean.VoteItemListBean> voteItemList = detail.getVoteItemList();
        List<ActivityDetail.DataBean.VoteRecordListBean> voteRecordList = detail.getVoteRecordList();
        // Every record counts once toward its item, so length is the total number of votes cast.
        int length = voteRecordList.size();
        int size = voteItemList.size();
        for (int i = 0; i < size; i++) {//选项
            int num = 0;
            String name = voteItemList.get(i).getVoteName();
            int id = voteItemList.get(i).getId();
            for (int j = 0; j < length; j++) {//记录
                // A record counts for an option only when its itemid equals that option's id.
                if (voteRecordList.get(j).getItemid() == id) {
                    num++;
                }
            }
            // With 5 records, 2 of them for this option, the share is 0.4; with no records it is
            // 0.
            double percent = length == 0 ? 0 : (double) num * 1.0 / (double) length;
            Item item = new Item(name, percent, num);
            Logger.i("zhou", name + " " + percent + " " + num + " " + length);
            list.add(item);
        }
        mItemList.setLayoutManager(new WrapLinearLayoutManager(mContext));
        voteAdapter = new RecyclerVoteItemAdapter(mContext);
        voteAdapter.setData(list);
        mItemList.setAdapter(voteAdapter);
        voteAdapter.setOnItemClickListener(new RecyclerVoteItemAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                for (int i = 0; i < mItemList.getChildCount(); i++) {//RecyclerView遍历点击
                    View v = mItemList.getChildAt(i);
                    ImageView img = Comm.getView(v, R.id.vote_add_check);
                    img.setImageResource(R.mipmap.icon_check);
                }
                ImageView img = Comm.getView(view, R.id.vote_add_check);
                img.setImageResource(R.mipmap.icon_check_ok);//单个view改变图片才显示
                itemId = voteItemList.get(position).getId();
            }
        });
    }

    /**
     * The back arrow follows the same result rule as the system back key.
     */
    @OnClick({R.id.top_prev, R.id.vote_setting})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_prev:
                if (isVoteOrSing) {
                    finishWithCode();
                } else {
                    finish();
                }
                break;
            case R.id.vote_setting:
                // The setting window opens at the bottom centre of the root view, and only when it
                // exists and is not already showing.
                if (settingWindow != null && !settingWindow.isShowing()) {
                    settingWindow.showAtLocation(mRootView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        if (isVoteOrSing) {
            finishWithCode();
        } else {
            finish();
        }
    }

    /**
     * An empty intent with RESULT_OK tells the caller that a vote or sign-up went through.
     */
    private void finishWithCode() {
        Intent intent = new Intent();
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Which endpoint is used depends on voteType, not on how the data was loaded.
     */
    @OnClick(R.id.vote_submit)
    public void submit() {
        // Nothing is sent until an option row has been clicked.
        if (itemId == -1) {
            ToastUtils.notify("请选择投票选项");
        } else {
            DialogFactory.showRequestDialog(mContext);
            // Home votes are saved with cmd "save" and the chosen itemid.
            if ("mainvote".equals(voteType)) {
                PostRequest postRequest = OkGo.post(ApiUrl.SeverWyUrl)
                        .tag(this).params("act", "vote").params("cmd", "save")
                        .params("dataid", dataid).params("itemid", itemId);
                postRequest.execute(new EncriptCallback(mContext) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        super.onSuccess(response);
                        DialogFactory.hideRequestDialog();
                        BackResult result = JSON.parseObject(response.body(), BackResult.class);
                        if (result.getStatus() == 1) {
                            ToastUtils.success("提交成功");
                            // The flag is set before any reload, so the result holds even if the
                            // refresh fails.
                            isVoteOrSing = true;
                            // The reload happens only when the screen was opened with "activity"
                            // equal to "vote"; otherwise the old totals stay visible.
                            if ("vote".equals(activityName)) {
                                getData();
                            }
                        } else {
                            ToastUtils.error(result.getMsg());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        DialogFactory.hideRequestDialog();
                        ToastUtils.error("提交失败");
                    }
                });
            } else {
                // Activity submits use cmd "reg" and also send the activity type as "typeid".
                PostRequest postRequest = OkGo.post(ApiUrl.ServerBbsUrl).tag(this)
                        .params("act", "vote").params("cmd", "reg").params("dataid", dataid)
                        .params("typeid", type).params("item", itemId);
                postRequest.execute(new EncriptCallback(mContext) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        super.onSuccess(response);
                        DialogFactory.hideRequestDialog();
                        BackResult result = JSON.parseObject(response.body(), BackResult.class);
                        if (result.getStatus() == 1) {
                            isVoteOrSing = true;
                            ToastUtils.success("提交成功");
                            // Reloading rebuilds the list, so the check marks are cleared, while
                            // itemId keeps the last choice.
                            getActivityData();
                        } else {
                            ToastUtils.error(result.getMsg());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        DialogFactory.hideRequestDialog();
                        ToastUtils.error("提交失败");
                    }
                });
            }
        }
    }

    /**
     * Dismisses the setting window when its cancel view reports a click here.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.vote_setting_cancel:
                settingWindow.dismiss();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Banner autoplay follows the visible lifecycle: it resumes here and stops in onStop.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mTopBanner.startAutoPlay();
    }

    @Override
    protected void onStop() {
        super.onStop();
        mTopBanner.stopAutoPlay();
    }
}
