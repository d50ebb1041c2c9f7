/*
 * Shows one live activity fetched by the id passed in the intent. onCreate reads that id, and
 * initView sets up the comment list, image banner and refresh layout before getData posts an info
 * request. On success the parsed DataBean is stored in mDetail, and initData fills the header,
 * picks vote or sign-up mode from typeid and the two end times, draws up to five participant
 * avatars and gives at most three replies to the adapter. The chosen mode is kept in type and
 * passed to the vote and participant screens. A VoteCommentAddEvent reloads only the first three
 * replies, and an OK result from the vote screen repeats the full getData.
 */
package veltefen.jjsqzg.com.dedhyz.View.Activity.Index.Live.LiveActivity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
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
import com.bumptech.glide.Glide;
import com.google.android.flexbox.FlexboxLayout;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import veltefen.jjsqzg.com.dedhyz.Controller.Common.Comm;
import veltefen.jjsqzg.com.dedhyz.Controller.Common.okgo.EncriptCallback;
import veltefen.jjsqzg.com.dedhyz.Controller.Conf.Api;
import veltefen.jjsqzg.com.dedhyz.Controller.Conf.ApiUrl;
import veltefen.jjsqzg.com.dedhyz.Controller.Event.PersonParticipateEvent;
import veltefen.jjsqzg.com.dedhyz.Controller.Event.VoteCommentAddEvent;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.DialogFactory;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.Logger;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.ShareUtils;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.ToastUtils;
import veltefen.jjsqzg.com.dedhyz.Controller.Wiget.GlideTransform.GlideCircleTransform;
import veltefen.jjsqzg.com.dedhyz.Controller.Wiget.GlideTransform.GlideImageLoader;
import veltefen.jjsqzg.com.dedhyz.Controller.Wiget.LayoutManager.WrapLinearLayoutManager;
import veltefen.jjsqzg.com.dedhyz.Field.ActivityDetail;
import veltefen.jjsqzg.com.dedhyz.R;
import veltefen.jjsqzg.com.dedhyz.View.Activity.Base.BaseActivity;
import veltefen.jjsqzg.com.dedhyz.View.Activity.Complaint.ComplaintActivity;
import veltefen.jjsqzg.com.dedhyz.View.Adapter.RecyclerActivityDetailsAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ActivityDetailActivity extends BaseActivity {
    @BindView(R.id.rootView)
    RelativeLayout mRootView;
    @BindView(R.id.top_title)
    TextView mTopTitle;
    @BindView(R.id.live_activity_logo)
    Banner mLogoBanner;
    @BindView(R.id.live_activity_title)
    TextView mTitle;
    @BindView(R.id.live_activity_addresstext)
    TextView mAddress;
    @BindView(R.id.live_activity_organizer)
    TextView mOrganizer;
    @BindView(R.id.live_activity_time)
    TextView mTime;
    @BindView(R.id.live_activity_content)
    TextView mContent;
    @BindView(R.id.live_activity_content_more)
    TextView mContentMore;
    @BindView(R.id.live_activity_votetext)
    TextView mVotetext;
    @BindView(R.id.live_activity_vote_text)
    TextView mVoteText;
    @BindView(R.id.live_activity_vote_num)
    TextView mVoteNum;
    @BindView(R.id.live_activity_apply_num)
    TextView mApplyNum;
    @BindView(R.id.live_activity_person_box)
    FlexboxLayout mPersonBox;

    @BindView(R.id.activity_detail_commentList)
    RecyclerView mCommentRecyclerView;
    @BindView(R.id.activity_demail_voteBtn)
    Button mVoteBtn;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    @BindView(R.id.activity_detail_rootView)
    LinearLayout mMainRoot;
    @BindView(R.id.activity_demail_comment)
    LinearLayout mCommentList;
    @BindView(R.id.top_complain)
    ImageView topComplain;
    /**
     * Request code for ActivityVoteActivity; onActivityResult refetches the detail only when this
     * code comes back with RESULT_OK.
     */
    private static final int REQUEST_CODE_ACTIVITY=1;

    /**
     * Server id of the activity, read from the "id" extra with 0 when absent; sent as dataid in
     * both requests and forwarded to the complaint, comment and vote screens.
     */
    private int dataid;
    private RecyclerActivityDetailsAdapter adapter;
    private PopupWindow shareWindow;
    private String imageUrl;
    /**
     * type holds TYPE_VOTE or TYPE_SING as chosen in initData and stays 0 until the first
     * successful response; typeid caches the server's activity kind.
     */
    private int type,typeid;
    /**
     * Deadline strings from the server, compared to now through Comm.overTime to decide which
     * phase is active.
     */
    private String voteEndTime,singEndTime;
    private final int TYPE_VOTE=1;
    private final int TYPE_SING=2;

    /**
     * Null until the first info response with status 1; the share click checks it before reading
     * title and id.
     */
    private ActivityDetail.DataBean mDetail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);
        ButterKnife.bind(this);
        // Registration is needed for onEvent to receive VoteCommentAddEvent; onDestroy undoes it.
        EventBus.getDefault().register(this);
        dataid=getIntent().getIntExtra("id",0);
        initView();
    }

    private void initView() {
        mTopTitle.setText("活动详情");
        adapter = new RecyclerActivityDetailsAdapter(mContext);
        mCommentRecyclerView.setLayoutManager(new WrapLinearLayoutManager(this));
        mCommentRecyclerView.setAdapter(adapter);
        mCommentRecyclerView.setNestedScrollingEnabled(false);
        mLogoBanner.setBannerStyle(1);
        mLogoBanner.setIndicatorGravity(6);
        mLogoBanner.setImageLoader(new GlideImageLoader());
        // The banner advances every 4000 ms, but it only gets images once initData supplies a
        // non-empty piclist.
        mLogoBanner.setDelayTime(4000);
        mLogoBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // imgList is empty until data arrives, so clicks before then open no preview.
                if(isNotEmptyList(imgList)){
                    Comm.startImagePreview(mContext,imgList,position,mLogoBanner);

                }
            }
        });
        // Load-more is switched off, so this listener only fires if it is enabled elsewhere, and
        // it would refetch the whole detail rather than a next page.
        mRefreshLayout.setEnableLoadmore(false);
        mRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                getData();
            }
        });
        getData();
    }
    private void getData() {
        // The blocking dialog is shown before the post and hidden in both onSuccess and onError so
        // it cannot stay up.
        DialogFactory.showRequestDialog(mContext);
        OkGo.<String>post(ApiUrl.ServerBbsUrl)
                .tag(this)
                .params("act", "vote")
                .params("cmd", "info")
                .params("dataid", dataid)
                .execute(new EncriptCallback(mContext){
                    @Override
                    public void onSuccess(Response<String> response) {
                        super.onSuccess(response);
                        DialogFactory.hideRequestDialog();
                        // Ends any pull-refresh animation on every response, including ones that
                        // later fail to parse.
                        mRefreshLayout.finishRefresh();
                        Logger.i("activity_detail",response.body());
                        ActivityDetail activityDetail;
                        // A body that fastjson cannot map returns silently, leaving the screen
                        // showing whatever mDetail held before.
                        try{
                            activityDetail=JSON.parseObject(response.body(),ActivityDetail.class);
                        }catch(Exception e){
                            return;
                        }
                        // Status 1 means success; any other status keeps the old data and only
                        // shows the server message.
                        if(activityDetail.getStatus()==1){
                            mDetail=activityDetail.getData();
                            initData();
                        }
                        else
                            ToastUtils.error(activityDetail.getMsg());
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
     * Replaced wholesale by getCommentListData; initData uses its own local list instead of this
     * field.
     */
    private List<ActivityDetail.DataBean.ReplyItemListBean> list=new ArrayList<>();
    private ArrayList<String> imgList=new ArrayList<>();
    private void initData() {
        typeid=mDetail.getTypeid();
        // Kinds 1 and 3 start with vote labels and a visible comment section; the switch below may
        // still override them for kind 3 once voting has ended.
        if(typeid==1||typeid==3){
            mCommentList.setVisibility(View.VISIBLE);
            mVoteBtn.setBackgroundColor(getResources().getColor(R.color.orange));
            mVoteBtn.setText("我要投票");
            mVotetext.setText("投票人数");
            mVoteText.setText("投票列表");
        }
        // The cast requires getPiclist to return an ArrayList at runtime, since imgList is later
        // sent with putStringArrayListExtra.
        imgList= (ArrayList<String>) mDetail.getPiclist();
        if(isNotEmptyList(imgList)){
            mLogoBanner.setImages(imgList);
            mLogoBanner.start();
        }
        if(isNotEmpty(mDetail.getTitle())){
            mTitle.setText(mDetail.getTitle());
        }
        if(isNotEmpty(mDetail.getActionAddr())){
            mAddress.setText(mDetail.getActionAddr());
        }

        // Only the first organizer is shown; an empty org list falls back to the placeholder text.
        mOrganizer.setText("主办方:"+(mDetail.getOrgList().size()>0?mDetail.getOrgList().get(0).getName():"暂无"));

        int typeid=mDetail.getTypeid();
        voteEndTime=mDetail.getVoteEndTime();
        singEndTime=mDetail.getSingEndTime();
        String StartTime=mDetail.getActionStartTime();

        mTime.setText("活动时间: "+StartTime);
        if(isNotEmpty(mDetail.getDescribe()))
            mContent.setText(mDetail.getDescribe());
        //标签类型
        switch (typeid){
            // Vote-only kind: after voteEndTime the button is greyed and made unclickable,
            // otherwise it turns orange.
            case 1://vote
                type=TYPE_VOTE;
                mCommentList.setVisibility(View.VISIBLE);
                mVoteBtn.setText("我要投票");
                mVotetext.setText("投票人数");
                mVoteText.setText("投票列表");
                if(Comm.overTime(voteEndTime)){
                    mVoteBtn.setClickable(false);
                    mVoteBtn.setBackgroundColor(getResources().getColor(R.color.line));
                }else{
                    mVoteBtn.setBackgroundColor(getResources().getColor(R.color.orange));
                }

                break;
            // Sign-up-only kind: labels keep their layout defaults, and only an expired
            // singEndTime changes the button, to grey and unclickable.
            case 2://sing;
                type=TYPE_SING;
                if(Comm.overTime(singEndTime)){
                    mVoteBtn.setClickable(false);
                    mVoteBtn.setBackgroundColor(getResources().getColor(R.color.line));
                }
                break;
            // Typeid 3 runs voting first, then sign-up. The phase is picked from voteEndTime, then
            // singEndTime. type follows the current phase, or the last one once both have ended.
            case 3://vote, then sing
                // Example: voting ended and sign-up still open gives sign-up labels, type
                // TYPE_SING and a clickable button; both ended gives the same labels with a grey,
                // unclickable button.
                if(Comm.overTime(voteEndTime)){
                    //投票结束报名
                    mVoteBtn.setText("我要报名");
                    mVotetext.setText("报名人数");
                    mVoteText.setText("报名列表");
                    type=TYPE_SING;
                    //判断报名是否结束
                    if(Comm.overTime(singEndTime)){
                        //报名结束
                        mVoteBtn.setClickable(false);
                        mVoteBtn.setBackgroundColor(getResources().getColor(R.color.line));
                    }else {
                        //报名没有结束
                        type=TYPE_SING;

                    }

                }else{
                    //投票没有结束
                    type=TYPE_VOTE;
                    mCommentList.setVisibility(View.VISIBLE);
                    mVoteBtn.setText("我要投票");
                    mVotetext.setText("投票人数");
                    mVoteText.setText("投票列表");
                    mVoteBtn.setBackgroundColor(getResources().getColor(R.color.orange));

                }
                break;
            // Sign-up first, then voting. Example: singEndTime passed and voteEndTime not gives
            // vote labels and TYPE_VOTE with a clickable button; both passed keeps TYPE_VOTE but
            // greys the button; sign-up still open gives sign-up labels and TYPE_SING.
            case 4://sing, then vote

                if(Comm.overTime(singEndTime)){
                    //报名结束 投票
                    mCommentList.setVisibility(View.VISIBLE);
                    mVoteBtn.setText("我要投票");
                    mVotetext.setText("投票人数");
                    mVoteText.setText("投票列表");
                    if(Comm.overTime(voteEndTime)){
                        //投票结束
                        type=TYPE_VOTE;
                        mVoteBtn.setClickable(false);
                        mVoteBtn.setBackgroundColor(getResources().getColor(R.color.line));
                    }else{
                        type=TYPE_VOTE;
                    }
                }else{
                    //报名没有结束
                    type=TYPE_SING;
                    mVoteBtn.setText("我要报名");
                    mVotetext.setText("报名人数");
                    mVoteText.setText("报名列表");

                }
                break;
        }


        // This test repeats the switch's phase choice, so vote records are counted exactly when
        // type became TYPE_VOTE; kinds outside 1 to 4 match neither this block nor the next.
        if(typeid==1||(typeid==3&&!Comm.overTime(voteEndTime))||(typeid==4&&Comm.overTime(singEndTime))){
            //投票列表
            List<ActivityDetail.DataBean.VoteRecordListBean> voteRecordList = mDetail.getVoteRecordList();
            int size=voteRecordList.size();
            mVoteNum.setText(size+"");
            if(size==0)
                mPersonBox.setVisibility(View.GONE);
            else
                mPersonBox.setVisibility(View.VISIBLE);
            // The count shows every record but the avatar strip is capped. Example: 12 vote
            // records set mVoteNum to "12" and draw five avatars.
            if(size>5)
                size=5;
            // Clearing first keeps a repeated getData, such as after returning from the vote
            // screen, from stacking duplicate avatars.
            mPersonBox.removeAllViews();
            for(int i=0;i<size;i++){
                ImageView img=new ImageView(mContext);
                Glide.with(mContext)
                        .load(mDetail.getVoteRecordList().get(i).getHeadimageurl())
                        .transform(new GlideCircleTransform(this))
                        .error(R.mipmap.user_avatar)
                        .into(img);
                // Each avatar is a 40dp square; the padding of 5 is in raw pixels, not dp.
                img.setLayoutParams(new ViewGroup.LayoutParams(Comm.dip2px(mContext,40),Comm.dip2px(mContext,40)));
                img.setPadding(5,5,5,5);
                mPersonBox.addView(img);
            }
        }
        // Mirror of the vote block for the sign-up phase, matching exactly the cases where type
        // became TYPE_SING; it fills the same count and avatar views from the sign-up records.
        if(typeid==2||(typeid==3&&Comm.overTime(voteEndTime))||(typeid==4&&!Comm.overTime(singEndTime))){
            //报名列表
            List<ActivityDetail.DataBean.SingRecordListBean> singRecordList = mDetail.getSingRecordList();
            int size=singRecordList.size();
            mVoteNum.setText(size+"");
            if(size==0)
                mPersonBox.setVisibility(View.GONE);
            else
                mPersonBox.setVisibility(View.VISIBLE);
            if(size>5)
                size=5;
            mPersonBox.removeAllViews();
            for(int i=0;i<size;i++){
                ImageView img=new ImageView(mContext);
                Glide.with(mContext)
                        .load(mDetail.getSingRecordList().get(i).getHeadimageurl())
                        .transform(new GlideCircleTransform(this))
                        .error(R.mipmap.user_avatar)
                        .into(img);
                img.setLayoutParams(new ViewGroup.LayoutParams(Comm.dip2px(mContext,40),Comm.dip2px(mContext,40)));
                img.setPadding(5,5,5,5);
                mPersonBox.addView(img);
            }
        }

        //显示投票回复
        List<ActivityDetail.DataBean.ReplyItemListBean> list=mDetail.getReplyItemList();
        // Only the first three replies are previewed. Example: 7 replies pass indices 0 to 2 to
        // the adapter, and a list of 2 is passed as is.
        if(list.size()>3){
            List<ActivityDetail.DataBean.ReplyItemListBean> replyList=new ArrayList<>();
            for(int i=0;i<3;i++){
                replyList.add(list.get(i));
            }
            adapter.setData(replyList);
        }else{
            adapter.setData(list);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Autoplay is resumed here and stopped in onStop so the banner does not cycle while the
        // screen is hidden.
        mLogoBanner.startAutoPlay();
    }

    @Override
    protected void onStop() {
        super.onStop();
        mLogoBanner.stopAutoPlay();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
    /**
     * Tracks whether the description is expanded; toggled by the "more" button.
     */
    private boolean isOpen=false;

    @OnClick({R.id.top_complain,R.id.top_prev,R.id.activity_demail_voteBtn,R.id.live_activity_person_show,R.id.top_share,R.id.activity_detail_iComment,R.id.live_activity_content_more,2131296812})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()){
            case R.id.top_complain:
                intent=new Intent(mContext,ComplaintActivity.class);
                intent.putExtra("type",2);
                intent.putExtra("id", String.valueOf(dataid));
                startActivity(intent);
                break;
            case R.id.top_prev:
                this.finish();
                break;
            // Sharing waits for mDetail, since title, description and share URL all come from the
            // loaded detail.
            case R.id.top_share:
                if(mDetail !=null){
                    ShareUtils.showShareHtml(mContext,mDetail.getTitle(),mDetail.getDescribe(), Api.getActivityShareUrl(mDetail.getId()+""),imageUrl);
                }
                break;
            case R.id.activity_detail_iComment:
                startActivity(new Intent(this,VoteCommentActivity.class).putExtra("dataid",dataid));
                break;
            case R.id.activity_demail_voteBtn:
                Intent intent1=new Intent(this,ActivityVoteActivity.class);
                // The vote screen gets the id, the banner images and the current phase; an OK
                // result sent back triggers a full reload.
                intent1.putExtra("dataid",dataid).putStringArrayListExtra("pic",imgList).putExtra("type",type);
                startActivityForResult(intent1,REQUEST_CODE_ACTIVITY);
                break;
            case R.id.live_activity_content_more://展开
                if(!isOpen){
                    // 100 lines works as an expanded view; collapsing returns to 4 lines with an
                    // end ellipsis.
                    mContent.setMaxLines(100);
                    mContentMore.setText("缩回");
                    isOpen=true;
                }else{
                    mContent.setMaxLines(4);
                    mContent.setEllipsize(TextUtils.TruncateAt.END);
                    mContentMore.setText("展开");
                    isOpen=false;
                }
                break;
            case R.id.live_activity_address://位置
                startActivity(new Intent(this,AddressActivity.class));
                break;
            case R.id.live_activity_person_show://列表
                // Posted sticky so PersonParticipateActivity can still receive the phase and full
                // detail after it starts and registers.
                EventBus.getDefault().postSticky(new PersonParticipateEvent(type,mDetail));
                startActivity(new Intent(this,PersonParticipateActivity.class));
                break;
            default:
                break;
        }
    }

    /**
     * Called when a new comment is reported elsewhere; it only starts an asynchronous reload of
     * the reply preview.
     */
    @Subscribe
    public void onEvent(VoteCommentAddEvent event) {
        getCommentListData();
    }

    /**
     * Requests page 1 with size 3, matching the three-reply cap that initData applies, and
     * replaces the adapter data with the result.
     */
    private void getCommentListData() {
        DialogFactory.showRequestDialog(mContext);
        OkGo.<String>post(ApiUrl.ServerBbsUrl)
                .tag(this)
                .params("act", "vote")
                .params("cmd", "replylist")
                .params("dataid", dataid)
                .params("pageindex", 1)
                .params("pagesize", 3)
                .execute(new EncriptCallback(mContext){
                    @Override
                    public void onSuccess(Response<String> response) {
                        super.onSuccess(response);
                        DialogFactory.hideRequestDialog();
                        // Parsed as a plain Map, so status is compared as the string "1" whether
                        // the server sends a number or a string.
                        Map obj= JSON.parseObject(response.body(),Map.class);
                        if(obj.get("status").toString().equals("1")){
                            // A null data field leaves the current reply preview unchanged.
                            if(obj.get("data")!=null){
                                list= JSON.parseArray(obj.get("data").toString(),ActivityDetail.DataBean.ReplyItemListBean.class);
                                adapter.setData(list);
                            }
                        }else{
                            ToastUtils.error(obj.get("msg").toString());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        DialogFactory.hideRequestDialog();
                    }

                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both checks are needed so that only a successful return from the vote screen refetches
        // the detail and counts.
        if(resultCode==RESULT_OK&&requestCode==REQUEST_CODE_ACTIVITY){
            getData();
        }
    }
}
