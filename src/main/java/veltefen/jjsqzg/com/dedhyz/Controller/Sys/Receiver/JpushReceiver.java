/*
 * Handles push broadcasts by their action string. A registration only logs the id. A custom
 * message shows a dialog in the foreground or posts a notification in the background. A delivered
 * notification shows a dialog only in the foreground. An opened notification parses the JSON
 * extras and routes by its "type": "7" opens an order detail screen, "12" opens the main screen,
 * and other types bring the app's existing task forward or start the app fresh, but only in the
 * background. Notifications posted here point back at this receiver with the opened action, so a
 * tap re-enters onReceive. setAlertMessage falls back to setNotification on any exception.
 */
package veltefen.jjsqzg.com.dedhyz.Controller.Sys.Receiver;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.socks.library.KLog;

import veltefen.jjsqzg.com.dedhyz.Controller.Common.Comm;
import veltefen.jjsqzg.com.dedhyz.Controller.Event.MessageEvent;
import veltefen.jjsqzg.com.dedhyz.R;
import veltefen.jjsqzg.com.dedhyz.View.Activity.Main.MainActivity;
import veltefen.jjsqzg.com.dedhyz.View.Activity.RunStart.RunStartActivity;
import veltefen.jjsqzg.com.dedhyz.View.Activity.User.List.LiveHelp.UserHelpOrderDetailActivity;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Jpush 消息推送服务类
 * 需要继承BroadcastReceiver
 */
public class JpushReceiver extends BroadcastReceiver {

	private static final String TAG = "JPush";
	/**
	 * Set on every setNotification call; no other method uses it.
	 */
	private NotificationManager mNotificationManager;
    //点击跳转类型
    private String message_type = "-1";

