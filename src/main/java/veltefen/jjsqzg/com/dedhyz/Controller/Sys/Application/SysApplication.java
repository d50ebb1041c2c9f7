/*
 * Prepares the app process once at startup and then restores the saved login session.
 * attachBaseContext installs multidex before anything else runs. onCreate then sets up, in a fixed
 * order, the HTTP client, the grid image loader, the default refresh header and footer, push, leak
 * and block monitors, crash reporting, logging, toasts and the crash screen. Its last step,
 * getLocalData, creates Constants.sharedStorage and copies the saved token, user, community, house
 * and lock data into static fields of Constants. Any code that reads those fields, such as
 * BluelockLok's constructor, depends on onCreate having finished.
 */
package veltefen.jjsqzg.com.dedhyz.Controller.Sys.Application;

import android.app.Application;
import android.content.Context;
import android.support.multidex.MultiDex;
import android.text.TextUtils;

import cat.ereza.customactivityoncrash.config.CaocConfig;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSON;
import com.github.moduth.blockcanary.BlockCanary;
import com.lzy.ninegrid.NineGridView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.utils.OkLogger;
import com.mob.MobSDK;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreater;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreater;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.socks.library.KLog;
import com.squareup.leakcanary.LeakCanary;
import com.squareup.leakcanary.RefWatcher;
import com.tencent.bugly.crashreport.CrashReport;

import veltefen.jjsqzg.com.dedhyz.Controller.Conf.Constants;
import veltefen.jjsqzg.com.dedhyz.Controller.Custom.AppBlockCanaryContext;
import veltefen.jjsqzg.com.dedhyz.Controller.Sys.SharedStorage.SharedStorage;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.Logger;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.TextUtil;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.ToastUtils;
import veltefen.jjsqzg.com.dedhyz.Controller.Wiget.GlideTransform.GlideImageLoader;
import veltefen.jjsqzg.com.dedhyz.Field.AuthenFan;
import veltefen.jjsqzg.com.dedhyz.Field.Community;
import veltefen.jjsqzg.com.dedhyz.Field.LocalLocation;
import veltefen.jjsqzg.com.dedhyz.Field.Lock;
import veltefen.jjsqzg.com.dedhyz.Field.UserInfo;
import veltefen.jjsqzg.com.dedhyz.R;
import veltefen.jjsqzg.com.dedhyz.View.Activity.Crash.CrashActivity;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

public class SysApplication extends Application {

