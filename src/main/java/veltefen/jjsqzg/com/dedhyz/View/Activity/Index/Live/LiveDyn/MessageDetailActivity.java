/*
 * Shows one message-board post with its likers' avatars and its reply thread, and lets the user
 * post a new comment or answer a listed reply. onCreate binds the views and calls initView, which
 * fires two independent POSTs: one fetches the post details that initData renders, and the other
 * fetches the replies fed to the adapter. The type field decides whether submit sends a replyid;
 * the reply-item click, the layout listener set in onResume and submit all change it. Each request
 * carries a tag so that onDestroy can cancel the ones still pending.
 */
package veltefen.jjsqzg.com.dedhyz.View.Activity.Index.Live.LiveDyn;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.lzy.okgo.request.PostRequest;

import veltefen.jjsqzg.com.dedhyz.Controller.Common.Comm;
import veltefen.jjsqzg.com.dedhyz.Controller.Common.okgo.EncriptCallback;
import veltefen.jjsqzg.com.dedhyz.Controller.Conf.ApiUrl;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.DialogFactory;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.TextUtil;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.ToastUtils;
import veltefen.jjsqzg.com.dedhyz.Controller.Wiget.GlideTransform.GlideCircleTransform;
import veltefen.jjsqzg.com.dedhyz.Controller.Wiget.LayoutManager.WrapLinearLayoutManager;
import veltefen.jjsqzg.com.dedhyz.Field.BackResult;
import veltefen.jjsqzg.com.dedhyz.Field.MessageDetail;
import veltefen.jjsqzg.com.dedhyz.Field.MessageReply;
import veltefen.jjsqzg.com.dedhyz.Field.Zan;
import veltefen.jjsqzg.com.dedhyz.R;
import veltefen.jjsqzg.com.dedhyz.View.Activity.Base.BaseActivity;
import veltefen.jjsqzg.com.dedhyz.View.Activity.Complaint.ComplaintActivity;
import veltefen.jjsqzg.com.dedhyz.View.Adapter.RecyclerMessageReplyAdapter;

import java.util.List;

public class MessageDetailActivity extends BaseActivity {


    @BindView(R.id.main_root)
    LinearLayout mMainRoot;
    @BindView(R.id.top_title)
    TextView mTopTitle;
    @BindView(R.id.top_complain)
    ImageView topComplain;
    @BindView(R.id.rootView)
    RelativeLayout mRootView;
    @BindView(R.id.message_detail_icon)
    ImageView mIcon;
    @BindView(R.id.live_dyn_name)
    TextView mName;
    @BindView(R.id.message_detail_address)
    TextView mAddress;
    @BindView(R.id.message_detail_loveBox)
    FlexboxLayout mLoveBox;
    @BindView(R.id.message_address_time)
    TextView mTime;
    @BindView(R.id.message_detail_content)
    TextView mContent;
    @BindView(R.id.message_detail_commentlist)
    RecyclerView mCommentlist;

    @BindView(R.id.message_detail_edit)
    EditText mContentEdit;

    private RecyclerMessageReplyAdapter adapter;
    private String dataid;
    private List<MessageReply.DataBean> replyList;
    /**
     * Id of the reply being answered; it is set when a reply item is tapped and sent only in
     * TYPE_REPLY mode.
     */
    private int replyid;
    /**
     * TYPE_SUBMIT comments on the post itself and TYPE_REPLY answers one reply; type starts in
     * TYPE_SUBMIT.
     */
    private final int TYPE_SUBMIT = 1;
    private final int TYPE_REPLY = 2;
    //发送类型
    private int type = TYPE_SUBMIT;

