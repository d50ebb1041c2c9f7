/*
 * Lets the user pick a sex value and saves it immediately. Each of the three option rows sends its
 * code (0, 1 or 2) to the user endpoint through SaveSex. initView marks the current choice from
 * Constants.userInfo, and codes 2 and 3 both mark the secrecy row. When the status is 1, the code
 * is stored in Constants.userInfo and persisted as JSON, a UserInfoEvent is posted and the screen
 * closes. On failure the screen stays open and shows the server's message.
 */
package veltefen.jjsqzg.com.dedhyz.View.Activity.User.List.UserInfo;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import veltefen.jjsqzg.com.dedhyz.Controller.Common.okgo.EncriptCallback;
import veltefen.jjsqzg.com.dedhyz.Controller.Conf.ApiUrl;
import veltefen.jjsqzg.com.dedhyz.Controller.Conf.Constants;
import veltefen.jjsqzg.com.dedhyz.Controller.Event.UserInfoEvent;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.DialogFactory;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.ToastUtils;
import veltefen.jjsqzg.com.dedhyz.Field.BackResult;
import veltefen.jjsqzg.com.dedhyz.R;
import veltefen.jjsqzg.com.dedhyz.View.Activity.Base.BaseActivity;

import org.greenrobot.eventbus.EventBus;

public class UserInfoSexActivity extends BaseActivity {

    @BindView(R.id.top_title)
    TextView topTitle;
    @BindView(R.id.user_sex_man_img)
    ImageView userSexManImg;
    @BindView(R.id.user_sex_girl_img)
    ImageView userSexGirlImg;
    @BindView(R.id.user_sex_secrecy_img)
    ImageView userSexSecrecyImg;

    /**
     * Tag shared by SaveSex and onDestroy, so a save still in flight is cancelled when the screen
     * is destroyed.
     */
    private String OKGO_SAVE = "OKGO_SAVE";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_info_sex);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        OkGo.getInstance().cancelTag(OKGO_SAVE);
    }

    /**
     * Only the image of the matching row is set here, and visibility is left as the layout defines
     * it. The click handler later hides the other two rows' images.
     */
    private void initView() {
        topTitle.setText("修改性别");
        if (Constants.userInfo != null) {
            if (Constants.userInfo.getSex() == 0) {
                userSexManImg.setImageResource(R.mipmap.icon_user_ok);
            }
            if (Constants.userInfo.getSex() == 1) {
                userSexGirlImg.setImageResource(R.mipmap.icon_user_ok);
            }
            // Example: a stored 3 shows the secrecy row checked, but picking that row again sends
            // 2, not 3.
            if (Constants.userInfo.getSex() == 2 || Constants.userInfo.getSex() == 3) {
                userSexSecrecyImg.setImageResource(R.mipmap.icon_user_ok);
            }
        }
    }

    /**
     * Each option updates the check marks before its request is sent, so the new mark is visible
     * even if the save later fails.
     */
    @OnClick({R.id.top_prev, R.id.user_sex_man, R.id.user_sex_girl, R.id.user_sex_secrecy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_prev:
                UserInfoSexActivity.this.finish();
                break;
            case R.id.user_sex_man:
                userSexManImg.setImageResource(R.mipmap.icon_user_ok);
                userSexManImg.setVisibility(View.VISIBLE);
                userSexGirlImg.setVisibility(View.GONE);
                userSexSecrecyImg.setVisibility(View.GONE);
                SaveSex(0);
                break;
            case R.id.user_sex_girl:
                userSexManImg.setVisibility(View.GONE);
                userSexGirlImg.setImageResource(R.mipmap.icon_user_ok);
                userSexGirlImg.setVisibility(View.VISIBLE);
                userSexSecrecyImg.setVisibility(View.GONE);
                SaveSex(1);
                break;
            case R.id.user_sex_secrecy:
                userSexManImg.setVisibility(View.GONE);
                userSexGirlImg.setVisibility(View.GONE);
                userSexSecrecyImg.setVisibility(View.VISIBLE);
                userSexSecrecyImg.setImageResource(R.mipmap.icon_user_ok);
                SaveSex(2);
                break;
        }
    }

    /**
     * type is final so the callback can store it. It is sent to the server as a decimal string,
     * for example 1 becomes "1".
     */
    private void SaveSex(final int type) {
        DialogFactory.showRequestDialog(mContext, "数据提交中");
        OkGo.<String>post(ApiUrl.SeverUserUrl).tag(OKGO_SAVE)
                .params("act", "user")
                .params("cmd", "chang")
                .params("sex", String.valueOf(type))
                .params("cact", "sex")
                .execute(new EncriptCallback(mContext) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        super.onSuccess(response);
                        // The dialog is hidden before the result is parsed, and onError hides it
                        // too, so every outcome closes it.
                        DialogFactory.hideRequestDialog();
                        BackResult result = JSON.parseObject(response.body(), BackResult.class);
                        // Only on status 1 is the local userInfo changed. Otherwise the server's
                        // message is shown and the activity stays open.
                        if (result.getStatus() == 1) {
                            Constants.userInfo.setSex(type);
                            ToastUtils.success("保存成功");
                            SaveUserInfo();
                            EventBus.getDefault().post(new UserInfoEvent());
                            UserInfoSexActivity.this.finish();
                        }else{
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
     * Writes the whole shared userInfo as JSON, so the stored copy carries the newly set sex
     * value.
     */
    private void SaveUserInfo(){
        Constants.sharedStorage.setUserInfo(JSON.toJSONString(Constants.userInfo));
    }


}
