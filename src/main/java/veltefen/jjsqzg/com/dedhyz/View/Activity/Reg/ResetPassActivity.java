/*
 * Resets a password by phone number and verification code. The code button posts a code request,
 * and on status 1 it blocks further requests and starts a countdown that relabels the button each
 * second. The next-step button validates the mobile, code, password and confirmation, then posts a
 * reset request. Both requests go through OkGo to ApiUrl.SeverUserUrl, and the body is parsed into
 * BackResult, where status 1 means success. setCodeTime and the tick share codeTime, isTimeOk,
 * isClick, timer and task, and the tick clears isTimeOk and isClick when the count runs out.
 */
package veltefen.jjsqzg.com.dedhyz.View.Activity.Reg;

import android.graphics.Color;
import android.os.Bundle;
import android.text.InputFilter;
import android.util.Log;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import veltefen.jjsqzg.com.dedhyz.Controller.Common.Comm;
import veltefen.jjsqzg.com.dedhyz.Controller.Common.okgo.NormalCallback;
import veltefen.jjsqzg.com.dedhyz.Controller.Conf.ApiUrl;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.Logger;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.ToastUtils;
import veltefen.jjsqzg.com.dedhyz.Field.BackResult;
import veltefen.jjsqzg.com.dedhyz.R;
import veltefen.jjsqzg.com.dedhyz.View.Activity.Base.BaseActivity;

import java.lang.reflect.Field;
import java.util.Timer;
import java.util.TimerTask;

public class ResetPassActivity extends BaseActivity {

    @BindView(R.id.edit_text_mobile)
    EditText editTextMobile;
    @BindView(R.id.edit_text_verification_code)
    EditText editTextVerificationCode;
    @BindView(R.id.get_verification_code_button)
    Button verificationCodeButton;
    @BindView(R.id.login_top_title)
    TextView loginTopTitle;
    @BindView(R.id.edit_text_password)
    EditText editTextPassword;
    @BindView(R.id.edit_text_repassword)
    EditText mEditTextRepassword;

    /**
     * Seconds left in the countdown. setCodeTime sets it and the tick decrements it on the UI
     * thread.
     */
    private int codeTime = 0;
    /**
     * Replaced on each countdown start, because the tick cancels it at the end and a cancelled
     * Timer cannot schedule again.
     */
    Timer timer = new Timer();
    /**
     * True while a countdown runs; setCodeTime returns at once while it is set.
     */
    boolean isTimeOk = false;
    /**
     * Tag for the reset request, cancelled in onDestroy.
     */
    private String OKGO_REGISTER = "OKGO_REGISTER";
    /**
     * Tag for the code request, cancelled in onDestroy.
     */
    private String OKGO_CODE = "OKGO_CODE";
    /**
     * Blocks code requests from the moment a code request returns status 1 until the countdown
     * runs out. It is not set while the request is in flight.
     */
    boolean isClick = false;
    /**
     * Set when the reset request is sent, and cleared on a non-1 status or a failed request.
     */
    boolean isResetClick = false;

