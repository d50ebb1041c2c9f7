/*
 * Launch screen that waits one second, prepares the app's media folder and then opens either a
 * deep-link target or the normal start screen before finishing itself. onCreate keeps the intent's
 * data URI, and initView schedules runApp through mHandler. On API 23 and above this happens only
 * when CompatUser.ALL returns true; otherwise onRequestPermissionsResult posts the same message
 * once every result for request code 998 is granted. For a link, runApp fills the shared
 * Constants.shareEntity with the link's ids and token. onDestroy clears mHandler so runApp cannot
 * fire after the screen is gone.
 */
package veltefen.jjsqzg.com.dedhyz.View.Activity.RunStart;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;

import veltefen.jjsqzg.com.dedhyz.Controller.Common.Comm;
import veltefen.jjsqzg.com.dedhyz.Controller.Conf.AppConstant;
import veltefen.jjsqzg.com.dedhyz.Controller.Conf.Constants;
import veltefen.jjsqzg.com.dedhyz.Controller.Sys.Permission.CompatUser;
import veltefen.jjsqzg.com.dedhyz.Controller.UiView.UiAlertDialog;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.Logger;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.ToastUtils;
import veltefen.jjsqzg.com.dedhyz.Field.ShareEntity;
import veltefen.jjsqzg.com.dedhyz.View.Activity.Base.BaseActivity;
import veltefen.jjsqzg.com.dedhyz.View.Activity.Index.Live.LiveActivity.ActivityDetailActivity;
import veltefen.jjsqzg.com.dedhyz.View.Activity.Main.MainActivity;
import veltefen.jjsqzg.com.dedhyz.View.Activity.Shop.Groupon.GroupProductDetailActivity;
import veltefen.jjsqzg.com.dedhyz.View.Activity.Shop.Store.StoreProductDetailActivity;
import veltefen.jjsqzg.com.dedhyz.View.Activity.Shop.Store.StoreServerDetailActivity;
import veltefen.jjsqzg.com.dedhyz.View.Activity.Welcome.WelcomeActivity;

import java.io.File;
import java.io.IOException;

public class RunStartActivity extends BaseActivity {