    /**
     * Filled by initLeak during onCreate, so getRefWatcher returns null if it is called before
     * then.
     */
    private RefWatcher refWatcher;
    /**
     * Static handle to the application context, assigned first in onCreate so later code can reach
     * a Context without holding an Activity.
     */
    public static Context applicationContext;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs in attachBaseContext, before onCreate, so classes kept in secondary dex files can
        // load before any init code uses them.
        MultiDex.install(this);
    }

    /**
     * Gets the instance through the given context's application context, so any Activity or
     * Service context works; the cast fails if the process Application is not this class.
     */
    public static RefWatcher getRefWatcher(Context context) {
        SysApplication application = (SysApplication) context.getApplicationContext();
        return application.refWatcher;
    }


    @Override
    public void onCreate() {
        super.onCreate();
        applicationContext = getApplicationContext();
        initOkGo();
        NineGridView.setImageLoader(new GlideImageLoader());
        MobSDK.init(this);
        initRefresh();
        initJpush();
        initLeak();
        initBlock();
        // Passing false makes initBugly take its reporting branch; KLog, Logger and OkLogger are
        // likewise switched with false.
        initBugly(false);
        KLog.init(false);
        Logger.init(false);
        ToastUtils.init(this);
        initCrash();
        // Runs last because it logs through Logger, which is initialised above.
        getLocalData();
    }

    private void initLeak() {
        refWatcher = LeakCanary.install(this);
    }

    private void initBlock() {
        BlockCanary.install(this, new AppBlockCanaryContext()).start();
    }


    //创建刷新
    private void initRefresh() {
        //设置全局的Header构建器
        SmartRefreshLayout.setDefaultRefreshHeaderCreater(new DefaultRefreshHeaderCreater() {
            // SmartRefreshLayout calls this for each layout that has no header of its own, so
            // every list gets the classic header.
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                ClassicsHeader header = new ClassicsHeader(context);
                return header;
            }
        });
        //设置全局的Footer构建器
        SmartRefreshLayout.setDefaultRefreshFooterCreater(new DefaultRefreshFooterCreater() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                BallPulseFooter mFooterView = new BallPulseFooter(context);
                // Colours are resolved from the caller's context each time a footer is built.
                mFooterView.setNormalColor(context.getResources().getColor(R.color.line_space));
                mFooterView.setAnimatingColor(context.getResources().getColor(R.color.main_color));
                mFooterView.setIndicatorColor(context.getResources().getColor(R.color.line_space));
                return mFooterView;
            }
        });
    }

    /**
     * 初始化okgo配置
     */
    private void initOkGo() {
        // A retry count of 0 means a failed request fails at once, and NO_CACHE means every
        // request goes to the network.
        OkGo.getInstance().init(this)
                .setRetryCount(0)
                .setCacheMode(CacheMode.NO_CACHE);                    //缓存模式
        OkLogger.debug(false);
    }

    private void initJpush() {
        JPushInterface.init(this);
        // Turns off JPush's own crash collection so that uncaught exceptions are left to Bugly and
        // the crash screen set up in initCrash.
        JPushInterface.stopCrashHandler(getApplicationContext());
    }

    private void initBugly(boolean isDebug) {
        if (!isDebug) {
            Context context = getApplicationContext();
            // 获取当前包名
            String packageName = context.getPackageName();
            // 获取当前进程名
            String processName = getProcessName(android.os.Process.myPid());
            // 设置是否为上报进程
            CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(context);
            // Reports only from the main process, whose name equals the package name. For example,
            // "com.x" uploads but "com.x:push" does not. A null name, when cmdline could not be
            // read, also uploads.
            strategy.setUploadProcess(processName == null || processName.equals(packageName));
            CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false, strategy);
        }
    }

    private void initCrash() {
        // On an uncaught crash the library opens CrashActivity and hides the stack trace from the
        // user.
        CaocConfig.Builder.create()
                .showErrorDetails(false)
                .errorActivity(CrashActivity.class)
                .apply();
    }


    private void getLocalData() {
        // Must be created before the reads below, and it is the shared instance that BluelockLok
        // uses later.
        Constants.sharedStorage = new SharedStorage(this);

        //获取token的值
        String token = Constants.sharedStorage.getToken();
        // An empty or missing token leaves Constants.Token at whatever value it already holds.
        if (TextUtil.isNotEmpty(token)) {
            Logger.i("SysToken", "token loaded");
            Constants.Token = token;
        }
        String vToken = Constants.sharedStorage.getvToken();
        if (TextUtil.isNotEmpty(vToken)) {
            Logger.i("SysvToken", "vToken loaded");
            Constants.vToken = vToken;
        }
        //获取用户信息
        String UserInfoStr = Constants.sharedStorage.getUserInfo();
        // Only null is skipped, so any stored string is parsed as JSON into the user bean.
        if (UserInfoStr != null) {
            Logger.i("SysUserInfo", UserInfoStr);
            Constants.userInfo = JSON.parseObject(UserInfoStr, UserInfo.DataBean.class);
        }

        //获取当前社区信息
        String communityStr = Constants.sharedStorage.getCommunity();
        if (communityStr != null) {
            Logger.i("SysCommunity", communityStr);
            Constants.community = JSON.parseObject(communityStr, Community.DataBean.class);
        }

        // 获取当前社区绑定信息
        String houseData = Constants.sharedStorage.getHouse();
        if (houseData != null) {
            Logger.i("SysHouse", houseData);
            Constants.house = JSON.parseObject(houseData, AuthenFan.DataBean.class);
            // isAuth is only ever set to true here; any other flag value leaves it unchanged.
            if (Constants.house.getIsAuth() == 1) {
                Constants.isAuth = true;
            }
        }

        //获取当前小区智能门禁缓存
        String lockStr = Constants.sharedStorage.getLockinfo();
        if (lockStr != null) {
            Logger.i("SysLockInfo", lockStr);
            Constants.lock = JSON.parseObject(lockStr, Lock.class);
        }

        /**
         * 实例化地址信息，获取定位后的一些连带信息
         */

        if (Constants.location==null){
            Constants.location=new LocalLocation();
        }
    }

    private String getProcessName(int pid) {
        BufferedReader reader = null;
        try {
            // The process name is the first NUL-terminated field of /proc/<pid>/cmdline. trim
            // strips trailing NUL characters, for example "com.x\0\0" becomes "com.x".
            reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
            String processName = reader.readLine();
            if (!TextUtils.isEmpty(processName)) {
                processName = processName.trim();
            }
            return processName;
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException exception) {
                exception.printStackTrace();
            }
        }
        return null;
    }


}