    ///////////////////////////////////////////////////////////////////////////
    // onCreate
    ///////////////////////////////////////////////////////////////////////////
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_pass);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so its tick does not post button updates after the activity is
        // destroyed.
        if (timer != null) {
            timer.cancel();
        }
        // Cancelling both tags drops pending requests so their callbacks do not run against a
        // finished activity.
        OkGo.getInstance().cancelTag(OKGO_CODE);
        OkGo.getInstance().cancelTag(OKGO_REGISTER);
    }

    ///////////////////////////////////////////////////////////////////////////
    // initView
    ///////////////////////////////////////////////////////////////////////////

    private void initView() {
        loginTopTitle.setText("重置密码");
        //最大字数11个
        InputFilter[] filters = {new InputFilter.LengthFilter(11)};
        // Caps the mobile field at 11 characters.
        editTextMobile.setFilters(filters);
    }

    ///////////////////////////////////////////////////////////////////////////
    // ON_CLICK
    ///////////////////////////////////////////////////////////////////////////

    @OnClick(R.id.next_step_button)
    public void nextStepOnClick() {
        // Runs on the same button as onRegClicked and just before it, through the binding's click
        // listener. It only checks whether the untrimmed mobile is empty.
        String mobile = editTextMobile.getText().toString();
        if ("".equals(mobile)) {
            ToastUtils.notify("请输入手机号码");
        }
    }

    /**
     * 发送验证码
     */
    @OnClick(R.id.get_verification_code_button)
    public void verificationCodeOnClick() {
        // Returns while a code has been accepted and the countdown is still going.
        if (isClick) return;
        String mobile = editTextMobile.getText().toString();
        if ("".equals(mobile)) {
            ToastUtils.notify("请输入手机号码");
        } else {
            // Only a number accepted by Comm.IsMoblie is sent; the mobile here is not trimmed.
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
                                // Status 1 blocks the button and starts a 60-second countdown. Any
                                // other status shows the server message as an error and keeps
                                // requests allowed.
                                if (result.getStatus() == 1) {
                                    isClick = true;
                                    setCodeTime(60);
                                    ToastUtils.notify(result.getMsg());
                                } else {
                                    isClick = false;
                                    ToastUtils.error(result.getMsg());
                                }
                            }
                        });

            } else {
                ToastUtils.notify("请输入正确的手机号码");
            }
        }
    }

    @OnClick(R.id.next_step_button)
    public void onRegClicked() {
        // Ignores taps while a reset request is pending or after a success.
        if (isResetClick) return;

        String mobile = editTextMobile.getText().toString().trim();
        String Code = editTextVerificationCode.getText().toString().trim();
        String PassWord = editTextPassword.getText().toString().trim();
        String rePassWord = mEditTextRepassword.getText().toString().trim();
        // Checks stop at the first failure, in this order: mobile present, mobile valid, code
        // present, password of 6 to 12 characters after trimming, confirmation present,
        // confirmation equal.
        if ("".equals(mobile)) {
            ToastUtils.notify("请输入手机号码");
        } else if (!Comm.IsMoblie(mobile)) {
            ToastUtils.notify("请输入正确的手机号码");
        } else if (Code.equals("")) {
            ToastUtils.notify("验证码为空");
        } else if (PassWord.equals("") || PassWord.length() < 6 || PassWord.length() > 12) {
            ToastUtils.notify("请输入6至12位字符密码");
        } else if (rePassWord.equals("")) {
            ToastUtils.notify("请确认密码");
        } else if (!rePassWord.equals(PassWord)) {
            ToastUtils.notify("两次输入密码不一致");
        } else {
            // Set before the request, so taps during the round trip are dropped by the check at
            // the top.
            isResetClick = true;
            Log.i("pwd", mobile);
            // The checked password is sent as both pass1 and pass2, since the two inputs were
            // already compared above.
            OkGo.<String>post(ApiUrl.SeverUserUrl)
                    .tag(OKGO_REGISTER)
                    .params("act", "user")
                    .params("cmd", "chang")
                    .params("cact", "restpass")
                    .params("mobile", mobile)
                    .params("pass1", PassWord)
                    .params("pass2", PassWord)
                    .params("vcode", Code)
                    .execute(new NormalCallback(mContext) {
                        @Override
                        public void onSuccess(Response<String> response) {
                            BackResult result = JSON.parseObject(response.body(), BackResult.class);
                            // On status 1 the activity finishes. Otherwise isResetClick is cleared
                            // and the message is logged and shown.
                            if (result.getStatus() == 1) {
                                ToastUtils.success("重置密码成功");
                                finish();
                            } else {
                                isResetClick = false;
                                Logger.i("pwd", result.getMsg());
                                ToastUtils.error(result.getMsg());
                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            // Re-enables submit after a failed request so the user can retry.
                            isResetClick = false;
                            super.onError(response);
                        }
                    });
        }
    }

    @OnClick(R.id.login_top_prev)
    public void loginTopPrev() {
        finish();
    }

    ///////////////////////////////////////////////////////////////////////////
    // TimerTask
    ///////////////////////////////////////////////////////////////////////////
    private void setCodeTime(int time) {
        // Ignored while a countdown runs.
        if (!isTimeOk) {
            codeTime = time;
            isTimeOk = true;
            // The old timer is cancelled and replaced, since a cancelled Timer rejects schedule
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

    TimerTask task = new TimerTask() {
        @Override
        public void run() {
            // The timer thread posts the update to the UI thread, the only place where the views
            // and codeTime are changed.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    codeTime--;
                    verificationCodeButton.setText("重新发送(" + codeTime + ")");
                    verificationCodeButton.setTextColor(getResources().getColor(R.color.main_green));
                    // Starting from 60, ticks 1 to 60 show 59 down to 0. Tick 61 reaches -1, stops
                    // the timer, restores the label and colour and re-enables code requests, about
                    // 61 seconds after the start.
                    if (codeTime < 0) {
                        timer.cancel();
                        verificationCodeButton.setText("获取验证码");
                        verificationCodeButton.setTextColor(Color.WHITE);
                        isTimeOk = false;
                        isClick = false;
                    }
                }
            });
        }
    };
}
