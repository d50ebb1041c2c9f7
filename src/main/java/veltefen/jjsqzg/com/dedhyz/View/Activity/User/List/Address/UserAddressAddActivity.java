/*
 * Lets the user create a new delivery address or edit an existing one, then saves it to the
 * server. initView checks for a JSON "data" extra: if it parses, the form is prefilled, a
 * SelectCityEvent is rebuilt from the stored region ids, and dataid takes the record's id;
 * otherwise the screen stays in add mode with dataid "0". The contact and region pickers opened
 * from onViewClicked send their results back through EventBus to the two onEvent subscribers. The
 * subscribers are registered in onCreate and unregistered in onDestroy. On submit, the inputs are
 * validated in order, the save request is posted, and on status 1 an AddressEvent is broadcast and
 * the screen closes.
 */
package veltefen.jjsqzg.com.dedhyz.View.Activity.User.List.Address;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import veltefen.jjsqzg.com.dedhyz.Controller.Common.okgo.EncriptCallback;
import veltefen.jjsqzg.com.dedhyz.Controller.Conf.ApiUrl;
import veltefen.jjsqzg.com.dedhyz.Controller.Event.AddressEvent;
import veltefen.jjsqzg.com.dedhyz.Controller.Event.ContactsEvent;
import veltefen.jjsqzg.com.dedhyz.Controller.Event.SelectCityEvent;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.DialogFactory;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.ToastUtils;
import veltefen.jjsqzg.com.dedhyz.Field.Address;
import veltefen.jjsqzg.com.dedhyz.Field.BackResult;
import veltefen.jjsqzg.com.dedhyz.Field.City;
import veltefen.jjsqzg.com.dedhyz.R;
import veltefen.jjsqzg.com.dedhyz.View.Activity.Base.BaseActivity;
import veltefen.jjsqzg.com.dedhyz.View.Activity.City.SelectCityActivity;
import veltefen.jjsqzg.com.dedhyz.View.Activity.Ohten.ContactsBookActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

@SuppressWarnings("ALL")
public class UserAddressAddActivity extends BaseActivity {

    @BindView(R.id.top_title)
    TextView topTitle;
    @BindView(R.id.user_address_name)
    EditText userAddressName;
    @BindView(R.id.user_address_tpl)
    EditText userAddressTpl;
    @BindView(R.id.user_address_txt)
    TextView userAddressTxt;
    @BindView(R.id.check)
    CheckBox mCheck;
    @BindView(R.id.user_jiedao)
    EditText userJiedao;
    @BindView(R.id.rootView)
    RelativeLayout mRootView;

    /**
     * Null until it is rebuilt from an edited address or delivered by the region picker; submit
     * refuses to send while it is null, because the request reads the area, city and province ids
     * from it.
     */
    SelectCityEvent selectCityEvent;
    /**
     * Stays "0" when adding; editing replaces it with the record's delivery address id, and it is
     * sent as the "dataid" parameter so the server can tell a new record from an update.
     */
    String dataid = "0";
    private Address.DataBean address;


