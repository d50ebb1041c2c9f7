// Stand-in for NineGridView's NineGridViewAdapter (com.lzy.ninegrid): the images a NineGridView shows,
// the view made for each, and what a tap on one does (nothing here; subclasses open a preview).
package com.lzy.ninegrid;

import android.content.Context;
import android.widget.ImageView;

import java.io.Serializable;
import java.util.List;

public abstract class NineGridViewAdapter implements Serializable {
    private List<ImageInfo> imageInfo;

    public NineGridViewAdapter(Context context, List<ImageInfo> imageInfo) {
        this.imageInfo = imageInfo;
    }

    /** A tap on the image at index. */
    protected void onImageItemClick(Context context, NineGridView nineGridView, int index, List<ImageInfo> imageInfo) {
    }

    protected ImageView generateImageView(Context context) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setBackgroundColor(0xFFEEEEEE);
        return imageView;
    }

    public List<ImageInfo> getImageInfo() {
        return imageInfo;
    }
}
