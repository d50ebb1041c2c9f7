/*
 * Lets the user set a six-digit wallet payment password by typing it twice, then sends it with the
 * stored token and a code taken from the launching intent. onCreate reads the "code" extra and
 * binds the views. A back click finishes the screen, and a confirm click runs setPassWord.
 * setPassWord checks the input locally, and only when the server returns a success code does it
 * mark the wallet password as set in shared storage and close the screen.
 */
package veltefen.jjsqzg.com.dedhyz.View.Activity.User.List.Wallet;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import veltefen.jjsqzg.com.dedhyz.Controller.Common.okgo.OkClient;
import veltefen.jjsqzg.com.dedhyz.Controller.Conf.Constants;
import veltefen.jjsqzg.com.dedhyz.Controller.UiView.VerifyEditView;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.ToastUtils;
import veltefen.jjsqzg.com.dedhyz.Field.BaseEntity;
import veltefen.jjsqzg.com.dedhyz.R;
import veltefen.jjsqzg.com.dedhyz.View.Activity.Base.BaseActivity;

public class WalletSetPassActivity extends BaseActivity {

    @BindView(R.id.top_prev)
    LinearLayout topPrev;
    @BindView(R.id.top_title)
    TextView topTitle;
    @BindView(R.id.top_action)
    TextView topAction;
    @BindView(R.id.btn_wallst_set_pass_sure)
    Button btnWallstSetPassSure;
    @BindView(R.id.edtTxtVerify)
    VerifyEditView edtTxtVerify;
    @BindView(R.id.edtTxtVerify_sure)
    VerifyEditView edtTxtVerifySure;

    PopupWindow popPhone;
    /**
     * Value of the "code" intent extra, sent unchanged as the code parameter; it is null when the
     * launching intent has no such extra.
     */
    private String code;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_layout_wallet_set_pass);
        code = getIntent().getStringExtra("code");
        ButterKnife.bind(this);

    }

    @OnClick({R.id.top_prev,R.id.btn_wallst_set_pass_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_prev:
                finish();
                break;
            case R.id.btn_wallst_set_pass_sure:
                setPassWord();
                break;
        }
    }

    /**
     * 设置钱包密码
     */
    private void setPassWord(){
        // Both entries are trimmed before they are compared, so surrounding spaces count toward
        // neither the match nor the length.
        String pass = edtTxtVerify.getText().toString().trim();
        String againpass = edtTxtVerifySure.getText().toString().trim();
        // The match is checked before the length: "123" against "1234" reports a mismatch, while
        // two equal entries of "12345" pass this check and then fail the six-character rule.
        if (!pass.equals(againpass)){
            ToastUtils.error("两次密码不一致");
            return;
        }
        if (pass.length()!=6){
            ToastUtils.error("密码长度必须6位");
            return;
        }
        HttpParams params = new HttpParams();
        params.put("token", Constants.vToken);
        params.put("code", code);
        params.put("password", pass);
        params.put("againpwd", againpass);
        // EntityCallBack parses the body into BaseEntity, and each override calls super first so
        // the base callback's own handling still runs.
        OkClient.getInstance().get("https://shop.api.example/api/Wallet_User/SetPaymentPwd", params, new OkClient.EntityCallBack<BaseEntity>(mContext,BaseEntity.class) {
            @Override
            public void onSuccess(Response<BaseEntity> response) {
                super.onSuccess(response);
                // Both 10000 and 0 count as success, and storing "1" records that a wallet
                // password now exists. Any other code keeps the screen open with no message from
                // this method.
                if (response.body().getErrorCode() == 10000 || response.body().getErrorCode() == 0){
                    Constants.sharedStorage.setUserWalletPass("1");
                    WalletSetPassActivity.this.finish();
                }
            }

            @Override
            public void onError(Response<BaseEntity> response) {
                // Error handling is left entirely to the base callback.
                super.onError(response);
            }
        });
    }

}