    /**
     * Every message runs runApp, whatever its what value; returning true marks it handled.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            runApp();
            return true;
        }
    });
    protected boolean isFirstRun;
    private Uri uri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Null when the activity was launched normally rather than from a link, and runApp
        // branches on this.
        uri = getIntent().getData();
        initView();
    }

    @Override
    protected void onDestroy() {
        // Drops the pending delayed message so runApp does not start screens or call finish on a
        // destroyed activity.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private void initView() {
        // Below API 23 permissions are granted at install, so the delay is scheduled directly;
        // when CompatUser.ALL returns false nothing is scheduled here, and startup continues only
        // from onRequestPermissionsResult.
        if (Build.VERSION.SDK_INT < 23) {
            mHandler.sendEmptyMessageDelayed(1, 1000);
        } else {
            if (CompatUser.ALL(mActivity)) {
                mHandler.sendEmptyMessageDelayed(1, 1000);
            }
        }
    }

    private void runApp() {
        // 判断app进入状态
        isFirstRun = Constants.sharedStorage.getFirstRun();
        // The result of mkdirs is not checked; if the folder cannot be made, createNewFile below
        // throws IOException, which is only printed.
        File fll = new File(AppConstant.JJCommunity);
        if (!fll.exists()) {
            fll.mkdirs();
        }
        // An empty .nomedia file tells the Android media scanner to skip this folder's files.
        File no = new File(fll, ".nomedia");
        if (!no.exists()) {
            try {
                no.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Example link query type=1&servicetype=2&id=15&token=t opens MainActivity and then
        // StoreServerDetailActivity with int extra productid 15, storing "15" as the serve product
        // id and t as the token.
        if (uri != null) {
            Logger.i("htmltoapp", getIntent().getDataString());
            String type = uri.getQueryParameter("type");
            Constants.shareEntity = new ShareEntity();
            String id = uri.getQueryParameter("id");
            String token = uri.getQueryParameter("token");
            // MainActivity is started first, so the detail screen opened later sits on top of it.
            startActivity(new Intent(mActivity, MainActivity.class));
            if (type != null) {
                Constants.shareEntity.setToken(token);
                // Posted on a new Handler rather than mHandler, so the onDestroy cleanup does not
                // cancel it and the detail screen still opens after finish below, 200 ms after the
                // MainActivity launch.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // A type matching no case leaves only MainActivity open.
                        switch (type) {
                            case "1":
                                String servicetype = uri.getQueryParameter("servicetype");
                                Intent storeIntent;
                                try {
                                    // A null or non-numeric id throws NumberFormatException here,
                                    // which is swallowed, so no detail screen opens and no product
                                    // id is stored.
                                    int productid = Integer.valueOf(id);
                                    int i = -1;
                                    // A missing servicetype becomes "" so the string switch does
                                    // not throw on null; "1" selects the product screen, "2" the
                                    // service screen, and anything else keeps i at -1 and opens
                                    // nothing.
                                    switch (servicetype == null ? "" : servicetype) {
                                        case "1":
                                            i = 0;
                                            break;
                                        case "2":
                                            i = 1;
                                            break;
                                    }
                                    switch (i) {
                                        case 0:
                                            Constants.shareEntity.setStoreProductId(id);
                                            storeIntent = new Intent(mContext, StoreProductDetailActivity.class);
                                            storeIntent.putExtra("productid", productid);
                                            storeIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                            startActivity(storeIntent);
                                            break;
                                        case 1:
                                            Constants.shareEntity.setServeProductId(id);
                                            storeIntent = new Intent(mContext, StoreServerDetailActivity.class);
                                            storeIntent.putExtra("productid", productid);
                                            storeIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                            startActivity(storeIntent);
                                            break;
                                    }
                                } catch (NumberFormatException ignored) {
                                }

                                break;
                            case "2":
                                // Unlike the other types, the id is passed as a String extra
                                // without parsing, so any value, null included, reaches
                                // GroupProductDetailActivity.
                                Constants.shareEntity.setGrouponId(id);
                                storeIntent = new Intent(mContext, GroupProductDetailActivity.class);
                                storeIntent.putExtra("id", id);
                                storeIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(storeIntent);
                                break;
                            case "3":
                                Intent intent = new Intent(mContext, ActivityDetailActivity.class);
                                Constants.shareEntity.setActivityId(id);
                                // The activity id was stored before this parse, so it stays set
                                // even when a non-numeric id stops the launch.
                                try {
                                    int activityid = Integer.valueOf(id);
                                    intent.putExtra("id", activityid);
                                    startActivity(intent);
                                } catch (NumberFormatException ignored) {
                                }
                                break;
                        }
                    }
                }, 200);
            }
        } else {
            // The shared first-run flag picks the screen: false goes to MainActivity, true to
            // WelcomeActivity.
            if (!isFirstRun) {
                startActivity(new Intent(mActivity, MainActivity.class));
            } else {
                startActivity(new Intent(mActivity, WelcomeActivity.class));
            }
        }
        // Runs in both branches right after the launches, so this launch screen leaves the back
        // stack.
        finish();
    }

    /**
     * Handles request code 998: stops at the first denied permission and proceeds to runApp only
     * if none was denied.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 998:
                int i = 0;
                for (; i < grantResults.length; i++) {
                    boolean isTip = ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i]);
                    if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                        // When the system would still show a rationale, the user can be asked
                        // again, so a warning is shown and CompatUser.ALL is called once more.
                        if (isTip) {
                            ToastUtils.warning("请赋予应用该权限");
                            CompatUser.ALL(mActivity);
                            return;
                        } else {
                            // Otherwise the user can no longer be prompted from here, so an alert
                            // offers the settings screen, and either button finishes the activity.
                            if (mActivity != null && !mActivity.isFinishing()) {
                                Comm.AlertTip(mActivity, "请赋予应用权限,否则可能会导致未知错误,赋予权限之后,请重新打开应用！", new UiAlertDialog.UiAlertDialogLinster() {
                                    @Override
                                    public void Click(int type) {
                                        if (type == UiAlertDialog.ALERT_OK) {
                                            openSetting(mActivity);
                                        }
                                        finish();
                                    }
                                });
                            }
                            return;
                        }
                    }
                }
                // After a full loop i equals grantResults.length; for empty arrays, as in an
                // interrupted request, i is 0 and runApp still runs, here without the 1000 ms
                // delay used in initView.
                if (i == permissions.length) {
                    mHandler.sendEmptyMessage(1);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Opens this app's system details page, where permissions can be changed;
     * FLAG_ACTIVITY_NEW_TASK lets this work with any Context, not only an activity.
     */
    public void openSetting(Context mContext) {
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        intent.setData(Uri.parse("package:" + mContext.getPackageName()));
        mContext.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }


}
