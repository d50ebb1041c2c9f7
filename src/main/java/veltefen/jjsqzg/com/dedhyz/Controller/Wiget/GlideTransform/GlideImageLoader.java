package veltefen.jjsqzg.com.dedhyz.Controller.Wiget.GlideTransform;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lzy.ninegrid.NineGridView;
import com.youth.banner.loader.ImageLoader;

import veltefen.jjsqzg.com.dedhyz.R;

/**
 * Loads the images of the banners and of the nine-image grids through Glide.
 */
public class GlideImageLoader extends ImageLoader implements NineGridView.ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        Glide.with(context).load(path == null ? null : path.toString())
                .placeholder(R.mipmap.no_img).error(R.mipmap.no_img)
                .centerCrop()
                .into(imageView);
    }

    @Override
    public void onDisplayImage(Context context, ImageView imageView, String url) {
        Glide.with(context).load(url)
                .placeholder(R.mipmap.no_img).error(R.mipmap.no_img)
                .centerCrop()
                .into(imageView);
    }

    @Override
    public Bitmap getCacheImage(String url) {
        return null;
    }
}
