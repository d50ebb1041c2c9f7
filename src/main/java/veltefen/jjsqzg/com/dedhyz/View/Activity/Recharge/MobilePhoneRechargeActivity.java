/*
 * A phone top-up screen where the number field drives everything. onCreate binds the views,
 * registers with EventBus and calls initView, which sets up a three-column grid adapter and a text
 * watcher. Every edit clears the grid, and for a number accepted by Comm.IsMoblie, queryPhoneGoods
 * fills it again with the operator and the amounts. A ContactsEvent writes a cleaned number into
 * the same field, so it follows the same path. Tapping an amount runs two order requests one after
 * the other, keeping the first result in ali_order_str, and opens WecPayActivity only when both
 * succeed.
 */
package veltefen.jjsqzg.com.dedhyz.View.Activity.Recharge;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import veltefen.jjsqzg.com.dedhyz.Controller.Common.Comm;
import veltefen.jjsqzg.com.dedhyz.Controller.Common.okgo.OkClient;
import veltefen.jjsqzg.com.dedhyz.Controller.Conf.Api;
import veltefen.jjsqzg.com.dedhyz.Controller.Event.ContactsEvent;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.ToastUtils;
import veltefen.jjsqzg.com.dedhyz.Field.HomeGrid;
import veltefen.jjsqzg.com.dedhyz.Field.PhoneRechargePreEntity;
import veltefen.jjsqzg.com.dedhyz.R;
import veltefen.jjsqzg.com.dedhyz.View.Activity.Base.BaseActivity;
import veltefen.jjsqzg.com.dedhyz.View.Activity.Index.HydroelectricCoal.WecPayActivity;
import veltefen.jjsqzg.com.dedhyz.View.Activity.Ohten.ContactsBookActivity;
import veltefen.jjsqzg.com.dedhyz.View.Adapter.RecyclerMobileRechargeGridAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 手机话费充值：输入或从通讯录选一个手机号，查出该号码的运营商和可充面额，点面额后同时创建支付宝和
 * 微信订单，再到支付界面选择支付方式。
 */
public class MobilePhoneRechargeActivity extends BaseActivity {

    /**
     * Filled by ButterKnife.bind in onCreate, and every use below runs after that call.
     */
    @BindView(R.id.top_prev)
    LinearLayout topPrev;
    @BindView(R.id.top_title)
    TextView topTitle;
    @BindView(R.id.top_action)
    TextView topAction;
    @BindView(R.id.et_mobilephone_recharge)
    EditText etMobilephoneRecharge;
    @BindView(R.id.et_mobilephone_contact)
    ImageView etMobilephoneContact;
    @BindView(R.id.rv_mobilephone)
    RecyclerView rvMobilephone;
    @BindView(R.id.tv_mobilephone_server)
    TextView tvMobilephoneServer;

