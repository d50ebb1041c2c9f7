/*
 * Walks a user through proving they live in a specific house in a community, from picking the
 * house to saving the verified result. getData loads the community's building, floor and house
 * tree into communityList. A popup holds three linked wheels whose selections are tracked by
 * communIndex, FloorIndex and HouseIndex. Confirming the popup calls Yzheng with the chosen house
 * id. If the server does not report the house as already authorized, the user goes on to a
 * phone-number popup and then a verification-code popup, which call YzmPhone and YzLastPhone with
 * the same HouseID. Success is written into the shared Constants state and storage and announced
 * with a UserAutheEvent. A CommunityEvent on the EventBus switches the community and reloads the
 * tree.
 */
package veltefen.jjsqzg.com.dedhyz.View.Activity.User.List.Auth;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.socks.library.KLog;
import com.wx.wheelview.adapter.ArrayWheelAdapter;
import com.wx.wheelview.widget.WheelView;

import veltefen.jjsqzg.com.dedhyz.Controller.Common.Comm;
import veltefen.jjsqzg.com.dedhyz.Controller.Common.okgo.EncriptCallback;
import veltefen.jjsqzg.com.dedhyz.Controller.Conf.ApiUrl;
import veltefen.jjsqzg.com.dedhyz.Controller.Conf.Constants;
import veltefen.jjsqzg.com.dedhyz.Controller.Event.CommunityEvent;
import veltefen.jjsqzg.com.dedhyz.Controller.Event.UserAutheEvent;
import veltefen.jjsqzg.com.dedhyz.Controller.UiView.UiAlertDialog;
import veltefen.jjsqzg.com.dedhyz.Controller.UiView.VerifyEditView;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.DialogFactory;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.ToastUtils;
import veltefen.jjsqzg.com.dedhyz.Field.AuthCommunityBuliding;
import veltefen.jjsqzg.com.dedhyz.Field.AuthenFan;
import veltefen.jjsqzg.com.dedhyz.Field.BackResult;
import veltefen.jjsqzg.com.dedhyz.Field.BuildingInfo;
import veltefen.jjsqzg.com.dedhyz.Field.Community;
import veltefen.jjsqzg.com.dedhyz.Field.UserInfo;
import veltefen.jjsqzg.com.dedhyz.R;
import veltefen.jjsqzg.com.dedhyz.View.Activity.Base.BaseActivity;
import veltefen.jjsqzg.com.dedhyz.View.Activity.City.LocationCityActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 用户认证
 */

public class UserAutheActivity extends BaseActivity {

