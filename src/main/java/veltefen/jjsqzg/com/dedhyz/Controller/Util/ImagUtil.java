package veltefen.jjsqzg.com.dedhyz.Controller.Util;

import android.content.Context;
import android.widget.ImageView;

/**
 * Short forms of GlideUtils for the lists: plain, rounded (radius in dp) and circle images.
 */
public class ImagUtil {

    public static void set(Context context, String url, ImageView imageView) {
        GlideUtils.loadImage(context, url, imageView);
    }

    public static void setRound(Context context, String url, ImageView imageView, int radius) {
        GlideUtils.loadRoundImage(context, url, radius, imageView);
    }

    public static void setCircle(Context context, String url, ImageView imageView) {
        GlideUtils.loadCircleImage(context, url, imageView);
    }
}
