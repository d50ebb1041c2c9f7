/*
 * Store listing for one goods class that shows nearby stores either as a list or on a map, once a
 * single location fix is known. onCreate reads the classid and type extras (type defaults to 1),
 * shows the loading dialog and starts the AMap client. onLocationChanged writes the fix into the
 * shared Constants.location and only then adds both fragments, so they are created after a
 * position is set. The toggle button swaps the two containers with a two-stage scale animation,
 * and onDestroy stops and releases the location client.
 */
package veltefen.jjsqzg.com.dedhyz.View.Activity.Shop.Goods;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

import veltefen.jjsqzg.com.dedhyz.Controller.Common.Comm;
import veltefen.jjsqzg.com.dedhyz.Controller.Conf.Constants;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.ClickUtils;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.DialogFactory;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.Logger;
import veltefen.jjsqzg.com.dedhyz.Field.LocalLocation;
import veltefen.jjsqzg.com.dedhyz.R;
import veltefen.jjsqzg.com.dedhyz.View.Activity.Base.BaseFragmentActivity;
import veltefen.jjsqzg.com.dedhyz.View.Activity.Shop.Store.StoreSearchAcitity;
import veltefen.jjsqzg.com.dedhyz.View.Fragment.Index.Shop.main.StoreListFragment;
import veltefen.jjsqzg.com.dedhyz.View.Fragment.Index.Shop.main.StoreMapFragment;

public class GoodClassActivity extends BaseFragmentActivity implements AMapLocationListener {

    @BindView(R.id.container_list)
    FrameLayout mContainerList;
    @BindView(R.id.container_map)
    FrameLayout mContainerMap;
    @BindView(R.id.good_class_map_or_list)
    RelativeLayout mGoodClassMapOrList;
    private String classid;
    private int type;
    private StoreListFragment storeListFragment;
    private StoreMapFragment storeMapFragment;
    private FragmentTransaction fragmentTransaction;
    /**
     * True while the list container is the one shown; showAnim flips it before its animation ends,
     * so the end listener reads the new state.
     */
    private boolean isList = true;