    /**
     * Root view that every popup on this screen is anchored to, at the bottom centre.
     */
    @BindView(R.id.main_root)
    RelativeLayout mainRoot;
    @BindView(R.id.top_title)
    TextView topTitle;
    @BindView(R.id.user_authe_comminty)
    TextView userAutheComminty;
    /**
     * Shows the chosen "building floor house" label, or a prompt to pick a unit again after the
     * community changes.
     */
    @BindView(R.id.user_authe_txt)
    TextView userAutheTxt;
    @BindView(R.id.rootView)
    RelativeLayout mRootView;
    /**
     * Name of the community taken from the last CommunityEvent; it is only used to fill
     * userAutheComminty.
     */
    private String community;
    /**
     * Building tree for CommintyId as returned by getData. It is null before the first load and
     * again right after a community change, and it is an empty list when the server returns no
     * buildings. The three wheel indices point into this list.
     */
    private List<BuildingInfo.DataBean> communityList;
    /**
     * Built in the confirm handler by joining the building, floor and house numbers with single
     * spaces, for example "3 2 101".
     */
    private String house;//认证的房号
    /**
     * Community whose tree is loaded. While it is null, getData sends no request and a unit click
     * only shows a toast.
     */
    private String CommintyId;
    //手机验证的弹窗
    PopupWindow popPhone;
    //手机验证发送后的确定框
    PopupWindow popPhoneMsg;
    //验证码
    PopupWindow popPhoneYzm;
    /**
     * Building wheel; its items come from initSelect(0).
     */
    private WheelView selectNo;
    /**
     * Floor wheel; its items come from initSelect(1) and depend on communIndex.
     */
    private WheelView selectUnit;
    /**
     * House wheel; its items come from initSelect(2) and depend on communIndex and FloorIndex.
     */
    private WheelView selectFanghao;
    private PopupWindow CommPop;
    /**
     * Current positions in the building, floor and house wheels. The wheel listener sets each one
     * to 0 whenever the level above it changes.
     */
    private int communIndex = 0;
    private int FloorIndex = 0;
    private int HouseIndex = 0;
    /**
     * Request tags that onDestroy cancels, one tag per kind of request.
     */
    private String OKGO_YZ = "OKGO_YZ";
    private String OKGO_YZPHONE = "OKGO_YZPHONE";
    private String OKGO_YZLAST = "OKGO_YZLAST";
    /**
     * Set by Yzheng and sent again by YzmPhone and YzLastPhone, so the phone and code steps only
     * make sense after a Yzheng call.
     */
    int HouseID;//房屋id
    private String OKGO_HOUSE = "OKGO_HOUSE";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_authe);
        // Views must be bound before initView, because initView writes to topTitle and
        // userAutheComminty straight away.
        ButterKnife.bind(this);
        // Registration lets onEvent receive community changes; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        initView();
    }

    private void initView() {
        topTitle.setText("用户认证");
        // A community stored globally beforehand is used as the starting one; otherwise CommintyId
        // stays null until a CommunityEvent arrives.
        if (Constants.community != null) {
            if (isNotEmpty(Constants.community.getCommunityName())) {
                userAutheComminty.setText(Constants.community.getCommunityName());
            }
            CommintyId = Constants.community.getCommunityID();
        }
        // Every popup and wheel is built here, before any request is sent. Callbacks and
        // onBackPressed call methods on them without null checks, and getData's result fills the
        // wheels created by CommiunityPop.
        ShowPhone();
        CommiunityPop();
        ShowPhoneYzm();
        YzLastMsg();
        getData();
    }

    @OnClick({R.id.top_prev, R.id.user_auten_unit, R.id.user_authe_louhao})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_prev:
                finish();
                break;
            case R.id.user_auten_unit:
                // Without a community there is no tree to pick from.
                if (TextUtils.isEmpty(CommintyId)) {
                    ToastUtils.notify("请选择所在小区");
                    return;
                }
                // The picker opens only once a non-empty tree has loaded; a null list (not loaded
                // yet) and an empty one both show the same error.
                if (communityList != null && communityList.size() != 0) {
                    CommPop.showAtLocation(mainRoot, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                } else {
                    ToastUtils.error("当前社区无楼号数据");
                }
                break;
            case R.id.user_authe_louhao:
                Intent shopIntent = new Intent(mContext, LocationCityActivity.class);
                // Opens the city and community picker with type 2.
                shopIntent.putExtra("type", 2);
                startActivity(shopIntent);
                break;
        }
    }

    @Subscribe
    public void onEvent(CommunityEvent event) {
        KLog.e("======onEvent====>");
        // Switching community clears communityList so the picker reports no data until the new
        // tree arrives. It also resets the unit label and reloads through getData.
        Community.DataBean community = event.getCommunity();
        this.community = community.getCommunityName();
        userAutheComminty.setText(this.community);
        CommintyId = community.getCommunityID();
        communityList = null;
        userAutheTxt.setText("请选择单元楼");
        getData();
    }

    /**
     * Builds the full-screen, focusable building, floor and house picker. Its confirm button
     * checks the current selection and then starts verification.
     */
    private void CommiunityPop() {
        View userView = getLayoutInflater().inflate(R.layout.pop_user_commiunity, null);
        CommPop = new PopupWindow(userView, WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT, true);
        selectNo = (WheelView) Comm.getView(userView, R.id.select_no);
        selectUnit = (WheelView) Comm.getView(userView, R.id.select_unit);
        selectFanghao = (WheelView) Comm.getView(userView, R.id.select_fanghao);
        LinearLayout bith_ok = (LinearLayout) Comm.getView(userView, R.id.bith_ok);
        LinearLayout bith_cencel = (LinearLayout) Comm.getView(userView, R.id.bith_cencel);
        bith_cencel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommPop.dismiss();
            }
        });
        bith_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every level must be in range and have a non-empty number. For example, a
                // building whose floor list is null or shorter than FloorIndex + 1 is rejected
                // with a prompt to pick again.
                if (!(communityList.size() > communIndex && !TextUtils.isEmpty(communityList.get(communIndex).getBuildingNo())
                        && communityList.get(communIndex).getFloorList() != null
                        && communityList.get(communIndex).getFloorList().size() > FloorIndex
                        && !TextUtils.isEmpty(communityList.get(communIndex).getFloorList().get(FloorIndex).getFloorNo())
                        && communityList.get(communIndex).getFloorList().get(FloorIndex).getHouseList() != null
                        && communityList.get(communIndex).getFloorList().get(FloorIndex).getHouseList().size() > HouseIndex
                        && !TextUtils.isEmpty(communityList.get(communIndex).getFloorList().get(FloorIndex).getHouseList().get(HouseIndex).getHouseNo()))) {
                    ToastUtils.notify("请重新选择");
                    return;
                }
                // For building "3", floor "2" and house "101", the label becomes "3 2 101".
                house = communityList.get(communIndex).getBuildingNo() + " "
                        + communityList.get(communIndex).getFloorList().get(FloorIndex).getFloorNo() + " "
                        + communityList.get(communIndex).getFloorList().get(FloorIndex).getHouseList().get(HouseIndex).getHouseNo();
                userAutheTxt.setText(house);
                Yzheng();
            }
        });
    }

    //验证
    private void Yzheng() {
        // The house id is read from the same indices the confirm handler just checked.
        HouseID = communityList.get(communIndex).getFloorList().get(FloorIndex).getHouseList().get(HouseIndex).getHouseID();
        DialogFactory.showRequestDialog(mContext, "验证中");
        OkGo.<String>post(ApiUrl.SeverUserUrl)
                .tag(OKGO_YZ)
                .params("act", "user", true)
                .params("cmd", "house", true)
                .params("houseid", HouseID, true)
                .execute(new EncriptCallback(mContext) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        super.onSuccess(response);
                        DialogFactory.hideRequestDialog();
                        CommPop.dismiss();
                        Log.i("authinfo", response.body());
                        // Verification has three outcomes: status 1 with isAuth 1 finishes at
                        // once, status 1 otherwise moves on to the phone popup, and any other
                        // status shows the server message.
                        AuthenFan authenFan = JSON.parseObject(response.body(), AuthenFan.class);
                        if (authenFan.getStatus() == 1) {
                            if (authenFan.getData().getIsAuth() == 1) {
                                ToastUtils.success("认证成功");
                                // Constants.house must be set before setUserInfo, which reads the
                                // community id and name from it.
                                Constants.house = authenFan.getData();
                                setUserInfo(authenFan);
                                Constants.sharedStorage.setHouse(JSON.toJSONString(authenFan.getData()));
                                Constants.isAuth = true;
                                // Subscribers receive the new house before this screen closes.
                                EventBus.getDefault().post(new UserAutheEvent(Constants.house));
                                finish();
                            } else {
                                // The house exists but is not yet authorized, so the user is asked
                                // for a phone number, which YzmPhone then sends.
                                popPhone.showAtLocation(mainRoot, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                            }
                        } else {
                            ToastUtils.error(authenFan.getMsg());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        DialogFactory.hideRequestDialog();
                    }
                });
    }

    //给后台发送手机验证
    private void YzmPhone(String phone) {
        // Sends the phone number from popPhone together with HouseID. When the server accepts it,
        // the code-entry popup opens.
        DialogFactory.showRequestDialog(mContext, "验证中");
        OkGo.<String>post(ApiUrl.SeverUserUrl)
                .tag(OKGO_YZPHONE)
                .params("act", "user", true)
                .params("cmd", "vmobile", true)
                .params("houseid", HouseID, true)
                .params("mobile", phone, true)
                .execute(new EncriptCallback(mContext) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        super.onSuccess(response);
                        DialogFactory.hideRequestDialog();
                        BackResult result = JSON.parseObject(response.body(), BackResult.class);
                        if (result.getStatus() == 1) {
                            // Only a status of 1 moves the user on; otherwise the server's message
                            // is shown and the flow stops here.
                            popPhoneYzm.showAtLocation(mainRoot, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                        } else {
                            ToastUtils.error(result.getMsg());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        DialogFactory.hideRequestDialog();
                    }
                });
    }


    //给后台发送验证码，点击确定验证
    private void YzLastPhone(String v) {
        // Sends the entered code with HouseID. This is the last step before the house counts as
        // authorized.
        DialogFactory.showRequestDialog(mContext, "验证中");
        OkGo.<String>post(ApiUrl.SeverUserUrl)
                .tag(OKGO_YZLAST)
                .params("act", "user", true)
                .params("cmd", "vhouse", true)
                .params("houseid", HouseID, true)
                .params("vcode", v, true)
                .execute(new EncriptCallback(mContext) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        super.onSuccess(response);
                        DialogFactory.hideRequestDialog();
                        Log.i("authinfo", response.body());
                        AuthenFan result = JSON.parseObject(response.body(), AuthenFan.class);
                        // Success needs both status 1 and a message exactly equal to "SUCCESS";
                        // any other reply only shows its message, and the code popup stays open.
                        if (result.getStatus() == 1 && result.getMsg().equals("SUCCESS")) {
                            Constants.isAuth = true;
                            popPhoneYzm.dismiss();
                            ((TextView) Comm.getView(popPhoneMsg.getContentView(), R.id.msg_zhi)).setText("您好，恭喜您认证成功");
                            new AuthCommunityBuliding.DataBean();
                            AuthenFan.DataBean auth = result.getData();
                            // As in Yzheng, Constants.house is assigned before setUserInfo reads
                            // it.
                            Constants.house = auth;
                            setUserInfo(result);
                            Constants.isAuth = true;
                            EventBus.getDefault().post(new UserAutheEvent(auth));
                            // The authorized house is saved as JSON so it can be restored from
                            // sharedStorage.
                            Constants.sharedStorage.setHouse(JSON.toJSONString(auth));
                            finish();
                        } else {
                            ToastUtils.error(result.getMsg());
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
     * Copies the authorized house fields from result into Constants.userInfo, creating its house
     * info and community beans when they are missing. The community id and name come from
     * Constants.house, so that value must already be set, and Constants.userInfo must not be null.
     * The whole user object is then saved as JSON.
     */
    private void setUserInfo(AuthenFan result) {
        if (Constants.userInfo.getHouseInfo() == null) {
            UserInfo.DataBean.HouseInfoBean houseInfo = new UserInfo.DataBean.HouseInfoBean();
            houseInfo.setIsAuth(result.getData().getIsAuth());
            houseInfo.setIsOwner(result.getData().getIsOwner());
            houseInfo.setBuildingID(result.getData().getBuildingID());
            houseInfo.setBuildingNo(result.getData().getBuiName());
            houseInfo.setFloorID(result.getData().getFloorID());
            houseInfo.setFloorNo(result.getData().getFloorName());
            houseInfo.setHouseID(result.getData().getHouseID());
            houseInfo.setHouseNo(result.getData().getHouseName());
            houseInfo.setCommunityID(result.getData().getCommunity());
            Constants.userInfo.setHouseInfo(houseInfo);
        } else {
            Constants.userInfo.getHouseInfo().setIsAuth(result.getData().getIsAuth());
            Constants.userInfo.getHouseInfo().setIsOwner(result.getData().getIsOwner());
            Constants.userInfo.getHouseInfo().setBuildingID(result.getData().getBuildingID());
            Constants.userInfo.getHouseInfo().setBuildingNo(result.getData().getBuiName());
            Constants.userInfo.getHouseInfo().setFloorID(result.getData().getFloorID());
            Constants.userInfo.getHouseInfo().setFloorNo(result.getData().getFloorName());
            Constants.userInfo.getHouseInfo().setHouseID(result.getData().getHouseID());
            Constants.userInfo.getHouseInfo().setHouseNo(result.getData().getHouseName());
            Constants.userInfo.getHouseInfo().setCommunityID(result.getData().getCommunity());
        }
        // The community bean is filled from Constants.house, not from result, so both must
        // describe the same house.
        if (Constants.userInfo.getCommunity() == null) {
            UserInfo.DataBean.CommunityBean community = new UserInfo.DataBean.CommunityBean();
            community.setCommunityID(Constants.house.getCommunity());
            community.setCommunityName(Constants.house.getCommunityName());
            Constants.userInfo.setCommunity(community);
        } else {
            Constants.userInfo.getCommunity().setCommunityID(Constants.house.getCommunity());
            Constants.userInfo.getCommunity().setCommunityName(Constants.house.getCommunityName());
        }
        // Persists the updated user object so the saved copy matches the in-memory one.
        String userinfostr = JSON.toJSONString(Constants.userInfo);
        Constants.sharedStorage.setUserInfo(userinfostr);
    }

    //发送手机验证的弹窗
    private void ShowPhone() {
        // Phone-number popup. Completing the input closes it first and then sends the number
        // through YzmPhone.
        View view = getLayoutInflater().inflate(R.layout.pop_authe_rz, null);
        popPhone = new PopupWindow(view, WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT, true);
        ImageView close = (ImageView) Comm.getView(view, R.id.user_rz_close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popPhone.dismiss();
            }
        });
        VerifyEditView verifyEditView = (VerifyEditView) Comm.getView(view, R.id.edtTxtVerify);
        // VerifyOk passes the text entered in the VerifyEditView, here the phone number.
        verifyEditView.VerifyEditViewLinster(new VerifyEditView.VerifyEditViewLinster() {
            @Override
            public void VerifyOk(String o) {
                popPhone.dismiss();
                YzmPhone(o);
            }
        });
        // Clearing on dismiss means a reopened popup starts empty; this also runs after a
        // successful entry, because VerifyOk dismisses the popup.
        popPhone.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                verifyEditView.setText("");
            }
        });
    }

    //手机验证的弹窗
    private void ShowPhoneYzm() {
        // Code-entry popup. Unlike the phone popup it stays open while YzLastPhone runs, and
        // YzLastPhone closes it only on success.
        View view = getLayoutInflater().inflate(R.layout.pop_authe_rz2, null);
        popPhoneYzm = new PopupWindow(view, WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT, true);
        VerifyEditView verifyEditView = (VerifyEditView) Comm.getView(view, R.id.edtTxtVerify);
        verifyEditView.VerifyEditViewLinster(new VerifyEditView.VerifyEditViewLinster() {
            @Override
            public void VerifyOk(String o) {
                // The entered code goes straight to the final check, together with the HouseID set
                // by Yzheng.
                YzLastPhone(o);
            }
        });
        ImageView exit = (ImageView) Comm.getView(view, R.id.user_rz_close);
        exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popPhoneYzm.dismiss();
            }
        });
    }

    //认证最后一步手机认证，发送后的弹窗
    private void YzLastMsg() {
        // Builds the confirmation popup; its close button only dismisses it.
        View view = getLayoutInflater().inflate(R.layout.pop_authe_rz_ok, null);
        popPhoneMsg = new PopupWindow(view, WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT, true);
        ImageView close = (ImageView) Comm.getView(view, R.id.user_rz_close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popPhoneMsg.dismiss();
            }
        });
    }


    @Override
    public void onBackPressed() {
        // Back closes the first popup that is showing, checked in this order. The activity
        // finishes only when none of these three popups is open.
        if (popPhone.isShowing()) {
            popPhone.dismiss();
        } else if (popPhoneMsg.isShowing()) {
            popPhoneMsg.dismiss();
        } else if (popPhoneYzm.isShowing()) {
            popPhoneYzm.dismiss();
        } else {
            super.onBackPressed();

        }
    }

    /**
     * Loads the building tree for CommintyId and does nothing while that is null. The result fills
     * all three wheels from the top level down.
     */
    private void getData() {
        KLog.e("==========>");
        if (CommintyId != null) {
            DialogFactory.showRequestDialog(mContext);
            OkGo.<String>post(ApiUrl.SeverUserUrl).tag(OKGO_HOUSE)
                    .params("act", "community")
                    .params("cmd", "housetree")
                    .params("communityid", CommintyId)
                    .execute(new EncriptCallback(mContext) {
                        @Override
                        public void onSuccess(Response<String> response) {
                            super.onSuccess(response);
                            try {
                                KLog.e("==========>");
                                // Parsing happens before the dialog is hidden, so the catch block
                                // also hides it; that keeps a malformed body from leaving the
                                // loading dialog on screen.
                                BuildingInfo buildingInfo = JSON.parseObject(response.body(), BuildingInfo.class);
                                DialogFactory.hideRequestDialog();
                                KLog.e("==========>");
                                if (buildingInfo.getStatus() == 1) {
                                    communityList = buildingInfo.getData();
                                    // An empty reply is kept as an empty list, not null, so
                                    // initSelect can still give each wheel a single blank entry.
                                    if (communityList.size() > 0) {
                                        // Order matters: the floor wheel is built from communIndex
                                        // and the house wheel from FloorIndex, so each level is
                                        // filled after the one above it.
                                        initSelect(0);
                                        initSelect(1);
                                        initSelect(2);
                                    } else {
                                        ToastUtils.notify("当前社区无楼号数据");
                                        communityList = new ArrayList<>();
                                        initSelect(0);
                                        initSelect(1);
                                        initSelect(2);
                                    }
                                } else {
                                    ToastUtils.error(buildingInfo.getMsg());
                                }
                            } catch (Exception e) {
                                DialogFactory.hideRequestDialog();
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            DialogFactory.hideRequestDialog();
                            // A failed load offers a retry, and only the OK button calls getData
                            // again.
                            Comm.AlertTip(mContext, "获取数据失败，请点击重试", new UiAlertDialog.UiAlertDialogLinster() {
                                @Override
                                public void Click(int type) {
                                    if (type == UiAlertDialog.ALERT_OK) {
                                        getData();
                                    }
                                }
                            });
                        }
                    });
        }
    }


    /**
     * Rebuilds the labels for one wheel (0 building, 1 floor, 2 house) from communityList and the
     * current indices. Every wheel ends up with at least one entry, using "" when the level has no
     * data, so a wheel is never handed an empty list.
     */
    private void initSelect(int Index) {
        if (Index == 0) {
            // The building level lists each building's number in order, for example ["1", "2",
            // "3"].
            int size = communityList.size();
            List<String> danHao = new ArrayList<>();
            if (size > 0) {
                for (int i = 0; i < size; i++) {
                    danHao.add(communityList.get(i).getBuildingNo());
                }
                if (danHao.size() <= 0) {
                    danHao.add("");
                }
                SetWheeData(selectNo, danHao, 0);
            } else {
                danHao.add("");
                SetWheeData(selectNo, danHao, 0);
            }
        }
        if (Index == 1) {
            List<String> danYan = new ArrayList<>();
            // If communIndex is past the end of the list, for example after a shorter tree loads,
            // the floor wheel gets a single blank entry.
            if (communityList.size() > communIndex) {
                if (communityList.get(communIndex) != null && communityList.get(communIndex).getFloorList() != null &&
                        communityList.get(communIndex).getFloorList().size() > 0) {
                    List<BuildingInfo.DataBean.FloorListBean> floorList = communityList.get(communIndex).getFloorList();
                    int size = floorList.size();
                    if (size > 0) {
                        for (int i = 0; i < size; i++) {
                            danYan.add(floorList.get(i).getFloorNo());
                        }
                    }
                }
                if (danYan.size() <= 0) {
                    danYan.add("");
                }
                SetWheeData(selectUnit, danYan, 1);
            } else {
                danYan.add("");
                SetWheeData(selectUnit, danYan, 1);
            }
        }
        if (Index == 2) {
            List<String> danFan = new ArrayList<>();
            // The house list is looked up at communIndex and FloorIndex; any missing or empty
            // level along that path leaves a single blank entry.
            if (communityList.size() > communIndex) {
                if (communityList.get(communIndex) != null && communityList.get(communIndex).getFloorList() != null &&
                        communityList.get(communIndex).getFloorList().size() > 0 &&
                        communityList.get(communIndex).getFloorList().get(FloorIndex) != null &&
                        communityList.get(communIndex).getFloorList().get(FloorIndex).getHouseList() != null
                        && communityList.get(communIndex).getFloorList().get(FloorIndex).getHouseList().size() > 0) {
                    List<BuildingInfo.DataBean.FloorListBean.HouseListBean> houseList = communityList.get(communIndex)
                            .getFloorList().get(FloorIndex).getHouseList();
                    if (houseList.size() > 0) {
                        for (BuildingInfo.DataBean.FloorListBean.HouseListBean houseListBean : houseList) {
                            danFan.add(houseListBean.getHouseNo());
                        }
                    }
                }
                if (danFan.size() <= 0) {
                    danFan.add("");
                }
                SetWheeData(selectFanghao, danFan, 2);
            } else {
                danFan.add("");
                SetWheeData(selectFanghao, danFan, 2);
            }
        }
    }


    /**
     * Installs a fresh adapter, data and style on the wheel. W tells the listener which level it
     * belongs to, so one shared listener can cascade changes downward.
     */
    private void SetWheeData(WheelView wheelView, List<String> list, final int W) {
        wheelView.setSkin(WheelView.Skin.Holo);
        ArrayWheelAdapter adapter = new ArrayWheelAdapter(mContext);
        wheelView.setWheelAdapter(adapter);
        wheelView.setWheelData(list);
        WheelView.WheelViewStyle mStyle = new WheelView.WheelViewStyle();
        mStyle.textColor = Color.GRAY;
        mStyle.selectedTextZoom = 1.3f;
        wheelView.setStyle(mStyle);
        wheelView.setOnWheelItemSelectedListener(new WheelView.OnWheelItemSelectedListener() {
            @Override
            public void onItemSelected(int position, Object o) {
                // Picking building 2 sets communIndex to 2, resets the floor and house positions
                // to 0, and rebuilds the floor and house wheels from that building.
                if (W == 0) {
                    communIndex = position;
                    FloorIndex = 0;
                    HouseIndex = 0;
                    initSelect(1);
                    initSelect(2);
                }
                // A floor change keeps the building, resets the house position and rebuilds only
                // the house wheel.
                if (W == 1) {
                    FloorIndex = position;
                    HouseIndex = 0;
                    initSelect(2);
                }
                // A house change touches no other wheel, because no level sits below it.
                if (W == 2) {
                    HouseIndex = position;
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops further community events; cancelling all four tags drops this
        // screen's pending requests once it is destroyed.
        EventBus.getDefault().unregister(this);
        OkGo.getInstance().cancelTag(OKGO_YZ);
        OkGo.getInstance().cancelTag(OKGO_YZPHONE);
        OkGo.getInstance().cancelTag(OKGO_YZLAST);
        OkGo.getInstance().cancelTag(OKGO_HOUSE);
    }
}
