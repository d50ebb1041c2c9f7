/*
 * Collects a utility bill payment and turns it into payment orders, with the type extra choosing
 * which of three bill kinds is shown. The city comes from the launching intent or a city picker,
 * the billing unit id from a company picker, and the account number and amount are typed in.
 * payNext checks these inputs and, after a warning, needs a second tap before createOrder runs.
 * createOrder sends two requests with the same parameters, one per payment channel, and the
 * aliSuccess and wechatSuccess flags let whichever response arrives second open WecPayActivity
 * with both order strings. Editing either text field resets the confirmation, so changed input
 * must be confirmed again.
 */
package veltefen.jjsqzg.com.dedhyz.View.Activity.Index.HydroelectricCoal;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import veltefen.jjsqzg.com.dedhyz.Controller.Common.okgo.OkClient;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.TextUtil;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.ToastUtils;
import veltefen.jjsqzg.com.dedhyz.Field.Hydroelectric;
import veltefen.jjsqzg.com.dedhyz.Field.RechargeOrderInfo;
import veltefen.jjsqzg.com.dedhyz.R;
import veltefen.jjsqzg.com.dedhyz.View.Activity.Base.BaseActivity;

import java.util.List;

/**
 * 三方缴费
 */

public class PayForWecActivity extends BaseActivity {

    /**
     * Request codes keep the two picker results apart in onActivityResult.
     */
    private static final int REQUEST_CODE_PICK_CITY = 0;
    private static final int REQUEST_CODE_PICK_COMPANY = 1;

    @BindView(R.id.pay_icon)
    ImageView mPayIcon;
    @BindView(R.id.pay_name)
    TextView mPayName;
    @BindView(R.id.pay_address)
    TextView mPayAddress;
    @BindView(R.id.pay_company)
    TextView mPayCompany;
    @BindView(R.id.pay_num)
    EditText mPayId;
    @BindView(R.id.pay_money)
    EditText mPayMoney;

