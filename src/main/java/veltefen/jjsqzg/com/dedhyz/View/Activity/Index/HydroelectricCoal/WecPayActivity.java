/*
 * Lets the user pay an order that has already been created, through one of two channels. It reads
 * the amount and both prepared order strings from the intent, shows the amount, and keeps the two
 * check boxes mutually exclusive while recording the choice in type. On pay it passes the Alipay
 * order string straight to AliPay, or parses the WeChat string as JSON into request fields for
 * WechatPay. PayResultListener reports the outcome and closes the screen only on success.
 */
package veltefen.jjsqzg.com.dedhyz.View.Activity.Index.HydroelectricCoal;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.github.lguipeng.library.animcheckbox.AnimCheckBox;
import com.socks.library.KLog;

import veltefen.jjsqzg.com.dedhyz.Controller.Common.Pay.Ali.AliPay;
import veltefen.jjsqzg.com.dedhyz.Controller.Common.Pay.PayListener;
import veltefen.jjsqzg.com.dedhyz.Controller.Common.Pay.Wechat.WechatPay;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.ToastUtils;
import veltefen.jjsqzg.com.dedhyz.Field.OrderWechatPayInfo;
import veltefen.jjsqzg.com.dedhyz.R;
import veltefen.jjsqzg.com.dedhyz.View.Activity.Base.BaseActivity;

public class WecPayActivity extends BaseActivity {

    @BindView(R.id.ali_checkbox)
    AnimCheckBox mAliCheckbox;
    @BindView(R.id.wechat_checkbox)
    AnimCheckBox mWechatCheckbox;
    @BindView(R.id.money)
    TextView mMoney;

    private String aliOrder;
    private String money;
    /**
     * 1 means Alipay and 2 means WeChat; it starts at 1, so Alipay is used until the WeChat box is
     * checked.
     */
    private int type = 1;
    private String wechatOrder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wec_pay);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        money = getIntent().getStringExtra("money");
        aliOrder = getIntent().getStringExtra("aliOrder");
        wechatOrder = getIntent().getStringExtra("wechatOrder");


        KLog.e(aliOrder);
        if (isNotEmpty(money)) {
            mMoney.setText(money);
        }
        mAliCheckbox.setOnCheckedChangeListener(new AnimCheckBox.OnCheckedChangeListener() {
            @Override
            public void onChange(AnimCheckBox animCheckBox, boolean b) {
                // Only checking a box switches the channel, so unchecking both boxes keeps the
                // last choice.
                if (b) {
                    mWechatCheckbox.setChecked(false);
                    type = 1;
                }
            }
        });
        mWechatCheckbox.setOnCheckedChangeListener(new AnimCheckBox.OnCheckedChangeListener() {
            @Override
            public void onChange(AnimCheckBox animCheckBox, boolean b) {
                if (b) {
                    mAliCheckbox.setChecked(false);
                    type = 2;
                }
            }
        });

    }

    @OnClick({R.id.top_prev, R.id.pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_prev:
                finish();
                break;
            case R.id.pay:
                payForOrder();
                break;
        }
    }

    private void payForOrder() {
        PayResultListener payResultListener = new PayResultListener();
        // Any type other than 1 takes the WeChat path.
        if (type == 1) {
            AliPay.getInstance(this).startAliPay(aliOrder, payResultListener);
        } else {
            try {
                // The WeChat order is JSON text whose fields are passed in order to
                // startWeChatPay; a parse failure or any exception while reading the fields is
                // caught and shown as a data error toast.
                OrderWechatPayInfo.WechatRequest wechatRequest = JSON.parseObject(wechatOrder, OrderWechatPayInfo.WechatRequest.class);
                WechatPay.getInstance().startWeChatPay(wechatRequest.getAppId(),wechatRequest.getPartnerId(),wechatRequest.getPrepayId(),
                        wechatRequest.getNonceStr(),wechatRequest.getTimeStamp(),wechatRequest.getSign(),payResultListener);
            }catch (Exception e){
                ToastUtils.warning("数据解析错误");
            }

        }
    }

    /**
     * Shared by both channels: success closes this screen, while error and cancel only show a
     * toast, so the user can retry or switch channel.
     */
    public class PayResultListener implements PayListener{

        @Override
        public void onPaySuccess() {
            ToastUtils.success("支付成功");
            finish();
        }

        @Override
        public void onPayError(String payResult) {
            ToastUtils.error("支付失败");
        }

        @Override
        public void onPayCancel() {
            ToastUtils.warning("支付取消");
        }
    }
}
