/*
 * Hosts the main tab screen: four content fragments behind a five-item bottom bar whose middle
 * item opens a lock panel instead of a fragment. onCreate wires everything in order: view binding,
 * EventBus registration, push setup, a cache wipe, an update check, fragment and tab setup, then a
 * one-shot location request. Results flow into shared Constants fields (location, lock list, user
 * state), which other handlers read back. Lock data goes from the server into a BluelockLok device
 * list and a MainLock panel. An APK install flow runs through InstallPackagesEvent and the
 * permission and activity-result callbacks.
 */
package veltefen.jjsqzg.com.dedhyz.View.Activity.Main;

import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.design.widget.Snackbar;
import android.util.Base64;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.socks.library.KLog;

import veltefen.jjsqzg.com.dedhyz.Controller.Common.Comm;
import veltefen.jjsqzg.com.dedhyz.Controller.Common.okgo.EncriptCallback;
import veltefen.jjsqzg.com.dedhyz.Controller.Common.okgo.NormalCallback;
import veltefen.jjsqzg.com.dedhyz.Controller.Conf.ApiUrl;
import veltefen.jjsqzg.com.dedhyz.Controller.Conf.Constants;
import veltefen.jjsqzg.com.dedhyz.Controller.Event.InstallPackagesEvent;
import veltefen.jjsqzg.com.dedhyz.Controller.Event.LoginEvent;
import veltefen.jjsqzg.com.dedhyz.Controller.Sys.BlueLock.BluelockLok;
import veltefen.jjsqzg.com.dedhyz.Controller.Sys.Service.DownLoadService;
import veltefen.jjsqzg.com.dedhyz.Controller.UiView.MainLock;
import veltefen.jjsqzg.com.dedhyz.Controller.UiView.NavigationTabView;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.AppUtils;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.ClickUtils;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.DataCleanManager;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.DialogFactory;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.ImageUtil;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.Logger;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.PermissionUtils;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.ToastUtils;
import veltefen.jjsqzg.com.dedhyz.Controller.Wiget.StorePasswordDialogFragment;
import veltefen.jjsqzg.com.dedhyz.Controller.Wiget.UpdateDialog;
import veltefen.jjsqzg.com.dedhyz.Field.LocalLocation;
import veltefen.jjsqzg.com.dedhyz.Field.Lock;
import veltefen.jjsqzg.com.dedhyz.Field.LockType;
import veltefen.jjsqzg.com.dedhyz.Field.NavigationItem;
import veltefen.jjsqzg.com.dedhyz.Field.ProductIDBean;
import veltefen.jjsqzg.com.dedhyz.Field.Update;
import veltefen.jjsqzg.com.dedhyz.R;
import veltefen.jjsqzg.com.dedhyz.View.Activity.Base.BaseFragmentActivity;
import veltefen.jjsqzg.com.dedhyz.View.Fragment.Main.HomeFragment;
import veltefen.jjsqzg.com.dedhyz.View.Fragment.Main.LiveFragment;
import veltefen.jjsqzg.com.dedhyz.View.Fragment.Main.ShopFragment;
import veltefen.jjsqzg.com.dedhyz.View.Fragment.Main.UserFragment;
import veltefen.jjsqzg.com.dedhyz.View.ViewHelper.MainFragmentHelper;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MainActivity extends BaseFragmentActivity implements AMapLocationListener {

    @BindView(R.id.uiview_navigtionTab)
    NavigationTabView uiviewNavigtionTab;
    @BindView(R.id.rootView)
    RelativeLayout mRootView;
    private Snackbar mSnackbar;
    private Intent intent;
    /**
     * Panel that lists the locks; created once in initBlueLock and refilled by every initLock
     * call.
     */
    private MainLock mainLock;
    /**
     * Created lazily on the first initLock and reused afterwards; onDestroy releases it if it
     * exists.
     */
    private BluelockLok mBluelock = null;
    /**
     * Only read, never filled, in this class, so it stays empty and initLock falls back to the
     * cached Constants.lock data.
     */
    private List<Lock.DataBean> mLockList = new ArrayList<>();
    /**
     * Index of the last tapped tab, adjusted for fragment tabs; lets a second tap on the current
     * tab be throttled.
     */
    private int curpos = -1;
    private StorePasswordDialogFragment mPasswordDialogFragment;
    private MainFragmentHelper mainFragmentHelper;
    private AMapLocationClient mlocationClient;
    private AMapLocationClientOption mLocationOption;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        Comm.initJpush(this);
        // Runs on every launch, so anything under the image root path does not survive a restart
        // of this screen.
        deleteCache();
        checkUpdate();
        initView();
        initLocation();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Checked on each resume, so share text copied while the app was in the background is
        // picked up on return.
        checkClipBoard();
    }

    private void checkClipBoard() {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard.hasPrimaryClip() && (clipboard.getPrimaryClipDescription().hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN))) {
            ClipData cdText = clipboard.getPrimaryClip();
            ClipData.Item item = cdText.getItemAt(0);
            if (item.getText() != null) {
                String str = item.getText().toString();
                // Only text containing the app's marker phrase is parsed; other clipboard text is
                // left untouched.
                if (str.contains("集集社区")) {
                    String key = "€";
                    int titleEnd = str.indexOf("【");
                    // Title is the text before the first "【", or empty when there is none.
                    String title = titleEnd >= 0 ? str.substring(0, titleEnd) : "";
                    int first = str.indexOf(key);
                    if (first != -1) {
                        // The payload lies between the first two "€" marks: "ab€X€cd" gives "X€cd"
                        // here and then "X" at the second cut; with only one mark nothing happens.
                        str = str.substring(first + 1);
                        int tow = str.indexOf(key);
                        if (tow != -1) {
                            str = str.substring(0, tow);
                            String decodeStr = null;
                            ProductIDBean productIDBean;
                            try {
                                // Payload is URL-safe Base64 of UTF-8 JSON; any decode or parse
                                // failure returns quietly and leaves the clipboard as it was.
                                decodeStr = new String(Base64.decode(str.getBytes(), Base64.URL_SAFE), "utf-8");
                                productIDBean = JSONObject.parseObject(decodeStr, ProductIDBean.class);
                            } catch (Exception e) {
                                e.printStackTrace();
                                return;
                            }
                            // The dialog is skipped only when a logged-in user's member ID equals
                            // the share ID, so a user's own shared code does not prompt them.
                            if (productIDBean == null || Constants.userInfo == null || productIDBean.getShareid() != Constants.userInfo.getMemberID()) {
                                // Clearing the clipboard first keeps the next onResume from
                                // showing the same dialog again.
                                ClipData clip = ClipData.newPlainText("word", "");
                                clipboard.setPrimaryClip(clip);
                                // One dialog fragment is reused; each time it receives fresh
                                // arguments before being shown.
                                if (mPasswordDialogFragment == null)
                                    mPasswordDialogFragment = new StorePasswordDialogFragment();
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("code", productIDBean);
                                bundle.putString("title", title);
                                mPasswordDialogFragment.setArguments(bundle);
                                mPasswordDialogFragment.show(getSupportFragmentManager());
                            }
                        }
                    }

                }
            }

        }
    }

    @Override
    public void onDestroy() {
        // Teardown order: lock connection, download service, location client, then EventBus, with
        // super last.
        if (mBluelock != null)
            mBluelock.onDestory();
        if (intent != null) {
            // intent is set only when the user accepts an update, so this stops a download started
            // from this screen.
            stopService(intent);
        }
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * 删除缓存
     */
    private void deleteCache() {
        DataCleanManager.deleteDir(new File(ImageUtil.getAppRootPath(mContext)));
    }

    private void checkUpdate() {
        // Asks the server for the latest version with act=base and cmd=version; the reply is
        // handled on the callback.
        OkGo.<String>post(ApiUrl.SeverUserUrl)
                .params("act", "base")
                .params("cmd", "version")
                .execute(new NormalCallback(mContext) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            Update update = JSON.parseObject(response.body(), Update.class);
                            if (update.getStatus() == 1) {
                                // The data field holds a nested JSON string, so it is parsed a
                                // second time into Update.Data.
                                Update.Data data = JSON.parseObject(update.getData(), Update.Data.class);
                                String url = data.getUrl();
                                List<String> contents = data.getContent();
                                int version = data.getVersion();
                                // The dialog appears only when the server version code is greater
                                // than the installed one; an equal or older one does nothing.
                                if (version > Comm.getVersionCode(mContext)) {
                                    UpdateDialog mUpdateDialog = new UpdateDialog(mContext);
                                    mUpdateDialog.setTitle("集集社区更新啦");
                                    int size = contents.size();
                                    StringBuilder str = new StringBuilder();
                                    // Joins the change notes with newlines and no trailing one, so
                                    // ["a","b"] becomes "a\nb".
                                    for (int i = 0; i < size; i++) {
                                        if (i == 0) str.append(contents.get(i));
                                        else str.append("\n").append(contents.get(i));
                                    }
                                    mUpdateDialog.setMessage(str.toString());
                                    mUpdateDialog.setOnSureListener(null, new UpdateDialog.onSureListener() {
                                        @Override
                                        public void onSureClick() {
                                            // Kept in the field so onDestroy can stop the service.
                                            intent = new Intent(mContext, DownLoadService.class);
                                            intent.putExtra("url", url);
                                            startService(intent);
                                        }
                                    });
                                    // Guards against showing a dialog on an activity that is
                                    // finishing, which the network reply can outlast.
                                    if (mContext != null && !mContext.isFinishing()) {
                                        mUpdateDialog.show();
                                    }
                                }
                            } else {
                                ToastUtils.error(update.getMsg());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    private void initView() {
        // Order matters: mainLock must exist before a lock tab tap reaches initLock, and the
        // Snackbar must exist before onBackPressed.
        initBlueLock();
        setExit();
        initFragment();
        initBottomUI();
    }

    private void initLocation() {
//初始化client
        mlocationClient = new AMapLocationClient(mContext);
        mLocationOption = new AMapLocationClientOption();
//设置定位监听
        mlocationClient.setLocationListener(this);
//设置定位模式为高精度模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
//只定位一次
        mLocationOption.setOnceLocation(true);
//设置定位参数
        mlocationClient.setLocationOption(mLocationOption);
//启动定位
        mlocationClient.startLocation();
    }

    private void initBlueLock() {
        mainLock = new MainLock(mContext);
    }

    private void setExit() {
        // Shown on the first back press at the root tab for 1000 ms; onBackPressed allows 2000 ms
        // for the second press.
        mSnackbar = Snackbar.make(mRootView, "再次点击退出", 1000);
        View mSnackbarView = mSnackbar.getView();
        mSnackbarView.setBackgroundColor(getResources().getColor(R.color.main_color));
        TextView tv = mSnackbarView.findViewById(R.id.snackbar_text);
        tv.setTextColor(Color.WHITE);
    }

    private void initFragment() {
        // Fragments are added in tab order, giving indices 0 to 3 for home, neighbours, shop and
        // user.
        mainFragmentHelper = new MainFragmentHelper(R.id.main_activity_framelayout);
        mainFragmentHelper
                .bind(this)
                .addFragment(HomeFragment.class)
                .addFragment(LiveFragment.class)
                .addFragment(ShopFragment.class)
                .addFragment(UserFragment.class)
                .initialse();
    }

    private void initBottomUI() {
        // Type 1 items switch fragments; the type 2 item at index 2 opens the lock panel.
        uiviewNavigtionTab
                .addItem(R.mipmap.icon_home, "首页", 1)
                .addItem(R.mipmap.icon_llq, "邻里", 1)
                .addItem(R.mipmap.icon_lock, "开锁", 2)
                .addItem(R.mipmap.icon_seting, "商圈", 1)
                .addItem(R.mipmap.icon_user, "我的", 1)
                .setTabSelectedListener(new NavigationTabView.OnSelectedListener() {
                    @Override
                    public void onTabSelected(NavigationItem item, int position) {
                        if (item.getType() == 1) {
                            // the lock tab at index 2 has no fragment
                            if (position > 2) position--;
                            if (curpos == position) {
                                // Re-selecting the current fragment is allowed only when it is not
                                // a rapid repeat tap.
                                if (ClickUtils.isNotFastClickShort())
                                    mainFragmentHelper.selectFragment(position);
                            } else {
                                mainFragmentHelper.selectFragment(position);
                            }
                        } else {
                            // Locks are fetched only for authenticated users; others see a toast
                            // and no request is sent.
                            if (!Constants.isAuth) {
                                Logger.i(Constants.isAuth);
                                ToastUtils.notify("请认证后操作");
                            } else {
                                getLockData();
                            }
                        }
                        // For the lock tab this stores 2 unchanged.
                        curpos = position;
                    }
                })
                .initialse();
    }

    private void getLockData() {
        // The blocking request dialog is hidden in onFinish, which runs after both success and
        // error.
        DialogFactory.showRequestDialog(mContext);
        // Posts act=user and cmd=mylock through the callback type that handles encrypted replies.
        OkGo.<String>post(ApiUrl.SeverUserUrl)
                .params("act", "user")
                .params("cmd", "mylock")
                .execute(new EncriptCallback(mContext) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        super.onSuccess(response);
                        Logger.i("lock", response.body());
                        try {
                            Lock lock = JSON.parseObject(response.body(), Lock.class);
                            if (lock.getStatus() == 1) {
                                // A good reply is saved both to persistent storage and to
                                // Constants.lock, which becomes the fallback for later failures.
                                Constants.sharedStorage.setLockInfo(response.body());
                                Constants.lock = lock;
                                // This local list shadows the field; only this fresh list reaches
                                // initLock on success.
                                List<Lock.DataBean> mLockList = lock.getData();
                                initLock(mLockList);
                            } else {
                                if (Constants.lock != null) {
                                    // On a non-success status, or on a parse failure below, the
                                    // cached Constants.lock is used when present; otherwise the
                                    // server message is shown.
                                    initLock(mLockList);
                                } else {
                                    ToastUtils.error(lock.getMsg());
                                }
                            }
                        } catch (Exception e) {
                            if (Constants.lock != null) {
                                initLock(mLockList);
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // With cached locks the error is absorbed and the cache is used; the base
                        // error handling runs only when nothing is cached.
                        if (Constants.lock != null) {
                            initLock(mLockList);
                        } else {
                            super.onError(response);
                        }
                    }

                    @Override
                    public void onFinish() {
                        DialogFactory.hideRequestDialog();
                    }
                });
    }

    /**
     * Rebuilds the device list and the panel from the given list, or from Constants.lock when the
     * list is null or empty; with neither it toasts and stops.
     */
    private void initLock(List<Lock.DataBean> mLockList) {
        if (mBluelock == null) {
            mBluelock = new BluelockLok(mContext);
        }
        if (mLockList == null || mLockList.size() == 0) {
            if (Constants.lock == null) {
                ToastUtils.error("没有获取锁数据");
                return;
            }
            mLockList = Constants.lock.getData();
        }
        // Both lists are cleared before refilling, so repeated lock tab taps do not stack
        // duplicate entries.
        mBluelock.clearDevice();
        mainLock.clearItem();
        mBluelock.scanDevice();
        int size = mLockList.size();
        for (int i = 0; i < size; i++) {
            String name, deviceid, passWord, iconUrl;
            int islock;
            Lock.DataBean lock = mLockList.get(i);
            name = lock.getLockName();
            deviceid = lock.getFactoryNO();
            passWord = lock.getPassWord();
            iconUrl = lock.getImageUrl();
            islock = lock.getIslock();
            // Each lock is registered by display name and factory number; the panel uses the name
            // as both label and code.
            mBluelock.addDevice(name, deviceid, passWord, islock);
            mainLock.addItem(name, iconUrl, name);
        }
        mainLock.initialse();
        // Copied into a final local because the parameter is reassigned above and the listener
        // needs an effectively final reference.
        List<Lock.DataBean> finalMLockList = mLockList;
        mainLock.setOnLockClickListener(new MainLock.OnLockClickListener() {
            @Override
            public void Click(View v, LockType lockType) {
                int index = finalMLockList.size();
                for (int i = 0; i < index; i++) {
                    Lock.DataBean lock = finalMLockList.get(i);
                    // Matches by name, so every lock sharing the tapped name gets an open command.
                    if (lock.getLockName().equals(lockType.getCode())) {
                        mBluelock.Openkey(lock.getFactoryNO());
                    }
                }
            }
        });
        mainLock.setOnCloseListener(new MainLock.OnCloseListener() {
            @Override
            public void close() {
                // Closing the panel releases the lock connection but keeps the object, so the next
                // initLock reuses it.
                mBluelock.onDestory();
            }
        });
        mainLock.Run();
    }


    @Subscribe
    public void onEvent(LoginEvent event) {
        // Resets both the fragment and the tab highlight to the first position so they stay in
        // sync.
        mainFragmentHelper.selectFragment(0);
        uiviewNavigtionTab.setOptionId(0);
        // Push setup runs again only for type 1 login events.
        if (event.getType() == 1) {
            Comm.initJpush(this);
        }
    }

    private long lastTime = 0L;

    @Override
    public void onBackPressed() {
        // Back first returns to the first fragment; only from there does the double-press exit
        // logic apply.
        if (mainFragmentHelper.getCurrentFragmentPosition() != 0) {
            mainFragmentHelper.selectFragment(0);
            uiviewNavigtionTab.setOptionId(0);
        } else {
            long currentTime = System.currentTimeMillis();
            // Example: a press at t shows the Snackbar; a press at t+1500 ms finishes, while one
            // at t+2500 ms shows it again and restarts the window.
            if (currentTime - lastTime > 2000) {
                mSnackbar.show();
                lastTime = currentTime;
            } else {
                finish();
            }
        }
    }

    /**
     * APK waiting to be installed; it is held here across the permission request and the settings
     * screen round trip.
     */
    private File file;

    @Subscribe
    public void onEvent(InstallPackagesEvent event) {
        file = event.getFile();
        KLog.e(file.getAbsolutePath() + " ");
        PermissionUtils.INSTALL_PACKAGES(mContext);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 25:
                // With the first result granted, the stored APK is installed; otherwise the user
                // is sent to this package's unknown-sources settings, and the result returns with
                // code 67.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (file != null)
                        AppUtils.installApk(getApplicationContext(), file);
                } else {
                    ToastUtils.error("请先赋予集集社区 安装未知应用的权限");
                    Uri packageURI = Uri.parse("package:" + getPackageName());
                    Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
                    startActivityForResult(intent, GET_UNKNOWN_APP_SOURCES);
                }
                break;
        }
    }

    /**
     * Request code that routes the settings screen result back to onActivityResult.
     */
    private final int GET_UNKNOWN_APP_SOURCES = 67;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case GET_UNKNOWN_APP_SOURCES:
                if (file != null) {
                    // On return from settings, the install check is repeated; if still not
                    // allowed, it posts the event again and the request cycle restarts.
                    checkIsAndroidO(file);
                } else {
                    KLog.e("file为空");
                }
                break;
        }
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (aMapLocation != null) {
            // Error code 0 marks a successful fix; failed fixes leave any earlier stored
            // coordinates unchanged.
            if (aMapLocation.getErrorCode() == 0) {
                if (Constants.location == null) {
                    // Created on first use, then its coordinates are overwritten by each later
                    // fix.
                    Constants.location = new LocalLocation();
                }
                Constants.location.setLatitude(aMapLocation.getLatitude());
                Constants.location.setLongitude(aMapLocation.getLongitude());
            }
        }
    }

    public void checkIsAndroidO(File file) {
        // From API 26 on, installing an APK needs per-app permission for unknown sources; on older
        // versions it installs directly.
        if (Build.VERSION.SDK_INT >= 26) {
            //8.0 适配
            boolean b = getPackageManager().canRequestPackageInstalls();
            KLog.e(b);
            if (b) {
                AppUtils.installApk(getApplicationContext(), file);
            } else {
                //请求安装未知应用来源的权限
                EventBus.getDefault().post(new InstallPackagesEvent(file));
            }
        } else {
            AppUtils.installApk(getApplicationContext(), file);
        }
    }
}
