/*
 * onStartCommand accepts one download at a time, guarded by the running flag, and hands it to a
 * worker thread. The worker streams the body into a file and posts every progress change and the
 * final outcome to the main thread, where the notification is updated and running is cleared.
 * onDestroy sets stopped, which the copy loop checks between reads, so a stopped download deletes
 * its partial file and posts nothing more. finished then either installs directly or posts the
 * event, and stops the service.
 */
package veltefen.jjsqzg.com.dedhyz.Controller.Sys.Service;

import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.text.TextUtils;

import veltefen.jjsqzg.com.dedhyz.Controller.Custom.DownloadNotification;
import veltefen.jjsqzg.com.dedhyz.Controller.Event.InstallPackagesEvent;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.AppUtils;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.ImageUtil;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.Logger;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.ThreadUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.greenrobot.eventbus.EventBus;

/**
 * Downloads the new version's package from the "url" extra into the app's root folder, shows the
 * progress in a DownloadNotification, and hands the finished file to the installer. Where the app
 * may not yet install packages (Android 8 and later), it posts an InstallPackagesEvent so that
 * MainActivity asks for that permission first. One download runs at a time.
 */
public class DownLoadService extends Service {

    /**
     * The notification is created on the main thread, and every later change to it is posted here
     * from the worker.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private DownloadNotification notification;
    private volatile boolean running = false;
    /**
     * Written by onDestroy on the main thread and read by the worker between reads, hence
     * volatile.
     */
    private volatile boolean stopped = false;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        final String url = intent == null ? null : intent.getStringExtra("url");
        // A start without a url stops the service only when no download is running, so it cannot
        // end one that is in progress.
        if (TextUtils.isEmpty(url)) {
            if (!running) {
                stopSelf();
            }
            return START_NOT_STICKY;
        }
        // A second url while a download is running is dropped, not queued.
        if (running) {
            return START_NOT_STICKY;
        }
        // Set before the thread starts, so a repeat start that arrives in the meantime is refused.
        running = true;
        notification = new DownloadNotification(this);
        notification.show();
        ThreadUtils.newThread("DownLoadService", new ThreadUtils.ThreadRunnable() {
            @Override
            public void run() {
                download(url);
            }
        });
        // If the system kills the service it is not restarted, so an interrupted download does not
        // resume.
        return START_NOT_STICKY;
    }

    private void download(String url) {
        // An existing file with the same name is overwritten.
        final File file = new File(ImageUtil.getAppRootPath(this), fileName(url));
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(30000);
            // Any status other than 200 becomes an IOException and takes the failure path below.
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + conn.getResponseCode());
            }
            // getContentLength is -1 when the server sends no length; progress is then -1, which
            // is never above posted, so no progress update is posted.
            long total = conn.getContentLength();
            long done = 0;
            int posted = -1;
            long start = System.currentTimeMillis();
            InputStream in = conn.getInputStream();
            OutputStream out = new FileOutputStream(file);
            try {
                byte[] buffer = new byte[8192];
                int n;
                // stopped is checked before each read, so a stop takes effect at the next buffer.
                while (!stopped && (n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    done += n;
                    // The notification changes only when the percent rises, so only then is it posted.
                    final int progress = total > 0 ? (int) (done * 100 / total) : -1;
                    // With total 2,000,000 bytes, 30,000 read gives 1 percent and is posted once;
                    // later chunks in the same percent are skipped.
                    if (progress > posted) {
                        posted = progress;
                        // Elapsed seconds are floored at 1 to avoid dividing by zero in the first
                        // second; speed is the average since the start, e.g. 3,145,728 bytes over
                        // 4 s gives 768 KB.
                        long seconds = Math.max(1, (System.currentTimeMillis() - start) / 1000);
                        final String speed = (done / 1024 / seconds) + " KB";
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                notification.changed(progress, speed);
                            }
                        });
                    }
                }
            } finally {
                // Closing in finally frees the file and stream even when a read or write throws.
                out.close();
                in.close();
            }
            // After a stop the partial file is removed and nothing is posted, since the service is
            // already being destroyed.
            if (stopped) {
                file.delete();
                return;
            }
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    finished(file);
                }
            });
        } catch (IOException e) {
            Logger.i("download", "failed: " + e);
            // The partial file is deleted on failure; running is cleared on the main thread
            // together with the error notification.
            file.delete();
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    notification.error();
                    running = false;
                    stopSelf();
                }
            });
        } finally {
            if (conn != null) {
                // Disconnecting in finally releases the connection on every path, including
                // success.
                conn.disconnect();
            }
        }
    }

    /**
     * The file name is the last part of the address's path, "update.apk" when it has none.
     */
    private static String fileName(String url) {
        // The query is cut first, so a path ending in /app/new.apk?x=1 gives new.apk; a path
        // ending in "/" gives an empty name and so "update.apk".
        String path = url;
        int q = path.indexOf('?');
        if (q >= 0) {
            path = path.substring(0, q);
        }
        String name = path.substring(path.lastIndexOf('/') + 1);
        return TextUtils.isEmpty(name) ? "update.apk" : name;
    }

    private void finished(File file) {
        notification.cancel();
        running = false;
        // canRequestPackageInstalls exists only from API 26; below that, or once installs are
        // allowed, the file goes straight to the installer.
        if (Build.VERSION.SDK_INT >= 26 && !getPackageManager().canRequestPackageInstalls()) {
            EventBus.getDefault().post(new InstallPackagesEvent(file));
        } else {
            AppUtils.installApk(getApplicationContext(), file);
        }
        // The service stops in both branches; the file stays on disk for the installer.
        stopSelf();
    }

    @Override
    public void onDestroy() {
        // Tells the worker to leave its copy loop; the notification is cancelled only when a
        // download was still in progress.
        stopped = true;
        if (running && notification != null) {
            notification.cancel();
        }
        super.onDestroy();
    }
}
