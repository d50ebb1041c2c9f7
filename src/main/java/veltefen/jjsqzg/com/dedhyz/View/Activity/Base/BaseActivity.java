/*
 * Base for the app's activities: it wraps each content layout in a shared root with a loading
 * banner, locks portrait orientation, hides the soft keyboard, and adds navigation, result and
 * string helpers. onCreate registers a broadcast receiver and sets mContext and mActivity;
 * onDestroy unregisters it and cancels OkGo requests tagged with the activity. Subclasses call
 * super.onCreate before setContentView(int), because that method inflates through mContext and
 * fills the banner fields that the show, change and hide methods use. Optional flags turn on
 * lifecycle logging and a double-press back exit.
 */
package veltefen.jjsqzg.com.dedhyz.View.Activity.Base;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.annotation.ColorRes;
import android.support.annotation.IdRes;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lzy.okgo.OkGo;

import veltefen.jjsqzg.com.dedhyz.Controller.Common.Comm;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.Logger;
import veltefen.jjsqzg.com.dedhyz.R;

import java.util.List;

import qiu.niorgai.StatusBarCompat;

@SuppressLint("Registered")
public abstract class BaseActivity extends AppCompatActivity {
    public Context mContext;
    public Activity mActivity;
    public boolean isShowActionBar = false;//是否显示ActionBar
    public boolean isShowActivityLifecycle = false;//是否打印Activity生命周期日志

    public RelativeLayout mRootView;//根视图
    private View mLoadView;//加载网络请求的视图
    private TextView mLoadTip;//加载网络请求是显示的文字

    private String TAG = "BaseActivity";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IntentFilter filter = new IntentFilter();
        filter.addAction("finish");
        // A broadcast with the action "finish" closes every BaseActivity currently registered, when
        // its sender holds the app's signature permission FINISH. The receiver is unregistered in
        // onDestroy.
        registerReceiver(mFinishReceiver,filter, getPackageName() + ".permission.FINISH", null);

