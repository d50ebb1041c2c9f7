/*
 * Shows an order confirmation screen for the checked cart items passed in the intent, then submits
 * the order and opens payment. onCreate reads the cart ids, the shop list and the goods subtotal.
 * initView builds the goods, per-shop delivery and total figures, then two asynchronous requests
 * start: settlement info fills the coupon list, and the saved address list picks the shipping
 * address. Both callbacks share flags so the loading dialog closes only after both succeed.
 * Address and coupon picks come back through onActivityResult, which updates addr_id,
 * list_coupon_id and money; sureOrder reads these to group details by cart, attach coupons and
 * post the order.
 */
package veltefen.jjsqzg.com.dedhyz.View.Activity.Shop.Order;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.socks.library.KLog;

import veltefen.jjsqzg.com.dedhyz.Controller.Common.okgo.EncriptCallback;
import veltefen.jjsqzg.com.dedhyz.Controller.Common.okgo.OkClient;
import veltefen.jjsqzg.com.dedhyz.Controller.Conf.ApiUrl;
import veltefen.jjsqzg.com.dedhyz.Controller.Conf.Constants;
import veltefen.jjsqzg.com.dedhyz.Controller.Event.NotifyProductEvent;
import veltefen.jjsqzg.com.dedhyz.Controller.Event.RefreshShopCartEvent;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.DialogFactory;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.ImagUtil;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.TextUtil;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.ToastUtils;
import veltefen.jjsqzg.com.dedhyz.Field.Address;
import veltefen.jjsqzg.com.dedhyz.Field.OderInfoFeedBackEntity;
import veltefen.jjsqzg.com.dedhyz.Field.OrderSureCouponEntity;
import veltefen.jjsqzg.com.dedhyz.Field.OrderSureEntity;
import veltefen.jjsqzg.com.dedhyz.Field.ShopCartEntity;
import veltefen.jjsqzg.com.dedhyz.Field.ShopSenderPriceEntity;
import veltefen.jjsqzg.com.dedhyz.R;
import veltefen.jjsqzg.com.dedhyz.View.Activity.Base.BaseActivity;
import veltefen.jjsqzg.com.dedhyz.View.Activity.User.List.Address.UserAddressActivity;
import veltefen.jjsqzg.com.dedhyz.View.Activity.User.List.Order.OrderPayActivity;
import veltefen.jjsqzg.com.dedhyz.View.Adapter.OrderSureSenderPriceListAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Screen state lives in fields written by initView, the two network callbacks and
 * onActivityResult, and read by sureOrder, so field values depend on which callbacks have already
 * run.
 */
public class OrderSureInfoActivity extends BaseActivity{

    @BindView(R.id.top_prev)
    LinearLayout topPrev;

    @BindView(R.id.top_title)
    TextView topTitle;

    @BindView(R.id.top_action)
    TextView topAction;

    /**
     * These three images go into checkImgList in this order, so setSelect indices 0, 1 and 2 map
     * to the ali, weichat and wallet rows.
     */
    @BindView(R.id.iv_order_sure_ali_pay)
    ImageView ivOrderSureAliPay;

    @BindView(R.id.iv_order_sure_weichat_pay)
    ImageView ivOrderSureWeichatPay;

    @BindView(R.id.iv_order_sure_wallet_pay)
    ImageView ivOrderSureWalletPay;

    @BindView(R.id.tv_order_sure_addr_after)
    TextView tvOrderSureAddrAfter;

    @BindView(R.id.tv_order_sure_addr_before)
    TextView tvOrderSureAddrBefore;

    @BindView(R.id.tv_order_sure_name)
    TextView tvOrderSureName;

    @BindView(R.id.tv_order_sure_phone)
    TextView tvOrderSurePhone;

    @BindView(R.id.tv_order_sure_send_way)
    TextView tvOrderSureSendWay;

    @BindView(R.id.tv_order_sure_coupon_num)
    TextView tvOrderSureCouponNum;

    @BindView(R.id.tv_order_sure_coupon_money)
    TextView tvOrderSureCouponMoney;

    //------------------------------------------------------

    @BindView(R.id.iv_order_sure_pic1)
    ImageView ivOrderSurePic1;

    @BindView(R.id.iv_order_sure_pic2)
    ImageView ivOrderSurePic2;

