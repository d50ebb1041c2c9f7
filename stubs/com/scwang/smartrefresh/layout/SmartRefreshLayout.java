// Stand-in for SmartRefreshLayout (com.scwang.smartrefresh.layout): holds one content view with a
// header above it and a footer below it. Pulling the content down past the header's height and
// letting go calls OnRefreshListener; pulling it up at its end (or scrolling a list to its end)
// calls OnLoadmoreListener; finishRefresh/finishLoadmore put it back.
package com.scwang.smartrefresh.layout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.ScrollingView;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.ScrollView;

import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreater;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreater;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {
    private static DefaultRefreshHeaderCreater sHeaderCreater;
    private static DefaultRefreshFooterCreater sFooterCreater;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final int touchSlop;
    private final int minTrigger;

    private RefreshHeader mRefreshHeader;
    private RefreshFooter mRefreshFooter;
    private View mContent;
    private View mScrollable;

    private OnRefreshListener mRefreshListener;
    private OnLoadmoreListener mLoadmoreListener;
    private boolean mEnableRefresh = true;
    private boolean mEnableLoadmore = true;
    private boolean mDisableContentWhenRefresh;
    private boolean mDisableContentWhenLoading;

    private RefreshState mState = RefreshState.None;
    private float mOffset;
    private ValueAnimator mAnimator;

    private float mTouchY;
    private float mDownY;
    private boolean mDragging;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        minTrigger = (int) (60 * context.getResources().getDisplayMetrics().density);
        setClipToPadding(false);
        setClipChildren(true);
    }

    public static void setDefaultRefreshHeaderCreater(DefaultRefreshHeaderCreater creater) {
        sHeaderCreater = creater;
    }

    public static void setDefaultRefreshFooterCreater(DefaultRefreshFooterCreater creater) {
        sFooterCreater = creater;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ensureParts();
    }

    private void ensureParts() {
        if (mContent == null) {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if ((mRefreshHeader == null || child != mRefreshHeader.getView())
                        && (mRefreshFooter == null || child != mRefreshFooter.getView())) {
                    mContent = child;
                    break;
                }
            }
        }
        if (mRefreshHeader == null) {
            mRefreshHeader = sHeaderCreater != null ? sHeaderCreater.createRefreshHeader(getContext(), this) : new ClassicsHeader(getContext());
            addView(mRefreshHeader.getView(), 0, new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        if (mRefreshFooter == null) {
            mRefreshFooter = sFooterCreater != null ? sFooterCreater.createRefreshFooter(getContext(), this) : new BallPulseFooter(getContext());
            addView(mRefreshFooter.getView(), new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        if (mContent == null && (mRefreshHeader == null || child != mRefreshHeader.getView())
                && (mRefreshFooter == null || child != mRefreshFooter.getView())) {
            mContent = child;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        ensureParts();
        mScrollable = findScrollable(mContent);
        if (mScrollable instanceof RecyclerView) {
            ((RecyclerView) mScrollable).addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    // A list scrolled to its end asks for the next page by itself.
                    if (dy > 0 && !recyclerView.canScrollVertically(1)) startLoading();
                }
            });
        }
    }

    private static View findScrollable(View view) {
        if (view == null) return null;
        if (view instanceof AbsListView || view instanceof ScrollView || view instanceof ScrollingView
                || view instanceof WebView) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findScrollable(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    // ---- measure and layout ----

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = MeasureSpec.getSize(widthMeasureSpec);
        int maxH = getPaddingTop() + getPaddingBottom();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            if (child == mContent) {
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                // The content fills the layout unless it gives its own size.
                int hSize = lp.height == LayoutParams.WRAP_CONTENT ? LayoutParams.WRAP_CONTENT
                        : lp.height >= 0 ? lp.height : LayoutParams.MATCH_PARENT;
                child.measure(
                        getChildMeasureSpec(widthMeasureSpec, getPaddingLeft() + getPaddingRight() + lp.leftMargin + lp.rightMargin, LayoutParams.MATCH_PARENT),
                        getChildMeasureSpec(heightMeasureSpec, getPaddingTop() + getPaddingBottom() + lp.topMargin + lp.bottomMargin, hSize));
                maxH += child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            } else {
                child.measure(MeasureSpec.makeMeasureSpec(Math.max(0, w - getPaddingLeft() - getPaddingRight()), MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            }
        }
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(maxH, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int contentBottom = top;
        if (mContent != null) {
            MarginLayoutParams lp = (MarginLayoutParams) mContent.getLayoutParams();
            int cl = left + lp.leftMargin;
            int ct = top + lp.topMargin;
            mContent.layout(cl, ct, cl + mContent.getMeasuredWidth(), ct + mContent.getMeasuredHeight());
            contentBottom = ct + mContent.getMeasuredHeight() + lp.bottomMargin;
        }
        if (mRefreshHeader != null) {
            View header = mRefreshHeader.getView();
            header.layout(left, top - header.getMeasuredHeight(), left + header.getMeasuredWidth(), top);
        }
        if (mRefreshFooter != null) {
            View footer = mRefreshFooter.getView();
            footer.layout(left, contentBottom, left + footer.getMeasuredWidth(), contentBottom + footer.getMeasuredHeight());
        }
        applyOffset();
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof MarginLayoutParams ? new MarginLayoutParams((MarginLayoutParams) p) : new MarginLayoutParams(p);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    private int headerHeight() {
        int h = mRefreshHeader == null ? 0 : mRefreshHeader.getView().getMeasuredHeight();
        return Math.max(h, minTrigger);
    }

    private int footerHeight() {
        int h = mRefreshFooter == null ? 0 : mRefreshFooter.getView().getMeasuredHeight();
        return Math.max(h, minTrigger);
    }

    private void setOffset(float offset) {
        mOffset = offset;
        applyOffset();
    }

    private void applyOffset() {
        for (int i = 0; i < getChildCount(); i++) getChildAt(i).setTranslationY(mOffset);
    }

    private void animateOffsetTo(float target) {
        if (mAnimator != null) mAnimator.cancel();
        mAnimator = ValueAnimator.ofFloat(mOffset, target);
        mAnimator.setDuration(250);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setOffset((Float) animation.getAnimatedValue());
            }
        });
        mAnimator.start();
    }

    private void setState(RefreshState state, boolean success) {
        if (mState == state) return;
        mState = state;
        if (mRefreshHeader != null) mRefreshHeader.onStateChanged(this, state, success);
        if (mRefreshFooter != null) mRefreshFooter.onStateChanged(this, state, success);
    }

    // ---- touch ----

    private boolean canContentScroll(int direction) {
        View v = mScrollable != null ? mScrollable : mContent;
        return v != null && v.canScrollVertically(direction);
    }

    private boolean busy() {
        return mState == RefreshState.Refreshing || mState == RefreshState.Loading;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if ((mState == RefreshState.Refreshing && mDisableContentWhenRefresh)
                || (mState == RefreshState.Loading && mDisableContentWhenLoading)) {
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = mTouchY = ev.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (busy()) break;
                float dy = ev.getY() - mDownY;
                if (dy > touchSlop && mEnableRefresh && !canContentScroll(-1)) {
                    mDragging = true;
                } else if (dy < -touchSlop && mEnableLoadmore && mLoadmoreListener != null && !canContentScroll(1)) {
                    mDragging = true;
                }
                mTouchY = ev.getY();
                break;
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = mTouchY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE: {
                if (busy()) return true;
                // The finger's travel is halved in a straight line up to a cap of 2.5 header
                // heights, whereas the library's layout also damps the pull past the header's
                // height so that it grows ever slower toward that cap.
                float total = (ev.getY() - mDownY) / 2f;
                if (total > 0 && mEnableRefresh) {
                    setOffset(Math.min(total, headerHeight() * 2.5f));
                    setState(mOffset >= headerHeight() ? RefreshState.ReleaseToRefresh : RefreshState.PullDownToRefresh, true);
                } else if (total < 0 && mEnableLoadmore && mLoadmoreListener != null) {
                    setOffset(Math.max(total, -footerHeight() * 2.5f));
                    setState(-mOffset >= footerHeight() ? RefreshState.ReleaseToLoad : RefreshState.PullUpToLoad, true);
                } else {
                    setOffset(0);
                }
                mTouchY = ev.getY();
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                if (mState == RefreshState.ReleaseToRefresh) {
                    startRefreshing();
                } else if (mState == RefreshState.ReleaseToLoad) {
                    startLoading();
                } else if (!busy()) {
                    setState(RefreshState.None, true);
                    animateOffsetTo(0);
                }
                return true;
        }
        return super.onTouchEvent(ev);
    }

    private void startRefreshing() {
        setState(RefreshState.Refreshing, true);
        animateOffsetTo(headerHeight());
        if (mRefreshListener != null) mRefreshListener.onRefresh(this);
    }

    private void startLoading() {
        if (busy() || !mEnableLoadmore || mLoadmoreListener == null) return;
        setState(RefreshState.Loading, true);
        animateOffsetTo(-footerHeight());
        mLoadmoreListener.onLoadmore(this);
    }

    // ---- RefreshLayout ----

    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    public SmartRefreshLayout setOnLoadmoreListener(OnLoadmoreListener listener) {
        mLoadmoreListener = listener;
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableRefresh(boolean enable) {
        mEnableRefresh = enable;
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableLoadmore(boolean enable) {
        mEnableLoadmore = enable;
        return this;
    }

    public SmartRefreshLayout setDisableContentWhenRefresh(boolean disable) {
        mDisableContentWhenRefresh = disable;
        return this;
    }

    public SmartRefreshLayout setDisableContentWhenLoading(boolean disable) {
        mDisableContentWhenLoading = disable;
        return this;
    }

    @Override
    public SmartRefreshLayout finishRefresh() {
        return finishRefresh(true);
    }

    public SmartRefreshLayout finishRefresh(final boolean success) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (mState != RefreshState.Refreshing) return;
                // RefreshFinish gives way to None in the same step, so a header's finished text
                // lasts only until the next state change; the library's layout holds the finished
                // state for the time the header's onFinish returns before it collapses.
                setState(RefreshState.RefreshFinish, success);
                setState(RefreshState.None, success);
                animateOffsetTo(0);
            }
        });
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadmore() {
        return finishLoadmore(true);
    }

    public SmartRefreshLayout finishLoadmore(final boolean success) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (mState != RefreshState.Loading) return;
                setState(RefreshState.LoadFinish, success);
                setState(RefreshState.None, success);
                animateOffsetTo(0);
            }
        });
        return this;
    }

    public boolean autoRefresh() {
        return autoRefresh(0);
    }

    /** Starts a refresh after the delay, as a pull would, unless one is running or refresh is off. */
    public boolean autoRefresh(int delayed) {
        if (mState != RefreshState.None || !mEnableRefresh) return false;
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mState != RefreshState.None || !mEnableRefresh) return;
                startRefreshing();
            }
        }, Math.max(0, delayed));
        return true;
    }
}
