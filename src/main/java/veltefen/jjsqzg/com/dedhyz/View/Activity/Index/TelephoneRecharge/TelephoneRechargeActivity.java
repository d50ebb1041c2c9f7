/*
 * Lets the user top up a fixed-line or broadband account; the TelOrNet extra picks the label used
 * both in the UI and in product filtering. After the views are set up, a one-shot location fix
 * supplies province and city, and these drive a product query; a manual city pick through
 * CityPickActivity triggers the same query. Tapping a product, after a second confirming tap,
 * creates an Alipay order and a WeChat order in parallel. Only when both succeed are their order
 * strings and the amount passed to WecPayActivity. Shared fields carry the chosen item, amount,
 * number and the two success flags between these callbacks.
 */
package veltefen.jjsqzg.com.dedhyz.View.Activity.Index.TelephoneRecharge;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import veltefen.jjsqzg.com.dedhyz.Controller.Common.okgo.OkClient;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.Logger;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.TextUtil;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.ToastUtils;
import veltefen.jjsqzg.com.dedhyz.Field.OpticalFiber;
import veltefen.jjsqzg.com.dedhyz.Field.RechargeOrderInfo;
import veltefen.jjsqzg.com.dedhyz.R;
import veltefen.jjsqzg.com.dedhyz.View.Activity.Base.BaseActivity;
import veltefen.jjsqzg.com.dedhyz.View.Activity.Index.HydroelectricCoal.CityPickActivity;
import veltefen.jjsqzg.com.dedhyz.View.Activity.Index.HydroelectricCoal.WecPayActivity;
import veltefen.jjsqzg.com.dedhyz.View.Adapter.RecyclerPhoneRechargeAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class TelephoneRechargeActivity extends BaseActivity implements AMapLocationListener {

    @BindView(R.id.top_title)
    TextView mTopTitle;
    @BindView(R.id.top_action)
    TextView mTopAction;
    @BindView(R.id.tv_tel_name)
    TextView mTvTelName;
    @BindView(R.id.et_tel_phone)
    EditText mEtTelPhone;
    @BindView(R.id.recharge_list)
    RecyclerView mRechargeList;
    private RecyclerPhoneRechargeAdapter adapter;
    /**
     * Sent with every query; it is cleared to empty when the city is picked manually, since the
     * picker returns only a city.
     */
    private String province = "";
    /**
     * Default city; it stays in use when location fails, until the user picks one.
     */
    private String city = "台州";
    private String itemid;
    private double phoneMoney;
    private String phoneNumber;
    public AMapLocationClient mlocationClient;
    /**
     * The filtered, sorted products shown in the grid. Item clicks index into it by position, so
     * it must hold the same list the adapter shows.
     */
    private  List<OpticalFiber.Optical.AdminItemResponseBean.ItemsBean.ItemBean> data;
    public AMapLocationClientOption mLocationOption = null;
    @BindView(R.id.tv_tel_text)
    TextView mTvTelText;
    /**
     * 1, which is also the default, selects fixed-line; any other value selects broadband.
     */
    private int telOrNet;
    private String type;
    /**
     * Set by the first tap on a product and cleared by any edit of the number, so every new number
     * needs two taps before an order is placed.
     */
    private boolean isNotified;
    public static final String TelOrNet = "TelOrNet";
    private String aliOrder;
    private String wechatOrder;
    /**
     * Each order callback sets its own flag and then checks the other's, so whichever response
     * arrives second opens the payment screen.
     */
    private boolean wechatSuccess;
    private boolean aliSuccess;



    private final int REQUEST_CODE_CITY = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_telephone_recharge);
        ButterKnife.bind(this);
        initView();
        initLocation();
    }

    private void initLocation() {
        // The loading view stays up until onLocationChanged either reports a failure or hands over
        // to initData, whose onFinish hides it.
        showLoadView();
        mlocationClient = new AMapLocationClient(this);
        mLocationOption = new AMapLocationClientOption();
        //设置定位监听
        mlocationClient.setLocationListener(this);
        //设置为高精度定位模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置定位间隔,单位毫秒
        mLocationOption.setInterval(2000);
        // A single fix is requested, so onLocationChanged and its initData call run once per start
        // of the client.
        mLocationOption.setOnceLocation(true);
        //设置定位参数
        mlocationClient.setLocationOption(mLocationOption);
        // 启动定位
        mlocationClient.startLocation();
    }

    private void initView() {
        telOrNet = getIntent().getIntExtra(TelOrNet, 1);
        if (telOrNet == 1) {
            type = "固话";
        } else type = "宽带";

        mTopTitle.setText(type + "充值");
        mTvTelName.setText(type);
        mEtTelPhone.setHint("请输入" + type + "号码");
        mTvTelText.setText(type + "号码");
        mTopAction.setText("");
        mTopAction.setVisibility(View.VISIBLE);
        adapter = new RecyclerPhoneRechargeAdapter();
        mRechargeList.setLayoutManager(new GridLayoutManager(mContext, 3));
        mRechargeList.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Price and item ID are read before the number check, so the most recent tap is
                // always the item that gets ordered.
                phoneMoney = data.get(position).getInPrice();
                itemid = data.get(position).getItemId();
                phoneNumber = mEtTelPhone.getText().toString().trim();
                if (TextUtil.isEmpty(phoneNumber)) {
                    ToastUtils.notify("请输入"+ type+"号码");
                } else if (!isNotified) {
                    // 首次点击只提醒核对号码,再次点击才下单
                    ToastUtils.warning("请再次检查填写的" + type + "号码");
                    isNotified = true;
                } else {
                    payForTelePhone();

                }
            }
        });
        mEtTelPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                isNotified = false;
            }
        });
    }

    private void payForTelePhone() {
        // Both order requests share these parameters, including count fixed at 1 and the item's
        // price as money.
        HttpParams params = new HttpParams();
        params.put("province", province);
        params.put("city", city);
        params.put("itemid", itemid);
        params.put("account", phoneNumber);
        params.put("count", 1);
        params.put("money", phoneMoney);
        // Reset here so flags left from an earlier attempt cannot open the payment screen after a
        // single success.
        aliSuccess = false;
        wechatSuccess = false;
        //支付宝订单创建
        OkClient.getInstance().get("http://shop.api.example/api/RechargePay/AliPay_BroadbandFee", params, new OkClient.EntityCallBack<RechargeOrderInfo>(mContext, RechargeOrderInfo.class) {

            @Override
            public void onSuccess(Response<RechargeOrderInfo> response) {
                super.onSuccess(response);
                RechargeOrderInfo info = response.body();
                // A non-zero error code leaves the flag false, so no payment screen opens and no
                // message is shown.
                if (info != null && info.getErrorCode() == 0) {
                    aliSuccess = true;
                    aliOrder = info.getResult();
                    if (wechatSuccess) {
                        hideLoadView();
                        startIntent();
                    }
                }
            }

            @Override
            public void onError(Response<RechargeOrderInfo> response) {
                hideLoadView();
                ToastUtils.error("订单创建失败");
            }
        });
        //微信订单创建
        OkClient.getInstance().get("http://shop.api.example/api/RechargePay/WechatPay_BroadbandFee", params, new OkClient.EntityCallBack<RechargeOrderInfo>(mContext, RechargeOrderInfo.class) {

            @Override
            public void onSuccess(Response<RechargeOrderInfo> response) {
                super.onSuccess(response);
                RechargeOrderInfo info = response.body();
                if (info != null && info.getErrorCode() == 0) {
                    wechatSuccess = true;
                    wechatOrder = info.getResult();
                    if (aliSuccess) {
                        hideLoadView();
                        startIntent();
                    }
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
        // Clearing both flags means a late response cannot reopen the screen without a fresh
        // payForTelePhone call.
        wechatSuccess = false;
        aliSuccess = false;
        Intent intent = new Intent(mContext, WecPayActivity.class);
        // The amount is passed as a string, e.g. 49.5 becomes "49.5".
        intent.putExtra("money", phoneMoney + "");
        intent.putExtra("aliOrder", aliOrder);
        intent.putExtra("wechatOrder", wechatOrder);
        startActivity(intent);
    }

    private void initData() {
        HttpParams params = OkClient.getParamsInstance()
                .put("province", province)
                .put("city", city)
                .getParams();
        OkClient.getInstance().get("http://shop.api.example/api/Recharge/QueryOpticalFiber",
                params, new OkClient.EntityCallBack<OpticalFiber>(mContext, OpticalFiber.class) {
                    @Override
                    public void onSuccess(Response<OpticalFiber> response) {
                        super.onSuccess(response);
                        OpticalFiber info = response.body();
                        // The result is a JSON string that is parsed a second time; any failure
                        // while parsing or walking the nested getters lands in the catch, which
                        // shows a toast.
                        if (info != null && info.getErrorCode() == 0) {
                            try {
                                OpticalFiber.Optical optical = JSON.parseObject(info.getResult(), OpticalFiber.Optical.class);
                                List<OpticalFiber.Optical.AdminItemResponseBean.ItemsBean.ItemBean> item = optical
                                        .getAdmin_item_response().getItems().getItem();
                                setData(item);
                            } catch (Exception e) {
                                ToastUtils.error("数据解析失败");
                            }
                        }
                    }

                    @Override
                    public void onFinish() {
                        // Runs after both success and error, ending the loading view begun in
                        // initLocation.
                        hideLoadView();
                    }
                });
    }

    private void setData(List<OpticalFiber.Optical.AdminItemResponseBean.ItemsBean.ItemBean> item) {
        data = new ArrayList<>();
        for (OpticalFiber.Optical.AdminItemResponseBean.ItemsBean.ItemBean itemBean : item) {
            // Spaces are removed before matching. For example, an item named "全国电信 固话直充 50元"
            // becomes "全国电信固话直充50元" and passes both checks below when type is 固话.
            String s = itemBean.getItemName().replaceAll(" ", "");
            if (s.contains("全国电信") && s.contains(type+"直充")) {
                // Only these face values are kept; the check is a plain substring match on the
                // name.
                if (s.contains("10元") || s.contains("20元") || s.contains("30元") || s.contains("50元") || s.contains("100元") || s.contains("200元") || s.contains("300元") || s.contains("500元")) {
                    // The price is replaced by TextUtil.keepTwoDouble's result parsed back to a
                    // double, so sorting, display and the order amount all use that value.
                    itemBean.setInPrice(Double.valueOf(TextUtil.keepTwoDouble(itemBean.getInPrice())));
                    data.add(itemBean);
                }
            }
        }
        Collections.sort(data, new Comparator<OpticalFiber.Optical.AdminItemResponseBean.ItemsBean.ItemBean>() {
            @Override
            public int compare(OpticalFiber.Optical.AdminItemResponseBean.ItemsBean.ItemBean itemBean, OpticalFiber.Optical.AdminItemResponseBean.ItemsBean.ItemBean t1) {

                // Sorts ascending by price: comparing 10.0 with 20.0 returns -1, and equal prices
                // return 0.
                return itemBean.getInPrice() > t1.getInPrice() ? 1 : itemBean.getInPrice() == t1.getInPrice() ? 0 : -1;
            }

        });
        for (OpticalFiber.Optical.AdminItemResponseBean.ItemsBean.ItemBean itemBean : data) {
            Logger.i(itemBean.getItemName()+"\t"+itemBean.getInPrice());
        }
        adapter.setNewData(data);
        mRechargeList.setAdapter(adapter);
    }

    @OnClick({R.id.top_prev, R.id.top_action})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_prev:
                finish();
                break;
            case R.id.top_action:
                // The picked city comes back in onActivityResult under REQUEST_CODE_CITY.
                startActivityForResult(new Intent(mContext, CityPickActivity.class), REQUEST_CODE_CITY);
                break;
        }
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // On failure the default city is kept, and no query runs until a city is picked manually.
        if (aMapLocation == null || aMapLocation.getErrorCode() != 0) {
            ToastUtils.notify("定位出错,请手动选择城市");
            hideLoadView();
            return;
        }
        province = aMapLocation.getProvince();
        city = aMapLocation.getCity();
        // Drops a trailing 市, so 杭州市 becomes 杭州, which matches the bare form of the default city.
        if (city != null && city.endsWith("市"))
            city = city.substring(0, city.length() - 1);
        if (isNotEmpty(city)) {
            mTopAction.setText(city);
        }
        initData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_CITY) {
            province = "";
            // Reads the picked_city extra; province is already blank, so the query goes by city
            // alone.
            city = data.getStringExtra("picked_city");
            if (isNotEmpty(city)) {
                mTopAction.setText(city);
            }
            initData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops and frees the location client; it is null only if initLocation never ran.
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
    }
}
