/*
 * Draws 27 index labels in equal rows down the view and turns the height of a touch into a row
 * index. onTouchEvent keeps the chosen row in choose and calls the listener only when that row
 * changes. It also redraws so onDraw can color the chosen row. Lifting or cancelling clears the
 * highlight without a callback.
 */
package veltefen.jjsqzg.com.dedhyz.Controller.UiView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * Letter index beside a list: "A" to "Z" and "#", one under the other. Touching or sliding over it
 * reports the letter under the finger to the listener, once each time the letter changes.
 */
public class SideBarView extends View {

    private static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K",
            "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    private OnTouchingLetterChangedListener listener;
    /**
     * Index of the highlighted letter, or -1 when no finger is on the bar.
     */
    private int choose = -1;
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);
    }

    public SideBarView(Context context) {
        this(context, null);
    }

    public SideBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Each letter gets an equal slice: on a bar 540px tall, each row is 20px.
        float cell = getHeight() / (float) LETTERS.length;
        for (int i = 0; i < LETTERS.length; i++) {
            paint.setColor(i == choose ? Color.parseColor("#2DA7E0") : Color.parseColor("#666666"));
            // Ascent is negative, so subtracting half of ascent plus descent moves the baseline
            // down far enough to center the glyph in its row, rather than leaving the baseline at
            // the row's middle.
            canvas.drawText(LETTERS[i], getWidth() / 2f, cell * i + cell / 2f - (paint.ascent() + paint.descent()) / 2f, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Maps the finger's height to a row. For example, y=250 on a 540px bar gives 250/540*27 =
        // 12.5, which the cast cuts to 12, the letter M; out-of-range values are dropped below.
        int index = (int) (event.getY() / getHeight() * LETTERS.length);
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                choose = -1;
                invalidate();
                break;
            default:
                if (index != choose && index >= 0 && index < LETTERS.length) {
                    choose = index;
                    if (listener != null) listener.onTouchingLetterChanged(LETTERS[index]);
                    invalidate();
                }
                break;
        }
        // Returning true keeps the rest of the gesture's move events coming to this bar.
        return true;
    }
}
