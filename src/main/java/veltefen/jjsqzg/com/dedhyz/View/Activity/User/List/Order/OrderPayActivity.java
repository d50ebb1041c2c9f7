/*
 * Lets the user pick one of three payment methods for one or more orders and pay the amount passed
 * in. The three check boxes act as a radio group through their change listeners, keeping the
 * choice in type (1 wallet, 2 Alipay, 3 WeChat), and the pay button dispatches on it. The wallet
 * path collects a password in a dialog and calls the wallet endpoint, while the other two fetch
 * signed payment data from the server and hand it to the matching payment wrapper. Each success
 * shows a toast, posts the same four EventBus events after 500 ms and finishes. Back navigation
 * instead opens an order detail or the order list, depending on how many ids orderid holds.
 */
package veltefen.jjsqzg.com.dedhyz.View.Activity.User.List.Order;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.github.lguipeng.library.animcheckbox.AnimCheckBox;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import veltefen.jjsqzg.com.dedhyz.Controller.Common.Pay.Ali.AliPay;
import veltefen.jjsqzg.com.dedhyz.Controller.Common.Pay.PayListener;
import veltefen.jjsqzg.com.dedhyz.Controller.Common.Pay.Wechat.WechatPay;
import veltefen.jjsqzg.com.dedhyz.Controller.Common.okgo.OkClient;
import veltefen.jjsqzg.com.dedhyz.Controller.Conf.Constants;
import veltefen.jjsqzg.com.dedhyz.Controller.Event.NotifyProductEvent;
import veltefen.jjsqzg.com.dedhyz.Controller.Event.RefreshOrderListEvent;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.AppUtils;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.DialogFactory;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.Logger;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.TextUtil;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.ToastUtils;
import veltefen.jjsqzg.com.dedhyz.Controller.Wiget.InputPwdDialogFragment;
import veltefen.jjsqzg.com.dedhyz.Field.OrderAliPayInfo;
import veltefen.jjsqzg.com.dedhyz.Field.OrderInfo;
import veltefen.jjsqzg.com.dedhyz.Field.OrderWechatPayInfo;
import veltefen.jjsqzg.com.dedhyz.Field.WalletPayBack;
import veltefen.jjsqzg.com.dedhyz.R;
import veltefen.jjsqzg.com.dedhyz.View.Activity.Base.BaseActivity;
import veltefen.jjsqzg.com.dedhyz.View.Activity.User.List.Wallet.WalletPhoneVerifyActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * 选择支付方式界面
 */
public class OrderPayActivity extends BaseActivity {

    @BindView(R.id.rootView)
    RelativeLayout mRootView;

    @BindView(R.id.top_title)
    TextView mTopTitle;

    @BindView(R.id.wallet_checkbox)
    AnimCheckBox mWalletCheckbox;

    @BindView(R.id.ali_checkbox)
    AnimCheckBox mAliCheckbox;

    @BindView(R.id.wechat_checkbox)
    AnimCheckBox mWechatCheckbox;

    @BindView(R.id.money)
    TextView mMoney;

    /**
     * Selected payment method: 1 wallet, 2 Alipay, 3 WeChat. Starts at 1 and changes only when a
     * box becomes checked.
     */
    private int type = 1;

    /**
     * One order id, or several joined by "|"; sent unchanged as the orderids parameter and split
     * in finishAndIntent.
     */
    private String orderid;

    /**
     * Amount read from the "money" extra, 0 when the extra is absent; negatives are clamped to 0
     * in initView.
     */
    private double money;

