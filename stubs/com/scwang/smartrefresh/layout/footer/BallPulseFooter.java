// Stand-in for SmartRefreshLayout's BallPulseFooter (com.scwang.smartrefresh.layout): three dots,
// in the normal colour when idle and pulsing in the animating colour while loading.
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

public class BallPulseFooter extends View implements RefreshFooter {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int normalColor = Color.LTGRAY;
    private int animatingColor = Color.GRAY;
    private boolean loading;
    private long startTime;

    public BallPulseFooter(Context context) {
        super(context);
        setMinimumHeight((int) (60 * context.getResources().getDisplayMetrics().density));
    }

    public BallPulseFooter setNormalColor(int color) {
        normalColor = color;
        invalidate();
        return this;
    }

    public BallPulseFooter setAnimatingColor(int color) {
        animatingColor = color;
        invalidate();
        return this;
    }

    /** Sets both colours. */
    public BallPulseFooter setIndicatorColor(int color) {
        normalColor = color;
        animatingColor = color;
        invalidate();
        return this;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onStateChanged(RefreshLayout layout, RefreshState state, boolean success) {
        loading = state == RefreshState.Loading;
        startTime = System.currentTimeMillis();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(getSuggestedMinimumHeight(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = Math.min(getWidth(), getHeight()) / 12f;
        float gap = radius * 3;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        long t = System.currentTimeMillis() - startTime;
        paint.setColor(loading ? animatingColor : normalColor);
        for (int i = 0; i < 3; i++) {
            float scale = 1f;
            if (loading) {
                double phase = ((t + i * 120) % 750) / 750.0 * 2 * Math.PI;
                scale = (float) (0.6 + 0.4 * Math.abs(Math.cos(phase)));
            }
            canvas.drawCircle(cx + (i - 1) * gap, cy, radius * scale, paint);
        }
        if (loading) postInvalidateDelayed(50);
    }
}
