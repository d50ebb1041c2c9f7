/*
 * Shows a paged comment list for one activity, identified by the "dataid" intent extra, and lets
 * the user post a comment or reply to a tapped one. getData loads the page in pageindex and, when
 * isRefresh is set, replaces the accumulated list. Pull-to-refresh, load-more, and each successful
 * submit or reply all go through getData. The shared type field decides whether Send calls submit
 * or reply. A tapped row switches type to reply mode, and a layout listener switches back when the
 * keyboard closes on an empty field. Requests are tagged so that onDestroy can cancel them.
 */
package veltefen.jjsqzg.com.dedhyz.View.Activity.Index.Live.LiveActivity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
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
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import veltefen.jjsqzg.com.dedhyz.Controller.Common.okgo.EncriptCallback;
import veltefen.jjsqzg.com.dedhyz.Controller.Conf.ApiUrl;
import veltefen.jjsqzg.com.dedhyz.Controller.Event.VoteCommentAddEvent;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.DialogFactory;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.TextUtil;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.ToastUtils;
import veltefen.jjsqzg.com.dedhyz.Field.BackResult;
import veltefen.jjsqzg.com.dedhyz.Field.VoteComment;
import veltefen.jjsqzg.com.dedhyz.R;
import veltefen.jjsqzg.com.dedhyz.View.Activity.Base.BaseFragmentActivity;
import veltefen.jjsqzg.com.dedhyz.View.Adapter.VoteCommentAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class VoteCommentActivity extends BaseFragmentActivity {

    @BindView(R.id.top_title)
    TextView mTopTitle;
    @BindView(R.id.vote_comment_xRecyclerView)
    RecyclerView mXRecyclerView;
    @BindView(R.id.vote_comment_edit)
    EditText mCommentEdit;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.main_root)
    LinearLayout mMainRoot;
    @BindView(R.id.rootView)
    RelativeLayout mRootView;

    private VoteCommentAdapter adapter;
    /**
     * If the extra is missing, getIntExtra returns 0 and that value is sent as dataid.
     */
    private int dataid;//活动ID
    /**
     * Holds the rows of every page loaded so far. It is replaced by a new list on the first
     * successful load after a refresh.
     */
    private List<VoteComment.DataBean> list = new ArrayList<>();
    /**
     * The growth threshold in pixels, set on each resume to a quarter of the display height.
     */
    private int keyboardHeight;
    private final int TYPE_SUBMIT = 1;
    private final int TYPE_REPLY = 2;
    /**
     * Read by onViewClicked to choose between submit and reply. Changes to it happen only on item
     * click, on keyboard close with an empty field, and after a successful submit or reply.
     */
    private int type = TYPE_SUBMIT;
    /**
     * Starts at 1 and is moved back by one after a failed page load beyond the first, so it never
     * drops below 1.
     */
    private int pageindex = 1;
    private int pagesize = 10;
    private String OKGO_COMMENT = "okgo_comment";
    private String OKGO_REPLY = "okgo_reply";
    private String OKGO_SUBMIT = "okgo_submit";
    /**
     * Tells the next successful load to discard the old rows. It is cleared only inside a
     * successful load, so after a failed refresh the next successful load still replaces the list.
     */
    private boolean isRefresh = false;
    private String content;
    /**
     * The id of the comment being answered, taken from the tapped row and sent by reply.
     */
    private int replyid;
    /**
     * Kept in a field so the next onResume can remove the old listener before adding a new one,
     * which stops listeners from piling up.
     */
    private View.OnLayoutChangeListener mLayoutListener;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vote_comment);
        ButterKnife.bind(this);
        dataid = getIntent().getIntExtra("dataid", 0);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // For example, a 1920-pixel display gives a threshold of 480.
        keyboardHeight = getWindowManager().getDefaultDisplay().getHeight() / 4;//屏幕高度的1/4，用于判断键盘状态
        mMainRoot.removeOnLayoutChangeListener(mLayoutListener);
        mLayoutListener = new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                //键盘收起且输入框为空时恢复为评论
                if (oldBottom != 0 && bottom != 0 && (bottom - oldBottom > keyboardHeight)) {
                    // Text that is still typed keeps the current mode, so a half-written reply
                    // stays a reply.
                    if (TextUtil.isEmpty(mCommentEdit.getText().toString())) {
                        type = TYPE_SUBMIT;
                        mCommentEdit.setHint("评论:");
                    }
                }
            }
        };
        mMainRoot.addOnLayoutChangeListener(mLayoutListener);
    }

    private void initView() {
        mTopTitle.setText("评论");
        adapter = new VoteCommentAdapter(this);
        mXRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mXRecyclerView.setAdapter(adapter);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {//刷新
                pageindex = 1;
                isRefresh = true;
                // Load-more is turned off during a refresh, and refresh is turned off during
                // load-more, so the two never run at the same time. Both are turned back on in
                // getData's callbacks.
                mRefreshLayout.setEnableLoadmore(false);
                getData();
            }
        });
        mRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {//加载
                mRefreshLayout.setEnableRefresh(false);
                // The page is advanced before the request. getData moves it back if the load
                // fails.
                pageindex++;
                getData();
            }
        });
        //回复
        adapter.setOnItemClickListener(new VoteCommentAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position indexes list, which is the same rows last handed to the adapter
                // through setData.
                replyid = list.get(position).getId();
                type = TYPE_REPLY;
                mCommentEdit.setHint("回复 " + list.get(position).getUserName() + ":");
                InputMethodManager inputManager = (InputMethodManager) mContext.getSystemService(INPUT_METHOD_SERVICE);
                mCommentEdit.requestFocus();
                // Focus is requested first so that the soft keyboard opens on the comment field.
                inputManager.showSoftInput(mCommentEdit, 0);//会弹出键盘
            }
        });
        // The first load runs with isRefresh false, so page 1 is appended to the empty list.
        DialogFactory.showRequestDialog(mContext);
        getData();
    }

    private void getData() {
        OkGo.<String>post(ApiUrl.ServerBbsUrl).tag(OKGO_COMMENT)
                .params("act", "vote")
                .params("cmd", "replylist")
                .params("dataid", dataid)//活动ID
                .params("pageindex", pageindex)
                .params("pagesize", pagesize)
                .execute(new EncriptCallback(mContext) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        super.onSuccess(response);
                        DialogFactory.hideRequestDialog();
                        // Both finish calls run whichever gesture started the load, and both
                        // gestures are then turned back on.
                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.finishLoadmore();
                        mRefreshLayout.setEnableRefresh(true);//是否启用下拉刷新功能
                        mRefreshLayout.setEnableLoadmore(true);//是否启用上拉加载功能
                        VoteComment voteComment = JSON.parseObject(response.body(), VoteComment.class);
                        if (voteComment.getStatus() == 1) {
                            if (isRefresh) {
                                // A new list instance is created instead of clearing the old one.
                                // The adapter then gets this new instance from setData.
                                list = new ArrayList<>();
                                isRefresh = false;
                            }
                            List<VoteComment.DataBean> data = voteComment.getData();
                            list.addAll(data);
                            adapter.setData(list);
                        } else {
                            // For example, a load-more that moved from page 2 to 3 and failed goes
                            // back to 2, so the next load-more asks for page 3 again.
                            if (pageindex > 1) pageindex--;
                            ToastUtils.error(voteComment.getMsg());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        DialogFactory.hideRequestDialog();
                        // This handles a network or callback failure the same way as a status
                        // error, with the same page rollback, and finishes both gestures as
                        // failed.
                        if (pageindex > 1) pageindex--;
                        mRefreshLayout.finishRefresh(false);//传入false表示刷新失败
                        mRefreshLayout.finishLoadmore(false);//传入false表示加载失败
                        mRefreshLayout.setEnableRefresh(true);//是否启用下拉刷新功能
                        mRefreshLayout.setEnableLoadmore(true);//是否启用上拉加载功能
                    }
                });
    }

    @OnClick({R.id.top_prev, R.id.vote_comment_send})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_prev:
                finish();
                break;
            case R.id.vote_comment_send:
                // Neither submit nor reply changes type before it returns, so only one of these
                // branches runs for each click.
                if (type == TYPE_SUBMIT) {
                    submit();
                }
                if (type == TYPE_REPLY) {
                    reply();
                }
                break;
        }
    }

    private void submit() {
        content = mCommentEdit.getText().toString().trim();
        // Empty or whitespace-only text is rejected with a toast, and the field and mode are left
        // as they were.
        if (TextUtils.isEmpty(content)) {
            ToastUtils.notify("评论内容不能为空");
            return;
        }
        // The field is cleared before the request is sent, so the typed text is gone even if
        // posting fails.
        mCommentEdit.setText("");
        mCommentEdit.setHint("评论:");
        DialogFactory.showRequestDialog(mContext);
        OkGo.<String>post(ApiUrl.ServerBbsUrl).tag(OKGO_SUBMIT)
                .params("act", "vote")
                .params("cmd", "reply")
                .params("dataid", dataid)//活动ID
                .params("content", content)
                .execute(new EncriptCallback(mContext) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        super.onSuccess(response);
                        DialogFactory.hideRequestDialog();
                        BackResult backResult = JSON.parseObject(response.body(), BackResult.class);
                        if (backResult.getStatus() == 1) {
                            type = TYPE_SUBMIT;
                            // The event is posted before the reload, for any subscriber that
                            // tracks the comment count.
                            EventBus.getDefault().post(new VoteCommentAddEvent());
                            // Reloading page 1 as a refresh shows the new comment; the old rows
                            // stay until that load succeeds.
                            isRefresh = true;
                            pageindex = 1;
                            getData();
                        } else {
                            ToastUtils.error(backResult.getMsg());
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
     * Posts the text as an answer to the comment in replyid. The cmd is the same as submit, with
     * the extra replyid parameter.
     */
    private void reply() {
        Log.i("reply", "回复");
        content = mCommentEdit.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtils.notify("回复内容不能为空");
            return;
        }
        // Only the text is cleared here. The reply hint and TYPE_REPLY stay until success, so
        // after a failure a new send answers the same comment, unless the keyboard closes on the
        // now-empty field first.
        mCommentEdit.setText("");
        DialogFactory.showRequestDialog(mContext);
        OkGo.<String>post(ApiUrl.ServerBbsUrl).tag(OKGO_REPLY)
                .params("act", "vote")
                .params("cmd", "reply")
                .params("dataid", dataid)//活动ID
                .params("content", content)
                .params("replyid", replyid)
                .execute(new EncriptCallback(mContext) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        super.onSuccess(response);
                        DialogFactory.hideRequestDialog();
                        BackResult backResult = JSON.parseObject(response.body(), BackResult.class);
                        if (backResult.getStatus() == 1) {
                            ToastUtils.success("回复成功");
                            isRefresh = true;
                            pageindex = 1;
                            getData();
                            // getData only queues a request, so this reset to comment mode happens
                            // before the reloaded list arrives.
                            type = TYPE_SUBMIT;
                            mCommentEdit.setHint("评论:");
                        } else {
                            ToastUtils.error(backResult.getMsg());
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
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any list, reply or submit request still in flight under these tags.
        OkGo.getInstance().cancelTag(OKGO_COMMENT);
        OkGo.getInstance().cancelTag(OKGO_REPLY);
        OkGo.getInstance().cancelTag(OKGO_SUBMIT);
    }

}