	@Override
	public void onReceive(Context context, Intent intent) {

		Bundle bundle = intent.getExtras();
		String Action = intent.getAction();
		// An intent with no action or no extras is ignored, and the final printBundle is skipped
		// too.
		if(!TextUtils.isEmpty(Action) && bundle!=null){
			if ("cn.jpush.android.intent.REGISTRATION".equals(Action)) {
				String JPushId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
				Log.i(TAG, "JPushId:" + JPushId + "");
			} else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(Action)) {
				String title = bundle.getString("cn.jpush.android.TITLE");
				String message  = bundle.getString("cn.jpush.android.MESSAGE");
				String extras = bundle.getString("cn.jpush.android.EXTRA");

				Log.d(TAG , "title: " + title + "");
				Log.d(TAG , "message: " + message + "");
				Log.d(TAG,"onReceive: "+extras+"");

                // Title, message and extras must all be non-empty, or nothing is shown.
                if (!TextUtils.isEmpty(title) && !TextUtils.isEmpty(message) && !TextUtils.isEmpty(extras)){
                    if (!Comm.isBackground(context)){ //如果程序未处于后台
                        setAlertMessage(context, title, message, extras); //弹出通知
                    }else{
                        setNotification(context, title, message, extras); //通知栏中显示
                    }
                }
			} else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(Action)) {
				String title = bundle.getString("cn.jpush.android.TITLE");
				String message  = bundle.getString("cn.jpush.android.MESSAGE");
				String extras = bundle.getString("cn.jpush.android.EXTRA");
				int notifactionId = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");
				String customContent=bundle.getString("cn.jpush.android.HTML_PATH");

                // Only the foreground case is handled. In the background this branch just reaches
                // the final printBundle.
                if (!TextUtils.isEmpty(title) && !TextUtils.isEmpty(message) && !TextUtils.isEmpty(extras)){
                    if (!Comm.isBackground(context)){ //如果程序未处于后台
                        setAlertMessage(context, title, message, extras); //弹出通知
                    }
                }

			} else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(Action)) {
				String notifactionTitle = bundle.getString("cn.jpush.android.NOTIFICATION_CONTENT_TITLE");
				String msgAlert = bundle.getString("cn.jpush.android.ALERT");
				String msgExtra = bundle.getString("cn.jpush.android.EXTRA");
				String Extraaction = bundle.getString("cn.jpush.android.NOTIFIACATION_ACTION_EXTRA");

				printBundle(intent.getExtras());

				KLog.e(msgExtra + " " + Extraaction);

				try {
					// msgExtra must be a JSON object with "type". Malformed text or a missing key
					// throws JSONException, and all navigation below is skipped. Example:
					// {"type":"7","taskid":42} opens the detail screen with task_id 42.
					JSONObject jsq = new JSONObject(msgExtra);
					// Writes the instance field, not a local.
					message_type = jsq.getString("type");
					if (message_type.equals("7")) {
						int task_id = jsq.getInt("taskid");
						Intent mIntent = new Intent(context, UserHelpOrderDetailActivity.class);
						mIntent.putExtra("task_id", task_id);
						// NEW_TASK is needed because this receiver's context is not an activity.
						// CLEAR_TOP drops activities stacked above an existing instance.
						mIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_NEW_TASK);
						context.startActivity(mIntent);
					}

					// This is not chained to the type "7" check. The bring-to-front path below skips
					// a type "7" message, whose detail screen has already been started above.
					if (message_type.equals("12")){
						// Type "12" opens MainActivity whether the app is in the foreground or the
						// background.
						Intent mIntent = new Intent(context, MainActivity.class);
						mIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_NEW_TASK);
						context.startActivity(mIntent);
					} else if (!message_type.equals("7") && Comm.isBackground(context)){ //判断APP是否处于后台
						ActivityManager mAm = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
						// At most 100 running tasks are scanned. The first whose top activity
						// belongs to this package is moved to the front.
						List<ActivityManager.RunningTaskInfo> taskList = mAm.getRunningTasks(100);
						for (ActivityManager.RunningTaskInfo rti : taskList) {
							if (rti.topActivity.getPackageName().equals(context.getPackageName())) {
                                // The event is posted before the move. The return also skips
                                // OpenIntent and the trailing printBundle.
                                EventBus.getDefault().post(new MessageEvent());
								mAm.moveTaskToFront(rti.id, 0);
								return;
							}
						}
                        // No task of this app was found, so the app starts fresh with the raw
                        // extras string.
                        OpenIntent(context,msgExtra);
					}

				} catch (JSONException e) {
					e.printStackTrace();
				}

			}
			printBundle(intent.getExtras());
		}
	}


	/**
	 * 设置通知
	 * @param mContext
	 * @param TickerText
     * @param Content
     * @param extras
     */
	private void setNotification(Context mContext, String TickerText, String Content, String extras){
		//发出通知
		long mHour = System.currentTimeMillis();
		// The cast binds to mHour first, so the clock is cut to an int before % -1000. The
		// remainder takes that int's sign. For example, 123456 gives 456 and -123456 gives -456.
		int TICKER = (int) mHour % (- 1000);
		mNotificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
		@SuppressWarnings("deprecation")
		NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(mContext);
		//点击后回传给本接收器处理
		Intent clickIntent;
        // The explicit target and the opened action send a tap straight back into onReceive's
        // NOTIFICATION_OPENED branch, with the same extra keys.
        clickIntent = new Intent(mContext, JpushReceiver.class);
		clickIntent.setAction("cn.jpush.android.intent.NOTIFICATION_OPENED");
		clickIntent.putExtra("cn.jpush.android.NOTIFICATION_CONTENT_TITLE", TickerText);
		clickIntent.putExtra("cn.jpush.android.ALERT", Content);
		clickIntent.putExtra("cn.jpush.android.EXTRA",extras);
		// Using TICKER as the request code keeps pending intents apart. FLAG_UPDATE_CURRENT
		// replaces the extras when a code recurs.
		PendingIntent contentIntent = PendingIntent.getBroadcast(mContext,TICKER,clickIntent,PendingIntent.FLAG_UPDATE_CURRENT);

		Notification notify = mBuilder.setContentIntent(contentIntent)
				.setContentTitle(mContext.getResources().getString(R.string.app_name))
				.setContentText(Content)
                .setColor(Color.parseColor("#FF0faae2"))
				.setWhen(System.currentTimeMillis()).setDefaults(Notification.DEFAULT_SOUND)
				.setSmallIcon(R.mipmap.ic_launcher)
				.setLargeIcon(BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.ic_launcher))
				.build();
		// An id already on screen is replaced. Ids repeat every 1000 ms of the truncated clock
		// while its sign is unchanged.
		mNotificationManager.notify(TICKER, notify);
	}

	/**
	 * 设置弹出显示页面信息
	 * @param mContext
	 * @param Title
	 * @param Content
	 * @param extras
     */
	private void setAlertMessage(Context mContext, String Title, String Content,String extras) {
		try {
			if (extras != null && extras != ""){
				// extras is parsed by fastjson into a map. Its "value" entry must itself be a JSON
				// string holding "msgtype". Example: {"value":"{\"msgtype\":\"3\"}"} logs 3.
				Map<String,String> odata = (Map<String, String>) JSON.parse(extras);
				if (odata.get("value") != null && !odata.get("value").toString().equals("")){
					Map<String,String> value = (Map<String, String>) JSON.parse((String) odata.get("value").toString());
					// This local hides the field, and its value is only logged.
					String message_type = value.get("msgtype").toString();

                    Log.i(TAG, message_type);
				}
			}

			AlertDialog mAlertDialog = new AlertDialog.Builder(mContext).setTitle(R.string.app_name)
					.setMessage(Content).setPositiveButton("查看", new DialogInterface.OnClickListener() {
						// The empty listener means 查看 only dismisses the dialog.
						@Override
						public void onClick(DialogInterface dialog, int which) {
						}
					}).setNegativeButton("取消", null).create();

			mAlertDialog.show();

		} catch (Exception e) {
            // Any exception, from parsing or from showing the dialog, sends the same content to
            // the status bar instead.
            setNotification(mContext, Title, Content, extras);
		}
	}

    /**
     * 跳转到新打开的Activity
     * @param mContext
     * @param extras
     */
    private void OpenIntent(Context mContext,String extras){
        Intent mIntent = new Intent(mContext, RunStartActivity.class);
        mIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_NEW_TASK);
        // A null extras leaves no "extras" entry in the intent.
        if (extras != null){
            mIntent.putExtra("extras", extras);
        }
        mContext.startActivity(mIntent);
    }

	/**
	 * 打印所有的 intent extra 数据
	 * @param bundle
	 * @return
     */
	private static String printBundle(Bundle bundle) {
		StringBuilder sb = new StringBuilder();
		for (String key : bundle.keySet()) {
			// Known keys are read with their stored types. The notification id is an int and the
			// connection flag is a boolean.
			if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
				sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
			}else if(key.equals("cn.jpush.android.CONNECTION_CHANGE")) {
				sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
			}else if (key.equals("cn.jpush.android.EXTRA")) {
				// An empty extras string is logged and skipped.
				if (bundle.getString("cn.jpush.android.EXTRA").isEmpty()) {
					Log.i(TAG, "This message has no Extra data");
					continue;
				}
				try {
					JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
					Iterator<String> it = json.keys();

					while (it.hasNext()) {
						String myKey = it.next().toString();
						// Each JSON field adds its own line. For example, {"type":"7"} adds
						// "key:cn.jpush.android.EXTRA, value: [type - 7]".
						sb.append("\nkey:" + key + ", value: [" + myKey + " - "+ json.optString(myKey) + "]");
					}
				} catch (JSONException e) {
					Log.e(TAG, "Get message extra JSON error!");
				}
			} else {
				// Every other key is read as a String. A value of another type yields null in the
				// output.
				sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
			}
		}
		return sb.toString();
	}

}
