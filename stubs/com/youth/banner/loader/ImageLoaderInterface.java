// Stand-in for Banner's ImageLoaderInterface (com.youth.banner): makes a page's view and shows an
// image (a URL, a resource, a file: whatever was given to setImages) in it.
package com.youth.banner.loader;

import android.content.Context;
import android.view.View;

import java.io.Serializable;

public interface ImageLoaderInterface<T extends View> extends Serializable {
    void displayImage(Context context, Object path, T imageView);

    T createImageView(Context context);
}
