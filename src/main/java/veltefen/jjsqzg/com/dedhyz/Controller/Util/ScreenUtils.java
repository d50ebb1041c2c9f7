/*
 * Reads the screen's pixel width and height from the context's display metrics, and converts dp to
 * pixels.
 */
package veltefen.jjsqzg.com.dedhyz.Controller.Util;

import android.content.Context;
import android.util.DisplayMetrics;

import veltefen.jjsqzg.com.dedhyz.Controller.Common.Comm;

/**
 * Screen size and unit conversion.
 */
public class ScreenUtils {

    public static int getScreenWidth(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.widthPixels;
    }

    public static int getScreenHeight(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.heightPixels;
    }

    public static int dp2px(Context context, float dp) {
        // Delegates to Comm.dip2px, so rounding follows that method.
        return Comm.dip2px(context, dp);
    }
}
