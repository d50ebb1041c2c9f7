/*
 * Shows the user's messages in a paged, pull-to-refresh list. The user can delete one message or
 * all of them, and tapping an unread message marks it read before opening a screen chosen by its
 * message type. onCreate binds the views, initView wires the list and gesture listeners, and
 * initData runs the first getData request under a loading dialog. The listeners and the network
 * callbacks share pageindex, isRefresh and list. While one request is in flight, refresh and
 * load-more each disable the other, and both callbacks turn them back on. onDestroy posts a
 * MessageEvent and cancels the pending list request by its tag.
 */
package veltefen.jjsqzg.com.dedhyz.View.Activity.Message;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import veltefen.jjsqzg.com.dedhyz.Controller.Common.Comm;
import veltefen.jjsqzg.com.dedhyz.Controller.Common.okgo.EncriptCallback;
import veltefen.jjsqzg.com.dedhyz.Controller.Conf.ApiUrl;
import veltefen.jjsqzg.com.dedhyz.Controller.Event.MessageEvent;
import veltefen.jjsqzg.com.dedhyz.Controller.UiView.UiAlertDialog;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.DialogFactory;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.Logger;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.ToastUtils;
import veltefen.jjsqzg.com.dedhyz.Field.BackResult;
import veltefen.jjsqzg.com.dedhyz.Field.MessageInfo;
import veltefen.jjsqzg.com.dedhyz.R;
import veltefen.jjsqzg.com.dedhyz.View.Activity.Ads.AdsActivity;
import veltefen.jjsqzg.com.dedhyz.View.Activity.Base.BaseActivity;
import veltefen.jjsqzg.com.dedhyz.View.Activity.Index.LifePay.LifePayActivity;
import veltefen.jjsqzg.com.dedhyz.View.Activity.Index.Live.LiveActivity.ActivityDetailActivity;
import veltefen.jjsqzg.com.dedhyz.View.Activity.Index.Live.LiveDyn.MessageDetailActivity;
import veltefen.jjsqzg.com.dedhyz.View.Activity.Index.Live.LiveDyn.OwnerMainActivity;
import veltefen.jjsqzg.com.dedhyz.View.Activity.Index.RepairReport.RecordDetailActivity;
import veltefen.jjsqzg.com.dedhyz.View.Activity.Index.RepairReport.RepairReportActivity;
import veltefen.jjsqzg.com.dedhyz.View.Adapter.RecyclerMessageAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MessageActivity extends BaseActivity {
    @BindView(R.id.rootView)
    RelativeLayout mRootView;
    @BindView(R.id.top_title)
    TextView mTopTitle;
    @BindView(R.id.message_list)
    RecyclerView mMessageList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    /**
     * Tag set only on the list request, so cancelTag in onDestroy affects that request alone; the
     * delete and mark-read requests carry no tag.
     */
    private String OKGO_MESSAGE = "OKGO_MESSAGE";
    private RecyclerMessageAdapter adapter;
    /**
     * Pages collected so far, handed to the adapter after each non-empty response. A refreshed
     * response replaces it with a new list; other responses append to it. delAll checks it before
     * offering to clear.
     */
    private List<MessageInfo.DataBean> list=new ArrayList<>();
    /**
     * One-based page number sent with each list request. Refresh resets it to 1, load-more
     * increments it before requesting, and a failed request decrements it.
     */
    private int pageindex=1;
    /**
     * Set by pull-to-refresh so the next response, if non-empty, starts a new list instead of
     * appending to the old one.
     */
    private boolean isRefresh=false;
    /**
     * Codes compared with the numeric msgtype of a message. startIntent accepts only 1 to 22 and
     * navigates for a subset of them; codes such as 2, 9 to 12, 14, 15 and 19 to 21 open nothing.
     */
    private static final int TYPE_LIFEPAY_LIST=1;
    private static final int TYPE_LIFEPAY_DETAIL=2;
    private static final int TYPE_REPAIR_LIST=3;
    private static final int TYPE_REPAIR_DETAIL=4;
    private static final int TYPE_ENVIRONMENT_LIST=5;
    private static final int TYPE_ENVIRONMENT_DETAIL=6;
    private static final int TYPE_COMPAIN_LIST=7;
    private static final int TYPE_COMPAIN_DETAIL=8;
    private static final int TYPE_THING_DETAIL=9;
    private static final int TYPE_SHOP_LIST=10;
    private static final int TYPE_SHOP_DETAIL=11;
    private static final int TYPE_MESSAGE_LIST=12;
    private static final int TYPE_MESSAGE_DETAIL=13;
    private static final int TYPE_GOODS_LIST=14;
    private static final int TYPE_GOODS_DETAIL=15;
    private static final int TYPE_LIFE_DETAIL=16;
    private static final int TYPE_OWNER_DETAIL=17;
    private static final int TYPE_ACTIVITY_DETAIL=18;
    private static final int TYPE_REPAIR_INTRO=19;
    private static final int TYPE_DEVICE_NOTICE=20;
    private static final int TYPE_APPROVAL=21;
    private static final int TYPE_WEB=22;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
        // Must follow setContentView so the bound ids exist, and precede initView, which uses the
        // bound fields.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {
        mTopTitle.setText("用户消息");
        mMessageList.setLayoutManager(new LinearLayoutManager(mContext));
        adapter =new RecyclerMessageAdapter(mContext);
        mMessageList.setAdapter(adapter);

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Flag, page reset and disabled load-more stay in effect until getData's callback
                // re-enables the gestures, so a refresh and a load-more never run together.
                isRefresh=true;
                pageindex=1;
                mRefreshLayout.setEnableLoadmore(false);
                getData();
            }
        });

        mRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The page is advanced before the request; onError steps it back if the request
                // fails.
                mRefreshLayout.setEnableRefresh(false);
                pageindex++;
                getData();
            }
        });

        adapter.setOnItemClickListener(new RecyclerMessageAdapter.onItemClickListener() {
            @Override
            public void onItemClickListener(MessageInfo.DataBean message) {
                Logger.i("click",message.getId());
                // Only messages whose isread is the string "0" send the read request. Navigation
                // follows straight away and does not wait for that request.
                if ("0".equals(message.getIsread())) {
                    setMessageRead(message);
                }
                startIntent(message);
            }
        });

        adapter.setOnItemDeleteListener(new RecyclerMessageAdapter.onItemDeleteListener() {
            @Override
            public void onItemDeleteListener(final MessageInfo.DataBean message,final EasySwipeMenuLayout swipeMenuLayout) {
                Comm.AlertTip(mContext,"确定删除该条消息?", new UiAlertDialog.UiAlertDialogLinster() {
                    @Override
                    public void Click(int Type) {
                        if (Type==UiAlertDialog.ALERT_OK){
                            // The swipe menu is closed only on confirmation; cancelling leaves it
                            // open.
                            swipeMenuLayout.resetStatus();
                            delMessage(message);
                        }
                    }
                });
            }
        });
    }

    private void initData() {
        // The blocking dialog is shown only for the first load. Both callbacks hide it, which is
        // harmless after a refresh or load-more that never showed it.
        DialogFactory.showRequestDialog(mContext);
        getData();
    }

    private void getData(){
        // Asks for 20 messages per page, with isread -1 and the current pageindex.
        OkGo.<String>post(ApiUrl.SeverUserUrl)
                .tag(OKGO_MESSAGE)
                .params("act", "user")
                .params("cmd","mymsg")
                .params("isread",-1)
                .params("pageindex",pageindex)
                .params("pagesize",20)
                .execute(new EncriptCallback(mContext){

                    @Override
                    public void onSuccess(Response<String> response) {
                        super.onSuccess(response);
                        DialogFactory.hideRequestDialog();
                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.finishLoadmore();
                        // Both gestures are re-enabled whichever one started this request.
                        mRefreshLayout.setEnableRefresh(true);
                        mRefreshLayout.setEnableLoadmore(true);
                        // The flag is captured and cleared before parsing, so a parse failure
                        // cannot carry it into the next page. Example: after a refresh, a 5-item
                        // response replaces the list with those 5, while an empty response keeps
                        // the old rows and still clears the flag.
                        final boolean refreshed=isRefresh;
                        isRefresh=false;
                        try {
                            MessageInfo message=JSON.parseObject(response.body(),MessageInfo.class);
                            if (message!=null&&message.getStatus()==1) {
                                List<MessageInfo.DataBean> messageList= message.getData();
                                // An empty page leaves the list as it is.
                                if (isNotEmptyList(messageList)){
                                    if (refreshed){
                                        list=new ArrayList<>();
                                    }
                                    list.addAll(messageList);
                                    adapter.setData(list);
                                }
                            } else {
                                // A status other than 1 shows the server's msg text.
                                ToastUtils.error(message.getMsg());
                            }
                        }catch (Exception e){
                            // Any exception while parsing or updating the adapter shows a generic
                            // error; the list is left unchanged and pageindex is not stepped back.
                            ToastUtils.error("加载失败");
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        DialogFactory.hideRequestDialog();
                        // Passing false ends the refresh or load-more animation as failed.
                        mRefreshLayout.finishRefresh(false);
                        mRefreshLayout.finishLoadmore(false);
                        // Example: a load-more from page 2 raises pageindex to 3; if it fails,
                        // pageindex returns to 2, so the next pull asks for page 3 again.
                        mRefreshLayout.setEnableRefresh(true);
                        mRefreshLayout.setEnableLoadmore(true);
                        // After a failed refresh isRefresh stays set and pageindex is 0, so the
                        // next load-more asks for page 1 again and starts a new list.
                        pageindex--;
                    }
                });
    }

    private void delMessage(final MessageInfo.DataBean message){
        // A message with no id sends nothing and shows no dialog, although its swipe menu has
        // already been closed.
        if (message.getId()!=null){
            DialogFactory.showRequestDialog(mContext,"删除中");
            OkGo.<String>post(ApiUrl.SeverUserUrl)
                    .params("act", "user")
                    .params("cmd","delmsg")
                    .params("dataid",message.getId())
                    .execute(new EncriptCallback(mContext){

                        @Override
                        public void onSuccess(Response<String> response) {
                            super.onSuccess(response);
                            DialogFactory.hideRequestDialog();
                            BackResult backResult=JSON.parseObject(response.body(),BackResult.class);
                            // Only status 1 removes the row through the adapter; any other status
                            // keeps it and shows a failure toast.
                            if (backResult.getStatus()==1){
                                adapter.delete(message);
                                ToastUtils.success("删除成功");
                            }else {
                                ToastUtils.error("删除失败");
                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            DialogFactory.hideRequestDialog();
                            ToastUtils.error("删除失败");
                        }
                    });
        }
    }

    // dataid 0 deletes all messages; the list is cleared on success
    private void delMessage(int type){
        // Only 0 is acted on, and delAll, the caller here, passes exactly 0 as the dataid meaning
        // all messages.
        if (type==0){
            DialogFactory.showRequestDialog(mContext,"删除中");
            OkGo.<String>post(ApiUrl.SeverUserUrl)
                    .params("act", "user")
                    .params("cmd","delmsg")
                    .params("dataid",type)
                    .execute(new EncriptCallback(mContext){

                        @Override
                        public void onSuccess(Response<String> response) {
                            super.onSuccess(response);
                            DialogFactory.hideRequestDialog();
                            BackResult backResult=JSON.parseObject(response.body(),BackResult.class);
                            if (backResult.getStatus()==1){
                                // Rows are cleared through the adapter only after the server
                                // reports status 1.
                                adapter.clear();
                                ToastUtils.success("删除成功");
                            }else {
                                ToastUtils.error("删除失败");
                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            DialogFactory.hideRequestDialog();
                            ToastUtils.error("删除失败");
                        }
                    });
        }
    }

    private void setMessageRead(final MessageInfo.DataBean message) {
        // No dialog and no UI change; the result is only written to the log.
        if (message != null && message.getId() != null) {
            final String id = message.getId();
            OkGo.<String>post(ApiUrl.SeverUserUrl)
                    .params("act", "user")
                    .params("cmd", "readmsg")
                    .params("dataid", id)
                    .execute(new EncriptCallback(mContext){

                        @Override
                        public void onSuccess(Response<String> response) {
                            super.onSuccess(response);
                            BackResult backResult=JSON.parseObject(response.body(),BackResult.class);
                            if (backResult.getStatus()!=1) {
                                Logger.i("message",id+"出错，未设置已读");
                            }else {
                                Logger.i("message",id+"设置已读");
                            }
                        }
                    });
        }
    }

    private void startIntent(MessageInfo.DataBean message) {
        if (message!=null&&message.getMsgtype()!=null) {
            // msgtype arrives as a string and is parsed as a decimal int before the range check.
            int type = Integer.valueOf(message.getMsgtype());
            if (type>=TYPE_LIFEPAY_LIST&&type<=TYPE_WEB) {
                String dataid = message.getDataid();
                String userid = message.getUserid();
                String url = message.getUrl();
                switch (type) {
                    case TYPE_LIFEPAY_LIST:
                        startActivity(new Intent(mContext, LifePayActivity.class));
                        break;

                    case TYPE_REPAIR_LIST:
                        // The list screens get type "2" for repair, "3" for environment and "1"
                        // for complaint, along with message=true. The matching detail cases pass
                        // the same type together with the dataid as "id".
                        startActivity(new Intent(mContext, RepairReportActivity.class).putExtra("type", "2").putExtra("message", true));
                        break;

                    case TYPE_REPAIR_DETAIL:
                        if (dataid!=null) {
                            startActivity(new Intent(mContext, RecordDetailActivity.class).putExtra("type", "2").putExtra("id", dataid));
                        }
                        break;

                    case TYPE_ENVIRONMENT_LIST:
                        startActivity(new Intent(mContext, RepairReportActivity.class).putExtra("type", "3").putExtra("message", true));
                        break;

                    case TYPE_ENVIRONMENT_DETAIL:
                        if (dataid!=null) {
                            startActivity(new Intent(mContext, RecordDetailActivity.class).putExtra("type", "3").putExtra("id", dataid));
                        }
                        break;

                    case TYPE_COMPAIN_LIST:
                        startActivity(new Intent(mContext, RepairReportActivity.class).putExtra("type", "1").putExtra("message", true));
                        break;

                    case TYPE_COMPAIN_DETAIL:
                        if (dataid!=null) {
                            startActivity(new Intent(mContext, RecordDetailActivity.class).putExtra("type", "1").putExtra("id", dataid));
                        }
                        break;

                    case TYPE_MESSAGE_DETAIL:
                        // Unlike most cases here, the two message-detail targets receive dataid
                        // without a null check.
                        startActivity(new Intent(mContext, MessageInfoActivity.class).putExtra("dataid", dataid));
                        break;

                    case TYPE_LIFE_DETAIL:
                        startActivity(new Intent(mContext, MessageDetailActivity.class).putExtra("dataid",dataid));
                        break;

                    case TYPE_OWNER_DETAIL:
                        if (userid!=null) {
                            startActivity(new Intent(mContext, OwnerMainActivity.class).putExtra("id", userid));
                        }
                        break;

                    case TYPE_ACTIVITY_DETAIL:
                        if (dataid!=null) {
                            // The activity detail screen gets its id as an Integer parsed from
                            // dataid, not as a string.
                            startActivity(new Intent(mContext, ActivityDetailActivity.class).putExtra("id",Integer.valueOf(dataid)));
                        }
                        break;

                    case TYPE_WEB:
                        if (url!=null) {
                            // Web messages open their url in AdsActivity only when the url is
                            // present.
                            startActivity(new Intent(mContext, AdsActivity.class).putExtra("url", url));
                        }
                        break;
                }
            }
        }
    }

    @OnClick(R.id.top_prev)
    public void back(){finish();}

    @OnClick(R.id.delAll)
    public void delAll(){
        // The confirm dialog appears only when pages have been loaded into list.
        if (isNotEmptyList(list)) {
            Comm.AlertTip(mContext,"确定清空所有消息?", new UiAlertDialog.UiAlertDialogLinster() {
                @Override
                public void Click(int Type) {
                    if (Type==UiAlertDialog.ALERT_OK){
                        delMessage(0);
                    }
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        // Posted on every destroy, before the list request is cancelled and before the base class
        // cleans up.
        EventBus.getDefault().post(new MessageEvent());
        OkGo.getInstance().cancelTag(OKGO_MESSAGE);
        super.onDestroy();
    }
}
