/*
 * Logs a user in with a mobile number and password. On success it stores the returned account data
 * in the shared Constants fields and in Constants.sharedStorage, then closes. onClick checks the
 * input, posts act=user and cmd=login with the credentials to ApiUrl.SeverUserUrl, and parses the
 * reply into userInfo. A status of 1 leads to LoginFinish; any other status shows the server's
 * message. LoginFinish copies house and community data only for an authenticated house, saves the
 * user and tokens, then posts NotifyProductEvent and LoginEvent(1). The system back key and the
 * top back button both go through exit, which asks for confirmation.
 */
package veltefen.jjsqzg.com.dedhyz.View.Activity.Reg;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.InputFilter;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import veltefen.jjsqzg.com.dedhyz.Controller.Common.Comm;
import veltefen.jjsqzg.com.dedhyz.Controller.Common.okgo.NormalCallback;
import veltefen.jjsqzg.com.dedhyz.Controller.Conf.ApiUrl;
import veltefen.jjsqzg.com.dedhyz.Controller.Conf.Constants;
import veltefen.jjsqzg.com.dedhyz.Controller.Event.LoginEvent;
import veltefen.jjsqzg.com.dedhyz.Controller.Event.NotifyProductEvent;
import veltefen.jjsqzg.com.dedhyz.Controller.UiView.UiAlertDialog;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.DialogFactory;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.ToastUtils;
import veltefen.jjsqzg.com.dedhyz.Field.AuthenFan;
import veltefen.jjsqzg.com.dedhyz.Field.Community;
import veltefen.jjsqzg.com.dedhyz.Field.UserInfo;
import veltefen.jjsqzg.com.dedhyz.R;
import veltefen.jjsqzg.com.dedhyz.View.Activity.Base.BaseActivity;

import org.greenrobot.eventbus.EventBus;

public class LoginActivity extends BaseActivity {

    @BindView(R.id.edit_text_mobile)
    EditText editTextMobile;
    @BindView(R.id.edit_text_password)
    EditText editTextPassword;
    @BindView(R.id.login_top_title)
    TextView loginTopTitle;