    /**
     * Created in initView and then shared: the text watcher empties it, queryPhoneGoods refills
     * it, and its item listener starts an order.
     */
    private RecyclerMobileRechargeGridAdapter adapter;
    /**
     * ali_order_str is set by the first order request and read when the second one succeeds;
     * wechat_order_str is set just before both are handed to WecPayActivity.
     */
    private String ali_order_str, wechat_order_str;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order of these calls matters: views exist only after setContentView, bind needs
        // those views, and initView uses the bound fields.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mobilephone_recharge);
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy, so onEvent receives ContactsEvent posts
        // only while this activity is alive.
        EventBus.getDefault().register(this);
        initView();
    }

    private void initView() {
        topTitle.setText("手机充值");
        adapter = new RecyclerMobileRechargeGridAdapter(mContext);
        // Three amounts per row.
        rvMobilephone.setLayoutManager(new GridLayoutManager(mContext, 3));
        rvMobilephone.setAdapter(adapter);
        adapter.addHomeGridItemLinster(new RecyclerMobileRechargeGridAdapter.HomeGridItemLinster() {
            @Override
            public void Click(HomeGrid homeGrid) {
                // The number is read again at tap time, so an amount is always ordered for what
                // the field holds now; an invalid number shows a toast and sends no request.
                String phone = etMobilephoneRecharge.getText().toString().trim();
                if (!Comm.IsMoblie(phone)) {
                    ToastUtils.notify("手机号码输入有误");
                } else {
                    aliRechargePhoneMoney(phone, homeGrid.getMoney(), homeGrid.getReal_money());
                }
            }
        });
        // A complete number loads its operator and amounts; any other text empties the grid.
        etMobilephoneRecharge.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String phone = s.toString().trim();
                // Clearing on every edit, even one that produces a valid number, keeps the
                // previous number's amounts from showing while the new query runs. Example:
                // deleting one digit of a loaded number empties the grid and the operator label,
                // and no request follows unless Comm.IsMoblie still accepts the text.
                adapter.clear().notifyData();
                tvMobilephoneServer.setText("");
                if (Comm.IsMoblie(phone)) {
                    queryPhoneGoods(phone);
                }
            }
        });
    }

    /**
     * 查询号码的运营商和面额。Result 形如
     * {"company":"浙江移动","goods":[{"money":10,"real_money":"9.98"}]}，money 是面额，real_money 是售价。
     */
    private void queryPhoneGoods(final String phone) {
        HttpParams params = new HttpParams();
        params.put("phone", phone);
        OkClient.getInstance().get(Api.Recharge_QueryPhoneGoods, params, new OkClient.EntityCallBack<PhoneRechargePreEntity>(mContext, PhoneRechargePreEntity.class) {
            @Override
            public void onSuccess(Response<PhoneRechargePreEntity> response) {
                super.onSuccess(response);
                PhoneRechargePreEntity body = response.body();
                // An answer for a number that has since been changed is dropped.
                if (body == null || body.getErrorCode() != 0
                        || !phone.equals(etMobilephoneRecharge.getText().toString().trim())) {
                    // A null body or a nonzero error code is ignored the same way, which leaves
                    // the grid as the watcher emptied it.
                    return;
                }
                try {
                    JSONObject result = JSON.parseObject(body.getResult());
                    tvMobilephoneServer.setText(result.getString("company"));
                    JSONArray goods = result.getJSONArray("goods");
                    // Cleared again because the number can be edited away and back, which sends
                    // two queries for the same text; without this, the second answer would be
                    // appended to the first.
                    adapter.clear();
                    // A missing goods array skips the loop, leaving an empty grid with only the
                    // operator shown. Example: one entry with money 10 and real_money "9.98" adds
                    // one cell (10, "9.98"); fastjson's getIntValue gives 0 when money is absent.
                    for (int i = 0; goods != null && i < goods.size(); i++) {
                        JSONObject good = goods.getJSONObject(i);
                        adapter.addItem(good.getIntValue("money"), good.getString("real_money"));
                    }
                    adapter.notifyData();
                } catch (Exception e) {
                    // Any parse or type error ends here with a toast.
                    ToastUtils.error("数据解析失败");
                }
            }
        });
    }

    /**
     * 先建支付宝订单，成功后再建微信订单，两个都有了才去支付界面。
     */
    public void aliRechargePhoneMoney(final String phone, final int money, final String real_money) {
        // The loading view stays up across both requests; each failure or error below, and the
        // answer to the second request, hides it.
        showLoadView();
        HttpParams params = new HttpParams();
        params.put("phone", phone);
        params.put("money", money);
        OkClient.getInstance().get(Api.Recharge_AliPay_PhoneFee, params, new OkClient.EntityCallBack<PhoneRechargePreEntity>(mContext, PhoneRechargePreEntity.class) {
            @Override
            public void onSuccess(Response<PhoneRechargePreEntity> response) {
                super.onSuccess(response);
                PhoneRechargePreEntity body = response.body();
                if (body != null && body.getErrorCode() == 0 && isNotEmpty(body.getResult())) {
                    ali_order_str = body.getResult();
                    // The chain continues only on success, so WecPayActivity never opens with just
                    // one order.
                    weChatRechargePhoneMoney(phone, money, real_money);
                } else {
                    hideLoadView();
                    ToastUtils.error("订单创建失败");
                }
            }

            @Override
            public void onError(Response<PhoneRechargePreEntity> response) {
                super.onError(response);
                hideLoadView();
            }
        });
    }

    /**
     * Called only from the first request's success. phone and money are used before the callback
     * and need not be final, while real_money is read inside it.
     */
    public void weChatRechargePhoneMoney(String phone, int money, final String real_money) {
        HttpParams params = new HttpParams();
        params.put("phone", phone);
        params.put("money", money);
        OkClient.getInstance().get(Api.Recharge_WechatPay_PhoneFee, params, new OkClient.EntityCallBack<PhoneRechargePreEntity>(mContext, PhoneRechargePreEntity.class) {
            @Override
            public void onSuccess(Response<PhoneRechargePreEntity> response) {
                super.onSuccess(response);
                // Hidden before the body is checked, so it goes away whether or not the order was
                // created.
                hideLoadView();
                PhoneRechargePreEntity body = response.body();
                if (body != null && body.getErrorCode() == 0 && isNotEmpty(body.getResult())) {
                    wechat_order_str = body.getResult();
                    Intent intent = new Intent(mContext, WecPayActivity.class);
                    // The extra named money carries the sale price, not the face value: for a 10
                    // cell with real_money 9.98, the server gets money=10 while WecPayActivity
                    // gets "9.98".
                    intent.putExtra("money", real_money);
                    intent.putExtra("aliOrder", ali_order_str);
                    intent.putExtra("wechatOrder", wechat_order_str);
                    startActivity(intent);
                } else {
                    ToastUtils.error("订单创建失败");
                }
            }

            @Override
            public void onError(Response<PhoneRechargePreEntity> response) {
                super.onError(response);
                hideLoadView();
            }
        });
    }

    /**
     * 通讯录选中的号码去掉空格、横线和 +86 后填入。
     */
    @Subscribe
    public void onEvent(ContactsEvent event) {
        // With EventBus's default posting thread mode this runs on the poster's thread and touches
        // views, so the event has to be posted from the main thread.
        String phone = event.getContactBean().getPhoneNum();
        if (isNotEmpty(phone)) {
            // This strips every non-digit character, not only spaces and dashes; a value left
            // empty simply clears the field.
            phone = phone.replaceAll("[^0-9]", "");
            // Example: +86 followed by an 11-digit number becomes 13 digits starting with 86, and
            // cutting the prefix leaves the 11 digits.
            if (phone.length() == 13 && phone.startsWith("86")) {
                phone = phone.substring(2);
            }
            // setText fires the text watcher, so a picked contact is looked up the same way as
            // typed input; the cursor is then moved to the end.
            etMobilephoneRecharge.setText(phone);
            etMobilephoneRecharge.setSelection(phone.length());
        }
    }

    @OnClick({R.id.top_prev, R.id.et_mobilephone_contact})
    public void onViewClicked(View view) {
        // @OnClick routes both the back button and the contact icon here, and the id chooses the
        // action.
        switch (view.getId()) {
            case R.id.top_prev:
                finish();
                break;
            case R.id.et_mobilephone_contact:
                // No result is requested here; this screen takes numbers from ContactsEvent in
                // onEvent.
                startActivity(ContactsBookActivity.class);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering lets EventBus drop its reference to this activity, so no later
        // ContactsEvent reaches the views of a destroyed screen.
        EventBus.getDefault().unregister(this);
    }
}
