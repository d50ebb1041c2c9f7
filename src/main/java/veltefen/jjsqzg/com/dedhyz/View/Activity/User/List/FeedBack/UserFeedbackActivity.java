/*
 * Collects a feedback text and a category choice, then posts both to the user server endpoint.
 * onCreate binds the views, and initView fills the category list. Tapping a row stores its label
 * in classname, which submit later requires. submit checks both inputs, shows a progress dialog
 * and sends an OkGo POST tagged OKGO_SUBMIT. On a response it closes the dialog, then either
 * finishes the screen when the status is 1 or shows the server's message.
 */
package veltefen.jjsqzg.com.dedhyz.View.Activity.User.List.FeedBack;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import veltefen.jjsqzg.com.dedhyz.Controller.Common.okgo.EncriptCallback;
import veltefen.jjsqzg.com.dedhyz.Controller.Conf.ApiUrl;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.DialogFactory;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.ToastUtils;
import veltefen.jjsqzg.com.dedhyz.Field.BackResult;
import veltefen.jjsqzg.com.dedhyz.R;
import veltefen.jjsqzg.com.dedhyz.View.Activity.Base.BaseActivity;
import veltefen.jjsqzg.com.dedhyz.View.Adapter.RecyclerFreebackType;

public class UserFeedbackActivity extends BaseActivity {

    @BindView(R.id.edit_text)
    EditText editText;
    @BindView(R.id.feedback_list)
    RecyclerView feedbackList;
    @BindView(R.id.rootView)
    RelativeLayout mRootView;

    RecyclerFreebackType freebackType;
    /**
     * Tag attached to the feedback request so OkGo can identify it, for example to cancel it by
     * tag.
     */
    private String OKGO_SUBMIT = "OKGO_SUBMIT";
    /**
     * Category sent with the feedback; it stays null until a list row is tapped, and submit
     * refuses to send while it is empty.
     */
    private String classname;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_feedback);
        // Binding must follow setContentView so the @BindView fields resolve, and must precede
        // initView, which uses feedbackList.
        ButterKnife.bind(this);

        initView();
    }

    private void initView() {
        feedbackList.setLayoutManager(new LinearLayoutManager(mContext));
        freebackType = new RecyclerFreebackType(mContext);

        // The click listener reads labels from this array by row position, not from the values
        // passed to addItem, so both must keep the same row order.
        final String[] item = {"功能建议", "体验优化", "其他"};
        freebackType.addItem("功能建议", "gnjy")
                .addItem("体验优化", "tyhy")
                .addItem("其它", "othen");

        feedbackList.setAdapter(freebackType);
        freebackType.setOnItemClickListener(new RecyclerFreebackType.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Tapping row 1 sets classname to item[1]; a later tap overwrites the earlier
                // choice.
                classname = item[position];
            }
        });
    }

    @OnClick({R.id.feedback_button, R.id.top_prev})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.feedback_button:
                submit();
                break;
            case R.id.top_prev:
                finish();
                break;
        }
    }

    private void submit() {
        // Trimming makes whitespace-only input count as empty.
        String content = editText.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtils.notify("内容不能为空");
            return;
        }
        // This runs after the content check, so when both are missing only the empty-content
        // message appears.
        if (TextUtils.isEmpty(classname)) {
            ToastUtils.notify("请选择反馈分类");
            return;
        }

        // The dialog opens before the request, and both callbacks below hide it.
        DialogFactory.showRequestDialog(mContext, "提交中");
        OkGo.<String>post(ApiUrl.SeverUserUrl)
                .tag(OKGO_SUBMIT)
                .params("act", "base")
                .params("cmd", "feedback")
                .params("content", content)
                .params("classname", classname)
                .execute(new EncriptCallback(mContext) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        super.onSuccess(response);
                        DialogFactory.hideRequestDialog();
                        BackResult res = JSON.parseObject(response.body(), BackResult.class);
                        // Status 1 means success; any other status shows the server's msg and
                        // keeps the screen open.
                        if (res.getStatus() == 1) {
                            ToastUtils.success("提交成功");
                            UserFeedbackActivity.this.finish();
                        } else {
                            ToastUtils.error(res.getMsg());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Only the dialog is hidden, so the typed text and category stay for
                        // another attempt.
                        super.onError(response);
                        DialogFactory.hideRequestDialog();
                    }
                });
    }
}
