package veltefen.jjsqzg.com.dedhyz.Controller.Wiget;

import android.content.Context;
import android.os.CountDownTimer;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import java.util.Locale;

/**
 * Seckill count-down: shows the time left as HH:mm:ss, ticking each second, and tells the
 * listener when it reaches zero.
 */
public class SecondsKillCountDownTimerView extends AppCompatTextView {

    private long downTime;
    private CountDownTimer timer;
    private OnCountDownTimerListener listener;

    public interface OnCountDownTimerListener {
        void onFinish();
    }

    public SecondsKillCountDownTimerView(Context context) {
        super(context);
    }

    public SecondsKillCountDownTimerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Sets the time left, in milliseconds, and shows it. Negative values count as zero.
     */
    public void setDownTime(long millis) {
        downTime = Math.max(0, millis);
        showTime(downTime);
    }

    public void setDownTimerListener(OnCountDownTimerListener listener) {
        this.listener = listener;
    }

    /**
     * Starts counting down from the time set last, replacing a count-down already running.
     */
    public void startDownTimer() {
        cancelDownTimer();
        timer = new CountDownTimer(downTime, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                downTime = millisUntilFinished;
                showTime(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                downTime = 0;
                showTime(0);
                if (listener != null) listener.onFinish();
            }
        };
        timer.start();
    }

    public void cancelDownTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    private void showTime(long millis) {
        long seconds = (millis + 999) / 1000;
        setText(String.format(Locale.CHINA, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60));
    }

    @Override
    protected void onDetachedFromWindow() {
        cancelDownTimer();
        super.onDetachedFromWindow();
    }
}
