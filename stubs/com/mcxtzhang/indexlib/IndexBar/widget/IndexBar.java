// Stand-in for IndexLib's IndexBar (com.mcxtzhang.indexlib): a column of index letters beside a
// list. setmSourceDatas gives each entry its pinyin and letter and sorts the list by them; touching
// a letter shows it in the hint view and scrolls the list to the first entry under it.
package com.mcxtzhang.indexlib.IndexBar.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.LinearLayoutManager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexPinyinBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public class IndexBar extends View {
    private static final String[] ALL_INDEX = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<String> mIndexDatas = new ArrayList<>(Arrays.asList(ALL_INDEX));
    private boolean isNeedRealIndex;
    private List<? extends BaseIndexPinyinBean> mSourceDatas;
    private TextView mPressedShowTextView;
    private LinearLayoutManager mLayoutManager;
    private int pressedIndex = -1;

    public IndexBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Text size and color are fixed here and attrs reach only View; IndexLib's IndexBar reads
        // indexBarTextSize and indexBarPressBackground from them.
        paint.setColor(Color.DKGRAY);
        paint.setTextSize(12 * context.getResources().getDisplayMetrics().scaledDensity);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public IndexBar setmPressedShowTextView(TextView textView) {
        mPressedShowTextView = textView;
        return this;
    }

    /** true: only the letters that occur in the data; false: A to Z and #. */
    public IndexBar setNeedRealIndex(boolean needRealIndex) {
        isNeedRealIndex = needRealIndex;
        if (!needRealIndex) mIndexDatas = new ArrayList<>(Arrays.asList(ALL_INDEX));
        return this;
    }

    public IndexBar setmLayoutManager(LinearLayoutManager layoutManager) {
        mLayoutManager = layoutManager;
        return this;
    }

    public IndexBar setmSourceDatas(List<? extends BaseIndexPinyinBean> sourceDatas) {
        mSourceDatas = sourceDatas;
        if (sourceDatas != null) {
            for (BaseIndexPinyinBean bean : sourceDatas) {
                if (!bean.isNeedToPinyin()) continue;
                String pinyin = toPinyin(bean.getTarget());
                bean.setBaseIndexPinyin(pinyin);
                String first = pinyin.isEmpty() ? "#" : pinyin.substring(0, 1);
                bean.setBaseIndexTag(first.matches("[A-Z]") ? first : "#");
            }
            sortData(sourceDatas);
            if (isNeedRealIndex) {
                List<String> real = new ArrayList<>();
                for (BaseIndexPinyinBean bean : sourceDatas) {
                    String tag = bean.getBaseIndexTag();
                    if (tag != null && !real.contains(tag)) real.add(tag);
                }
                mIndexDatas = real;
            }
        }
        requestLayout();
        return this;
    }

    /** Entries that need no pinyin first, in their order; then by letter (# last) and pinyin. */
    private static void sortData(List<? extends BaseIndexPinyinBean> datas) {
        Collections.sort(datas, new Comparator<BaseIndexPinyinBean>() {
            @Override
            public int compare(BaseIndexPinyinBean a, BaseIndexPinyinBean b) {
                // Entries needing no pinyin are moved ahead of the rest here; IndexLib's
                // comparator just returns 0 whenever either entry needs no pinyin.
                if (!a.isNeedToPinyin() || !b.isNeedToPinyin()) {
                    if (a.isNeedToPinyin() == b.isNeedToPinyin()) return 0;
                    return a.isNeedToPinyin() ? 1 : -1;
                }
                boolean aHash = "#".equals(a.getBaseIndexTag());
                boolean bHash = "#".equals(b.getBaseIndexTag());
                if (aHash != bHash) return aHash ? 1 : -1;
                return a.getBaseIndexPinyin().compareTo(b.getBaseIndexPinyin());
            }
        });
    }

    /** Chinese characters become upper-case pinyin (through ICU); other letters are upper-cased. */
    static String toPinyin(String text) {
        if (text == null) return "";
        String latin = text;
        // Where android.icu offers no Transliterator the text goes unconverted; IndexLib's
        // IndexBar gets its pinyin from TinyPinyin instead.
        try {
            latin = android.icu.text.Transliterator.getInstance("Han-Latin; Latin-ASCII").transliterate(text);
        } catch (Throwable ignored) {
            // no transliteration data: the text is indexed as it is
        }
        return latin.replace(" ", "").toUpperCase(Locale.ENGLISH);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        int wantW = (int) (24 * density);
        int wantH = (int) (mIndexDatas.size() * 18 * density);
        setMeasuredDimension(resolveSize(wantW, widthMeasureSpec), resolveSize(wantH, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int n = mIndexDatas.size();
        if (n == 0) return;
        float cell = (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) n;
        Paint.FontMetrics fm = paint.getFontMetrics();
        for (int i = 0; i < n; i++) {
            // Only the pressed letter turns blue here; IndexLib's IndexBar instead fills the whole
            // bar with its pressed background while it is touched.
            paint.setColor(i == pressedIndex ? Color.BLUE : Color.DKGRAY);
            float baseline = getPaddingTop() + cell * i + cell / 2 - (fm.ascent + fm.descent) / 2;
            canvas.drawText(mIndexDatas.get(i), getWidth() / 2f, baseline, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int n = mIndexDatas.size();
        if (n == 0) return super.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE: {
                float cell = (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) n;
                int index = (int) ((event.getY() - getPaddingTop()) / cell);
                index = Math.max(0, Math.min(n - 1, index));
                if (index != pressedIndex) {
                    pressedIndex = index;
                    onIndexPressed(mIndexDatas.get(index));
                    invalidate();
                }
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                pressedIndex = -1;
                if (mPressedShowTextView != null) mPressedShowTextView.setVisibility(GONE);
                invalidate();
                return true;
        }
        return super.onTouchEvent(event);
    }

    private void onIndexPressed(String text) {
        if (mPressedShowTextView != null) {
            mPressedShowTextView.setVisibility(VISIBLE);
            mPressedShowTextView.setText(text);
        }
        if (mLayoutManager == null || mSourceDatas == null) return;
        for (int i = 0; i < mSourceDatas.size(); i++) {
            if (text.equals(mSourceDatas.get(i).getBaseIndexTag())) {
                mLayoutManager.scrollToPositionWithOffset(i, 0);
                return;
            }
        }
    }
}