    private InputPwdDialogFragment inputPwdDialogFragment; //输入密码的弹框

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_pay);
        ButterKnife.bind(this);
        orderid = getIntent().getStringExtra("orderid");
        money = getIntent().getDoubleExtra("money", 0);
        initView();
        initListener();
    }

    private void initView() {
        // A negative amount is shown and later passed on as 0, so -3.5 becomes 0 both on screen
        // and in the order built by finishAndIntent.
        if (money < 0) {
            money = 0;
        }
        mMoney.setText("还需支付：¥" + TextUtil.keepTwoDouble(money));
        mTopTitle.setText("选择支付方式");

        // The password dialog is built once and reused for each wallet attempt; finishing the
        // input calls WalletPay with the entered password.
        inputPwdDialogFragment = new InputPwdDialogFragment();
        inputPwdDialogFragment.setOnEditFinishListener(new InputPwdDialogFragment.EditFinishListener() {
            @Override
            public void onEditFinishListener(String password) {
                WalletPay(password);
            }
        });


    }

    private void initListener() {
        // Checking any box records its method and unchecks the other two; an unchecked event
        // changes nothing, so type holds the most recently checked method.
        mWalletCheckbox.setOnCheckedChangeListener(new AnimCheckBox.OnCheckedChangeListener() {
            @Override
            public void onChange(AnimCheckBox animCheckBox, boolean isChecked) {
                if (isChecked) {
                    type = 1;
                    mAliCheckbox.setChecked(false);
                    mWechatCheckbox.setChecked(false);
                }
            }
        });

        mAliCheckbox.setOnCheckedChangeListener(new AnimCheckBox.OnCheckedChangeListener() {
            @Override
            public void onChange(AnimCheckBox animCheckBox, boolean isChecked) {
                if (isChecked) {
                    type = 2;
                    mWalletCheckbox.setChecked(false);
                    mWechatCheckbox.setChecked(false);
                }
            }
        });


        mWechatCheckbox.setOnCheckedChangeListener(new AnimCheckBox.OnCheckedChangeListener() {
            @Override
            public void onChange(AnimCheckBox animCheckBox, boolean isChecked) {
                if (isChecked) {
                    type = 3;
                    mWalletCheckbox.setChecked(false);
                    mAliCheckbox.setChecked(false);
                }
            }
        });

    }


    @OnClick({R.id.top_prev, R.id.pay, R.id.rootView})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_prev:
                finishAndIntent();
                break;
            // Root layout clicks are bound but take no action.
            case R.id.rootView:
                break;
            case R.id.pay:
                pay();
                break;
        }
    }

    /**
     * Back press goes through finishAndIntent, so leaving this screen opens an order screen
     * instead of returning to the previous one.
     */
    @Override
    public void onBackPressed() {
        finishAndIntent();
    }

    /**
     * Splits orderid on "|" to choose the destination. A single id such as "A7" opens
     * OrderInfoActivity with a locally built order holding that id, the current money and state 1;
     * several ids such as "A7|B2" open UserOrderActivity on page 1. Java's split drops trailing
     * empty strings, so "A7|" also counts as a single id.
     */
    private void finishAndIntent() {
        Logger.i("split", orderid);
        // The bar is escaped because split takes a regular expression, where an unescaped |
        // matches the empty string and would split between every character.
        String[] split = orderid.split("\\|");
        Logger.i("split", split.length);
        if (split.length == 1) {
            Intent intent = new Intent(mContext, OrderInfoActivity.class);
            OrderInfo.ResultBean orderInfo = new OrderInfo.ResultBean();
            orderInfo.setAmount(money);
            orderid = split[0] + "";
            orderInfo.setId(orderid);
            orderInfo.setStates(1);
            intent.putExtra("order", orderInfo);
            startActivity(intent);
            finish();
        } else {
            Intent intent = new Intent(mContext, UserOrderActivity.class);
            intent.putExtra("page", 1);
            startActivity(intent);
            finish();
        }
    }


    /**
     * Dispatches on type. The wallet path needs a wallet password flag of "1" in shared storage;
     * otherwise the user is sent to phone verification to set one. The request dialog is opened
     * here for Alipay and WeChat and closed in their callbacks, while WalletPay opens its own.
     */
    private void pay() {
        switch (type) {
            case 1:
                if ("1".equals(Constants.sharedStorage.getUserWalletPass())) {
                    inputPwdDialogFragment.show(getSupportFragmentManager(), "input");
                } else {
                    ToastUtils.notify("您还没有设置钱包密码");
                    startActivity(new Intent(mContext, WalletPhoneVerifyActivity.class));
                }
                break;
            case 2:
                DialogFactory.showRequestDialog(mContext);
                AliPay();
                break;
            case 3:
                // WeChat payment needs the WeChat app installed; without it no request is sent and
                // no dialog is opened.
                if (AppUtils.isAppExist(mContext, "com.tencent.mm")) {
                    DialogFactory.showRequestDialog(mContext);
                    WechatPay();
                } else {
                    ToastUtils.error("您还没有安装微信");
                }

                break;
        }
    }

    /**
     * 钱包支付
     */
    private void WalletPay(String password) {
        // Sends the token, the entered password and the whole orderid string in one request, so a
        // combined id string is paid in a single call.
        DialogFactory.showRequestDialog(mContext, "正在支付");
        HttpParams params = OkClient.getParamsInstance()
                .put("token", Constants.vToken)
                .put("paypassword", password)
                .put("orderids", orderid)
                .getParams();
        OkClient
                .getInstance()
                .get("https://shop.api.example/api/Wallet_User/Pay_App", params, new OkClient.EntityCallBack<WalletPayBack>(mContext, WalletPayBack.class) {

                    @Override
                    public void onSuccess(Response<WalletPayBack> response) {
                        super.onSuccess(response);
                        DialogFactory.hideRequestDialog();
                        WalletPayBack body = response.body();
                        // This endpoint reports success with errorCode 10000, unlike the 0 checked
                        // by the other two requests; any other code only closes the dialog.
                        if (body != null && body.getErrorCode() == 10000) {
                            // The result carries a new token: it is saved to shared storage and,
                            // when non-empty, also replaces the in-memory Constants.vToken used by
                            // later requests.
                            Constants.sharedStorage.setvToken(body.getResult());
                            if (!isEmpty(body.getResult())) {
                                Constants.vToken = body.getResult();
                            }
                            ToastUtils.success("支付成功");
                            // After a 500 ms delay, posts one NotifyProductEvent and
                            // RefreshOrderListEvent with 1, 10 and 0, then finishes; the Alipay
                            // and WeChat success paths repeat this sequence.
                            new Handler().postDelayed(new Runnable() {
                                public void run() {
                                    EventBus.getDefault().post(new NotifyProductEvent());
                                    EventBus.getDefault().post(new RefreshOrderListEvent(1));
                                    EventBus.getDefault().post(new RefreshOrderListEvent(10));
                                    EventBus.getDefault().post(new RefreshOrderListEvent(0));
                                    finish();
                                }
                            }, 500);

                        }
                    }

                    @Override
                    public void onError(Response<WalletPayBack> response) {
                        DialogFactory.hideRequestDialog();
                        ToastUtils.error("网络异常，支付失败");
                    }
                });
    }


    /**
     * Requests WeChat payment parameters for orderid. The response's result is a JSON string that
     * is parsed into the six signed fields the WeChat wrapper takes.
     */
    private void WechatPay() {
        HttpParams params = OkClient.getParamsInstance()
                .put("orderids", orderid)
                .getParams();
        OkClient
                .getInstance()
                .get("http://shop.api.example/api/Pay/WechatPay_app", params, new OkClient.EntityCallBack<OrderWechatPayInfo>(mContext, OrderWechatPayInfo.class) {

                    @Override
                    public void onSuccess(Response<OrderWechatPayInfo> response) {
                        super.onSuccess(response);
                        DialogFactory.hideRequestDialog();
                        OrderWechatPayInfo body = response.body();
                        if (body != null && body.getErrorCode() == 0) {
                            String json = body.getResult();
                            // A parse failure or an exception from starting the payment is caught
                            // and shown as a payment failure instead of crashing the screen.
                            try {
                                OrderWechatPayInfo.WechatRequest request = JSON.parseObject(json, OrderWechatPayInfo.WechatRequest.class);
                                WechatPay.getInstance().startWeChatPay(
                                        request.getAppId(),
                                        request.getPartnerId(),
                                        request.getPrepayId(),
                                        request.getNonceStr(),
                                        request.getTimeStamp(),
                                        request.getSign(),
                                        new PayListener() {
                                            @Override
                                            public void onPaySuccess() {
                                                ToastUtils.success("支付成功");
                                                new Handler().postDelayed(new Runnable() {
                                                    public void run() {
                                                        EventBus.getDefault().post(new NotifyProductEvent());
                                                        EventBus.getDefault().post(new RefreshOrderListEvent(1));
                                                        EventBus.getDefault().post(new RefreshOrderListEvent(10));
                                                        EventBus.getDefault().post(new RefreshOrderListEvent(0));
                                                        finish();
                                                    }
                                                }, 500);

                                            }

                                            @Override
                                            public void onPayError(String resultStatus) {
                                                ToastUtils.error("支付失败");
                                            }

                                            @Override
                                            public void onPayCancel() {
                                                // Cancelling leaves the screen open, so another
                                                // method can be chosen and paid.
                                                ToastUtils.notify("取消支付");
                                            }
                                        });
                            } catch (Exception e) {
                                ToastUtils.error("支付失败");
                            }
                        }

                    }

                    @Override
                    public void onError(Response<OrderWechatPayInfo> response) {
                        DialogFactory.hideRequestDialog();
                        ToastUtils.error("支付失败");
                    }
                });
    }

    /**
     * Requests a signed Alipay order string for orderid and passes the result unchanged to the
     * Alipay wrapper, which reports back through PayListener.
     */
    private void AliPay() {
        HttpParams params = OkClient.getParamsInstance()
                .put("orderids", orderid)
                .getParams();
        OkClient
                .getInstance()
                .get("http://shop.api.example/api/Pay/AliPay_app", params, new OkClient.EntityCallBack<OrderAliPayInfo>(mContext, OrderAliPayInfo.class) {

                    @Override
                    public void onSuccess(Response<OrderAliPayInfo> response) {
                        super.onSuccess(response);
                        DialogFactory.hideRequestDialog();
                        OrderAliPayInfo body = response.body();
                        // Only errorCode 0 starts the payment; any other code closes the dialog
                        // with no message.
                        if (body != null && body.getErrorCode() == 0) {
                            String orderInfo = body.getResult();
                            AliPay.getInstance(OrderPayActivity.this)
                                    .startAliPay(orderInfo, new PayListener() {
                                        @Override
                                        public void onPaySuccess() {
                                            ToastUtils.success("支付成功");
                                            new Handler().postDelayed(new Runnable() {
                                                public void run() {
                                                    EventBus.getDefault().post(new NotifyProductEvent());
                                                    EventBus.getDefault().post(new RefreshOrderListEvent(1));
                                                    EventBus.getDefault().post(new RefreshOrderListEvent(10));
                                                    EventBus.getDefault().post(new RefreshOrderListEvent(0));
                                                    finish();
                                                }
                                            }, 500);
                                        }

                                        @Override
                                        public void onPayError(String resultStatus) {
                                            ToastUtils.error("支付失败");
                                        }

                                        @Override
                                        public void onPayCancel() {
                                            ToastUtils.notify("取消支付");
                                        }
                                    });

                        }
                    }

                    // A network failure closes the dialog opened in pay and reports the payment as
                    // failed.
                    @Override
                    public void onError(Response<OrderAliPayInfo> response) {
                        DialogFactory.hideRequestDialog();
                        ToastUtils.error("支付失败");
                    }
                });
    }
}
