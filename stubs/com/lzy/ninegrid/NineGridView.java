// Stand-in for NineGridView (com.lzy.ninegrid): up to nine images in a grid of three columns (one
// image alone is shown larger, four in two rows of two), each loaded through the app's image loader
// and handing its taps to the adapter.
package com.lzy.ninegrid;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

public class NineGridView extends ViewGroup {
    private static ImageLoader mImageLoader;

    private final int gridSpacing;
    private final int singleImageSize;
    private int columnCount;
    private int rowCount;
    private int gridWidth;
    private int gridHeight;
    private NineGridViewAdapter mAdapter;
    private final List<ImageView> imageViews = new ArrayList<>();
    private List<ImageInfo> mImageInfo;

    /**
     * The spacing is fixed at 3dp, the single-image size at 250dp and the cap at nine images. The
     * library's NineGridView reads these from its ngv_gridSpacing, ngv_singleImageSize and
     * ngv_maxSize attributes.
     */
    public NineGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        gridSpacing = (int) (3 * density);
        singleImageSize = (int) (250 * density);
    }

    public static void setImageLoader(ImageLoader imageLoader) {
        mImageLoader = imageLoader;
    }

    public static ImageLoader getImageLoader() {
        return mImageLoader;
    }

    public void setAdapter(NineGridViewAdapter adapter) {
        mAdapter = adapter;
        List<ImageInfo> infos = adapter == null ? null : adapter.getImageInfo();
        if (infos == null || infos.isEmpty()) {
            setVisibility(GONE);
            mImageInfo = null;
            removeAllViews();
            return;
        }
        setVisibility(VISIBLE);
        int count = Math.min(infos.size(), 9);
        rowCount = count / 3 + (count % 3 == 0 ? 0 : 1);
        columnCount = 3;
        if (count == 4) {
            rowCount = 2;
            columnCount = 2;
        }
        removeAllViews();
        for (int i = 0; i < count; i++) {
            ImageView iv = i < imageViews.size() ? imageViews.get(i) : null;
            if (iv == null) {
                iv = newImageView(i);
                imageViews.add(iv);
            }
            addView(iv, generateDefaultLayoutParams());
            if (mImageLoader != null) mImageLoader.onDisplayImage(getContext(), iv, infos.get(i).thumbnailUrl);
        }
        mImageInfo = infos;
        requestLayout();
    }

    private ImageView newImageView(final int position) {
        ImageView iv = mAdapter.generateImageView(getContext());
        iv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mAdapter != null) mAdapter.onImageItemClick(getContext(), NineGridView.this, position, mAdapter.getImageInfo());
            }
        });
        return iv;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int totalWidth = width - getPaddingLeft() - getPaddingRight();
        int height = 0;
        if (mImageInfo != null && !mImageInfo.isEmpty()) {
            if (mImageInfo.size() == 1) {
                gridWidth = Math.min(singleImageSize, totalWidth);
                gridHeight = gridWidth;
            } else {
                gridWidth = gridHeight = (totalWidth - gridSpacing * 2) / 3;
            }
            int childSpecW = MeasureSpec.makeMeasureSpec(Math.max(gridWidth, 0), MeasureSpec.EXACTLY);
            int childSpecH = MeasureSpec.makeMeasureSpec(Math.max(gridHeight, 0), MeasureSpec.EXACTLY);
            for (int i = 0; i < getChildCount(); i++) getChildAt(i).measure(childSpecW, childSpecH);
            height = gridHeight * rowCount + gridSpacing * (rowCount - 1) + getPaddingTop() + getPaddingBottom();
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (mImageInfo == null) return;
        for (int i = 0; i < getChildCount(); i++) {
            ImageView child = (ImageView) getChildAt(i);
            int rowNum = i / columnCount;
            int columnNum = i % columnCount;
            int left = (gridWidth + gridSpacing) * columnNum + getPaddingLeft();
            int top = (gridHeight + gridSpacing) * rowNum + getPaddingTop();
            child.layout(left, top, left + gridWidth, top + gridHeight);
        }
    }

    /** Loads the images: the app hands in its own (through Glide). */
    public interface ImageLoader {
        /**
         * The library's ImageLoader also declares Bitmap getCacheImage(String url), which an
         * implementation must provide. This stub's interface has only onDisplayImage.
         */
        void onDisplayImage(Context context, ImageView imageView, String url);
    }
}
