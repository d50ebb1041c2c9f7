/*
 * Builds a thumbnail file for a network video off the UI thread, then shows it in an ImageView.
 * The background step reuses the file at the given path if it already exists. Otherwise it grabs a
 * frame from the video URL passed to execute and writes it to that path. The UI step loads the
 * file with Glide only if the view still carries that path as its tag.
 */
package veltefen.jjsqzg.com.dedhyz.Controller.Util;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import veltefen.jjsqzg.com.dedhyz.R;

import java.io.File;
import java.lang.ref.WeakReference;

public class VideoBTAnsytask extends AsyncTask<String, Integer, File> {
    /**
     * Weak references let the context and view be collected if the screen goes away while the
     * frame is being fetched.
     */
    private final WeakReference<Context> contextWeakReference;
    private final WeakReference<ImageView> thumbWeakReference;
    private String thumbnailPath;

    public VideoBTAnsytask(Context mContext, String path, ImageView thumb) {
        this.contextWeakReference = new WeakReference<>(mContext);
        this.thumbWeakReference = new WeakReference<>(thumb);
        this.thumbnailPath = path;
    }

    @Override
    protected File doInBackground(String... strings) {
        File thumb = new File(thumbnailPath);
        if (!thumb.exists()) {
            // The video URL must be the first argument given to execute.
            String vidoUrl = strings[0];
            Bitmap minImage = BitmapFileSetting.getNetVideoBitmap(vidoUrl);
            thumb = BitmapFileSetting.saveBitmapFile(minImage, thumbnailPath);
        }
        return thumb;
    }

    @Override
    protected void onPostExecute(File file) {
        super.onPostExecute(file);
        // True only while both the context and the image view are still reachable, and the view
        // still shows the row that this frame belongs to.
        boolean isCancel = contextWeakReference.get() != null & thumbWeakReference.get() != null;
        if (file != null && file.exists() && isCancel
                && thumbnailPath.equals(thumbWeakReference.get().getTag(R.id.live_dyn_video_thumb))) {
            Context context = contextWeakReference.get();
            ImageView thumb = thumbWeakReference.get();
            Glide.with(context).load(file).placeholder(R.color.ic_default_bg_color).
                    error(R.mipmap.no_img).centerCrop().thumbnail(0.1f).into(thumb);
            cancel(true);
        }
    }
}
