/*
 * Shows an order confirmation screen for buying one service product and then creates the order.
 * onCreate reads the product and shop id from the intent. initView sets productid and the adapter.
 * initData then starts two requests at once: one picks the delivery address, and the other loads
 * discounts, full-cut tiers, coupons and the delivery fee, and computes the payable amount in
 * sales. The address and coupon pickers report back through onActivityResult, which updates
 * addressid, selectCouponId and the shown total. submit sends these with the remark to create the
 * order and opens the pay screen.
 */
package veltefen.jjsqzg.com.dedhyz.View.Activity.Shop.Store;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import veltefen.jjsqzg.com.dedhyz.Controller.Common.okgo.EncriptCallback;
import veltefen.jjsqzg.com.dedhyz.Controller.Common.okgo.OkClient;
import veltefen.jjsqzg.com.dedhyz.Controller.Conf.ApiUrl;
import veltefen.jjsqzg.com.dedhyz.Controller.Conf.Constants;
import veltefen.jjsqzg.com.dedhyz.Controller.Event.NotifyProductEvent;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.DialogFactory;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.GlideUtils;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.Logger;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.TextUtil;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.ToastUtils;
import veltefen.jjsqzg.com.dedhyz.Field.Address;
import veltefen.jjsqzg.com.dedhyz.Field.CreateOrderResult;
import veltefen.jjsqzg.com.dedhyz.Field.OrderSureCouponEntity;
import veltefen.jjsqzg.com.dedhyz.Field.ProductDetail;
import veltefen.jjsqzg.com.dedhyz.Field.ProductReduceEntity;
import veltefen.jjsqzg.com.dedhyz.Field.StoreServerProduct;
import veltefen.jjsqzg.com.dedhyz.R;
import veltefen.jjsqzg.com.dedhyz.View.Activity.Base.BaseActivity;
import veltefen.jjsqzg.com.dedhyz.View.Activity.Shop.Order.OrderPickCouponActivity;
import veltefen.jjsqzg.com.dedhyz.View.Activity.User.List.Address.UserAddressActivity;
import veltefen.jjsqzg.com.dedhyz.View.Activity.User.List.Order.OrderPayActivity;
import veltefen.jjsqzg.com.dedhyz.View.Adapter.RecyclerReduceAddAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class StoreServerBuyActivity extends BaseActivity {

    @BindView(R.id.top_title)
    TextView mTopTitle;
    /**
     * Product passed in by the caller. setData reads its sales price, so it must be present when
     * the settlement response arrives.
     */
    private ProductDetail.ResultBean product;
    /**
     * Shop id from the intent, 0 if absent. It is sent with the settlement request and stamped on
     * every shop coupon.
     */
    private int shopid;
    @BindView(R.id.server_buy_name)
    TextView mServerBuyName;
    @BindView(R.id.server_buy_phone)
    TextView mServerBuyPhone;
    @BindView(R.id.server_buy_addr)
    TextView mServerBuyAddr;
    @BindView(R.id.server_buy_pic)
    ImageView mServerBuyPic;
    @BindView(R.id.server_buy_send_way)
    TextView mServerBuySendWay;
    @BindView(R.id.et_order_sure_leave_meaasge)
    EditText mEtOrderSureLeaveMeaasge;
    @BindView(R.id.server_buy_coupon_money)
    TextView mServerBuyCouponMoney;
    @BindView(R.id.server_buy_goods_money)
    TextView mServerBuyGoodsMoney;
    @BindView(R.id.server_buy_deliver_money)
    TextView mServerBuyDeliverMoney;
    @BindView(R.id.server_buy_pay_money)
    TextView mServerBuyPayMoney;
    @BindView(R.id.store_add_box)
    RecyclerView mReduceAddBox;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_server_buy);
        ButterKnife.bind(this);

        product = (ProductDetail.ResultBean) getIntent().getSerializableExtra("product");
        shopid = getIntent().getIntExtra("shopid", 0);
        // initView must run before initData because it sets productid, which getReduce sends.
        // Without a product, productid stays -1.
        initView();
        initData();
    }

    private void initView() {
        mTopTitle.setText("确认订单");
        if (product != null) {
            if (!TextUtil.isEmptyList(product.getMainImg())) {
                // Only the first main image is shown. Appending "" turns a null server path into
                // the text "null" rather than passing null.
                GlideUtils.loadRoundImage(mContext, product.getMainImg().get(0).getImgserver() + "", mServerBuyPic);
            }
            productid = product.getProductid();
        }

        // The adapter starts empty and receives its rows once setData runs.
        mReduceAddBox.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new RecyclerReduceAddAdapter();
        mReduceAddBox.setAdapter(adapter);
    }

    private void initData() {
        // Both requests run concurrently. Only getAddress shows the loading dialog, and whichever
        // success arrives second hides it, using the addrDataGet and reduceDataGet flags.
        getAddress();
        getReduce();
    }

    /**
     * 获取地址信息
     */
    private void getAddress() {
        DialogFactory.showRequestDialog(mContext);
        OkGo.<String>post(ApiUrl.ServerUserTestUrl)
                .params("act", "user")
                .params("cmd", "addr")
                .params("cact", "list")
                .execute(new EncriptCallback(mContext) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        super.onSuccess(response);
                        // Marks this half done. The dialog closes here only if the settlement
                        // request already finished; otherwise that callback closes it.
                        addrDataGet = true;
                        if (reduceDataGet) {
                            DialogFactory.hideRequestDialog();
                        }

                        Address address = JSON.parseObject(response.body(), Address.class);
                        // Status 1 means the list is usable; any other status shows the server
                        // message and changes nothing.
                        if (address.getStatus() == 1) {
                            List<Address.DataBean> data = address.getData();
                            if (data != null && data.size() > 0) {
                                boolean addressGeted = false;
                                // The first address flagged isDefault == 1 wins and fills name,
                                // phone and address.
                                for (Address.DataBean addr : data) {
                                    if (addr.getIsDefault() == 1) {
                                        setAddressData(addr);
                                        addressGeted = true;
                                        break;
                                    }
                                }
                                // Without a default, the first entry is used, but only its address
                                // text and id are applied; name and phone keep what they showed.
                                if (!addressGeted) {
                                    Address.DataBean addr = data.get(0);
                                    if (isNotEmpty(addr.getDetailAddress())) {
                                        mServerBuyAddr.setText(addr.getDetailAddress());
                                    }
                                    addressid = addr.getDeliveryAddressID();
                                }
                            }
                        } else {
                            ToastUtils.error(address.getMsg());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // A failure of either request closes the dialog at once, even while the
                        // other is still running.
                        DialogFactory.hideRequestDialog();
                    }
                });
    }

    /**
     * Copies the non-empty contact fields into the header and always takes the address id, which
     * submit needs to be other than -1. It is used both for the loaded default and for an address
     * chosen in UserAddressActivity.
     */
    private void setAddressData(Address.DataBean addr) {
        if (isNotEmpty(addr.getContactUser())) {
            mServerBuyName.setText(addr.getContactUser());
        }

        if (isNotEmpty(addr.getContactPhone())) {
            mServerBuyPhone.setText(addr.getContactPhone());
        }

        if (isNotEmpty(addr.getDetailAddress())) {
            mServerBuyAddr.setText(addr.getDetailAddress());
        }
        addressid = addr.getDeliveryAddressID();
    }

    /**
     * Request codes 2 (coupon) and 1 (address) let onActivityResult tell the two pickers apart.
     */
    private int REQUEST_CODE_COUPON = 2;
    /**
     * Completion flags for the two startup requests; together they decide when the loading dialog
     * closes.
     */
    private boolean addrDataGet = false;
    private boolean reduceDataGet = false;
    /**
     * Stays -1 until initView copies it from product.
     */
    private int productid = -1;

    /**
     * 获取减免信息
     */
    private void getReduce() {
        // The settlement query is keyed by product, shop and the current user token.
        HttpParams params = OkClient.getParamsInstance()
                .put("productid", productid)
                .put("shopid", shopid)
                .put("token", Constants.Token)
                .getParams();
        OkClient.getInstance().get("http://shop.api.mall.example/api/User/GetSettlementInfo_", params, new OkClient.EntityCallBack<ProductReduceEntity>(mContext, ProductReduceEntity.class) {
            @Override
            public void onSuccess(Response<ProductReduceEntity> response) {
                super.onSuccess(response);
                reduceDataGet = true;
                if (addrDataGet) {
                    DialogFactory.hideRequestDialog();
                }

                ProductReduceEntity body = response.body();
                if (body != null) {
                    // Only errorCode 0 reaches setData; otherwise no totals, rows or coupons are
                    // filled.
                    if (body.getErrorCode() == 0) {
                        setData(body.getResult());
                    }
                }
            }

            @Override
            public void onError(Response<ProductReduceEntity> response) {
                super.onError(response);
                DialogFactory.hideRequestDialog();
            }
        });
    }

    /**
     * Running payable amount. It starts at the product's sales price; discount, one full-cut tier
     * and the delivery fee are then applied, and onActivityResult subtracts a coupon from it.
     */
    private double sales;

    /**
     * Builds the reduction rows and the coupon list, and computes the total in a fixed order:
     * discount first, then a full-cut tier checked against the discounted amount, then the
     * delivery fee is added. Coupons are only collected here, not applied.
     */
    private void setData(ProductReduceEntity.ResultBean body) {
        List<RecyclerReduceAddAdapter.ReduceEntity> list = new ArrayList<>();

        sales = product.getSales();
        // The goods line shows the price before any reduction.
        mServerBuyGoodsMoney.setText("¥" + TextUtil.keepTwoDouble(sales));

        ProductReduceEntity.ResultBean.DiscountBean discount = body.getDiscount();
        if (discount != null) {
            int resid = R.mipmap.icon_fracture;
            // CM_Discount is divided by 10 once for the label and again when applied. A
            // CM_Discount of 85 gives dis 8.5 and the row 8.5折, and a price of 200 becomes 200 *
            // 8.5 / 10 = 170.
            double dis = discount.getCM_Discount() * 1.0 / 10d;
            sales = sales * dis / 10d;
            sales = sales < 0 ? 0 : sales;
            RecyclerReduceAddAdapter.ReduceEntity reduceEntity = new RecyclerReduceAddAdapter.ReduceEntity(resid, dis + "折", "");
            list.add(reduceEntity);
        }

        List<ProductReduceEntity.ResultBean.TBFullCutsBean> fullCutList = body.getTB_FullCuts();
        if (fullCutList != null && fullCutList.size() > 0) {
            // Tiers are tried in list order, and only the first whose threshold is strictly below
            // the current amount applies. With 170 and a tier of threshold 100 and money 20, the
            // total becomes 150; an amount of exactly 100 would not qualify.
            for (ProductReduceEntity.ResultBean.TBFullCutsBean fullcut : fullCutList) {
                if (sales > fullcut.getCM_Reduce()) {
                    int resid = R.mipmap.icon_full;
                    String reduceName = "满" + fullcut.getCM_Reduce() + "减" + fullcut.getCM_Money();
                    String reduceMoney = "- ¥" + fullcut.getCM_Money();
                    RecyclerReduceAddAdapter.ReduceEntity reduceEntity = new RecyclerReduceAddAdapter.ReduceEntity(resid, reduceName, reduceMoney);
                    list.add(reduceEntity);
                    sales -= fullcut.getCM_Money();
                    sales = sales < 0 ? 0 : sales;
                    break;
                }
            }
        }

        // Rows go to the adapter before coupons and delivery are handled; neither of those adds a
        // row.
        adapter.setNewData(list);

        List<ProductReduceEntity.ResultBean.PlatformCouponsBean> platformCoupons = body.getPlatformCoupons();
        // A missing coupon array is treated as empty.
        if (platformCoupons == null) platformCoupons = new ArrayList<>();
        // Platform coupons are copied into the picker's bean type as unchecked, with type 1 and
        // shop id 0.
        for (ProductReduceEntity.ResultBean.PlatformCouponsBean couponsBean : platformCoupons) {
            OrderSureCouponEntity.ResultBean.PlatformCouponsBean coupon = new OrderSureCouponEntity.ResultBean.PlatformCouponsBean();
            coupon.setCM_Money(couponsBean.getCM_Money());
            coupon.setCM_ID(couponsBean.getCM_ID());
            coupon.setShopName(couponsBean.getShopName());
            coupon.setCM_EndTime(couponsBean.getCM_EndTime());
            coupon.setCM_StartTime(couponsBean.getCM_StartTime());
            coupon.setCM_Type(1);
            coupon.setCM_ShopId(0);
            coupon.setIs_checked(false);
            list_coupon.add(coupon);
        }
        List<ProductReduceEntity.ResultBean.ShopCouponsBean> shopCoupons = body.getShopCoupons();
        if (shopCoupons == null) shopCoupons = new ArrayList<>();
        // Shop coupons keep their own type, get this screen's shopid and go into the same list as
        // platform coupons.
        for (ProductReduceEntity.ResultBean.ShopCouponsBean couponBean : shopCoupons) {
            OrderSureCouponEntity.ResultBean.PlatformCouponsBean coupon = new OrderSureCouponEntity.ResultBean.PlatformCouponsBean();
            coupon.setCM_Money(couponBean.getCM_Money());
            coupon.setCM_ID(couponBean.getCM_ID());
            coupon.setShopName(couponBean.getShopName());
            coupon.setCM_EndTime(couponBean.getCM_EndTime());
            coupon.setCM_StartTime(couponBean.getCM_StartTime());
            coupon.setCM_Type(couponBean.getCM_Type());
            coupon.setCM_ShopId(shopid);
            coupon.setIs_checked(false);
            list_coupon.add(coupon);
        }

        // The fee arrives untyped and is parsed through its string form. It is shown without
        // two-decimal formatting.
        Object defaultSendMoney = body.getDefaultSendMoney();
        double sendMoney = 0;
        if (!TextUtil.isEmpty(defaultSendMoney + "")) {
            sendMoney = Double.valueOf(defaultSendMoney + "");
        }
        mServerBuyDeliverMoney.setText("+ ¥" + sendMoney);
        // With 150 after reductions and a fee of 10, the shown total is 160. This sum is what a
        // later coupon is subtracted from.
        sales += sendMoney;
        mServerBuyPayMoney.setText("¥" + TextUtil.keepTwoDouble(sales));
    }

    private int REQUEST_CODE_ADDR = 1;

    /**
     * Every coupon offered for this order, filled by setData and passed whole to
     * OrderPickCouponActivity, which returns the picked ids.
     */
    private ArrayList<OrderSureCouponEntity.ResultBean.PlatformCouponsBean> list_coupon = new ArrayList<>();

    /**
     * One handler for the four clickable views wired in the binding class. Back finishes and pay
     * submits; the address and coupon rows open pickers whose results return in onActivityResult.
     */
    @OnClick({R.id.top_prev, R.id.server_buy_pay_action, R.id.select_address, R.id.server_buy_coupon})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_prev:
                finish();
                break;
            case R.id.server_buy_pay_action:
                submit();
                break;
            case R.id.select_address:
                Intent intent = new Intent(mContext, UserAddressActivity.class);
                startActivityForResult(intent, REQUEST_CODE_ADDR);
                break;
            case R.id.server_buy_coupon:
                Intent intentCoupon = new Intent(mContext, OrderPickCouponActivity.class);
                intentCoupon.putExtra("list_coupon", list_coupon);
                startActivityForResult(intentCoupon, REQUEST_CODE_COUPON);
                break;
        }
    }

    /**
     * Stays -1 until an address is loaded or picked; submit refuses to send while it is -1.
     */
    private int addressid = -1;
    private int pay_type = 0;

    /**
     * 提交订单
     */
    private void submit() {
        if (addressid == -1) {
            ToastUtils.notify("地址选择有误");
            return;
        }
        String remarks = mEtOrderSureLeaveMeaasge.getText().toString();

        // The order body is one unit of the product with an empty sku string. Its coupon id is
        // selectCouponId, which is 0 when none is picked.
        StoreServerProduct product = new StoreServerProduct();
        product.setProductid(productid + "");
        product.setCouponid(selectCouponId);
        product.setCount(1);
        product.setSkus("");
        String jsonStr = JSON.toJSONString(product);
        Logger.i("jsonstr", jsonStr + "\n" + addressid);
        HttpParams params = OkClient.getParamsInstance()
                .put("token", Constants.Token)
                .put("json", jsonStr)
                .put("addressid", addressid)
                .put("remarks", remarks)
                .getParams();

        // The share token is sent only when a share entry exists and its service product id equals
        // productid as a string. Every other case sends an empty stoken.
        if (Constants.shareEntity != null && isNotEmpty(Constants.shareEntity.getServeProductId())) {
            if (TextUtils.equals("" + productid, Constants.shareEntity.getServeProductId())) {
                params.put("stoken", Constants.shareEntity.getToken());
            } else {
                params.put("stoken", "");
            }
        } else {
            params.put("stoken", "");
        }

        DialogFactory.showRequestDialog(mContext);
        OkClient.getInstance().get("http://shop.api.mall.example/api/User/CreateOrder_", params, new OkClient.EntityCallBack<CreateOrderResult>(mContext, CreateOrderResult.class) {
            @Override
            public void onSuccess(Response<CreateOrderResult> response) {
                super.onSuccess(response);
                DialogFactory.hideRequestDialog();

                CreateOrderResult body = response.body();
                if (body != null) {
                    // On errorCode 0, the returned orders and money go to OrderPayActivity,
                    // NotifyProductEvent is posted for subscribers, and this screen closes. Other
                    // codes only close the dialog.
                    if (body.getErrorCode() == 0) {
                        Intent intent = new Intent(StoreServerBuyActivity.this.mContext, OrderPayActivity.class);
                        intent.putExtra("orderid", body.getResult().getOrders());
                        intent.putExtra("money", body.getResult().getMoney());
                        startActivity(intent);

                        EventBus.getDefault().post(new NotifyProductEvent());
                        finish();
                    }
                }
            }

            @Override
            public void onError(Response<CreateOrderResult> response) {
                super.onError(response);
                DialogFactory.hideRequestDialog();
            }
        });
    }

    /**
     * Id of the picked coupon that submit sends, 0 meaning none.
     */
    private int selectCouponId = 0;
    /*最终金额*/
    private double finalSales = -1;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results count only when the picker returned data with RESULT_OK, so backing out of a
        // picker keeps the earlier choice.
        if (data != null && resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE_ADDR) {

                Address.DataBean address = (Address.DataBean) data.getSerializableExtra("address");
                if (address != null) {
                    setAddressData(address);
                }
            } else if (requestCode == REQUEST_CODE_COUPON) {
                // Only the first picked id is used. Its amount is taken from sales, which already
                // includes delivery, and floored at 0: sales 160 with a 30 coupon shows 130, and
                // with a 200 coupon shows 0. sales itself is not changed, so picking again
                // replaces the coupon instead of stacking it.
                ArrayList<Integer> list_picked_coupon = data.getIntegerArrayListExtra("list_picked_coupon");
                if (list_picked_coupon != null && list_picked_coupon.size() > 0) {
                    selectCouponId = list_picked_coupon.get(0);
                    for (OrderSureCouponEntity.ResultBean.PlatformCouponsBean coupon : list_coupon) {
                        if (coupon.getCM_ID() == selectCouponId) {
                            double couponMoney = coupon.getCM_Money();
                            finalSales = sales - couponMoney;
                            finalSales = finalSales < 0 ? 0 : finalSales;
                            mServerBuyCouponMoney.setText("- ¥" + couponMoney);
                            mServerBuyPayMoney.setText("¥" + TextUtil.keepTwoDouble(finalSales));
                            break;
                        }
                    }
                } else {
                    // no coupon picked: drop any earlier choice so it is not submitted
                    selectCouponId = 0;
                    finalSales = -1;
                    mServerBuyCouponMoney.setText("- ¥0.00");
                    // The total falls back to sales as computed by setData.
                    mServerBuyPayMoney.setText("¥" + sales);
                }
            }
        }
    }

    /**
     * Reduction row adapter, created in initView and filled in setData.
     */
    private RecyclerReduceAddAdapter adapter;
    private String address;

}
