/*
 * Keeps a single loading dialog in static fields, together with its tip label and the context it
 * was built with. showRequestDialog builds the dialog on demand, rebuilds it when called with
 * another context, and updates the tip. hideRequestDialog dismisses it and clears all three
 * fields, so the next show starts fresh and no Activity stays referenced.
 */
package veltefen.jjsqzg.com.dedhyz.Controller.Util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import veltefen.jjsqzg.com.dedhyz.Controller.Common.Comm;
import veltefen.jjsqzg.com.dedhyz.R;

/**
 * The one loading dialog of the app: shown while a request runs, hidden when it ends.
 */
public class DialogFactory {
    private static final String DEFAULT_TIP = "加载中...";
    private static Dialog requestDialog;
    private static TextView tipView;
    private static Context dialogContext;

    public static void showRequestDialog(Context context) {
        showRequestDialog(context, DEFAULT_TIP);
    }

    public static void showRequestDialog(Context context, String message) {
        // A window cannot be shown for an activity that is closing, so the call is ignored.
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        // The dialog belongs to the context it was made with, so a call from another screen drops
        // the old dialog and builds a new one.
        if (requestDialog != null && dialogContext != context) {
            hideRequestDialog();
        }
        if (requestDialog == null) {
            requestDialog = createDialog(context);
            dialogContext = context;
        }
        // createDialog fills in tipView, so tipView is set whenever requestDialog is; an empty or
        // null message falls back to the default tip.
        tipView.setText(message == null || message.length() == 0 ? DEFAULT_TIP : message);
        if (!requestDialog.isShowing()) {
            requestDialog.show();
        }
    }

    public static void hideRequestDialog() {
        if (requestDialog != null) {
            try {
                if (requestDialog.isShowing()) {
                    requestDialog.dismiss();
                }
            } catch (IllegalArgumentException e) {
                // the window was already removed together with its activity
            }
            // The fields are cleared even when dismiss failed, so a dead dialog is never reused.
            requestDialog = null;
            tipView = null;
            dialogContext = null;
        }
    }

    public static boolean isShow() {
        return requestDialog != null && requestDialog.isShowing();
    }

    private static Dialog createDialog(Context context) {
        Dialog dialog = new Dialog(context, R.style.UiViewDialogLoading);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        int padding = Comm.dip2px(context, 16);
        layout.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.parseColor("#CC000000"));
        background.setCornerRadius(Comm.dip2px(context, 8));
        layout.setBackground(background);
        layout.addView(new ProgressBar(context));
        tipView = new TextView(context);
        tipView.setTextColor(Color.WHITE);
        tipView.setPadding(0, Comm.dip2px(context, 8), 0, 0);
        layout.addView(tipView);
        dialog.setContentView(layout);
        // Outside touches do not close the dialog, but the back key still can. That leaves
        // requestDialog set but hidden until the next show re-shows it.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }
}
