/*
 * Shows and edits the signed-in user's profile: avatar, name, sex, birthday, verification state
 * and invitation code. onCreate binds the views, registers with EventBus, builds the avatar and
 * birthday popups, fills the fields from the shared Constants.userInfo, then asks the server for
 * the verification state. An avatar change runs from the popup to the gallery or camera, then to
 * onActivityResult, then to a UCrop square crop, then to the upload in UpdateAvatr; a birthday
 * change runs from the wheel popup through a day-of-month check to saveBirth. A successful save
 * updates Constants.userInfo, persists it through SaveUserInfo and redraws through UserInfoinit.
 * The two OkGo uploads carry the OKGO_ICON and OKGO_BIRTH tags, and onDestroy cancels them by
 * those tags.
 */
package veltefen.jjsqzg.com.dedhyz.View.Activity.User.List.UserInfo;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.signature.StringSignature;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.wx.wheelview.adapter.ArrayWheelAdapter;
import com.wx.wheelview.widget.WheelView;
import com.yalantis.ucrop.UCrop;

import veltefen.jjsqzg.com.dedhyz.Controller.Common.Comm;
import veltefen.jjsqzg.com.dedhyz.Controller.Common.okgo.EncriptCallback;
import veltefen.jjsqzg.com.dedhyz.Controller.Common.okgo.OkClient;
import veltefen.jjsqzg.com.dedhyz.Controller.Conf.ApiUrl;
import veltefen.jjsqzg.com.dedhyz.Controller.Conf.Constants;
import veltefen.jjsqzg.com.dedhyz.Controller.Event.UserInfoEvent;
import veltefen.jjsqzg.com.dedhyz.Controller.Sys.Permission.CompatUser;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.DialogFactory;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.ImageUtil;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.Logger;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.TimeUtils;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.ToastUtils;
import veltefen.jjsqzg.com.dedhyz.Controller.Wiget.GlideTransform.GlideCircleTransform;
import veltefen.jjsqzg.com.dedhyz.Field.BackResult;
import veltefen.jjsqzg.com.dedhyz.Field.ShareCode;
import veltefen.jjsqzg.com.dedhyz.Field.UserAuth.UserAuthEntity;
import veltefen.jjsqzg.com.dedhyz.R;
import veltefen.jjsqzg.com.dedhyz.View.Activity.Base.BaseActivity;
import veltefen.jjsqzg.com.dedhyz.View.Activity.User.List.Address.UserAddressActivity;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import me.iwf.photopicker.PhotoPicker;
import me.iwf.photopicker.utils.ImageCaptureManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 说明：用户信息管理
 */

public class UserInfoActivity extends BaseActivity {

