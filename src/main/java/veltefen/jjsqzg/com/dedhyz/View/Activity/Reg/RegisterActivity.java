/*
 * Registers a new account by phone number. The code button posts a verification-code request, and
 * on status 1 it starts a countdown that relabels the button once a second. The next-step button
 * validates the mobile, code, password and optional invitation code, then posts a registration
 * request. Both requests go through OkGo to ApiUrl.SeverUserUrl with act/cmd parameters, and the
 * body is parsed into BackResult, where status 1 means success. setCodeTime and the tick share
 * codeTime, isTimeOk, timer and task, and onDestroy cancels the timer and every request tag.
 */
package veltefen.jjsqzg.com.dedhyz.View.Activity.Reg;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.InputFilter;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import veltefen.jjsqzg.com.dedhyz.Controller.Common.Comm;
import veltefen.jjsqzg.com.dedhyz.Controller.Common.okgo.NormalCallback;
import veltefen.jjsqzg.com.dedhyz.Controller.Conf.ApiUrl;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.ClickUtils;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.ToastUtils;
import veltefen.jjsqzg.com.dedhyz.Field.BackResult;
import veltefen.jjsqzg.com.dedhyz.R;
import veltefen.jjsqzg.com.dedhyz.View.Activity.Base.BaseActivity;

import java.lang.reflect.Field;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 注册
 */
public class RegisterActivity extends BaseActivity {

    @BindView(R.id.edit_text_mobile)
    EditText editTextMobile;
    @BindView(R.id.edit_text_verification_code)
    EditText editTextVerificationCode;
    @BindView(R.id.get_verification_code_button)
    Button verificationCodeButton;
    @BindView(R.id.login_top_title)
    TextView loginTopTitle;
    @BindView(R.id.edit_text_pass)
    EditText editTextPass;
    @BindView(R.id.et_invitation_code)
    EditText mEtInvitationCode;

    /**
     * Replaced with a new Timer in setCodeTime, because the tick cancels it at the end of a
     * countdown and a cancelled Timer cannot schedule again.
     */
    Timer timer = new Timer();
    /**
     * True while a countdown runs. setCodeTime ignores calls while it is set, so a second
     * successful code request does not restart the count. The tick clears it when codeTime drops
     * below zero.
     */
    boolean isTimeOk = false;
    /**
     * Blocks repeat registration submits. It is set just before the request is posted and cleared
     * only on a failed request or a non-1 status, so a success leaves it set as the activity
     * finishes.
     */
    boolean isRegClick = false;//只让点击一次
    /**
     * Seconds left in the countdown, written by setCodeTime and decremented by the tick on the UI
     * thread.
     */
    private int codeTime = 0;

    ///////////////////////////////////////////////////////////////////////////
    // OnClick
    ///////////////////////////////////////////////////////////////////////////

    /**
     * 获取验证码
     */
    @OnClick(R.id.get_verification_code_button)
    public void verificationCodeOnClick() {
        // Returns without sending any request unless ClickUtils.isNotFastClick() passes.
        if (!ClickUtils.isNotFastClick()) return;

        // Not trimmed here, unlike in onRegClicked, so leading or trailing spaces reach
        // Comm.IsMoblie as typed.
        String mobile = editTextMobile.getText().toString();
        if ("".equals(mobile)) {
            ToastUtils.notify("请输入手机号码");
        } else {
            // Only a number accepted by Comm.IsMoblie is sent. The field itself is capped at 11
            // characters by initView.
            if (Comm.IsMoblie(mobile)) {
                OkGo.<String>post(ApiUrl.SeverUserUrl)
                        .tag(OKGO_CODE)
                        .params("act", "base")
                        .params("cmd", "vcode")
                        .params("mobile", mobile)
                        .execute(new NormalCallback(mContext) {
                            @Override
                            public void onSuccess(Response<String> response) {
                                BackResult result = JSON.parseObject(response.body(), BackResult.class);
                                // On status 1 the 60-second countdown starts and the server
                                // message is shown. Any other status shows the message as an error
                                // and starts no countdown.
                                if (result.getStatus() == 1) {
                                    setCodeTime(60);
                                    ToastUtils.notify(result.getMsg());
                                } else {
                                    ToastUtils.error(result.getMsg());
                                }
                            }
                        });
            } else {
                ToastUtils.notify("手机号码输入有误");
            }
        }
    }

    @OnClick(R.id.login_top_prev)
    public void loginTopPrev() {
        finish();
    }

