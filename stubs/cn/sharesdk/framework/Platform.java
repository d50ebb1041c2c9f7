// Stand-in for ShareSDK's Platform (cn.sharesdk.framework), the share service: not rebuilt. share()
// hands the text, link and local image to the platform's own app on the phone (ACTION_SEND to its
// package); the listener hears onComplete when that app takes it, and onError when the app is not
// installed or the share holds nothing.
package cn.sharesdk.framework;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.FileProvider;

import com.mob.MobSDK;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;

/**
 * In this stub, share() never reaches a share service. It sends the parameters as an ACTION_SEND
 * intent to the platform app's package, and the listener hears the result of starting that app,
 * not of a post. onCancel is never called.
 */
public abstract class Platform {
    public static final int SHARE_TEXT = 1;
    public static final int SHARE_IMAGE = 2;
    public static final int SHARE_WEBPAGE = 4;
    public static final int ACTION_SHARE = 9;

    private PlatformActionListener listener;

    public abstract String getName();

    /** The package of the platform's app. */
    protected abstract String getClientPackage();

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public void share(ShareParams sp) {
        Context context = MobSDK.getContext();
        if (context == null) {
            report(null, new IllegalStateException("MobSDK.init was not called"));
            return;
        }
        StringBuilder text = new StringBuilder();
        append(text, sp.title);
        append(text, sp.text);
        append(text, sp.url != null ? sp.url : sp.titleUrl);
        // Unlike the real SDK, a remote imageUrl is never downloaded. Outside SHARE_IMAGE it goes
        // into the text; for SHARE_IMAGE it is dropped, so a share with only a remote image
        // carries no picture.
        if (sp.shareType != SHARE_IMAGE) append(text, sp.imageUrl);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setPackage(getClientPackage());
        intent.putExtra(Intent.EXTRA_TEXT, text.toString());
        Uri image = localImage(context, sp);
        if (image != null) {
            intent.setType("image/*");
            intent.putExtra(Intent.EXTRA_STREAM, image);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            intent.setType("text/plain");
        }
        if (text.length() == 0 && image == null) {
            report(null, new IllegalArgumentException("nothing to share"));
            return;
        }
        if (intent.resolveActivity(context.getPackageManager()) == null) {
            report(null, new IllegalStateException(getName() + " client is not installed"));
            return;
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        // onComplete is posted with an empty result map as soon as the other app's activity
        // starts, whether or not anything is later shared.
        report(new HashMap<String, Object>(), null);
    }

    private static void append(StringBuilder sb, String s) {
        if (s == null || s.isEmpty()) return;
        if (sb.length() > 0) sb.append('\n');
        sb.append(s);
    }

    private static Uri localImage(Context context, ShareParams sp) {
        String path = sp.imagePath;
        if (path == null && sp.imageArray != null && sp.imageArray.length > 0 && new File(sp.imageArray[0]).exists()) {
            path = sp.imageArray[0];
        }
        if (path == null && sp.imageData != null) {
            // An image given as a Bitmap is handed on as a file.
            File dir = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
            File file = new File(dir, "share_image.png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                sp.imageData.compress(Bitmap.CompressFormat.PNG, 100, out);
                path = file.getAbsolutePath();
            } catch (IOException e) {
                return null;
            }
        }
        if (path == null || !new File(path).exists()) return null;
        try {
            return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", new File(path));
        } catch (RuntimeException e) {
            return Uri.fromFile(new File(path));
        }
    }

    private void report(final HashMap<String, Object> res, final Throwable error) {
        final PlatformActionListener l = listener;
        if (l == null) return;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (error != null) l.onError(Platform.this, ACTION_SHARE, error);
                else l.onComplete(Platform.this, ACTION_SHARE, res);
            }
        });
    }

    public static class ShareParams {
        String title;
        String text;
        String titleUrl;
        String url;
        String imageUrl;
        String imagePath;
        String[] imageArray;
        Bitmap imageData;
        int shareType = SHARE_TEXT;

        public void setTitle(String title) {
            this.title = title;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setTitleUrl(String titleUrl) {
            this.titleUrl = titleUrl;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setImagePath(String imagePath) {
            this.imagePath = imagePath;
        }

        public void setImageArray(String[] imageArray) {
            this.imageArray = imageArray;
        }

        public void setImageData(Bitmap imageData) {
            this.imageData = imageData;
        }

        public void setShareType(int shareType) {
            this.shareType = shareType;
        }
    }
}
