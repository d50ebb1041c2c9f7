/*
 * Debounces rapid taps. Each method compares the current wall-clock time with one shared
 * last-click timestamp against its own threshold, then overwrites that timestamp.
 */
package veltefen.jjsqzg.com.dedhyz.Controller.Util;

public class ClickUtils {
    private static final int MIN_CLICK_DELAY_TIME = 1000;
    private static final int MIN_CLICK_DELAY_TIME_SHORT = 50;
    private static final int MIN_LOCK_CLICK_DELAY_TIME = 1500;
    /**
     * Shared by all three checks and starts at 0, so the first call of any of them returns true.
     */
    private static long lastClickTime;

    public static boolean isNotFastClick() {
        boolean flag = false;
        long curClickTime = System.currentTimeMillis();
        if ((curClickTime - lastClickTime) >= MIN_CLICK_DELAY_TIME) {
            flag = true;
        }
        // Updated even when the click is rejected, so taps 600 ms apart keep isNotFastClick false
        // forever because each one restarts the window.
        lastClickTime = curClickTime;
        return flag;
    }

    public static boolean isNotFastClickShort() {
        boolean flag = false;
        long curClickTime = System.currentTimeMillis();
        if ((curClickTime - lastClickTime) >= MIN_CLICK_DELAY_TIME_SHORT) {
            flag = true;
        }
        lastClickTime = curClickTime;
        return flag;
    }

    public static boolean isNotFastLockClick() {
        boolean flag = false;
        long curClickTime = System.currentTimeMillis();
        if ((curClickTime - lastClickTime) >= MIN_LOCK_CLICK_DELAY_TIME) {
            flag = true;
        }
        lastClickTime = curClickTime;
        return flag;
    }
}
