/*
 * Runs an Alipay app payment for a server-signed order string and reports the outcome to a
 * PayListener on the main thread. getInstance returns a new object bound to the Activity that
 * PayTask launches from; startAliPay makes the blocking payV2 call on a worker thread and posts
 * the result map back through a main-looper Handler, which maps resultStatus to success, cancel or
 * error.
 */
package veltefen.jjsqzg.com.dedhyz.Controller.Common.Pay.Ali;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.alipay.sdk.app.PayTask;

import veltefen.jjsqzg.com.dedhyz.Controller.Common.Pay.PayListener;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.ThreadUtils;

import java.util.Map;

/**
 * 支付宝APP支付：把服务器签好的订单串交给支付宝，支付结果在主线程回调 PayListener。
 */
public class AliPay {

    /**
     * Only these two codes have their own callbacks; any other code, including null when the key
     * is absent, goes to onPayError.
     */
    private static final String RESULT_SUCCESS = "9000";//支付成功
    private static final String RESULT_CANCEL = "6001";//用户取消

    private final Activity activity;
    /**
     * Bound to the main looper, so listener callbacks run on the UI thread even though the result
     * arrives on a worker.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    private AliPay(Activity activity) {
        this.activity = activity;
    }

    /**
     * Not a singleton: each call returns a fresh object.
     */
    public static AliPay getInstance(Activity activity) {
        return new AliPay(activity);
    }

    /**
     * payV2 blocks until Alipay answers, so it runs off the main thread.
     *
     * @param orderInfo 服务器返回的已签名订单串，原样交给支付宝
     */
    public void startAliPay(final String orderInfo, final PayListener listener) {
        ThreadUtils.newThread("AliPay", new ThreadUtils.ThreadRunnable() {
            @Override
            public void run() {
                PayTask payTask = new PayTask(activity);
                // Passing true asks Alipay to show its own loading indicator while it works.
                final Map<String, String> result = payTask.payV2(orderInfo, true);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        String resultStatus = result.get("resultStatus");
                        if (RESULT_SUCCESS.equals(resultStatus)) {
                            listener.onPaySuccess();
                        } else if (RESULT_CANCEL.equals(resultStatus)) {
                            listener.onPayCancel();
                        } else {
                            listener.onPayError(resultStatus);
                        }
                    }
                });
            }
        });
    }
}