    /*
    *
    * 地图定位部分
    * */
    //声明AMapLocationClientOption对象
    private AMapLocationClientOption mLocationOption = null;
    //声明AMapLocationClient类对象
    private AMapLocationClient mlocationClient = null;
    @BindView(R.id.map_or_list)
    ImageView mMapOrList;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_good_class);
        ButterKnife.bind(this);
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        classid = getIntent().getStringExtra("classid");
        // Passed on to both the list and the map fragment.
        type = getIntent().getIntExtra("type", 1);
        DialogFactory.showRequestDialog(mContext);
        setLocation();
    }

    private void setLocation() {
        mlocationClient = new AMapLocationClient(mContext);
        //初始化定位参数
        mLocationOption = new AMapLocationClientOption();
        //设置定位监听
        mlocationClient.setLocationListener(this);
        //设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置定位时间
        mLocationOption.setInterval(2000);
        //设置是否只定位一次
        mLocationOption.setOnceLocation(true);
        //给定位客户端对象设置定位参数
        mlocationClient.setLocationOption(mLocationOption);
        //启动定位
        mlocationClient.startLocation();
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // A null result does nothing, which leaves the loading dialog showing.
        if (aMapLocation != null) {
            Logger.i("location", aMapLocation.getLatitude() + " " + aMapLocation.getLongitude() + "    " + aMapLocation.getErrorCode() + "  " + aMapLocation.getErrorInfo());
            if (Constants.location == null) {
                Constants.location = new LocalLocation();
            }
            // A fix of exactly 0,0 is treated as a failed location: the dialog is hidden, the user
            // is asked to enable location, and no fragments are added.
            if (aMapLocation.getLatitude() == 0 && aMapLocation.getLongitude() == 0) {
                DialogFactory.hideRequestDialog();
                Comm.AlertTip(mContext, "请开启定位功能,否则将无法获取周边商铺", true);
            } else {
                Constants.location.setLatitude(aMapLocation.getLatitude());
                Constants.location.setLongitude(aMapLocation.getLongitude());
                // Street name followed directly by street number, with no separator.
                Constants.location.setAddress(aMapLocation.getStreet() + aMapLocation.getStreetNum());
                //创建fragment对象
                storeListFragment = StoreListFragment.newInstance(classid, type);
                //开启一个事务
                fragmentTransaction = getSupportFragmentManager().beginTransaction();
                //将创建的fragment添加到事务中
                fragmentTransaction.add(R.id.container_list, storeListFragment);
                storeMapFragment = StoreMapFragment.newInstance(type);
                // Both fragments go in one transaction; commitAllowingStateLoss lets it go through
                // even if the fix arrives after the activity saved its state, where commit would
                // throw IllegalStateException.
                fragmentTransaction.add(R.id.container_map, storeMapFragment).commitAllowingStateLoss();
            }
        }
    }


    @OnClick({R.id.good_class_prev, R.id.good_class_search, R.id.good_class_map_or_list})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.good_class_prev:
                finish();
                break;
            case R.id.good_class_search:
                startActivity(new Intent(mContext, StoreSearchAcitity.class));
                break;
            case R.id.good_class_map_or_list:
                // Only taps accepted by ClickUtils.isNotFastClick start a toggle.
                if (ClickUtils.isNotFastClick()) {
                    showAnim();
                }
                break;
        }
    }

    private void showAnim() {
        //动画1 图片缩放
        ObjectAnimator animatorImg = ObjectAnimator.ofFloat(mMapOrList, "scaleX", 1.0f, 0.0f, 1.0f);
        animatorImg.setDuration(1000);
        //动画2 视图1缩放
        ObjectAnimator animatorEnterX;
        ObjectAnimator animatorEnterY;
        ObjectAnimator animatorExitX;
        ObjectAnimator animatorExitY;
        // The shown container shrinks to zero width and 80% height, and the other grows from those
        // values to full size; note that "enter" animates the outgoing view and "exit" the
        // incoming one.
        if (isList) {
            animatorEnterX = ObjectAnimator.ofFloat(mContainerList, "scaleX", 1.0f, 0.0f);
            animatorEnterY = ObjectAnimator.ofFloat(mContainerList, "scaleY", 1.0f, 0.8f);
            animatorExitX = ObjectAnimator.ofFloat(mContainerMap, "scaleX", 0f, 1.0f);
            animatorExitY = ObjectAnimator.ofFloat(mContainerMap, "scaleY", 0.8f, 1.0f);
        } else {
            animatorEnterX = ObjectAnimator.ofFloat(mContainerMap, "scaleX", 1.0f, 0.0f);
            animatorEnterY = ObjectAnimator.ofFloat(mContainerMap, "scaleY", 1.0f, 0.8f);
            animatorExitX = ObjectAnimator.ofFloat(mContainerList, "scaleX", 0f, 1.0f);
            animatorExitY = ObjectAnimator.ofFloat(mContainerList, "scaleY", 0.8f, 1.0f);
        }
        final AnimatorSet enter = new AnimatorSet();
        final AnimatorSet exit = new AnimatorSet();
        enter.setDuration(500);
        exit.setDuration(500);
        enter.play(animatorEnterX).with(animatorEnterY);
        exit.play(animatorExitX).with(animatorExitY);
        // Only stage one starts now; exit starts from the end listener after visibility is
        // swapped, so the two containers never scale at the same time.
        enter.start();
        animatorImg.start();
        // Flipped before stage one ends, so in onAnimationEnd false means the map is now the one
        // shown.
        isList = !isList;
        enter.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                Logger.i(isList);
                if (!isList) {
                    //展示地图隐藏列表
                    mContainerList.setVisibility(View.GONE);
                    mContainerMap.setVisibility(View.VISIBLE);
                    // The icon shows the mode the next tap switches to: btn_list while the map is
                    // up, btn_map while the list is up.
                    mMapOrList.setImageResource(R.mipmap.btn_list);
                } else {
                    mContainerList.setVisibility(View.VISIBLE);
                    mContainerMap.setVisibility(View.GONE);
                    mMapOrList.setImageResource(R.mipmap.btn_map);
                }
                // The incoming container starts at scaleX 0 here, so it grows in from nothing
                // after being made visible.
                exit.start();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops and destroys the AMap client so it no longer delivers callbacks to this finished
        // activity.
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
    }
}
