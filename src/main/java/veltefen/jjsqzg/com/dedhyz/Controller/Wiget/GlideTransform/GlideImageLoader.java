/*
 * Sends both the banner library's image request and the nine-image grid's request to
 * GlideUtils.loadImage, so both widgets load pictures the same way.
 */
package veltefen.jjsqzg.com.dedhyz.Controller.Wiget.GlideTransform;

import android.content.Context;
import android.widget.ImageView;

import com.lzy.ninegrid.NineGridView;
import com.youth.banner.loader.ImageLoader;

import veltefen.jjsqzg.com.dedhyz.Controller.Util.GlideUtils;

/**
 * Loads the images of the banners and of the nine-image grids through Glide.
 */
public class GlideImageLoader extends ImageLoader implements NineGridView.ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // The banner hands over an Object; it becomes a string, and null is passed on as null.
        GlideUtils.loadImage(context, path == null ? null : path.toString(), imageView);
    }

    @Override
    public void onDisplayImage(Context context, ImageView imageView, String url) {
        GlideUtils.loadImage(context, url, imageView);
    }
}
