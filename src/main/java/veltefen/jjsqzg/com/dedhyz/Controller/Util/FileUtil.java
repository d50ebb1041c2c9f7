package veltefen.jjsqzg.com.dedhyz.Controller.Util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import veltefen.jjsqzg.com.dedhyz.Controller.Conf.AppConstant;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 网络图片下载与本地保存
 */
public class FileUtil {

    /**
     * Downloads the image at url and decodes it; null when it can't be fetched or decoded. Runs
     * the request on the calling thread, so call it off the main thread.
     */
    public static Bitmap returnBitMap(String url) {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(10000);
            conn.setDoInput(true);
            conn.connect();
            InputStream is = conn.getInputStream();
            try {
                return BitmapFactory.decodeStream(is);
            } finally {
                is.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (conn != null) conn.disconnect();
        }
    }

    /**
     * Saves bm as a PNG named fileName in the app's folder and returns the file.
     *
     * @throws IOException when there is no bitmap or the file can't be written
     */
    public static File saveFile(Bitmap bm, String fileName) throws IOException {
        if (bm == null) {
            throw new IOException("no bitmap to save as " + fileName);
        }
        File dir = new File(AppConstant.JJCommunity);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File file = new File(dir, fileName);
        FileOutputStream out = new FileOutputStream(file);
        try {
            bm.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
        } finally {
            out.close();
        }
        return file;
    }
}
