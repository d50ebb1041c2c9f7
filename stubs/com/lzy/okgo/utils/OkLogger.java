// Stand-in for OkGo's OkLogger (com.lzy.okgo): request logging through android.util.Log, off or on.
package com.lzy.okgo.utils;

import android.util.Log;

public class OkLogger {
    private static boolean isLogEnable = true;
    private static final String TAG = "OkGo";

    public static void debug(boolean isEnable) {
        isLogEnable = isEnable;
    }

    public static void d(String msg) {
        if (isLogEnable) Log.d(TAG, msg);
    }

    public static void e(Throwable t) {
        if (isLogEnable) Log.e(TAG, String.valueOf(t.getMessage()), t);
    }
}
