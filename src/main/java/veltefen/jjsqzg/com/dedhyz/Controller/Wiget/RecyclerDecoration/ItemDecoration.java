package veltefen.jjsqzg.com.dedhyz.Controller.Wiget.RecyclerDecoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;

import veltefen.jjsqzg.com.dedhyz.R;

import java.util.List;

/**
 * Group titles for a list whose items come in groups: a title bar above the first item of each
 * group, and the title of the group at the top kept pinned over the list. The callback names the
 * group of an item (onGroupId) and its title (onGroupFirstStr), and hears which group's title is
 * pinned, so that another list can follow it.
 */
public class ItemDecoration extends RecyclerView.ItemDecoration {
    private final List<?> dataList;
    private final OnDecorationCallback callback;
    private final Paint bgPaint = new Paint();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int titleHeight;
    private final int textPadding;

    public ItemDecoration(Context context, List<?> dataList, OnDecorationCallback callback) {
        this.dataList = dataList;
        this.callback = callback;
        titleHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30, context.getResources().getDisplayMetrics());
        textPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, context.getResources().getDisplayMetrics());
        bgPaint.setColor(context.getResources().getColor(R.color.line_space));
        textPaint.setColor(context.getResources().getColor(R.color.text1));
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, context.getResources().getDisplayMetrics()));
    }

    private boolean isGroupFirst(int pos) {
        return pos == 0 || !callback.onGroupId(pos).equals(callback.onGroupId(pos - 1));
    }

    private boolean inData(int pos) {
        return pos >= 0 && pos < dataList.size();
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int pos = parent.getChildAdapterPosition(view);
        if (inData(pos) && isGroupFirst(pos)) {
            outRect.set(0, titleHeight, 0, 0);
        } else {
            outRect.set(0, 0, 0, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int pos = parent.getChildAdapterPosition(child);
            if (inData(pos) && isGroupFirst(pos)) {
                int bottom = child.getTop();
                drawTitle(c, left, right, bottom - titleHeight, bottom, callback.onGroupFirstStr(pos));
            }
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (parent.getChildCount() == 0) {
            return;
        }
        View first = parent.getChildAt(0);
        int pos = parent.getChildAdapterPosition(first);
        if (!inData(pos)) {
            return;
        }
        String title = callback.onGroupFirstStr(pos);
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        int top = parent.getPaddingTop();
        // The next group's title pushes the pinned one up as it arrives.
        if (inData(pos + 1) && !isGroupFirst(pos + 1) || first.getBottom() >= top + titleHeight) {
            drawTitle(c, left, right, top, top + titleHeight, title);
        } else {
            int bottom = Math.min(first.getBottom(), top + titleHeight);
            drawTitle(c, left, right, bottom - titleHeight, bottom, title);
        }
        callback.onGroupFirstStr(title);
    }

    private void drawTitle(Canvas c, int left, int right, int top, int bottom, String title) {
        c.drawRect(left, top, right, bottom, bgPaint);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        float baseline = top + (bottom - top - fm.bottom - fm.top) / 2f;
        c.drawText(title == null ? "" : title, left + textPadding, baseline, textPaint);
    }

    public interface OnDecorationCallback {
        /**
         * The group of the item at pos; items of one group follow each other.
         */
        String onGroupId(int pos);

        /**
         * The title of the group of the item at pos.
         */
        String onGroupFirstStr(int pos);

        /**
         * The title now pinned at the top of the list.
         */
        void onGroupFirstStr(String title);
    }
}
