/*
 * Lets the user edit their nickname. The field is prefilled from the shared Constants.userInfo,
 * and an input filter rejects typed or pasted text that contains emoji. The save button posts the
 * name to the user endpoint. When the status is 1, the name is written into Constants.userInfo, a
 * UserInfoEvent is posted on EventBus, the object is persisted as JSON through
 * Constants.sharedStorage and the screen closes. The request carries a tag so that onDestroy can
 * cancel it.
 */
package veltefen.jjsqzg.com.dedhyz.View.Activity.User.List.UserInfo;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.widget.EditText;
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

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

public class UserInfoNameActivity extends BaseActivity {

    /**
     * The save request and onDestroy share this tag, and cancellation only reaches the request if
     * both use the same string.
     */
    private String OKGO_NICKNAME = "OKGO_NICKNAME";

    @BindView(R.id.top_title)
    TextView topTitle;
    @BindView(R.id.user_name)
    EditText userName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_info_name);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels a nickname request that is still pending when the screen goes away, so its
        // callback does not act on a finished activity.
        OkGo.getInstance().cancelTag(OKGO_NICKNAME);
    }

    private void initView(){
        topTitle.setText("修改昵称");
        if(Constants.userInfo != null && Constants.userInfo.getNickName() != null ){
            userName.setText(Constants.userInfo.getNickName());
        }
        // The array holds only the emoji filter, so after this call it is the one filter on the
        // field.
        userName.setFilters(new InputFilter[]{moEmojiFilter});
    }

    @OnClick({R.id.top_prev})
    public void onViewClicked() {
        this.finish();
    }

    /**
     * Returning null keeps the inserted text as typed, and returning an empty string drops the
     * whole inserted chunk. So pasting a name with one emoji anywhere in it rejects the entire
     * paste, not just the emoji.
     */
    private InputFilter moEmojiFilter = new InputFilter() {

        /**
         * 匹配Emoji表情
         */
        Pattern emoji = Pattern.compile("[\uD83C\uDC00-\uD83C\uDFFF]|[\uD83D\uDC00-\uD83D\uDFFF]|[\u2600-\u27FF]", Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // Only the incoming source is scanned, never the existing dest text. The name
            // prefilled in initView was set before this filter was installed.
            Matcher emojiMatcher = emoji.matcher(source);
            String dhStr = null;
            if (emojiMatcher.find()) {
                ToastUtils.notify("暂不支持表情");
                dhStr = "";
            }
            return dhStr;
        }
    };

    @OnClick(R.id.view_name_button)
    public void onViewNameButtonClicked() {
        // Without a loaded userInfo the click does nothing, because the success path writes the
        // new name back into that object.
        if (Constants.userInfo != null) {
            final String NickName = userName.getText().toString();
            // An empty name stops here with a prompt and sends no request.
            if (isEmpty(NickName)) {
                ToastUtils.notify("请输入昵称信息");
            } else {
                // The progress dialog is hidden again in both onSuccess and onError, so every
                // finished request closes it.
                DialogFactory.showRequestDialog(mContext, "数据提交中");
                OkGo.<String>post(ApiUrl.SeverUserUrl).tag(OKGO_NICKNAME)
                        .params("act", "user")
                        .params("cmd", "chang")
                        .params("nickname", NickName)
                        .params("cact", "nick")
                        .execute(new EncriptCallback(mContext) {
                            @Override
                            public void onSuccess(Response<String> response) {
                                super.onSuccess(response);
                                DialogFactory.hideRequestDialog();
                                BackResult result = JSON.parseObject(response.body(), BackResult.class);
                                // Status 1 means the server accepted the change. Any other status
                                // shows the server's message and leaves the screen open for
                                // another try.
                                if (result.getStatus() == 1) {
                                    // NickName is final so the callback can capture it. The
                                    // in-memory copy changes only after the server accepts the new
                                    // name.
                                    Constants.userInfo.setNickName(NickName);
                                    ToastUtils.success("保存成功");
                                    EventBus.getDefault().post(new UserInfoEvent());
                                    SaveUserInfo();
                                    UserInfoNameActivity.this.finish();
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
        }
    }

    /**
     * Serializes the whole shared userInfo, not just the name, so the stored copy matches what is
     * in memory.
     */
    private void SaveUserInfo(){
        Constants.sharedStorage.setUserInfo(JSON.toJSONString(Constants.userInfo));
    }
}
