/*
 * Shows one order's details. The order summary passed in the launching intent decides which action
 * buttons appear. Two parallel network requests then fill in the full details and the latest
 * logistics entry. One loading dialog covers both requests, and the flags isData and isLoginstic
 * let whichever response arrives second hide it. The loaded details are kept in orderDetails and
 * the logistics body in showapi_res_body; later click handlers read both to start the after-sale,
 * evaluation and logistics screens. Cancel, delete, shipping-reminder and confirm-receipt call the
 * server with the token and order id, and some of them post EventBus events on success so order
 * lists refresh.
 */
package veltefen.jjsqzg.com.dedhyz.View.Activity.User.List.Order;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import veltefen.jjsqzg.com.dedhyz.Controller.Common.Comm;
import veltefen.jjsqzg.com.dedhyz.Controller.Common.okgo.OkClient;
import veltefen.jjsqzg.com.dedhyz.Controller.Conf.Constants;
import veltefen.jjsqzg.com.dedhyz.Controller.Event.NotifyProductEvent;
import veltefen.jjsqzg.com.dedhyz.Controller.Event.RefreshOrderListEvent;
import veltefen.jjsqzg.com.dedhyz.Controller.UiView.UiAlertDialog;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.DialogFactory;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.TextUtil;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.ToastUtils;
import veltefen.jjsqzg.com.dedhyz.Field.BaseEntity;
import veltefen.jjsqzg.com.dedhyz.Field.LogisticsEntity;
import veltefen.jjsqzg.com.dedhyz.Field.OrderDetails;
import veltefen.jjsqzg.com.dedhyz.Field.OrderInfo;
import veltefen.jjsqzg.com.dedhyz.Field.OrderInfoDetail;
import veltefen.jjsqzg.com.dedhyz.R;
import veltefen.jjsqzg.com.dedhyz.View.Activity.Base.BaseActivity;
import veltefen.jjsqzg.com.dedhyz.View.Adapter.RecyclerOrderGoodAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 订单详情
 */
public class OrderInfoActivity extends BaseActivity {

    /**
     * All views are bound by ButterKnife.bind in onCreate, so none of them can be used before that
     * call; initView and setMainData then switch selected buttons between VISIBLE and GONE.
     */
    @BindView(R.id.top_title)
    TextView mTopTitle;
    @BindView(R.id.order_info_name)
    TextView mOrderInfoName;
    @BindView(R.id.order_info_phone)
    TextView mOrderInfoPhone;
    @BindView(R.id.order_info_address)
    TextView mOrderInfoAddress;
    @BindView(R.id.order_info_shop_name)
    TextView mOrderInfoShopName;
    @BindView(R.id.order_info_post_way)
    TextView mOrderInfoPostWay;
    @BindView(R.id.order_info_post_money)
    TextView mOrderInfoPostMoney;
    @BindView(R.id.order_info_post_remark)
    TextView orderInfoRemark;
    @BindView(R.id.order_info_pay_money)
    TextView mOrderInfoPayMoney;
    @BindView(R.id.order_info_good_list)
    RecyclerView mOrderInfoGoodList;
    @BindView(R.id.order_info_orderId)
    TextView mOrderInfoOrderId;
    @BindView(R.id.order_info_time)
    TextView mOrderInfoTime;
    @BindView(R.id.order_user_info)
    LinearLayout mOrderUserInfo;
    /**
     * Shows the newest logistics entry. The logistics callbacks change its clickability, and a tap
     * opens the logistics screen through onViewClicked.
     */
    @BindView(R.id.order_info_post_info)
    TextView mOrderInfoPostInfo;
    /**
     * Second entry point to the after-sale flow besides mOrderInfoAfter; setMainData hides both
     * once the order has a nonzero service state.
     */
    @BindView(R.id.order_info_return)
    FrameLayout mOrderInfoReturn;
    @BindView(R.id.order_info_cancel)
    Button mOrderInfoCancel;
    @BindView(R.id.order_info_pay)
    Button mOrderInfoPay;
    @BindView(R.id.order_info_prolong)
    Button mOrderInfoProlong;
    @BindView(R.id.order_info_notify)
    Button mOrderInfoNotify;
    @BindView(R.id.order_info_after)
    Button mOrderInfoAfter;
    @BindView(R.id.order_info_sure)
    Button mOrderInfoSure;
    @BindView(R.id.order_info_after_info)
    Button mOrderInfoAfterInfo;
    @BindView(R.id.order_info_find_post)
    Button mOrderInfoFindPost;
    @BindView(R.id.order_info_comment)
    Button mOrderInfoComment;
    @BindView(R.id.order_info_delete)
    Button mOrderInfoDelete;