        // Always logs the concrete subclass name; the per-callback logs below use the fixed TAG
        // and appear only when isShowActivityLifecycle is true.
        Logger.i("Activity", getClass().getSimpleName());
        if (isShowActivityLifecycle) {
            Logger.i(TAG, "onCreate");
        }
        init();
    }

    public boolean isOrientationMaybeLandscape = false;//屏幕方向是否横向竖向随意转换
    private void init() {
        // mContext is null until this runs, so setContentView(int) or any helper using it fails if
        // called before super.onCreate.
        mContext = this;
        mActivity = this;

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);//全局竖屏
    }







    @Override
    public void setContentView(int layoutResID) {
        //初始化基本的activity视图
        mRootView = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.base_activity, null);
        // The content is inserted at index 0 of this container, ahead of any children it already
        // holds, so those draw over it.
        FrameLayout mContainer = findView(mRootView, R.id.base_activity_container);
        mLoadView = findView(mRootView, R.id.base_activity_loadView);
        mLoadTip = findView(mRootView, R.id.base_activity_loadTip);
        //初始化主内容区域
        View childView = LayoutInflater.from(mContext).inflate(layoutResID, null);
        //将主内容区域加入base容器内
        mContainer.addView(childView, 0);
        // Calls the View overload, not this int overload, so there is no recursion.
        setContentView(mRootView);

        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.main_color));
    }

    /**
     * startActivity时设置入场动画时使用
     */
    public void startActivityWithAnim(Intent intent, @IdRes int enterAnim) {
        startActivity(intent);
        // Must run right after startActivity to take effect; an exit animation of 0 means the
        // current activity leaves without one.
        overridePendingTransition(enterAnim, 0);
    }

    /**
     * startActivity的简方法
     */
    public void startActivity(Class<? extends Activity> clazz) {
        startActivity(new Intent(mContext, clazz));
    }

    /**
     * startActivity for result的简方法
     */
    public void startActivityWithRequest(Class<? extends Activity> clazz, int requestCode) {
        Intent intent = new Intent(mContext, clazz);
        startActivityForResult(intent, requestCode);
    }

    /**
     * 带参数的关闭方法
     *
     */
    public void finishWithResult(String key, String value) {
        Intent intent = new Intent();
        intent.putExtra(key, value);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * 不带参数的返回
     */
    public void finishWithResult() {
        Intent intent = new Intent();
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * findViewById的简方法
     */
    public <T extends View> T findView(View view, @IdRes int id) {
        // The generic return is inferred from the caller's variable type; a mismatched type throws
        // ClassCastException at the call site.
        return view.findViewById(id);
    }

    /**
     * 显示请求信息横幅
     */
    public void showLoadView() {
        mLoadTip.setText(R.string.sending_request);
        mLoadView.setVisibility(View.VISIBLE);
    }

    /**
     * 显示请求信息横幅
     *
     * @param message 加载提示信息
     */
    public void showLoadView(String message) {
        // A null or empty message falls back to the default request text; whitespace counts as
        // non-empty here, unlike isEmpty.
        if (!TextUtils.isEmpty(message)) {
            mLoadTip.setText(message);
        } else {
            mLoadTip.setText(R.string.sending_request);
        }
        mLoadView.setVisibility(View.VISIBLE);
    }

    /**
     * 改变请求信息横幅
     */
    public void changeLoadView(String message) {
        // An empty message keeps whatever text the banner had before; only visibility is forced
        // on.
        if (isNotEmpty(message)) {
            mLoadTip.setText(message);
        }
        // isShown also checks ancestors, so the banner is set visible whenever it or a parent is
        // hidden.
        if (!mLoadView.isShown()) {
            mLoadView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 隐藏请求信息横幅
     */
    public void hideLoadView() {
        mLoadView.setVisibility(View.GONE);
    }

    /**
     * 获取颜色
     */
    public final int getColorResource(@ColorRes int id) {
        return getResources().getColor(id);
    }

    /**
     * 判断字符串是否为空
     *
     * @param text 检测字符串
     * @return 如果为空则true，否则false
     */
    public boolean isEmpty(@Nullable CharSequence text) {
        // Example: null, "", "   " and " NULL " all return true, since text is trimmed and
        // compared to "null" ignoring case; "0" returns false.
        boolean isEmpty = true;
        if (text != null) {
            String string = text.toString().trim();
            if (!TextUtils.isEmpty(string) && !TextUtils.equals(string.toLowerCase(), "null")) {
                isEmpty = false;
            }
        }
        return isEmpty;
    }

    /**
     * Returns 0.0 for the same inputs isEmpty treats as empty; otherwise parses the untrimmed
     * text, which Double.parseDouble also trims, so " 2.5 " gives 2.5 and "abc" throws
     * NumberFormatException.
     */
    public Double transToDouble(@Nullable String text) {
        Double b = 0.0;
        if (text != null) {
            String string = text.toString().trim();
            if (!TextUtils.isEmpty(string) && !TextUtils.equals(string.toLowerCase(), "null")) {
                b = Double.parseDouble(text);
            }

        }
        return b;
    }

    /**
     * 判断多个字符串是否不为空
     *
     * @param texts 检测的字符串
     * @return 如果全部非空，true，否则false
     */
    public boolean isNotEmpty(@Nullable CharSequence... texts) {
        // A null array returns false, while a call with no arguments returns true, because the
        // loop finds nothing empty.
        if (texts != null) {
            for (CharSequence cs : texts) {
                if (isEmpty(cs)) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    /**
     * 判断List集合是否为空
     */
    public boolean isEmptyList(@Nullable List list) {
        // Takes a raw List, so any element type is accepted; only null and size 0 count as empty.
        return list == null || list.size() == 0;
    }

    /**
     * 判断List集合是否非空
     */
    public boolean isNotEmptyList(@Nullable List list) {
        return !isEmptyList(list);
    }

    /**
     * 广播监听finish
     */
    private BroadcastReceiver mFinishReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("finish".equals(intent.getAction())) {
                finish();
            }
        }
    };

    /**
     * 是否双击退出
     */
    public boolean isDoubleExist = false;
    /**
     * Starts at 0, so the first back press is always more than 1500 ms later and only shows the
     * toast.
     */
    private long lastTime;

    @Override
    @SuppressLint("ShowToast")
    public void onBackPressed() {
        if (isDoubleExist) {
            long currentTime = System.currentTimeMillis();
            // Example: presses at t and t+1000 exit; presses at t and t+2000 toast twice, the
            // second resetting the window.
            if (currentTime - lastTime > 1500) {
                lastTime = currentTime;
                Toast.makeText(mContext, "再次点击退出应用", Toast.LENGTH_SHORT).show();
            } else {
                super.onBackPressed();
            }
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onStart() {
        if (isShowActivityLifecycle) {
            Logger.i(TAG, "onStart");
        }
        super.onStart();
    }

    @Override
    protected void onResume() {
        if (isShowActivityLifecycle) {
            Logger.i(TAG, "onResume");
        }
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (isShowActivityLifecycle) {
            Logger.i(TAG, "onPause");
        }
    }

    @Override
    protected void onStop() {
        if (isShowActivityLifecycle) {
            Logger.i(TAG, "onStop");
        }
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        if (isShowActivityLifecycle) {
            Logger.i(TAG, "onDestroy");
        }
        // Pairs with the registration in onCreate; unregistering a receiver that was never
        // registered throws IllegalArgumentException.
        unregisterReceiver(mFinishReceiver);
        //用OKGO的Tag取消本页面发起的请求
        OkGo.getInstance().cancelTag(this);
        Comm.fixSoftInputLeaks(mContext);
        super.onDestroy();
    }

    @Override
    protected void onRestart() {
        if (isShowActivityLifecycle) {
            Logger.i(TAG, "onRestart");
        }
        super.onRestart();
    }

}
