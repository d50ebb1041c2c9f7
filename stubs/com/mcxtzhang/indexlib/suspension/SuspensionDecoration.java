// Stand-in for IndexLib's SuspensionDecoration (com.mcxtzhang.indexlib): a section title with the
// index letter above the first entry of each letter, and the current section's title held at the
// top of the list.
package com.mcxtzhang.indexlib.suspension;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexPinyinBean;

import java.util.List;

public class SuspensionDecoration extends RecyclerView.ItemDecoration {
    private List<? extends BaseIndexPinyinBean> mDatas;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect mBounds = new Rect();
    private final int mTitleHeight;
    private final int mPadding;

    public SuspensionDecoration(Context context, List<? extends BaseIndexPinyinBean> datas) {
        mDatas = datas;
        float density = context.getResources().getDisplayMetrics().density;
        mTitleHeight = (int) (30 * density);
        mPadding = (int) (16 * density);
        mPaint.setTextSize(16 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    public SuspensionDecoration setmDatas(List<? extends BaseIndexPinyinBean> datas) {
        mDatas = datas;
        return this;
    }

    private BaseIndexPinyinBean item(int position) {
        if (mDatas == null || position < 0 || position >= mDatas.size()) return null;
        return mDatas.get(position);
    }

    /** The entry at position starts a new section. */
    private boolean startsSection(int position) {
        BaseIndexPinyinBean bean = item(position);
        if (bean == null || !bean.isShowSuspension() || bean.getSuspensionTag() == null) return false;
        BaseIndexPinyinBean prev = item(position - 1);
        return prev == null || !bean.getSuspensionTag().equals(prev.getSuspensionTag());
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Adapter positions index the list directly here; IndexLib's decoration first subtracts a
        // header count set through setHeaderViewCount.
        int position = parent.getChildAdapterPosition(view);
        outRect.set(0, startsSection(position) ? mTitleHeight : 0, 0, 0);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (!startsSection(position)) continue;
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int bottom = child.getTop() - params.topMargin;
            drawTitle(c, left, bottom - mTitleHeight, right, bottom, item(position).getSuspensionTag());
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (!(parent.getLayoutManager() instanceof LinearLayoutManager)) return;
        int first = ((LinearLayoutManager) parent.getLayoutManager()).findFirstVisibleItemPosition();
        BaseIndexPinyinBean bean = item(first);
        if (bean == null || !bean.isShowSuspension() || bean.getSuspensionTag() == null) return;
        // The held title is always drawn at full height at the top; IndexLib's decoration shifts
        // it up as the last entry of its section scrolls out, so the next title pushes it away.
        drawTitle(c, parent.getPaddingLeft(), parent.getPaddingTop(), parent.getWidth() - parent.getPaddingRight(),
                parent.getPaddingTop() + mTitleHeight, bean.getSuspensionTag());
    }

    private void drawTitle(Canvas c, int left, int top, int right, int bottom, String tag) {
        mPaint.setColor(0xFFEEEEEE);
        c.drawRect(left, top, right, bottom, mPaint);
        mPaint.setColor(Color.DKGRAY);
        mPaint.getTextBounds(tag, 0, tag.length(), mBounds);
        c.drawText(tag, left + mPadding, top + (bottom - top) / 2f + mBounds.height() / 2f, mPaint);
    }
}