    /**
     * Set when the details request finishes, whether it succeeded or failed. Together with
     * isLoginstic it decides which callback hides the shared loading dialog.
     */
    private boolean isData = false;
    /**
     * Same role as isData for the logistics request; both flags start false and are never reset.
     */
    private boolean isLoginstic = false;
    /**
     * List type read from the intent extra "type", 0 when the extra is absent. It is only used as
     * the argument of RefreshOrderListEvent; the local variable of the same name in initView holds
     * the order state instead.
     */
    private int type;

    /**
     * orderid and courierNo are copied from the intent's order in initData. storePhone stays null
     * until a successful details response reaches setMainData.
     */
    private String orderid, courierNo, storePhone;
    /**
     * Last details response. It is null until the response arrives or after a failed request,
     * which afterOrder, commentOrder and findOrder check before using it.
     */
    private OrderDetails orderDetails;
    private OrderInfo.ResultBean order;
    /**
     * Logistics body handed to the logistics screen; it is null when the request fails or any
     * level of the parsed result is missing.
     */
    private LogisticsEntity.Loginst.ShowapiResBodyBean showapi_res_body;

    /**
     * These values are matched against order.getStates() in initView. For any other state that
     * method makes no button visible.
     */
    private final int type_wait_pay = 1;// 等待付款
    private final int type_wait_send = 10;//等待发货
    private final int type_wait_get = 15;//等待收货
    private final int type_wait_comment = 20;//等待评价
    private final int type_refund_complete = 45;//退款成功


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_info);
        ButterKnife.bind(this);

        // The "order" extra must be present, because initView and initData call its getters
        // directly; a missing extra ends in a NullPointerException.
        order = (OrderInfo.ResultBean) getIntent().getSerializableExtra("order");
        type = getIntent().getIntExtra("type", 0);
        // initView must run before initData: buttons first reflect the intent summary, and the
        // later details response may then hide the after-sale controls.
        initView();
        initData();
    }

    private void initView() {
        // This local type holds the order state and shadows the type field. orderState is the
        // after-sale state, and 0 selects the apply button rather than the info button.
        int type = order.getStates();
        int orderState = order.getCM_OrderServiceState();

        // Orders of type 3 bypass the state switch entirely. They always show delete and comment,
        // hide the consignee block and overwrite the delivery-way text with a fixed label.
        if (order.getCM_OrderType() != 3) {
            switch (type) {
                case type_wait_pay: // 未付款
                    setVisible(mOrderInfoCancel, mOrderInfoPay);
                    break;
                case type_wait_send: //等待发货
                    // Example: with state 10 and orderState 2, the after-sale info and notify
                    // buttons become visible. With orderState 0, the apply button and notify
                    // become visible instead.
                    if (orderState == 0) setVisible(mOrderInfoAfter, mOrderInfoNotify);
                    else setVisible(mOrderInfoAfterInfo, mOrderInfoNotify);
                    break;
                case type_wait_get:
                    if (orderState == 0)
                        setVisible(mOrderInfoFindPost, mOrderInfoAfter, mOrderInfoSure);
                    else
                        setVisible(mOrderInfoFindPost, mOrderInfoAfterInfo, mOrderInfoSure);
                    break;
                case type_wait_comment: //等待评论
                    if (orderState == 0)
                        setVisible(mOrderInfoDelete, mOrderInfoFindPost, mOrderInfoAfter, mOrderInfoComment);
                    else
                        setVisible(mOrderInfoDelete, mOrderInfoFindPost, mOrderInfoAfterInfo, mOrderInfoComment);
                    // This runs after setVisible, so an order whose evaluate flag is 1 loses the
                    // comment button that was made visible just above.
                    if (order.getCM_IsEvaluate() == 1) mOrderInfoComment.setVisibility(View.GONE);
                    break;
                case type_refund_complete:
                    setVisible(mOrderInfoDelete);
                    break;
            }
        } else {//判断是否为线上支付
            setVisible(mOrderInfoDelete, mOrderInfoComment);
            mOrderUserInfo.setVisibility(View.GONE);
            mOrderInfoPostWay.setText("线上支付");
        }
    }

    /**
     * Only turns views on and never hides one, so any button not passed in keeps the visibility it
     * already had.
     */
    private void setVisible(View... views) {
        for (int i = 0; i < views.length; i++) {
            views[i].setVisibility(View.VISIBLE);
        }
    }


    /**
     * 初始化数据
     */
    private void initData() {
        mTopTitle.setText("订单详情");
        orderid = order.getId();
        courierNo = order.getCourierNo();
        // One dialog covers both requests started below; whichever callback completes second
        // closes it.
        DialogFactory.showRequestDialog(mContext);
        getData();
        getLogistics();
    }

    private void getData() {
        HttpParams params = OkClient.getParamsInstance()
                .put("token", Constants.Token)
                .put("orderid", orderid)
                .getParams();
        OkClient.getInstance()
                .get("http://shop.api.example/api/User/QueryOrderDetails", params, new OkClient.EntityCallBack<OrderDetails>(mContext, OrderDetails.class) {
                    @Override
                    public void onSuccess(Response<OrderDetails> response) {
                        super.onSuccess(response);
                        // The flag is set before checking isLoginstic. If logistics finished
                        // first, this callback hides the dialog; otherwise the logistics callback
                        // will once it sees isData true.
                        isData = true;
                        if (isLoginstic)
                            DialogFactory.hideRequestDialog();
                        orderDetails = response.body();
                        // Only error code 0 fills the views. Any other code, or a null body,
                        // leaves the layout's text in place, and orderDetails still holds the
                        // response.
                        if (orderDetails != null && orderDetails.getErrorCode() == 0) {
                            setMainData(orderDetails.getResult());
                        }
                    }

                    @Override
                    public void onError(Response<OrderDetails> response) {
                        isData = true;
                        if (isLoginstic) DialogFactory.hideRequestDialog();
                    }
                });
    }

    /**
     * 获取物流信息
     */
    private void getLogistics() {
        HttpParams params = OkClient.getParamsInstance()
                .put("num", courierNo)
                .getParams();
        OkClient.getInstance()
                .get("http://shop.api.example/api/Tool/QueryLogistics", params, new OkClient.EntityCallBack<LogisticsEntity>(mContext, LogisticsEntity.class) {
                    @Override
                    public void onSuccess(Response<LogisticsEntity> response) {
                        super.onSuccess(response);
                        isLoginstic = true;
                        if (isData)
                            DialogFactory.hideRequestDialog();
                        LogisticsEntity body = response.body();
                        if (body != null && body.getErrorCode() == 0) {
                            // The result arrives as a JSON string and is parsed with fastjson into
                            // the nested Loginst type. Each level is null-checked before the next
                            // one is read.
                            LogisticsEntity.Loginst loginst = JSON.parseObject(body.getResult(), LogisticsEntity.Loginst.class);
                            showapi_res_body = loginst == null ? null : loginst.getShowapi_res_body();
                            List<LogisticsEntity.Loginst.ShowapiResBodyBean.DataBean> data = showapi_res_body == null ? null : showapi_res_body.getData();
                            if (!TextUtil.isEmptyList(data)) {
                                // Only the first data entry is shown, as its context and time on
                                // two lines. The view is then made clickable so a tap opens the
                                // full logistics screen.
                                mOrderInfoPostInfo.setText(data.get(0).getContext() + "\n" + data.get(0).getTime());
                                mOrderInfoPostInfo.setClickable(true);
                            }
                        }
                    }

                    @Override
                    public void onError(Response<LogisticsEntity> response) {
                        // A failed request shows the placeholder text and disables clicks. A
                        // success with a nonzero error code or empty data leaves the view
                        // untouched.
                        mOrderInfoPostInfo.setText("暂无物流信息");
                        mOrderInfoPostInfo.setClickable(false);

                        isLoginstic = true;
                        if (isData) DialogFactory.hideRequestDialog();
                    }
                });
    }

    /**
     * 设置详情 数据
     *
     * @param body 订单详情实体
     */
    private void setMainData(OrderDetails.ResultBean body) {
        if (body != null) {
            // Consignee, phone, address and shop name are set only when non-empty, keeping the
            // layout text otherwise. The money, remark, id and time lines are set unconditionally.
            if (!TextUtil.isEmpty(body.getConsignee())) mOrderInfoName.setText(body.getConsignee());
            if (!TextUtil.isEmpty(body.getPhone())) mOrderInfoPhone.setText(body.getPhone());
            if (TextUtil.isNotEmpty(body.getAddr())) mOrderInfoAddress.setText(body.getAddr());
            if (TextUtil.isNotEmpty(body.getShopName()))
                mOrderInfoShopName.setText(body.getShopName());
            mOrderInfoPostMoney.setText("¥ " + body.getCM_SendMoney());
            mOrderInfoPayMoney.setText("¥ " + body.getAmount());
            orderInfoRemark.setText(body.getCM_Remarks() + " ");
            mOrderInfoOrderId.setText("订单编号：" + body.getId());
            mOrderInfoTime.setText("下单时间：" + TextUtil.timeFormat(body.getCreatTime()));

            // Read later by the store-phone click handler when it builds the dial prompt and tel
            // URI.
            storePhone = body.getContactPhone();

            //判断是否为售后信息
            if (body.getCM_ServiceState() != 0) {
                // Any nonzero service state hides both after-sale entry points. This overrides
                // what initView made visible from the intent summary.
                mOrderInfoAfter.setVisibility(View.GONE);
                mOrderInfoReturn.setVisibility(View.GONE);
            }
            // A new layout manager and adapter are attached on each call, so the product list is
            // rebuilt rather than updated.
            mOrderInfoGoodList.setLayoutManager(new LinearLayoutManager(mContext));
            RecyclerOrderGoodAdapter adapter = new RecyclerOrderGoodAdapter();
            mOrderInfoGoodList.setAdapter(adapter);

            List<OrderDetails.ResultBean.TBDetailsBean> tb_details = body.getTB_Details();
            // Each detail row is converted into the list-page TBListBean type, so
            // RecyclerOrderGoodAdapter can render it unchanged. A null detail list yields an empty
            // adapter.
            List<OrderInfo.ResultBean.TBListBean> data = new ArrayList<>();
            if (tb_details != null) {
                for (OrderDetails.ResultBean.TBDetailsBean detail : tb_details) {
                    OrderInfo.ResultBean.TBListBean tbListBean = new OrderInfo.ResultBean.TBListBean();
                    // Only the first image's server path is copied. A row without images gets no
                    // main image list at all.
                    if (!TextUtil.isEmptyList(detail.getMainimg())) {
                        OrderInfo.ResultBean.TBListBean.MainImgBean imgBean = new OrderInfo.ResultBean.TBListBean.MainImgBean();
                        imgBean.setImgserver(detail.getMainimg().get(0).getImgserver());
                        List<OrderInfo.ResultBean.TBListBean.MainImgBean> list = new ArrayList<>();
                        list.add(imgBean);
                        tbListBean.setMainImg(list);
                    }
                    tbListBean.setProductName(detail.getProductName());
                    if (TextUtil.isEmpty(detail.getSkuUserName())) { //规格为空时使用商品描述
                        tbListBean.setSkuUserName(detail.getMdetails());
                    } else {
                        tbListBean.setSkuUserName(detail.getSkuUserName());
                    }
                    tbListBean.setPcice(detail.getPcice());
                    tbListBean.setNumber(detail.getNumber());
                    data.add(tbListBean);
                }
            }
            adapter.setNewData(data);
        }
    }

    /**
     * One handler serves every listed id. Taps on the logistics text only arrive while that view
     * is clickable, and the logistics callbacks control that.
     */
    @OnClick({R.id.order_info_after_info, R.id.order_info_find_post, R.id.order_info_after, R.id.order_info_sure, R.id.top_prev,
            R.id.order_info_platform_phone, R.id.order_info_post_info, R.id.order_info_store_phone, R.id.order_info_return,
            R.id.order_info_cancel, R.id.order_info_pay, R.id.order_info_notify, R.id.order_info_delete, R.id.order_info_comment,
            R.id.order_info_prolong})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_prev:
                finish();
                break;

            case R.id.order_info_after:
            // The after-sale button and the return frame both lead to afterOrder.
            case R.id.order_info_return://申请售后
                afterOrder();
                break;
            case R.id.order_info_after_info://售后信息
                afterOrderInfo();
                break;
            case R.id.order_info_find_post://查看物流
            case R.id.order_info_post_info://查看物流
                findOrder();
                break;
            case R.id.order_info_platform_phone://拨打客服电话
                // ACTION_DIAL only opens the dialer with the number filled in, so no call
                // permission is needed. Nothing happens unless the user confirms with ALERT_OK.
                Comm.AlertTip(mContext, "是否拨打号码：4000000000", new UiAlertDialog.UiAlertDialogLinster() {
                    @Override
                    public void Click(int type) {
                        if (type == UiAlertDialog.ALERT_OK) {
                            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:4000000000"));
                            mContext.startActivity(intent);
                        }
                    }
                });

                break;
            case R.id.order_info_store_phone://拨打商家电话
                // Reads storePhone at tap time, so it reflects whatever setMainData last stored
                // there, which is null before details load.
                Comm.AlertTip(mContext, "是否拨打号码：" + storePhone, new UiAlertDialog.UiAlertDialogLinster() {
                    @Override
                    public void Click(int type) {
                        if (type == UiAlertDialog.ALERT_OK) {
                            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + storePhone));
                            mContext.startActivity(intent);
                        }
                    }
                });
                break;
            // 取消订单
            case R.id.order_info_cancel:
                // Cancel, confirm-receipt and delete all wait for ALERT_OK in a confirmation
                // dialog. Pay, notify and comment act immediately.
                Comm.AlertTip(mContext, "确定取消订单？", new UiAlertDialog.UiAlertDialogLinster() {
                    @Override
                    public void Click(int type) {
                        if (type == UiAlertDialog.ALERT_OK) {
                            cancelOrder();
                        }
                    }
                });
                break;
            // 付款
            case R.id.order_info_pay:
                payOrder();
                break;
            //提醒发货
            case R.id.order_info_notify:
                notifyOrder();
                break;
            //确定收货
            case R.id.order_info_sure:
                Comm.AlertTip(mContext, "确定收货？", new UiAlertDialog.UiAlertDialogLinster() {
                    @Override
                    public void Click(int type) {
                        if (type == UiAlertDialog.ALERT_OK) {
                            sureOrder();
                        }
                    }
                });
                break;
            // 删除订单
            case R.id.order_info_delete:
                Comm.AlertTip(mContext, "确定删除订单？", new UiAlertDialog.UiAlertDialogLinster() {
                    @Override
                    public void Click(int type) {
                        if (type == UiAlertDialog.ALERT_OK) {
                            deleteOrder();
                        }
                    }
                });
                break;
            // 评价
            case R.id.order_info_comment:
                commentOrder();
                break;
        }
    }
    /**
     * Deletes the order on the server. On error code 0 it refreshes the originating list and list
     * 0, then closes the screen. Example: opened with type 10, it posts events for 10 and 0;
     * opened without a type extra, it posts 0 twice. A nonzero error code only hides the dialog.
     */
    private void deleteOrder() {
        DialogFactory.showRequestDialog(mContext);
        HttpParams params = OkClient.getParamsInstance()
                .put("token", Constants.Token)
                .put("orderid", orderid)
                .getParams();
        OkClient.getInstance()
                .get("http://shop.api.example/api/User/DelOrder", params, new OkClient.EntityCallBack<BaseEntity>(mContext, BaseEntity.class) {
                    @Override
                    public void onSuccess(Response<BaseEntity> response) {
                        super.onSuccess(response);
                        DialogFactory.hideRequestDialog();
                        BaseEntity body = response.body();
                        if (body != null && body.getErrorCode() == 0) {
                            ToastUtils.success("删除成功");
                            EventBus.getDefault().post(new RefreshOrderListEvent(type));
                            EventBus.getDefault().post(new RefreshOrderListEvent(0));
                            finish();
                        }
                    }

                    @Override
                    public void onError(Response<BaseEntity> response) {
                        DialogFactory.hideRequestDialog();
                        ToastUtils.error("删除失败");
                    }
                });
    }


    /**
     * Opens the logistics screen even when showapi_res_body is null. The image extra is added only
     * when details, their first product and that product's first image all exist.
     */
    private void findOrder() {
        Intent intent = new Intent(mContext, OrderLogisticsActivity.class);
        intent.putExtra("data", showapi_res_body);
        if (orderDetails != null && orderDetails.getResult() != null
                && !TextUtil.isEmptyList(orderDetails.getResult().getTB_Details()) && !TextUtil.isEmptyList(orderDetails.getResult().getTB_Details().get(0).getMainimg())) {
            intent.putExtra("image", orderDetails.getResult().getTB_Details().get(0).getMainimg().get(0).getImgserver());
        }
        startActivity(intent);
    }

    /**
     * Works like deleteOrder, and additionally posts NotifyProductEvent before the two list
     * refresh events. A nonzero error code hides the dialog silently and keeps the screen open.
     */
    private void cancelOrder() {
        DialogFactory.showRequestDialog(mContext);
        HttpParams params = OkClient.getParamsInstance()
                .put("token", Constants.Token)
                .put("orderid", orderid)
                .getParams();
        OkClient.getInstance()
                .get("http://shop.api.example/api/User/CancelOrder", params, new OkClient.EntityCallBack<BaseEntity>(mContext, BaseEntity.class) {
                    @Override
                    public void onSuccess(Response<BaseEntity> response) {
                        super.onSuccess(response);
                        DialogFactory.hideRequestDialog();
                        BaseEntity body = response.body();
                        if (body != null && body.getErrorCode() == 0) {
                            ToastUtils.success("订单已取消");
                            EventBus.getDefault().post(new NotifyProductEvent());
                            EventBus.getDefault().post(new RefreshOrderListEvent(type));
                            EventBus.getDefault().post(new RefreshOrderListEvent(0));
                            finish();
                        }
                    }

                    @Override
                    public void onError(Response<BaseEntity> response) {
                        ToastUtils.error("网路异常，取消失败");
                        DialogFactory.hideRequestDialog();
                    }
                });
    }

    /**
     * 申请售后
     */
    private void afterOrder() {
        // Returns without feedback until details have loaded, so early taps do nothing.
        if (orderDetails == null || orderDetails.getResult() == null) return;
        OrderDetails.ResultBean detail = orderDetails.getResult();
        Intent intent = new Intent(mContext, OrderRefundActivity.class);
        // Uses the id from the loaded details rather than the orderid field, although both
        // describe the same order.
        intent.putExtra("orderid", detail.getId());
        startActivity(intent);
    }

    private void afterOrderInfo() {
        Intent intent = new Intent(mContext, OrderRefundInfoActivity.class);
        // The service id comes from the intent summary, so this works even if the details request
        // failed.
        intent.putExtra("serviceId", order.getCM_ServiceId());
        startActivity(intent);
    }

    /**
     * @description: 订单支付
     */
    private void payOrder() {
        Intent intent = new Intent(mContext, OrderPayActivity.class);
        intent.putExtra("orderid", orderid);
        // The amount is also taken from the intent summary, not from the loaded details.
        intent.putExtra("money", order.getAmount());
        startActivity(intent);
    }

    /**
     * @description: 提醒发货
     */
    private void notifyOrder() {
        // Only shows a toast on success. No events are posted and the screen stays open.
        DialogFactory.showRequestDialog(mContext);
        HttpParams params = OkClient.getParamsInstance()
                .put("token", Constants.Token)
                .put("orderid", orderid)
                .getParams();
        OkClient.getInstance()
                .get("http://shop.api.example/api/User/RemindShipment", params, new OkClient.EntityCallBack<BaseEntity>(mContext, BaseEntity.class) {
                    @Override
                    public void onSuccess(Response<BaseEntity> response) {
                        super.onSuccess(response);
                        DialogFactory.hideRequestDialog();
                        BaseEntity body = response.body();
                        if (body != null && body.getErrorCode() == 0) {
                            ToastUtils.success("已提醒卖家发货");
                        }
                    }

                    @Override
                    public void onError(Response<BaseEntity> response) {
                        DialogFactory.hideRequestDialog();
                        ToastUtils.error("网络异常，提醒失败");
                    }
                });
    }

    /**
     * @description: 确定收货
     */
    private void sureOrder() {
        // On error code 0, it posts NotifyProductEvent and refreshes for the originating type, 25
        // and 0. Unlike cancel and delete it does not finish, so this screen keeps its current
        // buttons.
        DialogFactory.showRequestDialog(mContext);
        HttpParams params = OkClient.getParamsInstance()
                .put("token", Constants.Token)
                .put("orderid", orderid)
                .getParams();
        OkClient.getInstance()
                .get("http://shop.api.example/api/User/ConfirmOrder", params, new OkClient.EntityCallBack<BaseEntity>(mContext, BaseEntity.class) {
                    @Override
                    public void onSuccess(Response<BaseEntity> response) {
                        super.onSuccess(response);
                        BaseEntity body = response.body();
                        DialogFactory.hideRequestDialog();
                        if (body != null && body.getErrorCode() == 0) {
                            ToastUtils.success("已收货");
                            EventBus.getDefault().post(new NotifyProductEvent());
                            EventBus.getDefault().post(new RefreshOrderListEvent(type));
                            EventBus.getDefault().post(new RefreshOrderListEvent(25));
                            EventBus.getDefault().post(new RefreshOrderListEvent(0));
                        }
                    }

                    @Override
                    public void onError(Response<BaseEntity> response) {
                        DialogFactory.hideRequestDialog();
                        ToastUtils.error("网络异常，确定收货失败");
                    }
                });
    }

    /**
     * 评价订单
     */
    private void commentOrder() {
        if (orderDetails == null || orderDetails.getResult() == null) return;
        OrderDetails.ResultBean detail = orderDetails.getResult();
        Intent intent = new Intent(mContext, OrderEvaluateActivity.class);
        // This local order shadows the order field. It gathers the shop and product data that the
        // evaluation screen receives under the "orderinfo" extra.
        OrderInfoDetail order = new OrderInfoDetail();
        order.setOrderid(orderid);
        order.setShopName(detail.getShopName());
        order.setShopIcon(detail.getLogo());
        order.setShopId(detail.getShopid());
        List<OrderInfoDetail.Product> list = new ArrayList<>();
        List<OrderDetails.ResultBean.TBDetailsBean> tb_details = detail.getTB_Details();
        if (tb_details != null) {
            for (OrderDetails.ResultBean.TBDetailsBean tb_detail : tb_details) {
                OrderInfoDetail.Product product = new OrderInfoDetail.Product();
                product.setProductName(tb_detail.getProductName());
                // The description always uses getMdetails, without the sku-name preference applied
                // in setMainData; each product keeps its detailsid and, when present, its first
                // image.
                product.setProductDescribe(tb_detail.getMdetails());
                if (!TextUtil.isEmptyList(tb_detail.getMainimg())) {
                    product.setProductIcon(tb_detail.getMainimg().get(0).getImgserver());
                }
                product.setDetailsId(tb_detail.getDetailsid());
                list.add(product);
            }
        }
        order.setProductList(list);
        intent.putExtra("orderinfo", order);
        startActivity(intent);
    }
}
