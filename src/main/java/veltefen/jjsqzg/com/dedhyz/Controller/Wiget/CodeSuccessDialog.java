/*
 * Shows a full-width dialog pinned to the bottom of the screen, with a code string, two share
 * targets and a cancel area. Both share targets dismiss the dialog and then fire the same
 * callback, so a caller cannot tell them apart; cancel only dismisses. Views are bound in
 * onCreate, which runs on the first show, so updateData should be called after show.
 */
package veltefen.jjsqzg.com.dedhyz.Controller.Wiget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import veltefen.jjsqzg.com.dedhyz.Controller.Util.ScreenUtils;
import veltefen.jjsqzg.com.dedhyz.R;

public class CodeSuccessDialog extends Dialog {

    @BindView(R.id.rl_cancel)
    RelativeLayout mRlCancel;
    @BindView(R.id.tv_password_content)
    TextView mTvPasswordContent;
    @BindView(R.id.iv_success_icon)
    ImageView mIvSuccessIcon;
    @BindView(R.id.tv_wechat)
    TextView mTvWechat;
    @BindView(R.id.tv_wechat_friend)
    TextView mTvWechatFriend;
    private Context mContext;

    public CodeSuccessDialog(@NonNull Context context) {
        super(context, R.style.pop_dialog);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pop_store_password_success);
        // Binding has to follow setContentView, since the views are looked up in the window's
        // content.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        Window win = getWindow();
        if (win != null) {
            // A transparent window background leaves only the layout's own drawing visible.
            win.setBackgroundDrawable(new ColorDrawable(0));
            WindowManager.LayoutParams params = win.getAttributes();
            // Stretches the window to the full screen width as reported by ScreenUtils.
            params.width = ScreenUtils.getScreenWidth(mContext);
            win.setAttributes(params);
            win.setGravity(Gravity.BOTTOM);
        }
    }

    @OnClick(R.id.rl_cancel)
    public void onMIvCancelClicked() {
        dismiss();
    }

    @OnClick(R.id.tv_wechat)
    public void onMTvWechatClicked() {
        dismiss();
        // The callback is optional; without one, the tap only closes the dialog.
        if (mCodeSelectCallback != null) {
            mCodeSelectCallback.onSelect();
        }
    }

    @OnClick(R.id.tv_wechat_friend)
    public void onMTvWechatFriendClicked() {
        dismiss();
        if (mCodeSelectCallback != null) {
            mCodeSelectCallback.onSelect();
        }
    }

    public void updateData(String codeContent) {
        mTvPasswordContent.setText(codeContent);
    }

    @Override
    public void show() {
        super.show();
    }

    /**
     * Set by setCodeSelectCallback and may stay null.
     */
    private CodeSelectCallback mCodeSelectCallback;

    public void setCodeSelectCallback(CodeSelectCallback codeSelectCallback) {
        mCodeSelectCallback = codeSelectCallback;
    }

    public interface CodeSelectCallback {
        void onSelect();
    }
}
