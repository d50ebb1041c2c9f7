// Stand-in for AnimCheckBox (com.github.lguipeng.library.animcheckbox): a round check box; a tap
// toggles it, and OnCheckedChangeListener hears every change of state.
package com.github.lguipeng.library.animcheckbox;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

public class AnimCheckBox extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private boolean mChecked;
    private OnCheckedChangeListener mListener;

    public AnimCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setChecked(!mChecked);
            }
        });
    }

    /**
     * Switches the state and redraws the finished look at once. The library's AnimCheckBox
     * animates the circle and tick when its state changes.
     */
    public void setChecked(boolean checked) {
        if (checked == mChecked) return;
        mChecked = checked;
        invalidate();
        if (mListener != null) mListener.onChange(this, mChecked);
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        mListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) (24 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        float r = Math.min(w, h) / 2f - 2;
        float cx = getPaddingLeft() + w / 2f;
        float cy = getPaddingTop() + h / 2f;
        if (mChecked) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(0xFF1E88E5);
            canvas.drawCircle(cx, cy, r, paint);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(r / 5f);
            paint.setColor(Color.WHITE);
            path.reset();
            path.moveTo(cx - r * 0.5f, cy);
            path.lineTo(cx - r * 0.1f, cy + r * 0.4f);
            path.lineTo(cx + r * 0.5f, cy - r * 0.35f);
            canvas.drawPath(path, paint);
        } else {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(3);
            paint.setColor(Color.GRAY);
            canvas.drawCircle(cx, cy, r, paint);
        }
    }

    public interface OnCheckedChangeListener {
        void onChange(AnimCheckBox view, boolean checked);
    }
}
