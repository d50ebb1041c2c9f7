/*
 * Shows the detail screen for one message. onCreate binds the views, then initData sets the title
 * and reads the dataid extra that MessageActivity sends for message-detail messages. It then posts
 * a msginfo request under a loading dialog, which both callbacks dismiss. The back button finishes
 * the activity.
 */
package veltefen.jjsqzg.com.dedhyz.View.Activity.Message;

import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import veltefen.jjsqzg.com.dedhyz.Controller.Common.okgo.EncriptCallback;
import veltefen.jjsqzg.com.dedhyz.Controller.Conf.ApiUrl;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.DialogFactory;
import veltefen.jjsqzg.com.dedhyz.R;
import veltefen.jjsqzg.com.dedhyz.View.Activity.Base.BaseActivity;

public class MessageInfoActivity extends BaseActivity {
    @BindView(R.id.rootView)
    RelativeLayout mRootView;
    @BindView(R.id.top_title)
    TextView mTopTitle;
    @BindView(R.id.message)
    TextView mMessage;
    @BindView(R.id.time)
    TextView mTime;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_info);
        // Binding must follow setContentView, because initData uses the bound title view.
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        mTopTitle.setText("消息详情");
        // The key matches the "dataid" extra that MessageActivity puts when opening this screen.
        String dataid=getIntent().getStringExtra("dataid");

        // Dismissed in both onSuccess and onError, so the dialog does not stay up after either
        // result.
        DialogFactory.showRequestDialog(mContext);
        OkGo.<String>post(ApiUrl.SeverUserUrl)
                .params("act", "user")
                .params("cmd","msginfo")
                .params("dataid",dataid)
                .execute(new EncriptCallback(mContext){

                    @Override
                    public void onSuccess(Response<String> response) {
                        // The super call runs first, so EncriptCallback's own handling happens
                        // before the dialog is hidden.
                        super.onSuccess(response);
                        DialogFactory.hideRequestDialog();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        DialogFactory.hideRequestDialog();
                    }
                });
    }



    /**
     * Wired to the top_prev view by the generated binding, which routes clicks through a
     * debouncing listener.
     */
    @OnClick(R.id.top_prev)
    public void Prev(){
        finish();
    }
}