    /**
     * Holds the last parsed login reply. LoginFinish reads it, so it must be set before that call.
     */
    private UserInfo userInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // setStatusBarColor exists only from Lollipop on, so older devices keep their default
        // status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(ContextCompat.getColor(mContext, R.color.main_login_color));
        }
        loginTopTitle.setText("登录");
        // Limits typing to 11 characters; the number's format is still checked by Comm.IsMoblie
        // when the user submits.
        editTextMobile.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
    }

    @Override
    public void onBackPressed() {
        exit();
    }

    private void exit() {
        // While DialogFactory.isShow() returns true, no tip appears and the screen stays open.
        if (!DialogFactory.isShow()) {
            Comm.AlertTip(mContext, "暂未登录，是否退出登录页面?", new UiAlertDialog.UiAlertDialogLinster() {
                @Override
                public void Click(int type) {
                    // Only the OK button finishes the activity; any other type leaves the user on
                    // the login page.
                    if (type == UiAlertDialog.ALERT_OK) {
                        finish();
                    }
                }
            });
        }
    }

    @OnClick(R.id.login_button)
    public void onClick(){
        String mobile = editTextMobile.getText().toString();
            // The checks stop at the first failure, so only one toast appears. The order is: empty
            // mobile, then a mobile rejected by Comm.IsMoblie, then an empty password.
            if("".equals(mobile)){
                ToastUtils.notify("请输入手机号码");
            }else {
                if(!Comm.IsMoblie(mobile)){
                    ToastUtils.notify("手机号码输入有误");
                }else {
                    final String textPawsd = editTextPassword.getText().toString();
                    if("".equals(textPawsd)){
                        ToastUtils.notify("请输入密码");
                    }else {
                        // The loading view shown here is hidden on a parse failure, on a status
                        // other than 1 and on a network error. The success path calls LoginFinish
                        // without hiding it.
                        showLoadView("登录中");
                        // tag(this) marks the request with this activity as its OkGo tag. Each new
                        // boolean[0] passes an empty varargs for the replace flag.
                        OkGo.<String>post(ApiUrl.SeverUserUrl)
                                .tag(this)
                                .params("act", "user", new boolean[0])
                                .params("cmd", "login", new boolean[0])
                                .params("account", mobile, new boolean[0])
                                .params("password", textPawsd, new boolean[0])
                                .execute(new NormalCallback(mContext) {
                                    @Override
                                    public void onSuccess(Response<String> response) {
                                        try {
                                            // A body that is not valid UserInfo JSON throws here.
                                            // The handler then shows a toast and returns before
                                            // userInfo is used.
                                            userInfo = JSON.parseObject(response.body(), UserInfo.class);
                                        }catch (Exception e){
                                            hideLoadView();
                                            ToastUtils.error("数据解析错误");
                                            return;
                                        }

                                        // Only a status of 1 counts as success; any other value
                                        // shows the server's msg as an error toast.
                                        if (userInfo.getStatus() == 1) {
                                            LoginFinish();
                                        } else {
                                            hideLoadView();
                                            ToastUtils.error(userInfo.getMsg());
                                        }
                                    }

                                    @Override
                                    public void onError(Response<String> response) {
                                        super.onError(response);
                                        hideLoadView();
                                    }
                                });
                    }
                }

            }
    }

    private void LoginFinish() {
        // Constants.userInfo is replaced first. When the reply has no data, nothing else is saved,
        // no events are posted and the screen stays open.
        Constants.userInfo = userInfo.getData();
        if (Constants.userInfo != null) {
            if (Constants.userInfo.getHouseInfo() != null) {
                // House and community data are copied only when IsAuth is 1. A missing house or
                // any other value just sets Constants.isAuth to false and leaves Constants.house
                // and Constants.community as they were.
                if (Constants.userInfo.getHouseInfo().getIsAuth() == 1) {
                    Constants.isAuth = true;

                    String buildingNo = Constants.userInfo.getHouseInfo().getBuildingNo();
                    int buildingID = Constants.userInfo.getHouseInfo().getBuildingID();
                    String floorNo = Constants.userInfo.getHouseInfo().getFloorNo();
                    int floorID = Constants.userInfo.getHouseInfo().getFloorID();
                    String houseNo = Constants.userInfo.getHouseInfo().getHouseNo();

                    // An existing Constants.house is updated in place, so any field not set below
                    // keeps its earlier value.
                    if (Constants.house == null) {
                        Constants.house = new AuthenFan.DataBean();
                    }

                    Constants.house.setIsAuth(Constants.userInfo.getHouseInfo().getIsAuth());
                    Constants.house.setIsOwner(Constants.userInfo.getHouseInfo().getIsOwner());
                    Constants.house.setCommunity(Constants.userInfo.getHouseInfo().getCommunityID());
                    Constants.house.setCommunityName(Constants.userInfo.getHouseInfo().getCommunityName());
                    Constants.house.setBuiName(buildingNo);
                    Constants.house.setBuildingID(buildingID);
                    Constants.house.setFloorName(floorNo);
                    Constants.house.setFloorID(floorID);
                    Constants.house.setHouseName(houseNo);
                    // HouseID is read from the user data itself, not from HouseInfo like the other
                    // fields.
                    Constants.house.setHouseID(Constants.userInfo.getHouseID());

                    // The house is turned into a JSON string by fastjson and stored in that form.
                    Constants.sharedStorage.setHouse(JSON.toJSONString(Constants.house));

                    if (Constants.community == null) {
                        Constants.community = new Community.DataBean();
                    }
                    // Adding to an empty string turns the CommunityID into the String that
                    // setCommunityID takes.
                    Constants.community.setCommunityID("" + Constants.userInfo.getHouseInfo().getCommunityID());
                    Constants.community.setCommunityName(Constants.userInfo.getHouseInfo().getCommunityName());
                    Constants.sharedStorage.setCommunity(JSON.toJSONString(Constants.community));
                } else {
                    Constants.isAuth = false;
                }
            } else {
                Constants.isAuth = false;
            }
            // Runs for any non-null user data, whether the house is authenticated or not.
            Constants.sharedStorage.setUserInfo(JSON.toJSONString(userInfo.getData()));
            Constants.sharedStorage.setUserWalletPass(String.valueOf(userInfo.getData().getIssetup()));
            Constants.userInfo.setToken(userInfo.getData().getToken());
            // The empty-string prefix makes the value a String, so a null ScToken is stored as the
            // four letters null.
            Constants.Token = "" + userInfo.getData().getScToken();
            Constants.sharedStorage.setToken(Constants.Token);
            Constants.vToken = "" + userInfo.getData().getWalletToken();
            Constants.sharedStorage.setvToken(Constants.vToken);
            // Both events are posted before finish(); LoginEvent is created with the value 1.
            EventBus.getDefault().post(new NotifyProductEvent());
            EventBus.getDefault().post(new LoginEvent(1));
            finish();
        }
    }

    @OnClick(R.id.login_top_prev)
    public void loginTopPrev() {
        exit();
    }

    @OnClick(R.id.login_password)
    public void loginPassWordClick() {
        // Opens password reset on top of this screen without finishing it, so back returns to the
        // login page.
        Intent intent = new Intent(this, ResetPassActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.login_reg)
    public void loginRegClick() {
        Intent intent = new Intent(this, RegisterActivity.class);
        startActivity(intent);
    }
}
