/*
 * Starts a named background thread that runs the given callback once.
 */
package veltefen.jjsqzg.com.dedhyz.Controller.Util;

public class ThreadUtils {
    /**
     * 线程实现类
     *
     * @param threadName     线程名
     * @param threadRunnable 线程接口实现者
     */
    public static void newThread(String threadName, final ThreadRunnable threadRunnable) {
        Thread childThread = new Thread(threadName) {
            @Override
            public void run() {
                // Thread.run does nothing here since no Runnable is passed, so only the callback
                // does work.
                super.run();
                threadRunnable.run();
            }
        };
        childThread.start();
    }

    /**
     * 线程接口
     */
    public interface ThreadRunnable {
        void run();
    }
}