    @BindView(R.id.top_title)
    TextView topTitle;
    @BindView(R.id.user_avatar)
    ImageView userAvatar;
    @BindView(R.id.user_name_txt)
    TextView userNameTxt;
    @BindView(R.id.user_sex_txt)
    TextView userSexTxt;
    @BindView(R.id.user_birth_txt)
    TextView userBirthTxt;
    @BindView(R.id.user_auth_txt)
    TextView userAuthTxt;
    /**
     * Request tags shared by the upload calls and onDestroy; cancelTag only finds requests that
     * carry the same string.
     */
    private String OKGO_ICON = "OKGO_ICON";
    private String OKGO_BIRTH = "OKGO_BIRTH";
    /**
     * Built once by AvatarPop and only shown later by onViewClicked, so its click listeners are
     * wired for the whole life of the activity.
     */
    private PopupWindow avatarPop;
    private PopupWindow timeBrith;//选择日期
    @BindView(R.id.main_root)
    RelativeLayout mainRoot;
    /**
     * Created lazily on the first camera tap and kept in a field, because onActivityResult reads
     * the photo path from this same instance.
     */
    private ImageCaptureManager captureManager;
    /**
     * Absolute path of the image to crop, set by the camera or picker branch of onActivityResult
     * and read by UCropAc.
     */
    private String ImgStr;
    /**
     * Built from the wheel items without zero padding, for example "1990-3-7", and sent as-is to
     * the server and into Constants.userInfo.
     */
    private String brithDay;
    /**
     * Last verification response, kept even when its error code is not 0; stays null until
     * getAuthInfo succeeds and is passed to the resubmission screen.
     */
    private UserAuthEntity body;
    /**
     * Updated only when the server returns a result and Constants.isAuth is false, so otherwise it
     * keeps 0.
     */
    private int auth_type=0;//0待审核，1审核通过，2审核失败
    @BindView(R.id.tv_user_invitation)
    TextView mTvUserInvitation;
    /**
     * Set only after a successful fetch, so getInvitation requests the code at most once per
     * activity instance, while a failed fetch can be retried with another tap.
     */
    private boolean isShareCodeGeted = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_info);
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy; this activity also receives the
        // UserInfoEvent it posts itself after an avatar upload.
        EventBus.getDefault().register(this);
        initView();
        // Runs after initView, so the provisional verification text from initView gets replaced
        // once the server answers.
        getAuthInfo();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Cancelling the pending uploads stops their callbacks, which would otherwise touch the
        // views and dialogs of a destroyed activity.
        OkGo.getInstance().cancelTag(OKGO_BIRTH);
        OkGo.getInstance().cancelTag(OKGO_ICON);
    }

    private void getAuthInfo() {
        showLoadView();
        HttpParams httpParams = new HttpParams();
        httpParams.put("token", Constants.Token);
        // Sends the global token and decodes the reply into UserAuthEntity; the callback runs with
        // the loading view shown from the line above.
        OkClient.getInstance().get("https://shop.api.community.example/api/User/AuthenticatingState", httpParams, new OkClient.EntityCallBack<UserAuthEntity>(mContext, UserAuthEntity.class) {
            @Override
            public void onError(Response<UserAuthEntity> response) {
                hideLoadView();
                ToastUtils.error("获取认证信息失败");
            }

            @Override
            public void onSuccess(Response<UserAuthEntity> response) {
                super.onSuccess(response);
                hideLoadView();
                // Stored before the error-code check, so onViewClicked can see a body whose error
                // code is not 0.
                body = response.body();
                if (body != null && body.getErrorCode() == 0) {
                    Logger.i("auth", "body="+body.getResult());
                    // A locally verified user always shows as passed, whatever the server
                    // returned.
                    if (!Constants.isAuth) {
                        // A missing result means nothing has been submitted yet; onViewClicked
                        // uses the same test to open a blank submission form.
                        if (body.getResult() == null) {
                            userAuthTxt.setText("未提交");
                        } else {
                            auth_type=body.getResult().getNAuditType();
                            if(auth_type==0){
                                userAuthTxt.setText("已提交，待审核");
                            }else if(auth_type==1){
                                userAuthTxt.setText("认证通过");
                            }else if(auth_type==2) {
                                userAuthTxt.setText("认证驳回："+body.getResult().getAuditContent()+" ");
                            }
                        }
                    }else{
                        userAuthTxt.setText("认证通过");
                    }


                }
            }
        });
    }

    private void initView() {
        topTitle.setText("账户管理");
        // Provisional text from the cached flag, shown until getAuthInfo answers.
        userAuthTxt.setText(Constants.isAuth ? "已认证" : "未认证");
        AvatarPop();
        SelectBirth();
        UserInfoinit();
    }


    //头像选择
    private void AvatarPop() {
        View userView = getLayoutInflater().inflate(R.layout.pop_user_info_avtar, null);
        // Full-screen, focusable popup, so it takes touches until one of its three buttons
        // dismisses it.
        avatarPop = new PopupWindow(userView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        //图库选择
        LinearLayout popFile = (LinearLayout) Comm.getView(userView, R.id.pop_file);
        popFile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Picks one photo without the camera tile; request code 233 must match the case in
                // onActivityResult.
                PhotoPicker.builder()
                        .setPhotoCount(1)
                        .setShowCamera(false)
                        .setShowGif(true)
                        .setPreviewEnabled(false)
                        .start(UserInfoActivity.this, 233);
                avatarPop.dismiss();
            }
        });
        //相机启动
        LinearLayout popCamera = (LinearLayout) Comm.getView(userView, R.id.pop_camera);
        popCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing happens, and the popup stays open, when CompatUser.CAMERA returns false.
                if (CompatUser.CAMERA(UserInfoActivity.this)) {
                    try {
                        if (captureManager == null) {
                            captureManager = new ImageCaptureManager(UserInfoActivity.this);
                        }
                        // The manager keeps the target photo path, which case 1 of
                        // onActivityResult reads back through getCurrentPhotoPath.
                        Intent intent = captureManager.dispatchTakePictureIntent();
                        startActivityForResult(intent, 1);
                    } catch (IOException e) {
                        ToastUtils.notify("抱歉，无法启动相机拍照功能！");
                        e.printStackTrace();
                    }
                    // Dismissed even when the camera could not start, after the error toast.
                    avatarPop.dismiss();
                }
            }
        });
        //取消
        LinearLayout popCancel = (LinearLayout) Comm.getView(userView, R.id.pop_cancel);
        popCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                avatarPop.dismiss();
            }
        });
    }

    //自定义日期选择
    private void SelectBirth() {
        View userView = getLayoutInflater().inflate(R.layout.pop_user_info_brith, null);
        timeBrith = new PopupWindow(userView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        //年
        final WheelView SelectYear = (WheelView) Comm.getView(userView, R.id.select_year);
        //月
        final WheelView SelectMonth = (WheelView) Comm.getView(userView, R.id.select_month);
        //日
        final WheelView SelectDay = (WheelView) Comm.getView(userView, R.id.select_day);
        //生成数据
        List<String> yearList = new ArrayList<>();
        Calendar nowCalendar = Calendar.getInstance();
        // Years run from 1950 up to the year before the current one; in year Y the list holds
        // Y-1950 entries, and the current year is never offered.
        for (int i = 1950; i < nowCalendar.get(Calendar.YEAR); i++) {
            yearList.add(String.valueOf(i));
        }
        List<String> monthList = new ArrayList<>();
        for (int i = 1; i <= 12; i++) {
            monthList.add(String.valueOf(i));
        }
        List<String> dayList = new ArrayList<>();
        // Every month gets 31 days here; impossible dates are rejected only when the user
        // confirms.
        for (int i = 1; i <= 31; i++) {
            dayList.add(String.valueOf(i));
        }
        SetWheeData(SelectYear, yearList);
        SetWheeData(SelectMonth, monthList);
        SetWheeData(SelectDay, dayList);
        // Without a stored birthday, or when parsing fails, the calendar stays at today, so the
        // defaults are the current year, month and day.
        Calendar birthCale = Calendar.getInstance();
        if (Constants.userInfo != null && !TextUtils.isEmpty(Constants.userInfo.getBirthday())) {
            Date birthDay = Comm.formatDate(Constants.userInfo.getBirthday(), "yyyy-MM-dd");
            userBirthTxt.setText(TimeUtils.date2String(birthDay, new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())));
            if (birthDay == null) {
                birthCale.setTime(new Date(System.currentTimeMillis()));
            } else {
                birthCale.setTime(birthDay);
            }
        }
        int defalutYear = birthCale.get(Calendar.YEAR);
        int defalutMonth = birthCale.get(Calendar.MONTH);
        int defalutDay = birthCale.get(Calendar.DAY_OF_MONTH);
        int yIndex = 0;
        // 与年份列表相同的范围，下标才能对应
        for (int i = 1950; i < nowCalendar.get(Calendar.YEAR); i++) {
            if (defalutYear == i) {
                SelectYear.setSelection(yIndex);
            }
            yIndex++;
        }
        // Calendar.MONTH is zero-based, so it already equals the index in the 1-to-12 list; the
        // day is one-based and needs the minus one.
        SelectMonth.setSelection(defalutMonth);
        SelectDay.setSelection(defalutDay - 1);
        //确定
        LinearLayout bithOk = (LinearLayout) Comm.getView(userView, R.id.bith_ok);
        bithOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sets the calendar to the first day of the chosen month, so getActualMaximum
                // gives that month's length, leap years included.
                Calendar checkCale = Calendar.getInstance();
                checkCale.clear();
                checkCale.set(Integer.parseInt(SelectYear.getSelectionItem().toString()), Integer.parseInt(SelectMonth.getSelectionItem().toString()) - 1, 1);
                // For example, 2001-2-30 fails because February 2001 has 28 days; the popup stays
                // open so the user can correct the choice, while 2000-2-29 passes.
                if (Integer.parseInt(SelectDay.getSelectionItem().toString()) > checkCale.getActualMaximum(Calendar.DAY_OF_MONTH)) {
                    ToastUtils.error("请选择有效的日期");
                    return;
                }
                timeBrith.dismiss();
                brithDay = SelectYear.getSelectionItem().toString() + "-" + SelectMonth.getSelectionItem().toString() + "-" + SelectDay.getSelectionItem().toString();
                // The popup is dismissed before the request, so a server error leaves the old
                // birthday shown but the wheels still hold the new choice.
                saveBirth();
            }
        });
        //取消
        LinearLayout bithno = (LinearLayout) Comm.getView(userView, R.id.bith_cancel);
        bithno.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                timeBrith.dismiss();
            }
        });
    }

    private void saveBirth() {
        showLoadView("数据提交中");
        // Posts act=user, cmd=chang, cact=birthday; the reply body is parsed as BackResult, where
        // status 1 means success.
        OkGo.<String>post(ApiUrl.SeverUserUrl)
                .tag(OKGO_BIRTH)
                .params("act", "user")
                .params("cmd", "chang")
                .params("cact", "birthday")
                .params("Birthday", brithDay)
                .execute(new EncriptCallback(mContext) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        super.onSuccess(response);
                        hideLoadView();
                        BackResult result = JSON.parseObject(response.body(), BackResult.class);
                        if (result.getStatus() == 1) {
                            ToastUtils.success("保存成功");
                            // Updates the shared user object first, then persists and redraws it,
                            // so other screens that read Constants.userInfo see the new date.
                            Constants.userInfo.setBirthday(brithDay);
                            userBirthTxt.setText(brithDay);
                            SaveUserInfo();
                            UserInfoinit();
                        } else {
                            ToastUtils.error(result.getMsg());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        hideLoadView();
                    }
                });
    }

    private void UserInfoinit() {
        if (Constants.userInfo != null) {
            //头像
            if (Constants.userInfo.getHeadImageUrl() == null) {
                userAvatar.setImageResource(R.mipmap.user_avatar);
            } else {
                // The headCount signature is part of Glide's cache key, so raising headCount after
                // an upload loads the new image even when the URL stays the same.
                Glide.with(mContext).load(Constants.userInfo.getHeadImageUrl()).signature(new StringSignature(Constants.headCount + ""))
                        .placeholder(R.mipmap.user_avatar).error(R.mipmap.user_avatar)
                        .transform(new GlideCircleTransform(mContext)).into(userAvatar);
            }
            //用户名称
            if (isNotEmpty(Constants.userInfo.getNickName())) {
                userNameTxt.setText(Constants.userInfo.getNickName());
            } else if (isNotEmpty(Constants.userInfo.getUserName())) {
                userNameTxt.setText(Constants.userInfo.getUserName());
            }
            String[] SexAr = {"男", "女", "保密"};
            // Sex codes 0, 1 and 2 index the labels; codes of 3 or more leave the text unchanged.
            if (Constants.userInfo.getSex() < 3) {
                userSexTxt.setText(SexAr[Constants.userInfo.getSex()]);
            }
        }
    }

    /**
     * 保存个人信息
     */
    private void SaveUserInfo() {
        // Writes the whole user object as one JSON string, so any field changed on
        // Constants.userInfo before this call is persisted with it.
        Constants.sharedStorage.setUserInfo(JSON.toJSONString(Constants.userInfo));
    }

    /**
     * Gives all three wheels the same Holo skin, array adapter and grey text, with the selected
     * item enlarged 1.3 times.
     */
    private void SetWheeData(WheelView wheelView, List<String> List) {
        wheelView.setSkin(WheelView.Skin.Holo);
        ArrayWheelAdapter adapter = new ArrayWheelAdapter(mContext);
        wheelView.setWheelAdapter(adapter);
        wheelView.setWheelData(List);
        WheelView.WheelViewStyle mStyle = new WheelView.WheelViewStyle();
        mStyle.textColor = Color.GRAY;
        mStyle.selectedTextZoom = 1.3f;
        wheelView.setStyle(mStyle);
    }

    @Subscribe
    public void onEvent(UserInfoEvent event) {
        UserInfoinit();
    }

    /**
     * 头像图片处理
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, so backing out of the picker, camera or crop
        // changes nothing.
        if (resultCode == Activity.RESULT_OK) {
            Log.i("SSSS", String.valueOf(requestCode));
            switch (requestCode) {
                case 1:
                    // Continues only when this activity created the capture manager and it has a
                    // photo path.
                    if (captureManager != null && captureManager.getCurrentPhotoPath() != null) {
                        captureManager.galleryAddPic();
                        ImgStr = captureManager.getCurrentPhotoPath();
                        UCropAc();
                    }
                    break;
                case 233:
                    ArrayList<String> Phone = data.getStringArrayListExtra("SELECTED_PHOTOS");
                    // With the picker limited to one photo this leaves that photo's path; with
                    // more, only the last one would be cropped.
                    for (String v : Phone) {
                        ImgStr = v;
                    }
                    UCropAc();
                    break;
                // This is the result of the crop started by UCropAc; its output URI is uploaded.
                case UCrop.REQUEST_CROP:
                    final Uri resultUri = UCrop.getOutput(data);
                    UpdateAvatr(resultUri);
                    break;
            }
        }
    }

    //UCrop
    private void UCropAc() {
        // The millisecond timestamp gives each crop a new file name under the app root path.
        String destination = ImageUtil.getAppRootPath(mContext) + File.separator + System.currentTimeMillis() + ".jpg";
        // The picker and camera return plain paths, so the file scheme is added to make a URI for
        // UCrop.
        Uri fileUri = Uri.parse("file://" + ImgStr);
        UCrop uCrop = UCrop.of(fileUri, Uri.parse(destination));
        // Square crop, scaled to at most 300 by 300 pixels.
        uCrop.withMaxResultSize(300, 300);
        uCrop.withAspectRatio(1, 1);
        uCrop.start(UserInfoActivity.this);
    }

    private void UpdateAvatr(Uri img) {
        Logger.i("iconImage", img.toString().replace("file://", ""));
        DialogFactory.showRequestDialog(mContext, "数据提交中");
        OkGo.<String>post(ApiUrl.SeverUserUrl)
                .tag(OKGO_ICON)
                .params("act", "user")
                .params("cmd", "chang")
                .params("cact", "head")
                .params("file", new File(img.toString().replaceAll("file://", "")))
                .execute(new EncriptCallback(mContext) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        super.onSuccess(response);
                        DialogFactory.hideRequestDialog();
                        BackResult result = JSON.parseObject(response.body(), BackResult.class);
                        if (result.getStatus() == 1) {
                            avatarPop.dismiss();
                            Constants.userInfo.setHeadImageUrl(result.getData());
                            // The raised counter is persisted as well, so the changed Glide
                            // signature still applies after a restart.
                            Constants.headCount++;
                            Constants.sharedStorage.setHeadCount(Constants.headCount);
                            SaveUserInfo();
                            UserInfoinit();
                            // Tells other subscribers about the new avatar; this activity receives
                            // the event too and runs UserInfoinit a second time.
                            EventBus.getDefault().post(new UserInfoEvent());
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

    @OnClick({R.id.top_prev, R.id.user_avatar_seting, R.id.user_name_seting, R.id.user_sex_seting, R.id.user_birth_seting, R.id.user_address_about, R.id.user_setting_auth,R.id.user_setting_address,R.id.rl_user_invitation})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_prev:
                finish();
                break;
            case R.id.user_avatar_seting:
                // Both popups are anchored at the bottom of the root layout.
                avatarPop.showAtLocation(mainRoot, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
            case R.id.user_name_seting:
                Intent intent2 = new Intent(mContext, UserInfoNameActivity.class);
                startActivity(intent2);
                break;
            case R.id.user_sex_seting:
                Intent intent = new Intent(mContext, UserInfoSexActivity.class);
                startActivity(intent);
                break;
            case R.id.user_birth_seting:
                timeBrith.showAtLocation(mainRoot, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
            case R.id.user_address_about:
                //更改密码
                Intent intent4 = new Intent(mContext, UserPassWordActivity.class);
                startActivity(intent4);
                break;
            case R.id.user_setting_auth://认证中心
                // A verified user gets no screen; with nothing submitted a blank form opens; a
                // rejected user gets the form with the previous response as the "data" extra; a
                // pending or passed review opens nothing.
                if (!Constants.isAuth) {
                    if(body!=null&&body.getResult() == null){
                        Intent intent5 = new Intent(mContext, UserCommitAuthActivity.class);
                        startActivity(intent5);
                    }else if(auth_type==2){//重新填写驳回认证
                        if(body!=null){
                            Intent intent5 = new Intent(mContext, UserCommitAuthActivity.class);
                            intent5.putExtra("data",body);
                            startActivity(intent5);
                        }else{
                            Intent intent5 = new Intent(mContext, UserCommitAuthActivity.class);
                            startActivity(intent5);
                        }
                    }
                }
                break;
            case R.id.user_setting_address:
                Intent intent3 = new Intent(mContext, UserAddressActivity.class);
                // The address list is opened with "click" set to false.
                intent3.putExtra("click",false);
                startActivity(intent3);
                break;
            case R.id.rl_user_invitation:
                getInvitation();
                break;
        }
    }

    private void getInvitation() {
        // Skipped after a successful fetch and when Comm.isLogin reports no login.
        if (!isShareCodeGeted && Comm.isLogin(mContext)) {
            showLoadView();
            HttpParams params = new HttpParams();
            params.put("userid", Constants.userInfo.getMemberID());
            OkClient.getInstance().get("https://shop.api.community.example/api/Home/QueryShareCode", params, new OkClient.EntityCallBack<ShareCode>(mContext, ShareCode.class) {
                @Override
                public void onFinish() {
                    // onFinish hides the loading view after both success and error.
                    hideLoadView();
                }

                @Override
                public void onSuccess(Response<ShareCode> response) {
                    super.onSuccess(response);
                    ShareCode body = response.body();
                    if (body != null && body.getErrorCode() == 0) {
                        mTvUserInvitation.setText(body.getResult());
                        // The code replaces the row's placeholder text and is shown at 16 scaled
                        // pixels; a non-zero error code leaves the row and the flag unchanged.
                        mTvUserInvitation.setTextSize(16);
                        isShareCodeGeted = true;
                    }
                }
            });
        }
    }

}
