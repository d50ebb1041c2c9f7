// Stand-in for KLog (com.socks.library): logging through android.util.Log, tagged with the calling
// class and line, switched on or off by init.
package com.socks.library;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class KLog {
    private static boolean showLog = true;

    private KLog() {
    }

    public static void init(boolean isShowLog) {
        showLog = isShowLog;
    }

    public static void i(String tag, Object... objects) {
        print(Log.INFO, tag, join(objects));
    }

    public static void e(Object msg) {
        print(Log.ERROR, null, msg);
    }

    public static void e(String tag, Object... objects) {
        print(Log.ERROR, tag, join(objects));
    }

    /** Logs a JSON text indented. */
    public static void json(String jsonFormat) {
        String msg;
        try {
            String s = jsonFormat == null ? "" : jsonFormat.trim();
            if (s.startsWith("{")) {
                msg = new JSONObject(s).toString(4);
            } else if (s.startsWith("[")) {
                msg = new JSONArray(s).toString(4);
            } else {
                msg = s;
            }
        } catch (JSONException e) {
            msg = jsonFormat;
        }
        print(Log.DEBUG, null, msg);
    }

    private static String join(Object... objects) {
        if (objects == null) return "null";
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < objects.length; i++) {
            if (i > 0) sb.append(" ");
            sb.append(objects[i]);
        }
        return sb.toString();
    }

    private static void print(int priority, String tag, Object msg) {
        if (!showLog) return;
        StackTraceElement[] stack = new Throwable().getStackTrace();
        String where = "";
        if (stack.length > 2) {
            StackTraceElement caller = stack[2];
            String cls = caller.getClassName();
            where = cls.substring(cls.lastIndexOf('.') + 1);
            if (tag == null) tag = where;
            where = "[(" + caller.getFileName() + ":" + caller.getLineNumber() + ")#" + caller.getMethodName() + "] ";
        }
        if (tag == null) tag = "KLog";
        // Each message goes to Log.println in one piece, so logcat cuts off a long one; the
        // library's KLog splits long messages into chunks of about 4000 characters.
        Log.println(priority, tag, where + msg);
    }
}
