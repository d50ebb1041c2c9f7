/*
 * Draws five star paths side by side: each first in grey, then in orange clipped to its filled
 * share. The mark lives in starMark, and both touches and outside callers set it through
 * setStarMark. setStarMark clamps the mark to 0..5, can round it up, and invalidates, so a drag
 * redraws as it goes. onMeasure sizes the view to five stars plus the gaps and padding.
 */
package veltefen.jjsqzg.com.dedhyz.Controller.UiView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A row of five stars showing a mark from 0 to 5. When touchable, a tap or a drag sets the mark;
 * with setIntegerMark(true) the mark is rounded up to whole stars.
 */
public class StarBar extends View {
    private static final int STAR_COUNT = 5;

    private float starMark = 0f;
    private boolean integerMark = false;
    private boolean touchAble = true;
    private final int starSize;
    private final int starSpacing;
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint emptyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path starPath = new Path();

    public StarBar(Context context) {
        this(context, null);
    }

    public StarBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StarBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Star size and gap are fixed in dp; at density 2 a star is 40px and a gap is 8px.
        float density = context.getResources().getDisplayMetrics().density;
        starSize = (int) (20 * density);
        starSpacing = (int) (4 * density);
        fillPaint.setColor(Color.parseColor("#FFFF9800"));
        emptyPaint.setColor(Color.parseColor("#FFDDDDDD"));
    }

    /**
     * Only affects later setStarMark calls; a mark that is already set is not rounded again.
     */
    public void setIntegerMark(boolean integerMark) {
        this.integerMark = integerMark;
    }

    public void setTouchAble(boolean touchAble) {
        this.touchAble = touchAble;
    }

    public void setStarMark(float mark) {
        // Clamps first, then rounds up in integer mode: 6.3 becomes 5, -1 becomes 0, and 2.1
        // becomes 3 when whole stars are required.
        float m = Math.max(0f, Math.min(STAR_COUNT, mark));
        starMark = integerMark ? (float) Math.ceil(m) : m;
        invalidate();
    }

    public float getStarMark() {
        return starMark;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // At density 2 with no padding this is 5*40 + 4*8 = 232px wide and 40px high; resolveSize
        // still lets the parent's spec cap or fix it.
        int width = STAR_COUNT * starSize + (STAR_COUNT - 1) * starSpacing + getPaddingLeft() + getPaddingRight();
        int height = starSize + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int top = getPaddingTop();
        for (int i = 0; i < STAR_COUNT; i++) {
            int left = getPaddingLeft() + i * (starSize + starSpacing);
            buildStar(left, top);
            canvas.drawPath(starPath, emptyPaint);
            // Share of star i that is filled. With a mark of 2.5, stars 0 and 1 get 1, star 2 gets
            // 0.5 and the rest get 0.
            float part = Math.max(0f, Math.min(1f, starMark - i));
            if (part > 0f) {
                canvas.save();
                canvas.clipRect(left, top, left + starSize * part, top + starSize);
                canvas.drawPath(starPath, fillPaint);
                canvas.restore();
            }
        }
    }

    private void buildStar(float left, float top) {
        starPath.reset();
        float cx = left + starSize / 2f;
        float cy = top + starSize / 2f;
        float outer = starSize / 2f;
        // Ten points alternate between the outer radius and 0.4 of it, 36 degrees apart, starting
        // straight up; y is subtracted because canvas y grows downward.
        float inner = outer * 0.4f;
        for (int k = 0; k < 10; k++) {
            double angle = Math.PI / 2 + k * Math.PI / 5;
            float r = k % 2 == 0 ? outer : inner;
            float x = cx + (float) (r * Math.cos(angle));
            float y = cy - (float) (r * Math.sin(angle));
            if (k == 0) {
                starPath.moveTo(x, y);
            } else {
                starPath.lineTo(x, y);
            }
        }
        starPath.close();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchAble) {
            // When the bar is not touchable, the default View handling applies and the mark stays
            // as it is.
            return super.onTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                float x = event.getX() - getPaddingLeft();
                // A star and its gap count as one unit, so a touch at x=60px with 40px stars and
                // 8px gaps gives 60/48 = 1.25 stars.
                setStarMark(x / (starSize + starSpacing));
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    performClick();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
