/*
 * Reserves a strip after each item and fills it with a solid line. getItemOffsets adds dividerSize
 * pixels below or to the right of every item, and onDraw paints one rectangle in the paint's
 * colour into that space for each attached child. Both methods read the same orientation and size,
 * so the line lands in the room that was made. The shorter constructors give a 1-pixel line in
 * R.color.line.
 */
package veltefen.jjsqzg.com.dedhyz.Controller.Wiget.RecyclerDecoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import veltefen.jjsqzg.com.dedhyz.R;

/**
 * Divider between the items of a RecyclerView. HORIZONTAL (0) draws a line under each item of a
 * vertical list; VERTICAL (1) draws a line to the right of each item of a horizontal list.
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    private final int orientation;
    private final int dividerSize;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public DividerItemDecoration(Context context) {
        this(context, HORIZONTAL);
    }

    public DividerItemDecoration(Context context, int orientation) {
        this(context, orientation, 1, ContextCompat.getColor(context, R.color.line));
    }

    /**
     * @param dividerSize the line's thickness in pixels
     * @param color       the line's colour
     */
    public DividerItemDecoration(Context context, int orientation, int dividerSize, int color) {
        this.orientation = orientation;
        this.dividerSize = dividerSize;
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // VERTICAL widens each item on the right; any other value, HORIZONTAL included, adds the
        // space at the bottom.
        if (orientation == VERTICAL) {
            outRect.set(0, 0, dividerSize, 0);
        } else {
            outRect.set(0, 0, 0, dividerSize);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int count = parent.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (orientation == VERTICAL) {
                // The line starts past the child's right margin, matching the space from
                // getItemOffsets, and spans the parent's height inside its padding. Example: a
                // child ending at x 200 with margin 8 and size 1 fills x 208 to 209.
                int left = child.getRight() + params.rightMargin;
                c.drawRect(left, parent.getPaddingTop(), left + dividerSize,
                        parent.getHeight() - parent.getPaddingBottom(), paint);
            } else {
                int top = child.getBottom() + params.bottomMargin;
                c.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(),
                        top + dividerSize, paint);
            }
        }
    }
}
