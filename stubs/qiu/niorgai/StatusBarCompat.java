// Stand-in for StatusBarCompat (qiu.niorgai): the status bar's colour, or a translucent status bar
// with the content drawn under it, set through the activity's window.
package qiu.niorgai;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

public class StatusBarCompat {

    public static void setStatusBarColor(Activity activity, int statusColor) {
        // Below API 21 this stub returns without touching the window, unlike the library, which
        // also colours or makes translucent the status bar on KitKat (API 19 and 20);
        // translucentStatusBar does the same.
        if (Build.VERSION.SDK_INT < 21) return;
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(statusColor);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
    }

    public static void translucentStatusBar(Activity activity) {
        translucentStatusBar(activity, false);
    }

    /** hideStatusBarBackground: fully transparent; else a light shade stays behind the icons. */
    public static void translucentStatusBar(Activity activity, boolean hideStatusBarBackground) {
        if (Build.VERSION.SDK_INT < 21) return;
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(hideStatusBarBackground ? Color.TRANSPARENT : 0x33000000);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        fitContent(activity, false);
    }

    private static void fitContent(Activity activity, boolean fit) {
        ViewGroup content = activity.findViewById(Window.ID_ANDROID_CONTENT);
        if (content == null) return;
        View child = content.getChildAt(0);
        if (child != null) {
            child.setFitsSystemWindows(fit);
            child.requestApplyInsets();
        }
    }
}