    /**
     * Pixel threshold for treating a layout change as the soft keyboard closing; set in onResume.
     */
    private int keyboardHeight;
    private View.OnLayoutChangeListener mLayoutListener;
    /**
     * Tags passed to OkGo so onDestroy can cancel each kind of request. The detail tag's value is
     * "OKGO_COMMENT"; it only needs to differ from the other two.
     */
    private String OKGO_SUBMIT = "OKGO_SUBMIT";
    private String OKGO_REPLY = "OKGO_REPLY";
    private String OKGO_DETAIL = "OKGO_COMMENT";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_detail);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A quarter of the display height; for example, a 1920-pixel display gives 480, so only a
        // bottom jump larger than 480 pixels counts.
        keyboardHeight = getWindowManager().getDefaultDisplay().getHeight() / 4;
        // Removes the listener from the previous resume before adding a new one, so returning to
        // the screen repeatedly does not stack duplicate listeners.
        mMainRoot.removeOnLayoutChangeListener(mLayoutListener);
        mLayoutListener = new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                //布局底部下移超过1/4屏幕高时认为软键盘已收起，输入框为空则恢复为评论
                if (oldBottom != 0 && bottom != 0 && (bottom - oldBottom) > keyboardHeight && TextUtil.isEmpty(mContentEdit.getText().toString())) {
                    // A half-typed reply keeps TYPE_REPLY and its replyid when the keyboard hides.
                    // The zero checks skip layout passes with unset bounds.
                    type = TYPE_SUBMIT;
                    mContentEdit.setHint("评论:");
                }
            }
        };
        mMainRoot.addOnLayoutChangeListener(mLayoutListener);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any request still in flight under each of the three tags.
        OkGo.getInstance().cancelTag(OKGO_SUBMIT);
        OkGo.getInstance().cancelTag(OKGO_REPLY);
        OkGo.getInstance().cancelTag(OKGO_DETAIL);
    }

    private void initView() {

        mTopTitle.setText("评论详情");
        dataid = getIntent().getStringExtra("dataid");
        adapter = new RecyclerMessageReplyAdapter(mContext);
        // Nested scrolling is off so the list moves with the enclosing scroll rather than
        // scrolling on its own.
        mCommentlist.setNestedScrollingEnabled(false);
        mCommentlist.setLayoutManager(new WrapLinearLayoutManager(mContext));
        mCommentlist.setAdapter(adapter);
        // The detail and reply requests run in parallel, and each shows and hides the request
        // dialog on its own.
        getDetailData();
        getReplyData();
        adapter.setOnItemClickListener(new RecyclerMessageReplyAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position indexes replyList, the same list last passed to the adapter by
                // getReplyData.
                replyid = replyList.get(position).getId();
                mContentEdit.setFocusable(true);
                mContentEdit.requestFocus();
                // A reply with no user name is addressed as "路人" in the hint.
                mContentEdit.setHint("回复" + (replyList.get(position).getUserName() == null ? "路人" : replyList.get(position).getUserName()) + ":");
                InputMethodManager imm = (InputMethodManager) mContext.getSystemService(INPUT_METHOD_SERVICE);
                imm.showSoftInput(mContentEdit, 0);
                // Switching to TYPE_REPLY here makes the next submit send replyid.
                type = TYPE_REPLY;
            }
        });
    }

    private void getDetailData() {
        DialogFactory.showRequestDialog(mContext);
        // Requests the post identified by dataid (act thems, cmd info). EncriptCallback's own
        // onSuccess and onError run before this code hides the dialog.
        OkGo.<String>post(ApiUrl.ServerBbsUrl)
                .tag(OKGO_DETAIL)
                .params("act", "thems")
                .params("cmd", "info")
                .params("dataid", dataid)
                .execute(new EncriptCallback(mContext) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        super.onSuccess(response);
                        DialogFactory.hideRequestDialog();
                        MessageDetail detail = JSON.parseObject(response.body(), MessageDetail.class);
                        // A status of 1 fills the header; any other status shows the server's msg
                        // and leaves the views as laid out.
                        if (detail.getStatus() == 1) {
                            initData(detail.getData());
                        } else {
                            ToastUtils.error(detail.getMsg());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        DialogFactory.hideRequestDialog();
                    }
                });
    }

    private void getReplyData() {
        DialogFactory.showRequestDialog(mContext);
        // Fetches the reply list for dataid using cmd replyList; it is also called after each
        // successful submit to refresh the thread.
        OkGo.<String>post(ApiUrl.ServerBbsUrl)
                .tag(OKGO_REPLY)
                .params("act", "thems")
                .params("cmd", "replyList")
                .params("dataid", dataid)
                .execute(new EncriptCallback(mContext) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        super.onSuccess(response);
                        DialogFactory.hideRequestDialog();
                        MessageReply messageReply = JSON.parseObject(response.body(), MessageReply.class);
                        // On any other status, the previous replyList and adapter contents stay as
                        // they were and no message is shown.
                        if (messageReply.getStatus() == 1) {
                            replyList = messageReply.getData();
                            adapter.setData(replyList);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        DialogFactory.hideRequestDialog();
                    }
                });
    }

    private void initData(MessageDetail.DataBean data) {
        // The likers arrive as a JSON array inside the string field getZaiList and are parsed here
        // into Zan objects. Each one becomes a 40dp circular avatar added to mLoveBox, falling
        // back to user_avatar when its image fails.
        List<Zan> zan = JSON.parseArray(data.getZaiList(), Zan.class);
        int size = zan.size();
        for (int i = 0; i < size; i++) {
            ImageView img = new ImageView(mContext);
            img.setLayoutParams(new ViewGroup.LayoutParams(Comm.dip2px(mContext, 40), Comm.dip2px(mContext, 40)));
            img.setPadding(5, 10, 5, 10);
            Glide.with(mContext)
                    .load(zan.get(i).getUserhead())
                    .error(R.mipmap.user_avatar)
                    .transform(new GlideCircleTransform(mContext))
                    .into(img);
            mLoveBox.addView(img);
        }
        Glide.with(mContext)
                .load(data.getUserhead())
                .transform(new GlideCircleTransform(mContext))
                .error(R.mipmap.user_avatar)
                .into(mIcon);
        // Each text view is set only when its value passes isNotEmpty; otherwise it keeps the
        // layout's text. The address joins comname and builname with a space but is checked on
        // comname alone.
        if (isNotEmpty(data.getUsername())) {
            mName.setText(data.getUsername());
        }
        if (isNotEmpty(data.getComname())) {
            mAddress.setText(data.getComname() + " " + data.getBuiname());
        }
        if (isNotEmpty(data.getCreattime())) {
            // The creation time is reshaped by timeFormat before Comm.timeBefore receives it.
            mTime.setText(Comm.timeBefore(timeFormat(data.getCreattime())));
        }
        if (isNotEmpty(data.getContent())) {
            mContent.setText(data.getContent());
        }
    }

    /**
     * Replaces every "T" with a space and deletes every "Z" and "O" anywhere in the string; for
     * example, "aTbZ" becomes "a b".
     */
    public String timeFormat(String s) {
        return s.replaceAll("T", " ").replaceAll("Z", "").replaceAll("O", "");
    }

    @OnClick(R.id.top_prev)
    public void back() {
        finish();
    }

    @OnClick(R.id.top_complain)
    public void complain() {
        Intent intent = new Intent(mContext, ComplaintActivity.class);
        // ComplaintActivity receives type 3 and this post's dataid as id.
        intent.putExtra("type", 3);
        intent.putExtra("id", dataid);
        startActivity(intent);
    }

    @OnClick(R.id.message_detail_submit)
    public void submit() {
        // The text is trimmed, so blank or whitespace-only input shows a toast and sends nothing.
        String content = mContentEdit.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtils.notify("输入内容不能为空");
        } else {
            // The field and hint are reset before the request goes out, so the typed text is gone
            // even if the request fails.
            mContentEdit.setText("");
            mContentEdit.setHint("评论:");
            PostRequest<String> request = OkGo.<String>post(ApiUrl.ServerBbsUrl)
                    .tag(OKGO_SUBMIT);
            // replyid is added only in reply mode; a plain comment goes out without it.
            if (type == TYPE_REPLY) {
                request.params("replyid", replyid);
            }
            DialogFactory.showRequestDialog(mContext, "发表中");
            request.params("act", "thems")
                    .params("cmd", "reply")
                    .params("content", content)
                    .params("dataid", dataid)
                    .execute(new EncriptCallback(mContext) {
                        @Override
                        public void onSuccess(Response<String> response) {
                            super.onSuccess(response);
                            DialogFactory.hideRequestDialog();
                            BackResult result = JSON.parseObject(response.body(), BackResult.class);
                            if (result.getStatus() == 1) {
                                // On success the toast wording follows the current type. The mode
                                // then returns to TYPE_SUBMIT and the reply list is fetched again
                                // so the new entry appears.
                                if (type == TYPE_REPLY) {
                                    ToastUtils.success("回复成功");
                                } else if (type == TYPE_SUBMIT) {
                                    ToastUtils.success("评论成功");
                                }
                                type = TYPE_SUBMIT;
                                getReplyData();
                            } else {
                                ToastUtils.error(result.getMsg());
                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            // On failure only the dialog is hidden; the text was already cleared
                            // and type keeps its value.
                            super.onError(response);
                            DialogFactory.hideRequestDialog();
                        }
                    });
        }
    }
}