    @BindView(R.id.iv_order_sure_pic3)
    ImageView ivOrderSurePic3;

    @BindView(R.id.tv_order_sure_goods_num)
    TextView tvOrderSureGoodsNum;

    @BindView(R.id.tv_order_sure_goods_money)
    TextView tvOrderSureGoodsMoney;

    @BindView(R.id.tv_order_sure_deliver_money)
    TextView tvOrderSureDeliverMoney;

    @BindView(R.id.tv_order_sure_pay_money)
    TextView tvOrderSurePayMoney;

    @BindView(R.id.et_order_sure_leave_meaasge)
    EditText etOrderSureLeaveMeaasge;

    @BindView(R.id.tv_order_sure_pay_action)
    TextView tvOrderSurePayAction;

    @BindView(R.id.ll_order_sure_goods_info)
    LinearLayout llOrderSureGoodsInfo;

    //-----------------------------------------------------

    @BindView(R.id.rv_order_sure_sender)
    RecyclerView rvOrderSureSender;

    @BindView(R.id.rll_order_sure_addr)
    RelativeLayout rllOrderSureAddr;

    @BindView(R.id.rll_order_sure_ali_pay)
    RelativeLayout rllOrderSureAliPay;

    @BindView(R.id.rll_order_sure_weichat_pay)
    RelativeLayout rllOrderSureWeichatPay;

    @BindView(R.id.rll_order_sure_wallet_pay)
    RelativeLayout rllOrderSureWalletPay;

    @BindView(R.id.rll_order_sure_coupon_money)
    RelativeLayout rllOrderSureCouponMoney;

    /**
     * Tapping this row toggles the per-shop delivery list below it; see is_sender_list_show.
     */
    @BindView(R.id.rll_order_sure_sender_money)
    RelativeLayout rllOrderSureSenderMoney;

    @BindView(R.id.iv_order_sure_deliver_arrow)
    ImageView ivOrderSureDeliverArrow;

    /**
     * Passed unchanged as the cartids parameter of the settlement request.
     */
    private String cart_ids;
    /**
     * Shops of the cart as received; only details whose is_checked flag is set are used.
     */
    private List<ShopCartEntity.ResultBean> list = new ArrayList<ShopCartEntity.ResultBean>();
    /**
     * Count of checked details across all shops, shown as the item count.
     */
    private int goods_num=0;
    /**
     * Flattened checked details, each stamped with its shop id and cart id in initView; sureOrder
     * groups them by cart id.
     */
    private ArrayList<ShopCartEntity.ResultBean.TBCartDetailsBean> list_goods = new ArrayList<ShopCartEntity.ResultBean.TBCartDetailsBean>();
    /**
     * Platform coupons as returned, plus shop coupons stamped with their shop id; sureOrder treats
     * a shop id of 0 as a platform coupon.
     */
    private ArrayList<OrderSureCouponEntity.ResultBean.PlatformCouponsBean> list_coupon = new ArrayList<OrderSureCouponEntity.ResultBean.PlatformCouponsBean>();
    /**
     * One entry per shop that has at least one checked detail; this same list instance backs the
     * delivery adapter.
     */
    private List<ShopSenderPriceEntity> list_sender = new ArrayList<ShopSenderPriceEntity>();
    private  BaseQuickAdapter adapter_sender;
    /**
     * Starts as the goods subtotal from the intent and, once initView ends, also includes all
     * delivery fees; coupon sums are subtracted from it without changing it.
     */
    private double price_total_str = 0;
    /**
     * Sum of the default delivery fee of each shop in list_sender.
     */
    private double sender_price_totle = 0;
    List<ImageView> checkImgList = new ArrayList<>();
    /**
     * Both flags start false; each request callback sets its own flag and hides the shared loading
     * dialog only if the other is already set.
     */
    private boolean isAddressGeted = false;
    private boolean isOrderInfoGeted = false;
    private List<Address.DataBean> data = new ArrayList<Address.DataBean>();
    /**
     * 0 means no address has been applied, and sureOrder refuses to submit in that state.
     */
    private int addr_id = 0;//默认地址id
    /**
     * Replaced wholesale by the picker result; the ids refer to CM_ID values in list_coupon.
     */
    private ArrayList<Integer> list_coupon_id = new ArrayList<Integer>();//优惠券
    /**
     * Sum of CM_Money over picked coupons, recomputed from zero on every picker return.
     */
    private double coupon_count = 0;
    /**
     * Request codes that let onActivityResult tell the address picker from the coupon picker.
     */
    private int REQUEST_ADDRESS = 17;
    private int REQUEST_COUPON = 18;
    private Address.DataBean address;
    /**
     * Set by isHas_default_addr, so it is true after any address is applied, which skips the
     * first-entry fallback in getData.
     */
    private boolean has_default_addr;
    private int pay_type=0;// 0 支付宝 1 微信 2 钱包
    /**
     * Amount handed to the payment screen: the total including delivery, less the coupon sum,
     * clamped at zero once coupons are picked.
     */
    private double money;

