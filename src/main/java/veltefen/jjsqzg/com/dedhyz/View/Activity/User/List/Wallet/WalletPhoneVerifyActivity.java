/*
 * Checks the user's phone with an SMS code before moving on to the wallet password screen. The
 * get-code button validates the number, starts a 60-second countdown on the button and asks the
 * server to send a code. The request type depends on whether the stored wallet password flag is
 * "0" or "1". The confirm button sends the entered code for checking; on success it opens
 * WalletSetPassActivity with the code and finishes. The isClick and isTimeOk flags block new sends
 * while a countdown runs, and onDestroy cancels the timer.
 */
package veltefen.jjsqzg.com.dedhyz.View.Activity.User.List.Wallet;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import veltefen.jjsqzg.com.dedhyz.Controller.Common.Comm;
import veltefen.jjsqzg.com.dedhyz.Controller.Common.okgo.OkClient;
import veltefen.jjsqzg.com.dedhyz.Controller.Conf.Constants;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.StringUtil;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.ToastUtils;
import veltefen.jjsqzg.com.dedhyz.Field.BaseEntity;
import veltefen.jjsqzg.com.dedhyz.R;
import veltefen.jjsqzg.com.dedhyz.View.Activity.Base.BaseActivity;

import java.util.Timer;
import java.util.TimerTask;

public class WalletPhoneVerifyActivity extends BaseActivity {

    @BindView(R.id.top_prev)
    LinearLayout topPrev;
    @BindView(R.id.top_title)
    TextView topTitle;
    @BindView(R.id.top_action)
    TextView topAction;
    @BindView(R.id.et_wallet_phone)
    EditText etWalletPhone;
    @BindView(R.id.btn_wallet_phone_vertify)
    Button btnWalletPhoneVertify;
    @BindView(R.id.et_wallet_code)
    EditText etWalletCode;
    @BindView(R.id.btn_wallet_phone_sure)
    Button btnWalletPhoneSure;
    /**
     * Seconds left on the countdown shown on the get-code button.
     */
    private int codeTime = 0;
    /**
     * Runs the countdown; a new one is created each time a countdown starts.
     */
    Timer timer;
    /**
     * True while a countdown runs, so that setCodeTime never starts a second timer.
     */
    boolean isTimeOk = false;
    /**
     * True from a send until the countdown ends; while set, verificationCodeOnClick does nothing.
     */
    boolean isClick = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet_phone_verify);
        ButterKnife.bind(this);
    }

    /**
     * Ticks once a second, starting after one second. With time 60 the button reads 59 after 1 s
     * and 0 after 60 s; at 61 s codeTime becomes -1, which cancels the timer, restores the label
     * and clears both flags.
     */
    private void setCodeTime(int time) {
        if (!isTimeOk) {
            codeTime = time;
            isTimeOk = true;
            timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    // TimerTask runs on a background thread, so the button is updated through
                    // runOnUiThread.
                    WalletPhoneVerifyActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            codeTime--;
                            btnWalletPhoneVertify.setText("重新发送(" + codeTime + ")");
                            if (codeTime < 0) {
                                timer.cancel();
                                timer.purge();
                                btnWalletPhoneVertify.setText("获取验证码");
                                isTimeOk = false;
                                isClick=false;
                            }
                        }
                    });
                }
            }, 1000, 1000);
        }
    }


    @OnClick({R.id.top_prev, R.id.btn_wallet_phone_vertify, R.id.btn_wallet_phone_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_prev:
                finish();
                break;
            case R.id.btn_wallet_phone_vertify:
                verificationCodeOnClick();
                break;
            case R.id.btn_wallet_phone_sure:
                // The trimmed code is final so that the callback can pass it on to the next
                // screen.
                final String code = etWalletCode.getText().toString().trim();
                if (StringUtil.isEmptyandnull(code)) {
                    ToastUtils.error("验证码不能为空");
                } else {
                    HttpParams params = new HttpParams();
                    params.put("token", Constants.vToken);
                    params.put("code", code);
                    OkClient.getInstance().get("https://shop.api.example/api/Wallet_User/InspectVcode", params, new OkClient.EntityCallBack<BaseEntity>(mContext, BaseEntity.class) {
                        @Override
                        public void onSuccess(Response<BaseEntity> response) {
                            super.onSuccess(response);
                            // Only codes 10000 or 0 move on; any other result keeps the user here,
                            // and error reporting is left to EntityCallBack.
                            if (response.body().getErrorCode() == 10000 || response.body().getErrorCode() == 0) {
                                    Intent intent = new Intent(mContext, WalletSetPassActivity.class);
                                    intent.putExtra("code", code);
                                    startActivity(intent);
                                    // Finishing here means going back from the password screen
                                    // skips this one.
                                    finish();
                            }
                        }
                        @Override
                        public void onError(Response<BaseEntity> response) {
                            super.onError(response);
                        }
                    });
                }
                break;
        }
    }

    public void verificationCodeOnClick() {
        if (!isClick) {
            String mobile = etWalletPhone.getText().toString();
            // The empty check comes before the format check made by Comm.IsMoblie.
            if ("".equals(mobile)) {
                ToastUtils.notify("请输入手机号码");
            }else if (!Comm.IsMoblie(mobile)) {
                ToastUtils.notify( "手机号码输入有误");
            }else{
                // The countdown and the isClick lock start before the request is sent, so they run
                // whatever the server replies.
                setCodeTime(60);
                isClick=true;
                HttpParams params=new HttpParams();
                params.put("phone",mobile);
                String has_pass=Constants.sharedStorage.getUserWalletPass();
                // The flag "0" sends type 4 and "1" sends type 5; any other value sends no type.
                if (has_pass.equals("0")){
                    params.put("type","4");
                }else if (has_pass.equals("1")){
                    params.put("type","5");
                }

                OkClient.getInstance().get("http://shop.api.example/api/Wallet_Tool/SendCode", params, new OkClient.EntityCallBack<BaseEntity>(mContext,BaseEntity.class) {
                    @Override
                    public void onSuccess(Response<BaseEntity> response) {
                        super.onSuccess(response);
                        if (response.body().getErrorCode()==0 || response.body().getErrorCode()==10000){
                            ToastUtils.success("发送验证码成功");
                        }
                    }
                    @Override
                    public void onError(Response<BaseEntity> response) {
                        super.onError(response);
                    }
                });

            }
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further ticks from touching the button after the activity is destroyed.
        if (timer != null) {
            timer.cancel();
            timer.purge();
            timer = null;
        }
    }
}
