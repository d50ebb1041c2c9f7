package veltefen.jjsqzg.com.dedhyz.Controller.Wiget;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.Locale;

/**
 * Shows the time left, counting down each second, as "HH:mm:ss", with the days in front when
 * there are any ("2天 03:04:05"). At zero it tells its TimerFinishListener.
 */
public class CountDownTimerView extends TextView {
    private CountDownTimer timer;
    private TimerFinishListener timerFinishListener;

    public CountDownTimerView(Context context) {
        super(context);
    }

    public CountDownTimerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CountDownTimerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Starts counting down from timeLeft milliseconds, replacing any count already running.
     */
    public void start(long timeLeft) {
        destroy();
        setText(format(timeLeft));
        timer = new CountDownTimer(timeLeft, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                setText(format(millisUntilFinished));
            }

            @Override
            public void onFinish() {
                setText(format(0));
                timer = null;
                if (timerFinishListener != null) {
                    timerFinishListener.onTimerFinish();
                }
            }
        };
        timer.start();
    }

    /**
     * Stops the count without telling the listener.
     */
    public void destroy() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    public void setTimerFinishListener(TimerFinishListener timerFinishListener) {
        this.timerFinishListener = timerFinishListener;
    }

    static String format(long millis) {
        long seconds = Math.max(0, millis) / 1000;
        long days = seconds / 86400;
        long hours = seconds % 86400 / 3600;
        long minutes = seconds % 3600 / 60;
        long secs = seconds % 60;
        String time = String.format(Locale.getDefault(), "%02d:%02d:%02d", hours, minutes, secs);
        return days > 0 ? days + "天 " + time : time;
    }

    public interface TimerFinishListener {
        void onTimerFinish();
    }
}
