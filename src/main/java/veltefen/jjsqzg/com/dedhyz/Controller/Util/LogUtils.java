/*
 * Logs info text through Logger under one fixed tag, so it prints only after Logger.init(true).
 */
package veltefen.jjsqzg.com.dedhyz.Controller.Util;

/**
 * 简单日志：与 Logger 同一开关，标签固定
 */
public class LogUtils {
    private static final String TAG = "LogUtils";

    public static void i(String msg) {
        Logger.i(TAG, msg);
    }
}
