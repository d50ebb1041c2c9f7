/*
 * Shows the order confirmation screen for one groupon product and submits the order that joins the
 * group. onCreate reads the product from the launching intent, binds the views, then fills the
 * price lines and starts the address request; the product must be present before initialize runs
 * because every view step reads it. The address list reply, or an address picked in the address
 * screen and delivered to onActivityResult, sets addressid and the contact lines. submit later
 * sends addressid with the group json and the remark, and a successful create hands the order id
 * and amount to the payment screen and closes this one.
 */
package veltefen.jjsqzg.com.dedhyz.View.Activity.Shop.Groupon;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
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
import veltefen.jjsqzg.com.dedhyz.Controller.Util.DialogFactory;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.GlideUtils;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.Logger;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.TextUtil;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.ToastUtils;
import veltefen.jjsqzg.com.dedhyz.Field.Address;
import veltefen.jjsqzg.com.dedhyz.Field.GroupOrderResult;
import veltefen.jjsqzg.com.dedhyz.Field.GrouponProduct;
import veltefen.jjsqzg.com.dedhyz.R;
import veltefen.jjsqzg.com.dedhyz.View.Activity.Base.BaseActivity;
import veltefen.jjsqzg.com.dedhyz.View.Activity.User.List.Address.UserAddressActivity;
import veltefen.jjsqzg.com.dedhyz.View.Activity.User.List.Order.OrderPayActivity;

import java.util.List;

public class GrouponBuyActivity extends BaseActivity {

    @BindView(R.id.top_title)
    TextView mTopTitle;

    @BindView(R.id.product_buy_name)
    TextView mProductBuyName;
    @BindView(R.id.product_buy_phone)
    TextView mProductBuyPhone;
    @BindView(R.id.product_buy_addr)
    TextView mProductBuyAddr;
    @BindView(R.id.product_icon)
    ImageView mProductIcon;
    @BindView(R.id.product_name)
    TextView   mProductName;
    @BindView(R.id.product_money)
    TextView   mProductMoney;
    @BindView(R.id.product_num)
    TextView   mProductNum;
    @BindView(R.id.et_order_sure_leave_meaasge)
    EditText   mEtOrderSureLeaveMeaasge;
    @BindView(R.id.product_buy_goods_money)
    TextView                   mProductBuyGoodsMoney;
    @BindView(R.id.product_buy_deliver_money)
    TextView                   mProductBuyDeliverMoney;
    @BindView(R.id.product_buy_pay_money)
    TextView                   mProductBuyPayMoney;
    /**
     * Parcelable product from the intent extra "product"; read by initView for display and by
     * submit for the group ids and count.
     */
    private GrouponProduct product;
    /**
     * Delivery address id sent with the order; set from the address list reply or from the picked
     * address, and it stays 0 until one of them runs.
     */
    private int addressid;