    /**
     * The same tag is used on the save request and in onDestroy, so a pending save is cancelled
     * when the screen goes away.
     */
    private String OKGO_SUBMIT = "OKGO_SUBMIT";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_user_address_add);
        ButterKnife.bind(this);
        // Registration must happen before either picker is launched, or their result events would
        // not reach this activity.
        EventBus.getDefault().register(this);
        initView();
    }


    private void initView() {
        // A missing or empty extra leaves address null, which selects add mode below.
        String Data = getIntent().getStringExtra("data");
        if (Data != null && !"".equals(Data)) {
            address = JSON.parseObject(Data, Address.DataBean.class);

            if (address != null) {
                // Only the value 1 counts as default; any other value leaves the box unchecked.
                if (address.getIsDefault() == 1) {
                    mCheck.setChecked(true);
                } else {
                    mCheck.setChecked(false);
                }
            }
        }


        if (address != null) {

            if (isNotEmpty(address.getContactUser())) {
                userAddressName.setText(address.getContactUser());
            }
            // Focuses the name field with the cursor after any prefilled text.
            userAddressName.requestFocus();
            userAddressName.setSelection(userAddressName.getText().length());

            if (isNotEmpty(address.getContactPhone())) {
                userAddressTpl.setText(address.getContactPhone());
            }

            if (isNotEmpty(address.getAddress())) {
                userJiedao.setText(address.getAddress());
            }

            if (isNotEmpty(address.getProvinceName(), address.getCityName(), address.getAreaName())) {
                userAddressTxt.setText(address.getProvinceName() + " " + address.getCityName() + " " + address.getAreaName());
            }
            // Rebuilding the event from the stored ids lets an edit be submitted without reopening
            // the region picker; each numeric id becomes a string, so city 110 becomes "110".
            selectCityEvent = new SelectCityEvent();

            City Ccity = new City();
            Ccity.setName(address.getCityName());
            Ccity.setId(String.valueOf(address.getCity()));

            selectCityEvent.setCcity(Ccity);

            City Provinces = new City();
            Provinces.setName(address.getProvinceName());
            Provinces.setId(String.valueOf(address.getProvince()));

            selectCityEvent.setProvinces(Provinces);

            City Area = new City();
            Area.setName(address.getAreaName());
            Area.setId(String.valueOf(address.getArea()));

            selectCityEvent.setArea(Area);
            dataid = String.valueOf(address.getDeliveryAddressID());
            topTitle.setText("修改地址");

        } else {
            topTitle.setText("添加地址");
        }
    }


    @OnClick({R.id.address_add, R.id.top_prev, R.id.user_address_add, R.id.select_dizhi})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.address_add:
                // The progress dialog is shown before validation, so every failing branch below
                // has to hide it again.
                DialogFactory.showRequestDialog(mContext);

                String Name = userAddressName.getText().toString();
                String Tel = userAddressTpl.getText().toString();
                String Address = userJiedao.getText().toString();

                // The checks run in this order and only the first failure is reported; the test is
                // exact equality with "", so input made only of spaces passes.
                if (Name.equals("")) {
                    ToastUtils.notify("请输入收货人");
                    DialogFactory.hideRequestDialog();
                } else if (Tel.equals("")) {
                    ToastUtils.notify("请输入手机号码");
                    DialogFactory.hideRequestDialog();
                } else if (Address.equals("")) {
                    ToastUtils.notify("请输入街道地址");
                    DialogFactory.hideRequestDialog();
                } else if (selectCityEvent == null) {
                    ToastUtils.notify("请选择地区");
                    DialogFactory.hideRequestDialog();
                } else {
                    // The checkbox state is sent as 1 or 0, matching the value read back from
                    // getIsDefault in initView.
                    int isDefault = 0;
                    if (mCheck.isChecked()) {
                        isDefault = 1;
                    }

                    OkGo.<String>post(ApiUrl.ServerUserTestUrl)
                            .tag(OKGO_SUBMIT)
                            .params("act", "user")
                            .params("cmd", "addr")
                            .params("cact", "save")
                            .params("dataid", dataid)
                            .params("address", Address)
                            .params("area", selectCityEvent.getArea().getId())
                            .params("city", selectCityEvent.getCcity().getId())
                            .params("phone", Tel)
                            .params("user", Name)
                            .params("isdefault", isDefault)
                            .params("province", selectCityEvent.getProvinces().getId())
                            .execute(new EncriptCallback(mContext) {
                                @Override
                                public void onSuccess(Response<String> response) {
                                    DialogFactory.hideRequestDialog();
                                    super.onSuccess(response);
                                    // The body is parsed into BackResult; only status 1 counts as
                                    // success, while any other status shows the server message and
                                    // keeps the form open for correction.
                                    BackResult result = JSON.parseObject(response.body(), BackResult.class);
                                    if (result.getStatus() == 1) {
                                        ToastUtils.success("操作成功");
                                        // Broadcasts that the address data changed so subscribers
                                        // elsewhere can refresh, then closes this screen.
                                        EventBus.getDefault().post(new AddressEvent());
                                        UserAddressAddActivity.this.finish();
                                    } else {
                                        ToastUtils.error(result.getMsg());
                                    }
                                }

                                @Override
                                public void onError(Response<String> response) {
                                    // On a network or server error only the dialog is hidden; the
                                    // form keeps its input so the user can retry.
                                    super.onError(response);
                                    DialogFactory.hideRequestDialog();
                                }
                            });
                }
                break;
            case R.id.top_prev:
                finish();
                break;
            case R.id.user_address_add:
                // The chosen contact arrives later as a ContactsEvent handled by the first
                // onEvent.
                Intent intent = new Intent(mContext, ContactsBookActivity.class);
                startActivity(intent);
                break;
            case R.id.select_dizhi:
                // The chosen region arrives later as a SelectCityEvent handled by the second
                // onEvent.
                Intent intent1 = new Intent(mContext, SelectCityActivity.class);
                startActivity(intent1);
                break;
        }
    }


    @Subscribe
    public void onEvent(ContactsEvent event) {
        // Only non-empty contact values overwrite the fields, so a contact with no number keeps
        // whatever phone was already typed.
        if (isNotEmpty(event.getContactBean().getDesplayName())) {
            userAddressName.setText(event.getContactBean().getDesplayName());
        }
        if (isNotEmpty(event.getContactBean().getPhoneNum())) {
            userAddressTpl.setText(event.getContactBean().getPhoneNum());
        }
    }

    @Subscribe
    public void onEvent(SelectCityEvent event) {

        // The label is built from the province, city and area names separated by spaces, in that
        // order.
        String StrTel = event.getProvinces().getName() + " " + event.getCcity().getName() + " " + event.getArea().getName();

        // The event is stored before the label check, so submit uses the latest pick even if the
        // label is left unchanged.
        selectCityEvent = event;
        if (isNotEmpty(StrTel)) {
            userAddressTxt.setText(StrTel);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops events from reaching a destroyed activity, and cancelling the tagged
        // request keeps its callback from touching this closed screen.
        EventBus.getDefault().unregister(this);
        OkGo.getInstance().cancelTag(OKGO_SUBMIT);
    }
}
