/*
 * Shows a message with a title and confirm and cancel buttons, using the ui_dialog_alert layout.
 * Callers set the texts, may hide the cancel button with setOneButton, register a
 * UiAlertDialogLinster and then call ShowData. Either button dismisses the dialog and then reports
 * ALERT_OK or ALERT_NO to the listener, if one is set.
 */
package veltefen.jjsqzg.com.dedhyz.Controller.UiView;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import veltefen.jjsqzg.com.dedhyz.R;
import veltefen.jjsqzg.com.dedhyz.View.Activity.Base.BaseActivity;

public class UiAlertDialog extends Dialog {
    /**
     * Result codes passed to UiAlertDialogLinster.Click: 1 for the confirm button, 2 for the
     * cancel button.
     */
    public static int ALERT_OK = 1;
    public static int ALERT_NO = 2;
    @BindView(R.id.alert_title)
    TextView alertTitle;
    @BindView(R.id.alert_content)
    TextView alertContent;
    @BindView(R.id.alert_ok)
    Button alertOk;
    @BindView(R.id.alert_no)
    Button alertNo;
    private UiAlertDialogLinster uiAlertDialogLinster;

    /* *
     *
     * 自定义返回Dialog
     *
     */
    public UiAlertDialog(Context context) {
        // Only this constructor sets the layout and binds the fields. After either other
        // constructor the fields stay null, and the setters below would throw
        // NullPointerException.
        super(context, R.style.UiViewDialogLoading);
        setContentView(R.layout.ui_dialog_alert);
        ButterKnife.bind(this);
    }

    public void addUiAlertDialogLinster(UiAlertDialogLinster l) {
        this.uiAlertDialogLinster = l;
    }

    public UiAlertDialog(Context context, int themeResId) {
        super(context, themeResId);

    }

    protected UiAlertDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {

        super(context, cancelable, cancelListener);

    }

    /**
     * 设置 提示信息
     *
     * @param content
     */
    public void setContent(String content) {
        alertContent.setText(content);
    }

    /**
     * 设置 提示标题
     *
     * @param title
     */
    public void setTitle(String title) {
        // Overloads Dialog.setTitle for String arguments. It writes the layout's own title view,
        // not the window title.
        alertTitle.setText(title);
    }


    public void setCancelStr(String cancelStr) {
        alertNo.setText(cancelStr);
    }

    public void setSureStr(String sureStr) {
        alertOk.setText(sureStr);
    }

    public void ShowData() {
        // For a BaseActivity that is finishing, show is skipped, so no window is attached to an
        // activity that is closing. The isShowing checks keep an open dialog from being shown
        // again.
        if (getContext() instanceof BaseActivity) {
            if (!((BaseActivity) getContext()).isFinishing()) {
                if (!isShowing()) {
                    show();
                }
            }
        } else {
            if (!isShowing()) {
                show();
            }
        }

    }

    public void setOneButton() {
        alertNo.setVisibility(View.GONE);
    }


    @OnClick({R.id.alert_ok, R.id.alert_no})
    public void AlertClick(View view) {
        switch (view.getId()) {
            case R.id.alert_ok:
                if (uiAlertDialogLinster != null) {
                    // The dialog dismisses before the listener runs, so the listener may open
                    // another dialog or finish the activity. With no listener, a button only
                    // dismisses.
                    dismiss();
                    uiAlertDialogLinster.Click(UiAlertDialog.ALERT_OK);
                } else {
                    dismiss();
                }
                break;
            case R.id.alert_no:
                if (uiAlertDialogLinster != null) {
                    dismiss();
                    uiAlertDialogLinster.Click(UiAlertDialog.ALERT_NO);
                } else {
                    dismiss();
                }
                break;
        }
    }

    public interface UiAlertDialogLinster {
        void Click(int result);
    }
}
