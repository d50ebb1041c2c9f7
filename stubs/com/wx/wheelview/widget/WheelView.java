// Stand-in for WheelView (com.wx.wheelview): a vertical picker over the list given to setWheelData.
// Three rows show; the middle one is the selection. Dragging or flinging turns the wheel, it stops on
// a row, and OnWheelItemSelectedListener hears the row's position and item.
package com.wx.wheelview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.OverScroller;

import com.wx.wheelview.adapter.ArrayWheelAdapter;

import java.util.ArrayList;
import java.util.List;

public class WheelView<T> extends View {
    private static final int WHEEL_SIZE = 3;

    /**
     * The library's Skin also has a Common value, which this stub leaves out.
     */
    public enum Skin {Holo, None}

    /** The rows' colour and the selected row's zoom; -1 keeps the default. */
    public static class WheelViewStyle {
        public int textColor = -1;
        public float selectedTextZoom = -1;
    }

    public interface OnWheelItemSelectedListener<T> {
        void onItemSelected(int position, T t);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final OverScroller scroller;
    private final int itemHeight;
    private final int touchSlop;
    private final int maxFling;
    private VelocityTracker velocityTracker;

    private List<T> mList = new ArrayList<>();
    private ArrayWheelAdapter<T> mAdapter;
    private Skin mSkin = Skin.None;
    private WheelViewStyle mStyle = new WheelViewStyle();
    private OnWheelItemSelectedListener<T> mListener;

    private float offset;
    private int mSelection;
    private float lastY;
    private float downY;
    private boolean dragging;

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        itemHeight = (int) (40 * density);
        scroller = new OverScroller(context);
        ViewConfiguration vc = ViewConfiguration.get(context);
        touchSlop = vc.getScaledTouchSlop();
        maxFling = vc.getScaledMaximumFlingVelocity();
    }

    public void setSkin(Skin skin) {
        mSkin = skin;
        invalidate();
    }

    public void setWheelAdapter(ArrayWheelAdapter<T> adapter) {
        mAdapter = adapter;
        invalidate();
    }

    /** New data; the selection goes back to the first row. */
    public void setWheelData(List<T> list) {
        mList = list == null ? new ArrayList<T>() : list;
        scroller.forceFinished(true);
        mSelection = 0;
        offset = 0;
        invalidate();
    }

    public void setStyle(WheelViewStyle style) {
        mStyle = style == null ? new WheelViewStyle() : style;
        invalidate();
    }

    public void setOnWheelItemSelectedListener(OnWheelItemSelectedListener<T> listener) {
        mListener = listener;
    }

    public void setSelection(int selection) {
        if (selection < 0 || selection >= mList.size()) return;
        scroller.forceFinished(true);
        offset = selection * itemHeight;
        select(selection);
        invalidate();
    }

    public T getSelectionItem() {
        if (mSelection < 0 || mSelection >= mList.size()) return null;
        return mList.get(mSelection);
    }

    private void select(int position) {
        boolean changed = position != mSelection;
        mSelection = position;
        if (changed && mListener != null) mListener.onItemSelected(position, getSelectionItem());
    }

    private float maxOffset() {
        return Math.max(0, (mList.size() - 1) * itemHeight);
    }

    private String textOf(T item) {
        return mAdapter != null ? mAdapter.getText(item) : String.valueOf(item);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int h = itemHeight * WHEEL_SIZE + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float density = getResources().getDisplayMetrics().scaledDensity;
        float centerY = getHeight() / 2f;
        if (mSkin == Skin.Holo) {
            paint.setColor(Color.LTGRAY);
            paint.setStrokeWidth(2);
            canvas.drawLine(0, centerY - itemHeight / 2f, getWidth(), centerY - itemHeight / 2f, paint);
            canvas.drawLine(0, centerY + itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, paint);
        }
        paint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < mList.size(); i++) {
            float y = centerY + i * itemHeight - offset;
            if (y < -itemHeight || y > getHeight() + itemHeight) continue;
            boolean selected = Math.abs(y - centerY) < itemHeight / 2f;
            float size = 16 * density;
            if (selected) {
                if (mStyle.selectedTextZoom > 0) size *= mStyle.selectedTextZoom;
                paint.setColor(Color.BLACK);
            } else {
                paint.setColor(mStyle.textColor != -1 ? mStyle.textColor : Color.GRAY);
            }
            paint.setTextSize(size);
            Paint.FontMetrics fm = paint.getFontMetrics();
            canvas.drawText(textOf(mList.get(i)), getWidth() / 2f, y - (fm.ascent + fm.descent) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (velocityTracker == null) velocityTracker = VelocityTracker.obtain();
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                scroller.forceFinished(true);
                downY = lastY = event.getY();
                dragging = false;
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.abs(event.getY() - downY) > touchSlop) dragging = true;
                if (dragging) {
                    offset = Math.max(0, Math.min(maxOffset(), offset + lastY - event.getY()));
                    invalidate();
                }
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    velocityTracker.computeCurrentVelocity(1000, maxFling);
                    int vy = (int) -velocityTracker.getYVelocity();
                    scroller.fling(0, (int) offset, 0, vy, 0, 0, 0, (int) maxOffset());
                } else if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    // A tap on the row above or below the middle turns the wheel to it.
                    int rows = Math.round((event.getY() - getHeight() / 2f) / itemHeight);
                    int target = Math.max(0, Math.min(mList.size() - 1, mSelection + rows));
                    scroller.startScroll(0, (int) offset, 0, (int) (target * itemHeight - offset), 200);
                }
                velocityTracker.recycle();
                velocityTracker = null;
                dragging = false;
                settle();
                return true;
        }
        return super.onTouchEvent(event);
    }

    private void settle() {
        if (!scroller.isFinished()) {
            postInvalidateOnAnimation();
            return;
        }
        int position = mList.isEmpty() ? 0 : Math.max(0, Math.min(mList.size() - 1, Math.round(offset / itemHeight)));
        float target = position * itemHeight;
        if (Math.abs(target - offset) > 0.5f) {
            scroller.startScroll(0, (int) offset, 0, (int) (target - offset), 150);
            postInvalidateOnAnimation();
            return;
        }
        offset = target;
        invalidate();
        if (!mList.isEmpty()) select(position);
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            offset = scroller.getCurrY();
            invalidate();
            if (scroller.isFinished()) settle();
            else postInvalidateOnAnimation();
        } else if (!dragging && !mList.isEmpty() && Math.abs(offset - Math.round(offset / itemHeight) * itemHeight) > 0.5f) {
            settle();
        }
    }
}
