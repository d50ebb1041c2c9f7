/*
 * Shows the bills handed over in a sticky PayEvent and lets the user pay them all at once with
 * Alipay or WeChat Pay. onCreate binds the views before registering with EventBus, because a
 * stored sticky event is delivered during registration and onEvent writes to those views. The two
 * payment rows act as a pair of radio buttons that set the shared type field, and the pay button
 * then calls pay(). pay() joins the bills' meter reading IDs into dataid and sends an order
 * request whose URL and tag depend on type. On a status of 1, the reply is passed to the matching
 * payment SDK, and a successful payment ends the activity through finishWithResult.
 */
package veltefen.jjsqzg.com.dedhyz.View.Activity.Index.LifePay;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import veltefen.jjsqzg.com.dedhyz.Controller.Common.Pay.Ali.AliPay;
import veltefen.jjsqzg.com.dedhyz.Controller.Common.Pay.PayListener;
import veltefen.jjsqzg.com.dedhyz.Controller.Common.Pay.Wechat.WechatPay;
import veltefen.jjsqzg.com.dedhyz.Controller.Common.okgo.EncriptCallback;
import veltefen.jjsqzg.com.dedhyz.Controller.Conf.ApiUrl;
import veltefen.jjsqzg.com.dedhyz.Controller.Event.PayEvent;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.DialogFactory;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.TextUtil;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.ToastUtils;
import veltefen.jjsqzg.com.dedhyz.Controller.Wiget.LayoutManager.WrapLinearLayoutManager;
import veltefen.jjsqzg.com.dedhyz.Field.AliPayOrder;
import veltefen.jjsqzg.com.dedhyz.Field.LifePay;
import veltefen.jjsqzg.com.dedhyz.Field.WechatPayOrder;
import veltefen.jjsqzg.com.dedhyz.R;
import veltefen.jjsqzg.com.dedhyz.View.Activity.Base.BaseActivity;
import veltefen.jjsqzg.com.dedhyz.View.Adapter.RecyclerPayAdapter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PayActivity extends BaseActivity {

    /**
     * Sent as the paytype request parameter and kept in type, so it decides both which request
     * method runs and which payment option the server builds an order for.
     */
    public static final String TYPE_WECHAT = "wx";
    public static final String TYPE_ALI = "ali";
    @BindView(R.id.top_title)
    TextView mTopTitle;
    @BindView(R.id.pay_list)
    RecyclerView mPayList;
    @BindView(R.id.pay_sum)
    TextView mPaySum;
    @BindView(R.id.pay_coupon)
    TextView mPayCoupon;
    @BindView(R.id.pay_ali_icon)
    ImageView mPayAliIcon;
    @BindView(R.id.pay_ali)
    RelativeLayout mPayAli;
    @BindView(R.id.pay_wechat_icon)
    ImageView mPayWechatIcon;
    @BindView(R.id.pay_wechat)
    RelativeLayout mPayWechat;
    @BindView(R.id.pay_reduce)
    TextView mPayReduce;
    @BindView(R.id.pay_total)
    TextView mPayTotal;
    private RecyclerPayAdapter adapter;
    /**
     * Bills received from the PayEvent. This stays null until onEvent runs, and pay() does nothing
     * while it is null.
     */
    private List<LifePay.DataBean> list;
    private double paySum;
    private double payTotal;
    /**
     * Alipay is selected by default, which matches no row having been tapped yet.
     */
    private String type = TYPE_ALI;
    /**
     * Never changed in this class, so the coupon line always shows zero.
     */
    private double payReduce = 0;
    /**
     * Comma-separated meter reading IDs, rebuilt by each pay() call before the request is sent.
     */
    private String dataid = "";
    /**
     * Request tags that let onDestroy cancel a pending order request, so its callback cannot touch
     * a finished activity.
     */
    private String OKGO_ALI = "okgo_ali";
    private String OKGO_WECHAT = "okgo_wechat";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        initView();
    }

    private void initView() {
        initListener();

        // A double turns into text with at least one decimal, so 0 is shown as "-￥0.0".
        mPayCoupon.setText("-￥" + payReduce);
    }

    private void initListener() {
        // The rows and icons are paired by index: index 0 is Alipay and index 1 is WeChat, and
        // onClick depends on that order to pick the type.
        final RelativeLayout[] chose = {mPayAli, mPayWechat};
        final ImageView[] icon = {mPayAliIcon, mPayWechatIcon};
        final int length = chose.length;
        for (int j = 0; j < length; j++) {
            // A copy of the loop index that the anonymous listener can capture, so each row
            // remembers its own position.
            final int finalI = j;
            chose[j].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Marks only the tapped row's icon as checked and unchecks the other. For
                    // example, tapping WeChat (index 1) sets type to TYPE_WECHAT and resets the
                    // Alipay icon.
                    for (int j = 0; j < length; j++) {
                        if (finalI == j) {
                            icon[j].setImageResource(R.mipmap.icon_check_ok);
                            if (finalI == 0) {
                                type = TYPE_ALI;
                            } else {
                                type = TYPE_WECHAT;
                            }
                        } else {
                            icon[j].setImageResource(R.mipmap.icon_check);
                        }
                    }
                }
            });
        }
    }

    /**
     * Sticky, so an event posted before this activity registered is still delivered when it
     * registers.
     */
    @Subscribe(sticky = true)
    public void onEvent(PayEvent event) {
        list = event.getList();
        paySum = event.getSum();
        // The total starts equal to the sum, because no reduction is subtracted here.
        payTotal = paySum;

        mPaySum.setText("￥" + TextUtil.keepTwoDouble(paySum));
        mPayTotal.setText("￥" + TextUtil.keepTwoDouble(payTotal));


        // The list and adapter are set here rather than in initView because the bill list only
        // arrives with the event.
        mPayList.setLayoutManager(new WrapLinearLayoutManager(mContext));
        mPayList.setAdapter(new RecyclerPayAdapter(mContext, list));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        OkGo.getInstance().cancelTag(OKGO_ALI);
        OkGo.getInstance().cancelTag(OKGO_WECHAT);
    }

    @OnClick({R.id.top_prev, R.id.pay_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_prev:
                finish();
                break;
            case R.id.pay_pay:
                pay();
                break;
        }
    }

    /**
     * Builds dataid from every bill, then starts the selected payment. For IDs "a", "b" and "c",
     * dataid becomes "a,b,c". An empty list skips the loop and leaves dataid as it was.
     */
    private void pay() {
        if (list == null) {
            return;
        }
        int size = list.size();
        for (int i = 0; i < size; i++) {
            String meterReadingID = list.get(i).getMeterReadingID();
            if (i == 0) {
                dataid = meterReadingID;
            } else {
                dataid = dataid + "," + meterReadingID;
            }
        }
        // A switch on String works by equals, and type only ever holds one of the two constants,
        // so exactly one branch runs.
        switch (type){
            case TYPE_ALI:
                aliPay();
                break;
            case TYPE_WECHAT:
                wechatPay();
                break;
        }

    }


    /**
     * Shows a progress dialog, then posts the order request. Both the success and error callbacks
     * hide the dialog, so it never stays on screen after the reply.
     */
    private void aliPay() {
        DialogFactory.showRequestDialog(mContext, "正在创建订单");
        OkGo.<String>post(ApiUrl.SeverUserUrl)
                .tag(OKGO_ALI)
                .params("act", "order")
                .params("cmd", "paylist")
                .params("paytype", type)
                .params("dataid", dataid)
                .execute(new EncriptCallback(mContext) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        super.onSuccess(response);
                        DialogFactory.hideRequestDialog();
                        AliPayOrder aliPayOrder = JSON.parseObject(response.body(), AliPayOrder.class);
                        // Status 1 means the server created the order. Its signature string is
                        // then handed to the Alipay SDK. Any other status shows the server's msg
                        // instead.
                        if (aliPayOrder.getStatus() == 1) {
                            String signOrderInfo = aliPayOrder.getData().getSignature();
                            AliPay.getInstance(PayActivity.this).startAliPay(signOrderInfo, new PayListener() {
                                @Override
                                public void onPaySuccess() {
                                    ToastUtils.success("支付成功");
                                    finishWithResult();
                                }

                                @Override
                                public void onPayError(String resultStatus) {
                                    ToastUtils.error("支付失败");
                                }

                                @Override
                                public void onPayCancel() {
                                    ToastUtils.notify("支付取消");
                                }
                            });
                        } else {
                            ToastUtils.error(aliPayOrder.getMsg());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        DialogFactory.hideRequestDialog();
                    }
                });
    }

    /**
     * Sends the same request as aliPay and differs only in its tag and in how the reply is used.
     */
    private void wechatPay() {
        DialogFactory.showRequestDialog(mContext, "正在创建订单");
        OkGo.<String>post(ApiUrl.SeverUserUrl)
                .tag(OKGO_WECHAT)
                .params("act", "order")
                .params("cmd", "paylist")
                .params("paytype", type)
                .params("dataid", dataid)
                .execute(new EncriptCallback(mContext) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        super.onSuccess(response);
                        DialogFactory.hideRequestDialog();
                        WechatPayOrder wechatPayOrder = JSON.parseObject(response.body(), WechatPayOrder.class);
                        if (wechatPayOrder.getStatus() == 1) {
                            WechatPayOrder.DataBean order = wechatPayOrder.getData();
                            // The server's reply supplies every field the WeChat payment call
                            // needs: app id, partner id, prepay id, nonce, timestamp and
                            // signature.
                            WechatPay.getInstance().startWeChatPay(
                                    order.getAppid(),
                                    order.getPartid(),
                                    order.getPrepayid(),
                                    order.getNoncestr(),
                                    order.getTimestamp(),
                                    order.getSign(),
                                    new PayListener() {
                                        @Override
                                        public void onPaySuccess() {
                                            ToastUtils.success("支付成功");
                                            finishWithResult();
                                        }

                                        @Override
                                        public void onPayError(String resultStatus) {
                                            // Unlike the Alipay path, this message also shows the
                                            // result status that was reported.
                                            ToastUtils.error("支付失败\n" + resultStatus);
                                        }

                                        @Override
                                        public void onPayCancel() {
                                            ToastUtils.notify("支付取消");
                                        }
                                    });
                        } else {
                            ToastUtils.error(wechatPayOrder.getMsg());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        DialogFactory.hideRequestDialog();
                    }
                });
    }
}
