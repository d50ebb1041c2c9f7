/*
 * Lets the user enter a top-up amount, pick one of two payment channels and start the payment. The
 * two AnimCheckBoxes and their enclosing rows all write recharge_type, with 1 for the AliPay path
 * and 2 for the WechatPay path, and keep only one box checked. A TextWatcher trims the amount to
 * two decimal places. Tapping the recharge button validates the trimmed text, then sends token and
 * money to the endpoint for the chosen channel. The server's result string is handed to the
 * matching payment wrapper, whose PayListener shows a toast and closes the screen on success.
 */
package veltefen.jjsqzg.com.dedhyz.View.Activity.User.List.Wallet;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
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
import veltefen.jjsqzg.com.dedhyz.Controller.Util.DialogFactory;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.StringUtil;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.ToastUtils;
import veltefen.jjsqzg.com.dedhyz.Field.OrderAliPayInfo;
import veltefen.jjsqzg.com.dedhyz.Field.OrderWechatPayInfo;
import veltefen.jjsqzg.com.dedhyz.R;
import veltefen.jjsqzg.com.dedhyz.View.Activity.Base.BaseActivity;

public class RechargeActivity extends BaseActivity {

    @BindView(R.id.et_recharge_money)
    EditText etRechargeMoney;
    @BindView(R.id.checkbox_ali)
    AnimCheckBox checkboxAli;
    @BindView(R.id.rll_recharge_ali)
    RelativeLayout rllRechargeAli;
    @BindView(R.id.checkbox_wechat)
    AnimCheckBox checkboxWechat;
    @BindView(R.id.rll_recharge_wechat)
    RelativeLayout rllRechargeWechat;
    @BindView(R.id.btn_recharge)
    Button btnRecharge;
    @BindView(R.id.top_prev)
    LinearLayout topPrev;
    @BindView(R.id.top_title)
    TextView topTitle;
    @BindView(R.id.top_action)
    TextView topAction;

