/*
 * Changes the account password. The user enters the old password, a new one and its repeat, and
 * PassWordOk checks them locally before posting all three to the user endpoint. When the status is
 * 1, the app opens LoginActivity in a cleared task so the user must sign in again. Otherwise the
 * server's message is shown and the form stays. The request is tagged so that onDestroy can cancel
 * it if the screen closes first.
 */
package veltefen.jjsqzg.com.dedhyz.View.Activity.User.List.UserInfo;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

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
import veltefen.jjsqzg.com.dedhyz.View.Activity.Reg.LoginActivity;

public class UserPassWordActivity extends BaseActivity {
    @BindView(R.id.edit_text_mobile)
    EditText editTextMobile;
    @BindView(R.id.edit_text_password)
    EditText editTextPassword;
    @BindView(R.id.edit_text_qpassword)
    EditText editTextQpassword;
    @BindView(R.id.login_top_title)
    TextView loginTopTitle;

    /**
     * Tag shared by the password request and onDestroy for cancellation.
     */
    private String OKGO_PWD = "OKGO_PWD";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_pass_word);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        OkGo.getInstance().cancelTag(OKGO_PWD);
    }

    private void initView() {
        // setStatusBarColor exists only from API 21, so older devices keep their default status
        // bar. The added flag is needed for the window to draw the colored bar.
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(ContextCompat.getColor(mContext, R.color.main_login_color));
        }
        loginTopTitle.setText("重置密码");
    }

    @OnClick({R.id.login_top_prev, R.id.login_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.login_top_prev:
                UserPassWordActivity.this.finish();
                break;
            case R.id.login_button:
                PassWordOk();
                break;
        }
    }

    private void PassWordOk() {
        // The old password is read from the field bound as editTextMobile.
        String OldPassWord = editTextMobile.getText().toString();
        String NewPassWord = editTextPassword.getText().toString();
        String New2PassWord = editTextQpassword.getText().toString();
        // The checks run in order and stop at the first failure: empty old password, empty new
        // password, then mismatch. Example: a new "abc" with repeat "abd" gives the mismatch
        // prompt and sends nothing, and an empty repeat with a non-empty new password fails at the
        // same check.
        if (OldPassWord.equals("")) {
            ToastUtils.notify("请输入旧密码");
        } else if (NewPassWord.equals("")) {
            ToastUtils.notify("请输入新密码");
        } else if (!NewPassWord.equals(New2PassWord)) {
            ToastUtils.notify("输入的密码不匹配");
        } else {
            DialogFactory.showRequestDialog(mContext, "数据提交中");
            OkGo.<String>post(ApiUrl.SeverUserUrl).tag(OKGO_PWD)
                    .params("act", "user")
                    .params("cmd", "chang")
                    .params("cact", "changpass")
                    .params("oldpass", OldPassWord)
                    .params("pass1", NewPassWord)
                    .params("pass2", New2PassWord)
                    .execute(new EncriptCallback(mContext) {
                        @Override
                        public void onSuccess(Response<String> response) {
                            super.onSuccess(response);
                            DialogFactory.hideRequestDialog();
                            BackResult result = JSON.parseObject(response.body(), BackResult.class);
                            // Status 1 means the password changed, and the user is moved to sign
                            // in again. Any other status shows the server's message and keeps the
                            // form.
                            if (result.getStatus() == 1) {
                                ToastUtils.success("密码设置成功");
                                goLoginActivity();
                            }else{
                                ToastUtils.error(result.getMsg());
                            }
                        }
                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            DialogFactory.hideRequestDialog();
                        }
                    });
        }
    }

    private void goLoginActivity() {
        Intent intent = new Intent(UserPassWordActivity.this, LoginActivity.class);
        // CLEAR_TASK combined with NEW_TASK removes every activity in the current task, this one
        // included, so back cannot return to the earlier screens and no finish call is needed.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }
}
