/*
 * Process-wide toast helper: init stores the application context, after which each call shows a
 * short toast on the main thread, cancelling the one still showing. The four public message kinds
 * look alike. Calls made before init are dropped.
 */
package veltefen.jjsqzg.com.dedhyz.Controller.Util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * 全局 Toast：init 传入 Application，之后各处直接调用。新的提示替换正在显示的提示。
 */
public class ToastUtils {
    private static Context context;
    /**
     * Read and written only inside runnables run on the main thread, so no lock is needed.
     */
    private static Toast toast;
    private static final Handler handler = new Handler(Looper.getMainLooper());

    public static void init(Context ctx) {
        context = ctx.getApplicationContext();
    }

    public static void error(String msg) {
        show(msg);
    }

    public static void warning(String msg) {
        show(msg);
    }

    public static void success(String msg) {
        show(msg);
    }

    public static void notify(String msg) {
        show(msg);
    }

    public static void cancelToast() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (toast != null) {
                    toast.cancel();
                    toast = null;
                }
            }
        });
    }

    private static void show(final String msg) {
        if (context == null) {
            return;
        }
        Runnable r = new Runnable() {
            @Override
            public void run() {
                if (toast != null) {
                    toast.cancel();
                }
                toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
                toast.show();
            }
        };
        // On the main thread it runs at once, keeping toasts in call order; other threads post it
        // to the main looper, since Toast needs a looper thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            handler.post(r);
        }
    }
}
