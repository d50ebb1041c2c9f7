/*
 * Shows one custom-layout notification for a download and updates it in place as progress arrives.
 * The constructor fills a RemoteViews with zeroed progress and builds mNotification around it. On
 * API 26 and above it also registers a silent low-importance channel. changed() and error() then
 * edit that same RemoteViews and call show(), which reposts under the fixed NOTIFY_ID, so the
 * visible notification is replaced rather than duplicated. cancel() removes it by the same ID. The
 * constructor must have run before any of these calls.
 */
package veltefen.jjsqzg.com.dedhyz.Controller.Custom;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationChannelGroup;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.widget.RemoteViews;

import veltefen.jjsqzg.com.dedhyz.R;

public class DownloadNotification {
    private static final String channelId = "1";
    private static final int NOTIFY_ID = 0x1234;
    /**
     * Highest percentage shown so far. It starts at 0 to match the bar's initial value, and
     * changed() ignores any value that is not above it.
     */
    private int lastProgress = 0;
    private Notification mNotification;
    private final RemoteViews remoteViews;
    private NotificationManager mNotificationManager;

    public DownloadNotification(Context mContext) {
        // Both branches build the same content, but only this one creates the channel with the id
        // the builder uses. On these versions the channel must exist before show() posts the
        // notification.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {     // sdk26及以上版本需要使用NotificationChannel
            final NotificationCompat.Builder builder = new NotificationCompat.Builder(mContext, channelId);
            builder.setSmallIcon(R.mipmap.jjcommunity);
            remoteViews = new RemoteViews(mContext.getPackageName(),R.layout.download_layout);
            remoteViews.setTextViewText(R.id.download_progress_speed,"开始下载 0 KB/s");
            remoteViews.setTextViewText(R.id.download_progress_position,"0%");
            remoteViews.setProgressBar(R.id.download_progressBar,100,0,false);
            mNotification = builder.setContent(remoteViews).build();
            mNotificationManager = (NotificationManager) mContext.getSystemService(
                    Context.NOTIFICATION_SERVICE);
            mNotificationManager.createNotificationChannelGroup(new NotificationChannelGroup("a", "a"));
            NotificationChannel channel = new NotificationChannel(channelId, "Channel1", NotificationManager.IMPORTANCE_LOW);
            // Clearing the sound together with IMPORTANCE_LOW keeps the frequent progress reposts
            // silent.
            channel.setSound(null, null);
            mNotificationManager.createNotificationChannel(channel);
        } else {
            final NotificationCompat.Builder builder = new NotificationCompat.Builder(mContext, channelId);
            builder.setSmallIcon(R.mipmap.jjcommunity);
            remoteViews = new RemoteViews(mContext.getPackageName(),R.layout.download_layout);

            remoteViews.setTextViewText(R.id.download_progress_speed,"开始下载 0 KB/s");
            remoteViews.setTextViewText(R.id.download_progress_position,"0%");
            remoteViews.setProgressBar(R.id.download_progressBar,100,0,false);
            mNotification = builder.setContent(remoteViews).build();
            mNotificationManager = (NotificationManager) mContext.getSystemService(
                    Context.NOTIFICATION_SERVICE);
        }
    }


    /**
     * With lastProgress at 40, changed(40, s) does nothing, while changed(41, "120 KB") sets the
     * bar and label to 41% and the speed text to "120 KB/s", then reposts. A repeated or lower
     * value also drops its speed text.
     */
    public void changed(int progress, String speed) {
        if (progress > lastProgress) {
            remoteViews.setTextViewText(R.id.download_progress_position, progress + "%");
            remoteViews.setProgressBar(R.id.download_progressBar, 100, progress, false);
            lastProgress = progress;
            remoteViews.setTextViewText(R.id.download_progress_speed, "下载中 " + speed + "/s");
            show();
        }
    }

    /**
     * Only the speed text changes; the bar and percentage keep their last values.
     */
    public void error() {
        remoteViews.setTextViewText(R.id.download_progress_speed, "下载失败");
        show();
    }

    public void show() {
        mNotificationManager.notify(NOTIFY_ID, mNotification);
    }

    public void cancel() {
        mNotificationManager.cancel(NOTIFY_ID);
    }
}
