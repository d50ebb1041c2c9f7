/*
 * Wraps Glide requests that all share a placeholder and error image: no_img for pictures and
 * user_avatar for avatars. Each call crops the image to fill the view before any rounding and
 * loads it straight into the given ImageView.
 */
package veltefen.jjsqzg.com.dedhyz.Controller.Util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import veltefen.jjsqzg.com.dedhyz.Controller.Wiget.GlideTransform.GlideCircleTransform;
import veltefen.jjsqzg.com.dedhyz.Controller.Wiget.GlideTransform.GlideRoundTransform;
import veltefen.jjsqzg.com.dedhyz.R;

/**
 * Image loading through Glide: plain, thumbnail, rounded corners, circle and avatar.
 */
public class GlideUtils {
    /**
     * Corner radius used when the caller gives none.
     */
    private static final int DEFAULT_RADIUS_DP = 5;

    public static void loadImage(Context context, String url, ImageView imageView) {
        // centerCrop scales the image to cover the view and cuts off the overflow.
        Glide.with(context).load(url)
                .placeholder(R.mipmap.no_img).error(R.mipmap.no_img)
                .centerCrop()
                .into(imageView);
    }

    /**
     * A reduced first pass (a tenth of the size) shows before the full image.
     */
    public static void loadThumbnailImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url)
                .thumbnail(0.1f)
                .placeholder(R.mipmap.no_img).error(R.mipmap.no_img)
                .centerCrop()
                .into(imageView);
    }

    public static void loadRoundImage(Context context, String url, ImageView imageView) {
        loadRoundImage(context, url, DEFAULT_RADIUS_DP, imageView);
    }

    /**
     * @param radius corner radius in dp
     */
    public static void loadRoundImage(Context context, String url, int radius, ImageView imageView) {
        // The transforms run in order: CenterCrop first fills the view's shape, then the corners
        // are rounded on that result, so the rounding lands on the visible edges.
        Glide.with(context).load(url)
                .transform(new CenterCrop(context), new GlideRoundTransform(context, radius))
                .placeholder(R.mipmap.no_img).error(R.mipmap.no_img)
                .into(imageView);
    }

    public static void loadCircleImage(Context context, String url, ImageView imageView) {
        // Same order as in the rounded case: crop to fill, then cut to a circle.
        Glide.with(context).load(url)
                .transform(new CenterCrop(context), new GlideCircleTransform(context))
                .placeholder(R.mipmap.no_img).error(R.mipmap.no_img)
                .into(imageView);
    }

    /**
     * A round head image, with the default avatar while loading and on failure.
     */
    public static void loadAvatar(Context context, String url, ImageView imageView) {
        // Identical to loadCircleImage apart from the placeholder and error image.
        Glide.with(context).load(url)
                .transform(new CenterCrop(context), new GlideCircleTransform(context))
                .placeholder(R.mipmap.user_avatar).error(R.mipmap.user_avatar)
                .into(imageView);
    }
}
