/*
 * Builds its dialog in code on the first show and reuses it: five NumberPicker wheels in a row
 * under cancel and confirm buttons, placed at the screen bottom. Each show resets the wheels to
 * the start time, and year or month changes reset the last valid day. On confirm the wheels are
 * read into a Calendar, clamped between the start (cut to the shown unit) and the end, and
 * formatted for the callback. setIsLoop and showSpecificTime work before or after show, since
 * build reads the same fields.
 */
package veltefen.jjsqzg.com.dedhyz.Controller.Wiget.DateDialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import veltefen.jjsqzg.com.dedhyz.Controller.Common.Comm;
import veltefen.jjsqzg.com.dedhyz.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Bottom dialog with wheels for year, month and day, and for hour and minute once
 * showSpecificTime(true) is set. The chosen time is kept between the start and end given in
 * milliseconds and handed to the callback as "yyyy-MM-dd HH:mm" (or "yyyy-MM-dd").
 */
public class CustomDatePicker {

    public interface ResultCallBack {
        void getTime(String time);
    }

    private final Context context;
    private final long startMillis;
    private final long endMillis;
    private final ResultCallBack callBack;
    private boolean isLoop = false;
    private boolean showTime = false;

    /**
     * Null until the first show; it marks that the wheels exist, so the setters test it before
     * touching them.
     */
    private Dialog dialog;
    private NumberPicker yearPicker, monthPicker, dayPicker, hourPicker, minutePicker;

    public CustomDatePicker(Context context, long startMillis, long endMillis, ResultCallBack callBack) {
        this.context = context;
        this.startMillis = startMillis;
        this.endMillis = endMillis;
        this.callBack = callBack;
    }

    /**
     * Whether the wheels wrap around from their last value to their first.
     */
    public void setIsLoop(boolean isLoop) {
        this.isLoop = isLoop;
        if (dialog != null) {
            applyLoop();
        }
    }

    /**
     * Whether the hour and minute wheels are shown.
     */
    public void showSpecificTime(boolean show) {
        this.showTime = show;
        if (dialog != null) {
            hourPicker.setVisibility(show ? View.VISIBLE : View.GONE);
            minutePicker.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    public void show() {
        if (dialog == null) {
            build();
        }
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(startMillis);
        yearPicker.setValue(c.get(Calendar.YEAR));
        monthPicker.setValue(c.get(Calendar.MONTH) + 1);
        // Must run after the month is set and before the day, so the day range matches this month;
        // setValue does not fire the change listener, so it is called by hand.
        updateDays();
        dayPicker.setValue(c.get(Calendar.DAY_OF_MONTH));
        // Hour and minute are set even when hidden, but selectedTime ignores them then.
        hourPicker.setValue(c.get(Calendar.HOUR_OF_DAY));
        minutePicker.setValue(c.get(Calendar.MINUTE));
        dialog.show();
    }

    private void build() {
        Calendar start = Calendar.getInstance();
        start.setTimeInMillis(startMillis);
        Calendar end = Calendar.getInstance();
        end.setTimeInMillis(endMillis);

        // From the start year to the end year; if the end lies before the start, the wheel holds
        // only the start year.
        yearPicker = picker(start.get(Calendar.YEAR), Math.max(end.get(Calendar.YEAR), start.get(Calendar.YEAR)));
        monthPicker = picker(1, 12);
        dayPicker = picker(1, 31);
        hourPicker = picker(0, 23);
        minutePicker = picker(0, 59);
        // Keeps the day wheel's maximum at the chosen month's length as the user turns year or
        // month.
        NumberPicker.OnValueChangeListener dayUpdater = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                updateDays();
            }
        };
        yearPicker.setOnValueChangedListener(dayUpdater);
        monthPicker.setOnValueChangedListener(dayUpdater);
        applyLoop();

        LinearLayout wheels = new LinearLayout(context);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        wheels.setGravity(Gravity.CENTER);
        for (NumberPicker p : new NumberPicker[]{yearPicker, monthPicker, dayPicker, hourPicker, minutePicker}) {
            // Zero width with weight 1 shares the row equally among visible wheels; GONE wheels
            // take no space.
            wheels.addView(p, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        hourPicker.setVisibility(showTime ? View.VISIBLE : View.GONE);
        minutePicker.setVisibility(showTime ? View.VISIBLE : View.GONE);

        Button cancel = new Button(context);
        cancel.setText("取消");
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel only closes the dialog; the callback is not called.
                dialog.dismiss();
            }
        });
        Button ok = new Button(context);
        ok.setText("确定");
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (callBack != null) {
                    callBack.getTime(selectedTime());
                }
            }
        });
        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        buttons.addView(cancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(ok, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        int pad = Comm.dip2px(context, 10);
        root.setPadding(pad, pad, pad, pad);
        root.addView(buttons);
        root.addView(wheels);

        dialog = new Dialog(context, R.style.UiViewDialogLoading);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private NumberPicker picker(int min, int max) {
        NumberPicker p = new NumberPicker(context);
        p.setMinValue(min);
        p.setMaxValue(max);
        // Keeps the wheel's text field from taking focus, so no keyboard opens and values are
        // chosen only by scrolling.
        p.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        return p;
    }

    private void applyLoop() {
        for (NumberPicker p : new NumberPicker[]{yearPicker, monthPicker, dayPicker, hourPicker, minutePicker}) {
            p.setWrapSelectorWheel(isLoop);
        }
    }

    private void updateDays() {
        Calendar c = Calendar.getInstance();
        c.clear();
        // clear() drops the current time's fields and day 1 avoids rolling into the next month;
        // year 2024, month 2 gives a maximum of 29, and NumberPicker lowers a chosen 31 to 29.
        c.set(yearPicker.getValue(), monthPicker.getValue() - 1, 1);
        dayPicker.setMaxValue(c.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    private String selectedTime() {
        Calendar c = Calendar.getInstance();
        c.clear();
        // Calendar months are 0-based, hence the minus one; hidden hour and minute count as 0, so
        // a date-only choice means midnight.
        c.set(yearPicker.getValue(), monthPicker.getValue() - 1, dayPicker.getValue(),
                showTime ? hourPicker.getValue() : 0, showTime ? minutePicker.getValue() : 0);
        // the start itself, cut to the shown unit, is the earliest time that can be chosen
        Calendar first = Calendar.getInstance();
        first.setTimeInMillis(startMillis);
        first.set(Calendar.SECOND, 0);
        first.set(Calendar.MILLISECOND, 0);
        if (!showTime) {
            first.set(Calendar.HOUR_OF_DAY, 0);
            first.set(Calendar.MINUTE, 0);
        }
        // Start 2024-03-10 14:25 without time gives first 2024-03-10 00:00, so picking 2024-03-01
        // returns "2024-03-10", while any day past the end returns the end itself.
        long millis = Math.min(Math.max(c.getTimeInMillis(), first.getTimeInMillis()), endMillis);
        String pattern = showTime ? "yyyy-MM-dd HH:mm" : "yyyy-MM-dd";
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }
}
