package veltefen.jjsqzg.com.dedhyz.View.Activity.Base;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.WindowManager;

import com.lzy.okgo.OkGo;

import veltefen.jjsqzg.com.dedhyz.Controller.Common.Comm;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.Logger;
import veltefen.jjsqzg.com.dedhyz.R;

import qiu.niorgai.StatusBarCompat;

/**
 * Base of the screens that hold fragments and lay out their own root view. Like BaseActivity it
 * sets mContext (typed as the Activity here), keeps portrait, colours the status bar and cancels
 * its requests when it is destroyed, but it does not wrap the layout.
 */
@SuppressLint("Registered")
public abstract class BaseFragmentActivity extends AppCompatActivity {
    public Activity mContext;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        Logger.i("Activity", getClass().getSimpleName());
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.main_color));
    }

    @Override
    protected void onDestroy() {
        OkGo.getInstance().cancelTag(this);
        Comm.fixSoftInputLeaks(this);
        super.onDestroy();
    }
}