    /**
     * 1 selects aliRecharge and 2 selects weChatRecharge. It starts at 1, so the Ali path is used
     * if the user never touches a box. Any other value makes the recharge button do nothing after
     * validation passes.
     */
    private int recharge_type = 1;//充值方式
    /**
     * Set from the field on each recharge tap and sent as the money parameter exactly as typed;
     * the parsed double is used only for the minimum check.
     */
    private String recharge_number = "";//充值金额

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge);
        ButterKnife.bind(this);

        initView();
    }

    private void initView() {
        // Only the checked transition acts. An uncheck event is ignored, so recharge_type keeps
        // the last channel chosen.
        checkboxAli.setOnCheckedChangeListener(new AnimCheckBox.OnCheckedChangeListener() {
            @Override
            public void onChange(AnimCheckBox view, boolean isChecked) {
                if (isChecked) {
                    recharge_type = 1;
                    checkboxAli.setChecked(true);
                    checkboxWechat.setChecked(false);
                }
            }
        });

        // Mirror of the Ali listener: checking this box selects type 2 and clears the Ali box.
        checkboxWechat.setOnCheckedChangeListener(new AnimCheckBox.OnCheckedChangeListener() {
            @Override
            public void onChange(AnimCheckBox view, boolean isChecked) {
                if (isChecked) {
                    recharge_type = 2;
                    checkboxAli.setChecked(false);
                    checkboxWechat.setChecked(true);
                }
            }
        });

        // 限制金额最多两位小数
        etRechargeMoney.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }

            // Finds the first dot and, if more than two digits follow it, deletes the single
            // character three places after the dot. Example: "12.345" has posDot 2 and 6-2-1 = 3
            // digits after the dot, so index 5 is removed, giving "12.34". A posDot of 0 or below
            // (no dot, or a leading dot) returns without trimming.
            public void afterTextChanged(Editable s) {
                String temp = s.toString();
                int posDot = temp.indexOf(".");
                if (posDot <= 0) {
                    return;
                }
                // Only one character is deleted per call. The edit re-triggers this watcher, so a
                // pasted "1.2345" becomes "1.235" and then "1.23".
                if (temp.length() - posDot - 1 > 2) {
                    s.delete(posDot+3 , posDot + 4);
                }
            }
        });

    }


    @OnClick({R.id.top_prev, R.id.rll_recharge_ali, R.id.rll_recharge_wechat, R.id.btn_recharge})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_prev:
                finish();
                break;
            case R.id.rll_recharge_ali:
                recharge_type = 1;
                checkboxAli.setChecked(true);
                checkboxWechat.setChecked(false);

                break;
            case R.id.rll_recharge_wechat:
                recharge_type = 2;
                checkboxAli.setChecked(false);
                checkboxWechat.setChecked(true);
                break;
            case R.id.btn_recharge:

                // Trimmed so surrounding spaces neither count as input nor reach the server.
                recharge_number = etRechargeMoney.getText().toString().trim();

                if (StringUtil.isEmptyandnull(recharge_number)) {
                    ToastUtils.error("充值金额不能为空");
                } else {
                    // parseMoney turns unparsable text such as "." into 0, so it lands in the
                    // minimum-amount error. Exactly 0.01 passes.
                    if (parseMoney(recharge_number) < 0.01) {
                        ToastUtils.error("充值金额必须大于等于0.01");
                    } else {
                        if (recharge_type == 1) {
                            aliRecharge(recharge_number);
                        } else if (recharge_type == 2) {
                            weChatRecharge(recharge_number);
                        }
                    }

                }
                break;
        }
    }

    /**
     * Returns the parsed double, or 0 when Double.valueOf throws NumberFormatException, so bad
     * input never escapes as an exception.
     */
    private double parseMoney(String text) {
        try {
            return Double.valueOf(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * GET request carrying the vToken and the raw amount. The response is mapped to
     * OrderAliPayInfo and its result string is used as the order info for AliPay.
     */
    private void aliRecharge(String recharge_number) {

        HttpParams httpParams = new HttpParams();
        httpParams.put("token", Constants.vToken);
        httpParams.put("money", recharge_number);
        OkClient.getInstance().get("http://shop.api.example/api/Pay/AliPay_Wallet", httpParams, new OkClient.EntityCallBack<OrderAliPayInfo>(mContext, OrderAliPayInfo.class) {
            @Override
            public void onSuccess(Response<OrderAliPayInfo> response) {
                super.onSuccess(response);
                // The request dialog is dismissed in both onSuccess and onError, so no path leaves
                // it showing.
                DialogFactory.hideRequestDialog();
                OrderAliPayInfo body = response.body();
                // Only a non-null body with error code 0 proceeds. Any other code does nothing
                // further here beyond what super.onSuccess does.
                if (body != null && body.getErrorCode() == 0) {
                    final String orderInfo = body.getResult();

                    AliPay.getInstance(RechargeActivity.this).startAliPay(orderInfo, new PayListener() {
                        @Override
                        public void onPaySuccess() {
                            ToastUtils.success("支付成功");
                            // The screen closes only on success. Error and cancel keep it open so
                            // the user can retry.
                            finish();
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

            @Override
            public void onError(Response<OrderAliPayInfo> response) {
                super.onError(response);
                DialogFactory.hideRequestDialog();
                ToastUtils.error("支付失败");
            }
        });
    }

    /**
     * Same flow as aliRecharge, but the result is a JSON string describing the WechatPay request
     * rather than an opaque order string.
     */
    private void weChatRecharge(String recharge_number) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("token", Constants.vToken);
        httpParams.put("money", recharge_number);
        OkClient.getInstance().get("http://shop.api.example/api/Pay/WechatPay_Wallet", httpParams, new OkClient.EntityCallBack<OrderWechatPayInfo>(mContext, OrderWechatPayInfo.class) {
            @Override
            public void onSuccess(Response<OrderWechatPayInfo> response) {
                super.onSuccess(response);
                DialogFactory.hideRequestDialog();
                OrderWechatPayInfo body = response.body();
                if (body != null && body.getErrorCode() == 0) {
                    final String json = body.getResult();
                    // A parse failure, or a null request causing a NullPointerException, is caught
                    // and shown as the same payment-failure toast.
                    try {
                        final OrderWechatPayInfo.WechatRequest request = JSON.parseObject(json, OrderWechatPayInfo.WechatRequest.class);
                        // The six parsed fields are passed in this order: appId, partnerId,
                        // prepayId, nonceStr, timeStamp, sign.
                        WechatPay.getInstance().startWeChatPay(request.getAppId(), request.getPartnerId(), request.getPrepayId(),
                                request.getNonceStr(), request.getTimeStamp(), request.getSign(), new PayListener() {

                                    @Override
                                    public void onPaySuccess() {
                                        ToastUtils.success("支付成功");
                                        // Success closes the screen. Error and cancel only toast.
                                        finish();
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
                    } catch (Exception e) {
                        ToastUtils.error("支付失败");
                    }


                }
            }

            @Override
            public void onError(Response<OrderWechatPayInfo> response) {
                super.onError(response);
                DialogFactory.hideRequestDialog();
                ToastUtils.error("支付失败");
            }
        });
    }
}