    private OrderSureEntity orderSureEntity;
    /**
     * Rebuilt on every submit, with one entry per distinct cart id.
     */
    private List<OrderSureEntity.ShopcartsBean> list_cart;
    private List<OrderSureEntity.ShopcartsBean> list_cart_temp;
    private OrderSureEntity.ShopcartsBean orderSureShopEntity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_sureinfo);
        ButterKnife.bind(this);
        cart_ids = getIntent().getStringExtra("cart_ids");
        list = getIntent().getParcelableArrayListExtra("goods_list");
        // Double.parseDouble throws if the price_total_str extra is missing or not numeric, so
        // callers must always send it.
        price_total_str = Double.parseDouble(getIntent().getStringExtra("price_total_str"));
        // initView must run first because it needs list from the intent and sets price_total_str
        // and money; initData then shows the loading dialog that either callback may hide.
        initView();
        initData();
        getData();
    }

    private void initView() {
        topTitle.setText("确认订单");
        checkImgList.add(ivOrderSureAliPay);
        checkImgList.add(ivOrderSureWeichatPay);
        checkImgList.add(ivOrderSureWalletPay);

        orderSureEntity = new OrderSureEntity();

        //获取总数量,赋值list_goods
        for (int i = 0; i < list.size(); i++) {
            // Walks each shop's details; checked ones are counted, tagged with the shop's id and
            // cart id so later code can group them without the shop list, and appended to
            // list_goods.
            for (int j = 0; j < list.get(i).getTB_CartDetails().size(); j++) {
                if (list.get(i).getTB_CartDetails().get(j).isIs_checked()){
                    KLog.e(goods_num);
                    goods_num++;
                    list.get(i).getTB_CartDetails().get(j).setShopId(list.get(i).getCM_ShopId());
                    list.get(i).getTB_CartDetails().get(j).setCM_CartId(list.get(i).getCM_CartId());
                    list_goods.add(list.get(i).getTB_CartDetails().get(j));
                }
            }

            //每个有已选商品的商家只加一条配送费
            for (int index_goods = 0; index_goods < list_goods.size(); index_goods++) {
                // This loop runs over every detail collected so far, including earlier shops'
                // details, but adds an entry for shop i only if none with father_position i exists
                // and some detail carries shop i's id. Example: shop 0 has two checked details and
                // shop 1 none; for shop 0 the first pass adds it and the second finds it already
                // there, and for shop 1 no detail matches, so list_sender holds one entry.
                ShopSenderPriceEntity obj = new ShopSenderPriceEntity();
                boolean has_sender = false;
                obj.setShop_name(list.get(i).getShopName());//商家名字
                obj.setFather_position(i);//position
                obj.setShopid(list.get(i).getCM_ShopId());//shopId
                obj.setSender_price(list.get(i).getDefaultSendMoney());//默认配送价
                for (int index_sender = 0; index_sender < list_sender.size(); index_sender++) {
                    if (list_sender.get(index_sender).getFather_position() == i) {
                        has_sender = true;
                    }
                }
                if (!has_sender){
                    if (list_goods.get(index_goods).getShopId() == obj.getShopid()){
                        list_sender.add(obj);
                    }
                }
            }
        }

        //计算总配送费
        for (int index_sender = 0; index_sender < list_sender.size(); index_sender++) {
            // Example: default fees of 5 and 3 give a delivery total of 8.
            sender_price_totle += list_sender.get(index_sender).getSender_price();
        }
        //加载三件商品图片
        for (int i = 0; i < list_goods.size(); i++) {
            // Only the first three details get a thumbnail; a detail with no images gets an empty
            // string, and details past the third are skipped.
            if (i == 0){
                ImagUtil.setRound(mContext, "" + ((list_goods.get(0).getTB_Imgs().size() >0) ? list_goods.get(0).getTB_Imgs().get(0).getMainImg() : ""), ivOrderSurePic1, 10);
            }else if (i == 1){
                ImagUtil.setRound(mContext, "" + ((list_goods.get(1).getTB_Imgs().size() >0) ? list_goods.get(1).getTB_Imgs().get(0).getMainImg() : ""), ivOrderSurePic2, 10);
            }else if (i == 2){
                ImagUtil.setRound(mContext, "" + ((list_goods.get(2).getTB_Imgs().size() >0) ? list_goods.get(2).getTB_Imgs().get(0).getMainImg() : ""), ivOrderSurePic3, 10);
            }
        }

        // The adapter receives list_sender itself, already complete, so no notify call is needed.
        adapter_sender = new OrderSureSenderPriceListAdapter(R.layout.item_order_sure_sender_price, list_sender);
        rvOrderSureSender.setLayoutManager(new GridLayoutManager(mContext, 1));
        adapter_sender.bindToRecyclerView(rvOrderSureSender);
        rvOrderSureSender.setAdapter(adapter_sender);

        // The goods line shows the subtotal before delivery is added and the pay line shows it
        // after. Example: subtotal 100 with delivery 8 shows ¥100.00 goods, ¥8.00 delivery and
        // ¥108.00 to pay.
        tvOrderSureGoodsNum.setText("共" + goods_num + "件");
        tvOrderSureGoodsMoney.setText("¥" + TextUtil.keepTwoDouble(price_total_str));
        tvOrderSureDeliverMoney.setText("¥" + TextUtil.keepTwoDouble(sender_price_totle));
        price_total_str += sender_price_totle;
        tvOrderSurePayMoney.setText("¥" + TextUtil.keepTwoDouble(price_total_str));

        // money starts equal to the full total; onActivityResult lowers it when coupons are
        // picked.
        money = price_total_str;
    }

    private void getData() {
         // Posts the address-list command through EncriptCallback, and the body is parsed as
         // Address with fastjson.
         OkGo.<String>post(ApiUrl.ServerUserTestUrl).tag(this)
                 .params("act", "user")
                 .params("cmd", "addr")
                 .params("cact", "list")
                 .execute(new EncriptCallback(mContext){
                     @Override
                     public void onSuccess(Response<String> response) {
                         super.onSuccess(response);
                         // Marking this request done, and hiding the dialog only when the
                         // settlement request has also finished, keeps the shared dialog up until
                         // both have loaded.
                         isAddressGeted = true;
                         if (isOrderInfoGeted) {
                             DialogFactory.hideRequestDialog();
                         }
                         Address address = JSON.parseObject(response.body(), Address.class);
                         if (address.getStatus() == 1) {
                             data = address.getData();

                             // Every address flagged as default is applied in turn, so if several
                             // are flagged the last one wins.
                             for (int i = 0; i < data.size(); i++) {
                                 if (data.get(i).getIsDefault() == 1) {
                                     isHas_default_addr(data.get(i));
                                     has_default_addr = true;
                                 }
                             }
                             //没有默认地址时用第一个
                             if (!has_default_addr && data.size() >= 1){
                                 // With no default and a non-empty list, the first address is
                                 // used; with an empty list addr_id stays 0 and submitting asks
                                 // for an address.
                                 isHas_default_addr(data.get(0));
                             }

                         }else {
                             ToastUtils.error(address.getMsg());
                         }
                     }

                     @Override
                     public void onError(Response<String> response) {
                         // An error hides the dialog at once, even if the settlement request is
                         // still running.
                         ToastUtils.error("地址获取失败");
                         DialogFactory.hideRequestDialog();
                     }
                 });
    }

    /**
     * Applies an address to the screen: addr_id always changes, but each text view is overwritten
     * only when isNotEmpty accepts its fields, so blank fields leave the previous text in place.
     */
    private void isHas_default_addr(Address.DataBean data) {
        addr_id = data.getDeliveryAddressID();
        if (isNotEmpty(data.getProvinceName(), data.getCityName(), data.getAreaName())){
            tvOrderSureAddrBefore.setText(data.getProvinceName() + " " + data.getCityName() + " " + data.getAreaName());
        }
        if (isNotEmpty(data.getDetailAddress())){
            tvOrderSureAddrAfter.setText(data.getDetailAddress());
        }
        if (isNotEmpty(data.getContactUser())){
            tvOrderSureName.setText(data.getContactUser());
        }
        if (isNotEmpty(data.getContactPhone())){
            tvOrderSurePhone.setText(data.getContactPhone());
        }
        has_default_addr = true;
    }

    private void initData(){
        // This dialog is shared with getData; it is hidden by whichever request succeeds second,
        // or by either one failing.
        DialogFactory.showRequestDialog(mContext);
        HttpParams params = new HttpParams();
        params.put("token", Constants.Token);
        params.put("cartids", cart_ids);
         OkClient.getInstance().get("https://shop.api.example/api/User/GetSettlementInfo", params, new OkClient.EntityCallBack<OrderSureCouponEntity>(mContext, OrderSureCouponEntity.class) {
             @Override
             public void onSuccess(Response<OrderSureCouponEntity> response) {
                 super.onSuccess(response);
                 isOrderInfoGeted = true;
                 if (isAddressGeted) {
                     DialogFactory.hideRequestDialog();
                 }
                 OrderSureCouponEntity orderSureCouponEntity = response.body();
                 // A null body leaves list_coupon empty, so the coupon picker gets nothing to
                 // choose from.
                 if (null != orderSureCouponEntity) {
                     //平台优惠券
                     if (orderSureCouponEntity.getResult().getPlatformCoupons().size() >0){
                         list_coupon.addAll(orderSureCouponEntity.getResult().getPlatformCoupons());
                     }
                     //商家优惠券
                     if (orderSureCouponEntity.getResult().getShopCoupons().size() >0){
                         // Shop coupons arrive grouped by shop; each is stamped with its group's
                         // shop id before being merged, and sureOrder uses that id to tell them
                         // from platform coupons.
                         for (OrderSureCouponEntity.ResultBean.ShopCouponsBean shopCouponsBean : orderSureCouponEntity.getResult().getShopCoupons()) {
                             int shop_id = shopCouponsBean.getCM_ShopId();
                             for (OrderSureCouponEntity.ResultBean.PlatformCouponsBean platformCouponsBean : shopCouponsBean.getTB_Coupons()) {
                                 platformCouponsBean.setCM_ShopId(shop_id);
                             }
                             list_coupon.addAll(shopCouponsBean.getTB_Coupons());
                         }
                     }
                 }
             }

             @Override
             public void onError(Response<OrderSureCouponEntity> response) {
                 DialogFactory.hideRequestDialog();
             }
         });
    }

    @OnClick({R.id.ll_order_sure_goods_info, R.id.tv_order_sure_pay_action, R.id.rll_order_sure_ali_pay, R.id.rll_order_sure_weichat_pay, R.id.rll_order_sure_wallet_pay, R.id.rll_order_sure_addr, R.id.top_prev, R.id.rll_order_sure_coupon_money, R.id.rll_order_sure_sender_money})
    public void onViewClicked(View view) {
        // Each bound view id maps to one action; the pay-method rows pass their index in
        // checkImgList.
        switch (view.getId()) {
            case R.id.top_prev:
                finish();
                break;
            case R.id.rll_order_sure_addr:
                Intent intent_addr = new Intent(mContext, UserAddressActivity.class);
                startActivityForResult(intent_addr, REQUEST_ADDRESS);
                break;
            case R.id.rll_order_sure_ali_pay:
                setSelect(0);
                break;
            case R.id.rll_order_sure_weichat_pay:
                setSelect(1);
                break;
            case R.id.rll_order_sure_wallet_pay:
                setSelect(2);
                break;
            case R.id.rll_order_sure_sender_money:
                // is_sender_list_show starts false, so the first tap shows the list and sets the
                // up arrow.
                if (is_sender_list_show) {
                    rvOrderSureSender.setVisibility(View.GONE);
                    ivOrderSureDeliverArrow.setImageResource(R.mipmap.bg_lg_arrow_down);
                }else {
                    rvOrderSureSender.setVisibility(View.VISIBLE);
                    ivOrderSureDeliverArrow.setImageResource(R.mipmap.bg_lg_arrow_up);
                }
                is_sender_list_show = !is_sender_list_show;
                break;
            case R.id.tv_order_sure_pay_action:
                sureOrder();
                break;
            case R.id.rll_order_sure_coupon_money:
                // The picker receives the full merged coupon list, and onActivityResult reads the
                // picked ids back as list_picked_coupon.
                Intent intent_coupon = new Intent(mContext, OrderPickCouponActivity.class);
                intent_coupon.putParcelableArrayListExtra("list_coupon", list_coupon);
                startActivityForResult(intent_coupon, REQUEST_COUPON);
                break;
            case R.id.ll_order_sure_goods_info:
                Intent intent = new Intent(mContext, OrderGoodsListActivity.class);
                intent.putParcelableArrayListExtra("list_goods", list_goods);
                startActivity(intent);
                break;
        }
    }

    /**
     * Order ids string from the create-order response, passed to the payment screen.
     */
    private String orders;
    /**
     * Tracks whether rvOrderSureSender is shown; only the delivery-row tap changes it.
     */
    private boolean is_sender_list_show = false;
    //提交订单
    private void sureOrder(){
        list_cart = new ArrayList<OrderSureEntity.ShopcartsBean>();
        list_cart.clear();
        //处理cart
        for (int i = 0; i < list_goods.size(); i++) {
            // A new entry is built for every detail, but only the first detail of each cart id is
            // kept further down; later ones are built and dropped.
            orderSureShopEntity = new OrderSureEntity.ShopcartsBean();
            orderSureShopEntity.setCartid("" + list_goods.get(i).getCM_CartId());

            List<Integer> list_goods_id = new ArrayList<>();
            // Collects the ids of every checked detail sharing this detail's cart id, so a cart
            // holding details 11 and 12 yields [11, 12].
            for (int j = 0; j < list_goods.size(); j++) {
                if (list_goods.get(j).getCM_CartId().equals(list_goods.get(i).getCM_CartId())){
                    list_goods_id.add(list_goods.get(j).getCM_CartDetailsId());
                }
            }
            orderSureShopEntity.setDetailsid(list_goods_id);

            //处理coupon
            for (int k = 0; k < list_coupon.size(); k++) {
                // A picked coupon is attached when it is a platform coupon or belongs to this
                // detail's shop; if several match, the last one checked overwrites the rest.
                for (int j = 0; j < list_coupon_id.size(); j++) {
                    if (list_coupon_id.get(j) == list_coupon.get(k).getCM_ID()) {
                        //平台券(shopId为0)或本店的券
                        if (list_coupon.get(k).getCM_ShopId() == 0) {
                            orderSureShopEntity.setCouponid(list_coupon_id.get(j));
                        } else if (list_coupon.get(k).getCM_ShopId() == list_goods.get(i).getShopId()) {
                            orderSureShopEntity.setCouponid(list_coupon_id.get(j));
                        }
                    }
                }
            }
            //同一张券不重复使用
            if (list_cart.size() >0 ){
                // Only the first cart entry is compared, so a coupon kept by the first cart is
                // cleared from later ones. Example: carts c1 (details 11, 12) and c2 (detail 13)
                // with platform coupon 7 picked: 11 builds c1 with coupon 7 and is added; 12 gets
                // 0 but c1 exists, so it is dropped; 13 gets 0 and c2 is added, leaving coupon 7
                // only on c1.
                if (list_cart.get(0).getCouponid() == orderSureShopEntity.getCouponid()) {
                    orderSureShopEntity.setCouponid(0);
                }
            }

            boolean has_orderSureShopEntity = false;
            // Deduplicates by cart id, so list_cart ends with one entry per cart.
            for (int m = 0; m < list_cart.size(); m++) {
                if (orderSureShopEntity.getCartid().equals(list_cart.get(m).getCartid())) {
                    has_orderSureShopEntity = true;
                }
            }
            if (!has_orderSureShopEntity){
                list_cart.add(orderSureShopEntity);
            }
        }
        // The check comes after list_cart is built, so with no address that work is discarded and
        // no request is sent.
        if (addr_id == 0){
            ToastUtils.notify("请先选择收货地址");
        }else {

            String remarks = etOrderSureLeaveMeaasge.getText().toString().trim();

            DialogFactory.showRequestDialog(mContext);
            // fastjson turns the cart entries into a JSON array, which is wrapped by hand into an
            // object under shopcarts.
            String json_post = "{\"shopcarts\":" + JSON.toJSON(list_cart) + "}";
            KLog.e(json_post);

            HttpParams params = new HttpParams();
            params.put("token", Constants.Token);
            params.put("json", json_post);
            params.put("remarks", remarks);
            params.put("addressid", addr_id);

            OkClient.getInstance().get("https://shop.api.example/api/User/CreateOrder", params, new OkClient.EntityCallBack<OderInfoFeedBackEntity>(mContext, OderInfoFeedBackEntity.class) {
                @Override
                public void onSuccess(Response<OderInfoFeedBackEntity> response) {
                    super.onSuccess(response);
                    DialogFactory.hideRequestDialog();
                    OderInfoFeedBackEntity obj = response.body();
                    if (null != obj) {
                        // A non-zero error code only hides the dialog and leaves the screen open.
                        if (obj.getErrorCode() == 0) {
                            orders = obj.getResult().getOrders();
                            //支付
                            Intent intent = new Intent(mContext, OrderPayActivity.class);
                            intent.putExtra("orderid", orders);
                            // money is the coupon-adjusted total computed on this screen, not a
                            // value from the response.
                            intent.putExtra("money", money);
                            startActivity(intent);

                            //通知商家详情页刷新内容
                            EventBus.getDefault().post(new NotifyProductEvent());
                            //刷新购物车页面
                            EventBus.getDefault().post(new RefreshShopCartEvent(1));
                            // finish runs after the payment screen starts and both refresh events
                            // are posted, so this screen leaves the back stack while payment
                            // shows.
                            finish();
                        }
                    }
                }

                @Override
                public void onError(Response<OderInfoFeedBackEntity> response) {
                    DialogFactory.hideRequestDialog();
                    ToastUtils.error("订单创建失败");
                }
            });
        }
    }

    /**
     * Records the payment type and marks only the image at position as checked; positions follow
     * checkImgList order, 0 for the ali row, 1 for the weichat row and 2 for the wallet row.
     */
    private void setSelect(int position) {
        pay_type = position;
        int size = checkImgList.size();
        for (int i = 0; i < size; i++) {
            if (position == i) {
                checkImgList.get(i).setImageResource(R.mipmap.icon_check_ok);
            }else {
                checkImgList.get(i).setImageResource(R.mipmap.icon_check);
            }
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only the presence of a returned intent is checked, not resultCode; a null intent leaves
        // everything as it was.
        if (intent != null) {
            //地址
            if (requestCode == REQUEST_ADDRESS) {
                // A picked address takes the same path as the default one, so it replaces addr_id
                // and the shown fields.
                address = (Address.DataBean) intent.getSerializableExtra("address");
                isHas_default_addr(address);
            }else if (requestCode == REQUEST_COUPON) {
                // The sum restarts at zero because the picker returns the whole selection, not a
                // change to it.
                coupon_count = 0;
                list_coupon_id = intent.getIntegerArrayListExtra("list_picked_coupon");
                //累加已选优惠券金额
                for (Integer integer : list_coupon_id) {
                    for (OrderSureCouponEntity.ResultBean.PlatformCouponsBean list_coupon : this.list_coupon) {
                        if (list_coupon.getCM_ID() == integer) {
                            coupon_count += list_coupon.getCM_Money();
                        }
                    }
                }
                tvOrderSureCouponNum.setText("已选 " + list_coupon_id.size() + "张");
                // The coupon sum is concatenated as a raw double, so a sum of 15 shows as - ¥15.0.
                tvOrderSureCouponMoney.setText("- ¥" + coupon_count);
                // price_total_str already includes delivery, so coupons come off the full total.
                // Example: 108 less coupons of 10 and 5 gives 93, shown through keepTwoDouble;
                // coupons worth 120 clamp it to 0, shown as ¥ 0.0.
                double acount = price_total_str - coupon_count;
                if (acount < 0) {
                    acount = 0;
                    tvOrderSurePayMoney.setText("¥ " + acount);
                }else{
                    tvOrderSurePayMoney.setText("¥ " + TextUtil.keepTwoDouble(acount));
                }
                // money follows the shown amount, so the payment screen gets the discounted total.
                money = acount;
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Adds nothing beyond the base class teardown.
        super.onDestroy();

    }
}
