/*
 * Draws a horizontal bar: a background rectangle across the whole view, and on top a filled
 * rectangle from the left edge. The fill's width is the stored fraction of the view width. Colors
 * come from the LinearPercent XML attributes, with resource defaults. setPercent clamps the
 * fraction to 0..1 and requests a redraw.
 */
package veltefen.jjsqzg.com.dedhyz.Controller.Wiget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import veltefen.jjsqzg.com.dedhyz.R;

/**
 * 线性百分比
 */

public class LinearPercentView extends View {

    private int bgColor;
    private int perColor;
    private Paint bgPaint;
    private Paint perPaint;
    private double percent = 0;

    public LinearPercentView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        //禁止拦截触摸事件
        setClickable(false);
        //背景色与百分比颜色
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.LinearPercent);
        // Attributes are read by index, 0 for the background and 1 for the fill, following their
        // positions in the LinearPercent styleable.
        bgColor = array.getColor(0, context.getResources().getColor(R.color.line_space));
        perColor = array.getColor(1, context.getResources().getColor(R.color.red));
        array.recycle();
        bgPaint = new Paint();
        bgPaint.setAntiAlias(true);
        bgPaint.setDither(true);
        //背景灰色
        bgPaint.setColor(bgColor);

        perPaint = new Paint();
        perPaint.setAntiAlias(true);
        perPaint.setDither(true);
        //百分比颜色
        perPaint.setColor(perColor);
    }

    /**
     * 画背景和百分比
     *
     * @param canvas
     */
    @Override
    protected void onDraw(Canvas canvas) {
        int width = getMeasuredWidth();
        int high = getMeasuredHeight();
        Rect bgRect = new Rect(0, 0, width, high);
        canvas.drawRect(bgRect, bgPaint);
        //画百分比
        if (percent != 0) {
            // The fill width is truncated to whole pixels; for example, width 300 and percent 0.5
            // give a 150-pixel fill.
            Rect perRect = new Rect(0, 0, (int) (width * percent), high);
            canvas.drawRect(perRect, perPaint);
        }
        super.onDraw(canvas);
    }

    public void setPercent(double percent) {
        // Out-of-range values are clamped; for example, 1.4 draws a full bar and -0.2 an empty
        // one.
        if (percent > 1) {
            this.percent = 1;
        } else if (percent < 0) {
            this.percent = 0;
        } else {
            this.percent = percent;
        }
        invalidate();
    }

    public void setBgColor(int bgColor) {
        // Only changes the paint; the new color shows on the next redraw.
        bgPaint.setColor(bgColor);
    }

    public void setPerColor(int perColor) {
        perPaint.setColor(perColor);
    }
}