    @OnClick(R.id.next_step_button)
    public void onRegClicked() {
        // Ignores taps while a registration request is pending or after a success.
        if (isRegClick) return;
        String mobile = editTextMobile.getText().toString().trim();
        String Code = editTextVerificationCode.getText().toString().trim();
        String PassWord = editTextPass.getText().toString().trim();
        String invitationCode = mEtInvitationCode.getText().toString().trim();
        // Checks run in order and stop at the first failure, so a click shows at most one notice.
        if (isEmpty(mobile)) {
            ToastUtils.notify("请输入手机号码");
        } else if (!Comm.IsMoblie(mobile)) {
            ToastUtils.notify("手机号码输入有误");
        } else if (isEmpty(Code)) {
            ToastUtils.notify("请输入正确的验证码");
        } else if (isEmpty(PassWord) || PassWord.length() < 6 || PassWord.length() > 12) {
            ToastUtils.notify("密码长度未6至12位");
        } else {
            // Set before the request, so taps during the round trip are dropped by the check at
            // the top.
            isRegClick = true;
            showLoadView("注册中");
            HttpParams httpParams = new HttpParams();
            httpParams.put("act", "user");
            httpParams.put("cmd", "reg");
            httpParams.put("mobile", mobile);
            httpParams.put("password", PassWord);
            // The same password is sent in both password fields, since this screen has no
            // confirmation input.
            httpParams.put("password1", PassWord);
            httpParams.put("vcode", Code);
            //邀请码不为空
            if (!isEmpty(invitationCode)) {
                httpParams.put("wcode", invitationCode);
            }

            // Tagged with OKGO_REGISTER so onDestroy can cancel it.
            OkGo.<String>post(ApiUrl.SeverUserUrl)
                    .tag(OKGO_REGISTER)
                    .params(httpParams)
                    .execute(new NormalCallback(mContext) {
                        @Override
                        public void onError(Response<String> response) {
                            // After the base callback's own error handling, hides the loading view
                            // and re-enables submit so the user can retry.
                            super.onError(response);
                            hideLoadView();
                            isRegClick = false;
                        }

                        @Override
                        public void onSuccess(Response<String> response) {
                            BackResult result = JSON.parseObject(response.body(), BackResult.class);
                            // The loading view is hidden before the status is checked, so it is
                            // cleared on both branches.
                            hideLoadView();
                            // On status 1 the activity finishes with isRegClick still set.
                            // Otherwise the flag is cleared so the user can correct the input and
                            // resubmit.
                            if (result.getStatus() == 1) {
                                ToastUtils.success("恭喜你注册成功");
                                finish();
                            } else {
                                isRegClick = false;
                                ToastUtils.error(result.getMsg());
                            }
                        }
                    });

        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // OKGO
    ///////////////////////////////////////////////////////////////////////////
    private String OKGO_REGISTER = "OKGO_REGISTER";
    private String OKGO_LOGIN = "OKGO_LOGIN";
    private String OKGO_CODE = "OKGO_CODE";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so its tick cannot post work that touches the button after the
        // activity is destroyed.
        if (timer != null) {
            timer.cancel();
        }

        // Cancelling by tag drops any pending request so its callback does not run against a
        // finished activity.
        OkGo.getInstance().cancelTag(OKGO_LOGIN);
        OkGo.getInstance().cancelTag(OKGO_REGISTER);
        OkGo.getInstance().cancelTag(OKGO_CODE);
    }

    private void initView() {
        // setStatusBarColor exists from API 21 and only takes effect with
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set, so the flag is added first.
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(ContextCompat.getColor(mContext, R.color.main_login_color));
        }
        loginTopTitle.setText("注册");
        //最大字数11个
        InputFilter[] filters = {new InputFilter.LengthFilter(11)};
        editTextMobile.setFilters(filters);
    }

    /**
     * 计时
     */
    TimerTask task = new TimerTask() {
        @Override
        public void run() {
            // Timer runs this on its own background thread, so the update is posted to the UI
            // thread. That keeps every change to codeTime and the button on one thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    codeTime--;
                    verificationCodeButton.setText("重新发送(" + codeTime + ")");
                    verificationCodeButton.setTextColor(getResources().getColor(R.color.main_green));
                    // With a start of 60, the button shows 59 down to 0 over 60 ticks. The 61st
                    // tick takes codeTime to -1, cancels the timer and restores the label and
                    // white text, about 61 seconds after scheduling.
                    if (codeTime < 0) {
                        timer.cancel();
                        verificationCodeButton.setText("获取验证码");
                        verificationCodeButton.setTextColor(Color.WHITE);
                        isTimeOk = false;
                    }
                }
            });
        }
    };
    private void setCodeTime(int time) {
        // Does nothing while a countdown is already running.
        if (!isTimeOk) {
            codeTime = time;
            isTimeOk = true;
            // The old timer is cancelled and replaced, because a cancelled Timer rejects schedule
            // calls.
            timer.cancel();
            timer = new Timer();
            //重置TimerTask的状态，使其可以再次被调度
            try {
                // Timer.schedule throws IllegalStateException for a task scheduled before, and
                // task is reused. If this lookup or write fails, the error is printed and task is
                // replaced by a new one that runs the same tick.
                Field field = TimerTask.class.getDeclaredField("state");
                field.setAccessible(true);
                field.set(task, 0);
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
                task = Comm.renewedTask(task);
            } catch (Exception e) {
                e.printStackTrace();
                task = Comm.renewedTask(task);
            }
            // The first tick comes after one second, then one tick each second.
            timer.schedule(task, 1000, 1000);
        }
    }
}