    /**
     * Request code that onActivityResult matches to recognise a result from the address screen.
     */
    private int REQUEST_CODE_ADDR = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_groupon_buy);
        // Binding must come before initialize, since initView writes to the bound fields straight
        // away.
        ButterKnife.bind(this);
        product = (GrouponProduct) getIntent().getParcelableExtra("product");
        initialize();
    }

    private void initialize() {
        // initView runs first so prices show at once; the address request in initData completes
        // later on its callback.
        initView();
        initData();
    }

    private void initView() {
        mTopTitle.setText("确认订单");
        GlideUtils.loadRoundImage(mContext, product.getProductIcon(), mProductIcon);
        if (isNotEmpty(product.getProductName()))
            mProductName.setText(product.getProductName());
        mProductNum.setText("x " + product.getProductCount());
        mProductMoney.setText("¥" + product.getProductPrice());
        // Goods total is unit price times count, for example price 10 and count 3 give 30.
        mProductBuyGoodsMoney.setText("¥" + product.getProductPrice() * product.getProductCount());
        mProductBuyDeliverMoney.setText("+ ¥" + product.getProductSendMoney());
        // The parentheses make the sum numeric before it is joined to the string: with price 10,
        // count 3 and delivery 5 it shows 35, while without them the delivery fee would be
        // appended as text after 30.
        mProductBuyPayMoney.setText("¥" + (product.getProductPrice() * product.getProductCount() + product.getProductSendMoney()));
    }

    private void initData() {
        getAddress();
    }

    private void getAddress() {
        // The request dialog is hidden in both onSuccess and onError so it does not stay on screen
        // after the call ends.
        DialogFactory.showRequestDialog(mContext);
        // act, cmd and cact together request the user's address list; the reply body is parsed
        // below as Address JSON.
        OkGo.<String>post(ApiUrl.ServerUserTestUrl)
                .params("act", "user")
                .params("cmd", "addr")
                .params("cact", "list")
                .execute(new EncriptCallback(mContext) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        super.onSuccess(response);
                        DialogFactory.hideRequestDialog();
                        Address address = JSON.parseObject(response.body(), Address.class);
                        // Status 1 is success; any other status shows the server message and
                        // leaves the address fields as they are.
                        if (address.getStatus() == 1) {
                            List<Address.DataBean> data = address.getData();
                            // An empty or missing list leaves addressid and the contact lines
                            // unchanged.
                            if (!TextUtil.isEmptyList(data)) {
                                // The first entry with isDefault 1 wins, else the first entry.
                                // It fills address, addressid, contact name and phone.
                                Address.DataBean addr = data.get(0);
                                for (Address.DataBean item : data) {
                                    //默认地址
                                    if (item.getIsDefault() == 1) {
                                        addr = item;
                                        break;
                                    }
                                }
                                String detailAddress = addr.getDetailAddress();
                                // Empty values are skipped, so the field keeps whatever it already
                                // shows instead of being blanked.
                                if (GrouponBuyActivity.this.isNotEmpty(detailAddress)) {
                                    mProductBuyAddr.setText(detailAddress);
                                }
                                GrouponBuyActivity.this.addressid = addr.getDeliveryAddressID();
                                //联系人
                                String contactUser = addr.getContactUser();
                                if (GrouponBuyActivity.this.isNotEmpty(contactUser)) {
                                    mProductBuyName.setText(contactUser);
                                }
                                //电话
                                String contactPhone = addr.getContactPhone();
                                if (GrouponBuyActivity.this.isNotEmpty(contactPhone)) {
                                    mProductBuyPhone.setText(contactPhone);
                                }
                            }
                        } else {
                            ToastUtils.error(address.getMsg());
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
     * All three clickable views come through this one handler and are told apart by id.
     */
    @OnClick({R.id.select_address, R.id.product_buy_pay_action, R.id.top_prev})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //选择地址
            case R.id.select_address:
                Intent intent = new Intent(mContext, UserAddressActivity.class);
                // The chosen address comes back in onActivityResult under REQUEST_CODE_ADDR.
                startActivityForResult(intent, REQUEST_CODE_ADDR);
                break;
            case R.id.product_buy_pay_action:
                //提交
                submit();
                break;
            case R.id.top_prev:
                finish();
                break;
        }
    }


    private void submit() {
        DialogFactory.showRequestDialog(mContext);
        // The remark is trimmed, so whitespace-only input is sent as an empty string.
        String remarks = mEtOrderSureLeaveMeaasge.getText().toString().trim();
        // Builds the JSON for the group, detail and quantity from the product passed in at launch.
        String groupJson = getGroupJson(product.getGroupid(), product.getDetailid(), product.getProductCount());
        Logger.i(groupJson);
        // Parameters are built through OkClient's shared builder and then extended with stoken
        // below.
        HttpParams params = OkClient.getParamsInstance()
                .put("token", Constants.Token)
                .put("json", groupJson)
                .put("addressid", addressid)
                .put("remarks", remarks)
                .getParams();
        //来自分享且为同一个团时带上分享token, 否则为空
        if (Constants.shareEntity != null && isNotEmpty(Constants.shareEntity.getGrouponId()) && TextUtils.equals(product.getGroupid(), Constants.shareEntity.getGrouponId())) {
            Logger.i("stoken", "" + Constants.shareEntity.getGrouponId() + "\n" + product.getDetailid() + "\n" + product.getGroupid());
            params.put("stoken", Constants.shareEntity.getToken());
        } else {
            // For example a share entry for group A while buying into group B falls here, as does
            // having no share entry at all; the key is still sent, just empty.
            params.put("stoken", "");
        }
        Logger.i(groupJson);
        // The call goes through OkClient.get with the built params and a callback that parses the
        // body into GroupOrderResult.
        OkClient.getInstance().get("https://shop.api.example/api/User/CreateGroupByOrder"
                , params, new OkClient.EntityCallBack<GroupOrderResult>(mContext, GroupOrderResult.class) {
                    @Override
                    public void onSuccess(Response<GroupOrderResult> response) {
                        super.onSuccess(response);
                        DialogFactory.hideRequestDialog();
                        GroupOrderResult body = response.body();
                        // The dialog is already hidden, so a missing body ends the flow quietly.
                        if (body == null) return;
                        // Only error code 0 opens payment; any other code leaves this screen open.
                        if (body.getErrorCode() == 0) {
                            //拼团成功  跳转支付  反馈码 = 0
                            Intent intent = new Intent(GrouponBuyActivity.this.mContext, OrderPayActivity.class);
                            // Order id and amount from the result are the extras OrderPayActivity
                            // starts with; finishing afterwards means going back from payment does
                            // not land on this screen.
                            intent.putExtra("orderid", body.getResult().getOrders());
                            intent.putExtra("money", body.getResult().getMoney());
                            GrouponBuyActivity.this.startActivity(intent);
                            GrouponBuyActivity.this.finish();
                        }
                    }

                    @Override
                    public void onError(Response<GroupOrderResult> response) {
                        // Failure shows a fixed message and hides the dialog; no retry is made.
                        ToastUtils.error("订单创建失败");
                        DialogFactory.hideRequestDialog();
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null intent ends handling before the codes are checked, so a result without data
        // changes nothing.
        if (data == null) return;
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_ADDR) {
            //使用选择的地址信息
            Address.DataBean addr = (Address.DataBean) data.getSerializableExtra("address");
            addressid = addr.getDeliveryAddressID();
            String contactUser = addr.getContactUser();
            if (isNotEmpty(contactUser)) {
                mProductBuyName.setText(contactUser);
            }
            String contactPhone = addr.getContactPhone();
            if (isNotEmpty(contactPhone)) {
                mProductBuyPhone.setText(contactPhone);
            }
            String detailAddress = addr.getDetailAddress();
            if (isNotEmpty(detailAddress)) {
                mProductBuyAddr.setText(detailAddress);
            }
        }
    }

    /**
     * 获取参团json
     *
     * @param groupid  需要参与的团ID号
     * @param detailid 需要参与的团详情ID号
     * @param count    需要购买的商品数量
     */
    private String getGroupJson(String groupid, String detailid, int count) {
        // Builds the JSON by concatenation with count quoted as a string: groupid g1, detailid d2
        // and count 3 give {"groupbyid":"g1", "detailsid":"d2", "count":"3"}.
        return "{\"groupbyid\":" + "\"" + groupid + "\"" + ", \"detailsid\":" + "\"" + detailid + "\"" + ", \"count\":" + "\"" + count + "\"" + "}";
    }
}
