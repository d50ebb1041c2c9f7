/*
 * Switchable logging: one static flag, off until init(true), is tested by each i and e call before
 * anything reaches android.util.Log, so calls made earlier print nothing.
 */
package veltefen.jjsqzg.com.dedhyz.Controller.Util;

import android.util.Log;

/**
 * 日志：init(true) 后通过 android.util.Log 输出，否则不输出
 */
public class Logger {
    private static final String TAG = "Logger";
    /**
     * Shared by all callers and set only by init; while false the calls return without building
     * any text.
     */
    private static boolean enabled = false;

    public static void init(boolean isDebug) {
        enabled = isDebug;
    }

    public static void i(Object msg) {
        i(TAG, msg);
    }

    /**
     * Several values are logged in one line, separated by spaces.
     */
    public static void i(String tag, Object... msgs) {
        if (enabled) {
            StringBuilder sb = new StringBuilder();
            for (int k = 0; k < msgs.length; k++) {
                if (k > 0) {
                    sb.append(' ');
                }
                // Object values go through StringBuilder.append, so a null element prints as
                // "null": ("a", 1, null) logs "a 1 null".
                sb.append(msgs[k]);
            }
            Log.i(tag, sb.toString());
        }
    }

    public static void e(String tag, Object msg) {
        if (enabled) {
            // String.valueOf turns a null msg into the text "null" instead of throwing.
            Log.e(tag, String.valueOf(msg));
        }
    }
}