    /**
     * Bill kind from the launching intent: 1, 2 or 3 set the label and icon in initView, and any
     * other value leaves the layout's own text and icon.
     */
    private int type;
    private String city;
    private String itemId;
    /**
     * Set once the warning toast has been shown for the current inputs, so the next valid tap
     * creates the order; any text edit clears it.
     */
    private boolean isNotified;
    private List<Hydroelectric.WECCompany.AdminItemResponseBean.ItemsBean.ItemBean> itemList;
    private String payId;
    private String payMondy;
    /**
     * The two success flags join the parallel order requests: each callback sets its own flag and
     * goes on only if the other is already set.
     */
    private boolean aliSuccess;
    private boolean wechatSuccess;
    private String aliOrder;
    private String wechatOrder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_for_wec);
        ButterKnife.bind(this);
        // Defaults to 1 when no extra is supplied, so the water label and icon are used.
        type = getIntent().getIntExtra("type", 1);
        city = getIntent().getStringExtra("city");
        initView();
    }

    private void initView() {
        switch (type) {
            case 1:
                mPayName.setText("水费");
                mPayIcon.setImageResource(R.mipmap.icon_water);
                break;
            case 2:
                mPayName.setText("电费");
                mPayIcon.setImageResource(R.mipmap.icon_electricity);
                break;
            case 3:
                mPayName.setText("燃气费");
                mPayIcon.setImageResource(R.mipmap.icon_gas);
                break;
        }
        // A null or empty city leaves the address view at its layout text.
        if (isNotEmpty(city)) {
            mPayAddress.setText(city);
        }
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any change to the account or amount cancels the earlier confirmation, so payNext
                // warns again before ordering.
                isNotified = false;
            }
        };
        mPayId.addTextChangedListener(textWatcher);
        mPayMoney.addTextChangedListener(textWatcher);
    }

    @OnClick({R.id.top_prev, R.id.pay_address, R.id.pay_company, R.id.pay_company_select, R.id.pay_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_prev:
                finish();
                break;
            case R.id.pay_address:
                Intent intent = new Intent(mContext, CityPickActivity.class);
                startActivityForResult(intent, REQUEST_CODE_PICK_CITY);
                overridePendingTransition(R.anim.slide_in_left, R.anim.fade_hide);
                break;
            case R.id.pay_company:
            case R.id.pay_company_select:
                Intent companyIntent = new Intent(mContext, CompanyPickerActivity.class);
                // The picker gets the current city and bill type, and city may still be null here
                // if none was passed in or picked.
                companyIntent.putExtra("city", city);
                companyIntent.putExtra("type", type);
                startActivityForResult(companyIntent, REQUEST_CODE_PICK_COMPANY);
                break;
            case R.id.pay_next:
                payNext();
                break;
        }
    }

    private void payNext() {
        // Checks run in order and stop at the first failure: unit chosen, account entered, amount
        // entered, amount in range, then confirmation. payId and payMondy are assigned inside the
        // conditions, so they hold the trimmed input once the later checks are reached.
        if (TextUtil.isEmpty(itemId)) {
            ToastUtils.notify("请选择缴费单位");
        } else if (TextUtil.isEmpty(payId = mPayId.getText().toString().trim())) {
            ToastUtils.notify("请输入缴费编号");
        } else if (TextUtil.isEmpty(payMondy = mPayMoney.getText().toString().trim())) {
            ToastUtils.notify("请输入缴费金额");
        } else if (!isMoneyInRange(payMondy)) {
            ToastUtils.notify("缴费金额为:1 ~ 1000");
        } else if (isNotified) {
            createOrder();
        } else {
            ToastUtils.warning("请仔细检查缴费单位、编号及金额");
            isNotified = true;
        }
    }

    /**
     * Accepts amounts from 1 to 1000 inclusive: "1" and "1000" pass, while "0.5" and "1000.01"
     * fail. Text that Double.parseDouble rejects returns false instead of throwing.
     */
    private boolean isMoneyInRange(String money) {
        try {
            double value = Double.parseDouble(money);
            return !(value < 1 || value > 1000);
        } catch (NumberFormatException e) {
            return false;
        }
    }

    private void createOrder() {
        HttpParams httpParams = new HttpParams();
        httpParams.put("itemid", itemId);
        httpParams.put("account", payId);
        httpParams.put("money", payMondy);
        // The flags are reset before sending so that results from an earlier attempt cannot
        // complete the join.
        aliSuccess = false;
        wechatSuccess = false;
        // The loading view stays up until a failure or until both orders have arrived.
        showLoadView();
        OkClient.getInstance().get("https://shop.api.example/api/RechargePay/AliPay_HydroelectricFee", httpParams,
                new OkClient.EntityCallBack<RechargeOrderInfo>(mContext, RechargeOrderInfo.class) {
                    @Override
                    public void onSuccess(Response<RechargeOrderInfo> response) {
                        RechargeOrderInfo transBean = response.body();
                        if (transBean != null && transBean.getErrorCode() == 0) {
                            aliOrder = transBean.getResult();
                            aliSuccess = true;
                            // Only the later of the two successful responses finds the other flag
                            // set, so the payment screen opens once with both orders.
                            if (wechatSuccess) {
                                startIntent();
                                hideLoadView();
                            }
                        } else {
                            hideLoadView();
                        }
                    }

                    @Override
                    public void onError(Response<RechargeOrderInfo> response) {
                        hideLoadView();
                        ToastUtils.error("订单创建失败");
                    }
                });
        OkClient.getInstance().get("https://shop.api.example/api/RechargePay/WechatPay_HydroelectricFee", httpParams,
                new OkClient.EntityCallBack<RechargeOrderInfo>(mContext, RechargeOrderInfo.class) {
                    @Override
                    public void onSuccess(Response<RechargeOrderInfo> response) {
                        RechargeOrderInfo transBean = response.body();
                        if (transBean != null && transBean.getErrorCode() == 0) {
                            wechatOrder = transBean.getResult();
                            wechatSuccess = true;
                            if (aliSuccess) {
                                startIntent();
                                hideLoadView();
                            }
                        } else {
                            hideLoadView();
                        }
                    }

                    @Override
                    public void onError(Response<RechargeOrderInfo> response) {
                        hideLoadView();
                        ToastUtils.error("订单创建失败");
                    }
                });
    }

    private void startIntent() {
        // Clearing the flags stops a late repeated callback from opening the payment screen a
        // second time.
        wechatSuccess = false;
        aliSuccess = false;
        Intent intent = new Intent(mContext, WecPayActivity.class);
        intent.putExtra("money", payMondy);
        intent.putExtra("aliOrder", aliOrder);
        intent.putExtra("wechatOrder", wechatOrder);
        startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (requestCode == REQUEST_CODE_PICK_CITY) {
            if (resultCode == RESULT_OK && data != null) {
                // Only a different city resets the chosen unit, and picking the same city keeps
                // the current selection.
                if (!TextUtils.equals(city, data.getStringExtra("picked_city"))) {
                    city = data.getStringExtra("picked_city");
                    if (isNotEmpty(city)) {
                        mPayAddress.setText(city);
                    }
                    mPayCompany.setText("请选择缴费单位");
                    // Clearing itemId makes payNext ask for a unit again.
                    itemId = null;
                }
            }
        }
        if (requestCode == REQUEST_CODE_PICK_COMPANY) {
            if (resultCode == RESULT_OK && data != null) {
                String company = data.getStringExtra("KEY_COMPANY_NAME");
                if (isNotEmpty(company)) {
                    mPayCompany.setText(company);
                }
                // The id is stored even when the name is empty, and it is what createOrder sends
                // as itemid.
                itemId = data.getStringExtra("KEY_COMPANY_ID");
            }
        }
    }

}
