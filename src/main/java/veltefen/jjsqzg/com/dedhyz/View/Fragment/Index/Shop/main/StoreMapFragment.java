/*
 * Draws the nearby shops from a sticky StoreEvent as markers on an AMap map and opens navigation
 * to a tapped shop. Each marker's icon is an inflated view with the shop's name, its straight-line
 * distance from Constants.location and, once Glide loads it, the round logo, and each marker
 * carries a StoreInfo. Tapping a marker copies that StoreInfo into lat, lon and shopid and shows a
 * dialog. The dialog's rows start navigation in an installed map app or a web map, and its footer
 * opens the store detail. A one-shot high-accuracy location fix moves the blue dot, writes the fix
 * into Constants.location and draws a 1500 m circle once. MapView lifecycle calls are forwarded
 * from the fragment.
 */
package veltefen.jjsqzg.com.dedhyz.View.Fragment.Index.Shop.main;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnClickListener;
import com.orhanobut.dialogplus.OnItemClickListener;

import veltefen.jjsqzg.com.dedhyz.Controller.Common.Comm;
import veltefen.jjsqzg.com.dedhyz.Controller.Conf.Constants;
import veltefen.jjsqzg.com.dedhyz.Controller.Event.StoreEvent;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.Logger;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.MapUtils;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.ScreenUtils;
import veltefen.jjsqzg.com.dedhyz.Controller.Wiget.GlideTransform.GlideCircleTransform;
import veltefen.jjsqzg.com.dedhyz.Field.NearbyShop;
import veltefen.jjsqzg.com.dedhyz.R;
import veltefen.jjsqzg.com.dedhyz.View.Activity.Shop.NaviWeb.NaviWebActivity;
import veltefen.jjsqzg.com.dedhyz.View.Activity.Shop.Store.StoreDetailActivity;
import veltefen.jjsqzg.com.dedhyz.View.Adapter.ListItemAdapter;
import veltefen.jjsqzg.com.dedhyz.View.Fragment.Base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 商家地图
 */

@SuppressLint("ValidFragment")
public class StoreMapFragment extends BaseFragment implements LocationSource, AMapLocationListener {
    /**
     * The MapView needs every lifecycle call forwarded to it: onCreate, onResume, onPause,
     * onSaveInstanceState and onDestroy.
     */
    @BindView(R.id.store_map)
    MapView mStoreMap;
    Unbinder unbinder;
    /**
     * Created in setLocation, then stopped and destroyed in onDestroy.
     */
    public AMapLocationClientOption mLocationOption = null;
    public AMapLocationClient mlocationClient = null;
    /**
     * Given by the map in activate; until then a location result only leads to the alert in
     * onLocationChanged.
     */
    private OnLocationChangedListener mListener;
    private AMap aMap;
    private Activity mActivity;
    private List<NearbyShop.ResultBean> storeList;
    /**
     * Keeps the range circle to the first successful fix, so later fixes don't stack more circles.
     */
    private boolean circleAdded = false;
    private int type;
    private DialogPlus mapDialog;
    private List<String> mapList;
    /**
     * lat, lon and shopid belong to the last tapped marker, and the dialog handlers read them; the
     * dialog is only shown from a marker click.
     */
    private double lat;
    private double lon;
    private int shopid;


    /**
     * Used when the system recreates the fragment; type then comes back from the saved state in
     * onCreateView.
     */
    public StoreMapFragment() {
    }

    /**
     * type is kept in a field and in the saved instance state, and is passed on to
     * StoreDetailActivity when a store is entered.
     */
    public StoreMapFragment(int type) {
        // type is only forwarded to StoreDetailActivity when a store is entered.
        this.type = type;
    }

    public static StoreMapFragment newInstance(int type) {
        return new StoreMapFragment(type);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_store_map, container, false);
        unbinder = ButterKnife.bind(this, view);
        if (savedInstanceState != null) {
            // Falls back to the current field value when the saved state has no "type".
            type = savedInstanceState.getInt("type", type);
        }
        // Registering for a sticky event may deliver the last StoreEvent right away, before
        // initView has run, which is why onEvent fetches aMap itself when it is still null.
        EventBus.getDefault().register(this);
        mStoreMap.onCreate(savedInstanceState);
        mActivity = getActivity();
        initView();
        initDialog();
        // initDialog runs before any marker can be tapped, since the marker listener calls
        // mapDialog.show().
        setLocation();
        return view;
    }

    private void initView() {
        // aMap may already have been fetched by onEvent during registration.
        if (aMap == null) {
            aMap = mStoreMap.getMap();
        }
        aMap.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                // Every marker gets a StoreInfo object in onEvent, so the cast holds for markers
                // added there.
                lat = ((StoreInfo) marker.getObject()).getLat();
                lon = ((StoreInfo) marker.getObject()).getLon();
                shopid = ((StoreInfo) marker.getObject()).getShopid();
                mapDialog.show();
                // Returning true consumes the click, so the map does not run its own marker
                // behaviour and only the dialog appears.
                return true;
            }
        });
    }

    /**
     * The rows depend on which map apps are installed when the view is created, and the web map is
     * always added last. Example: with only the Gaode app installed the list is 高德地图 then 网页地图.
     */
    private void initDialog() {
        mapList = new ArrayList<>();
        if (MapUtils.isBaiduMapExist(mActivity)) {
            mapList.add("百度地图");
        }
        if (MapUtils.isGaodeMapExist(mActivity)) {
            mapList.add("高德地图");
        }
        if (MapUtils.isTencentMapExist(mActivity)) {
            mapList.add("腾讯地图");
        }
        mapList.add("网页地图");

        ListItemAdapter adapter = new ListItemAdapter();
        adapter.setData(mapList, mActivity);
        mapDialog = DialogPlus.newDialog(getActivity())
                .setGravity(Gravity.CENTER)
                .setAdapter(adapter)
                .setHeader(R.layout.dialog_map_header)
                .setFooter(R.layout.dialog_footer)
                .setOnClickListener(new protocolClick())
                .setOnItemClickListener(new startMapClick())
                .create();
    }

    /**
     * 启动地图
     */
    class startMapClick implements OnItemClickListener {

        @Override
        public void onItemClick(DialogPlus dialog, Object item, View view, int position) {
            Logger.i("lat&lon",lat + "\t" + lon);
            // Matches the row text, so these labels must stay identical to the strings added in
            // initDialog.
            switch (item + "") {
                case "百度地图":
                    // Baidu gets only the destination, converted with gcj02_To_Bd09; the Gaode,
                    // Tencent and web options get the start from Constants.location and the stored
                    // lat/lon unchanged.
                    double[] latlon = MapUtils.gcj02_To_Bd09(lat, lon);
                    Logger.i("lat&lon",latlon[0] + "\t" + latlon[1]);
                    MapUtils.startNaviWithBaidu(mActivity, latlon[0], latlon[1]);
                    break;
                case "高德地图":
                    MapUtils.startNaviWithGaode(mActivity, Constants.location.getLatitude(), Constants.location.getLongitude(), lat, lon);
                    break;
                case "腾讯地图":
                    MapUtils.startNaviWithTencent(mActivity, Constants.location.getLatitude(), Constants.location.getLongitude(), lat, lon);
                    break;
                case "网页地图":
                    Intent intent = new Intent(mActivity, NaviWebActivity.class);
                    String url = MapUtils.getWebUrlWithGaode(Constants.location.getLatitude(), Constants.location.getLongitude(), lat, lon);
                    Logger.i("mylocation_url", url);
                    intent.putExtra("url",url);
                    startActivity(intent);
                    break;
            }
            // Each row choice closes the dialog, including a label that matches no case.
            dialog.dismiss();
        }
    }

    /**
     * dialog底部按钮，根据点击取消或进入商家
     */
    class protocolClick implements OnClickListener {
        @Override
        public void onClick(DialogPlus dialog, View view) {
            if (view.getId() == R.id.dialog_cancel) { //取消
                dialog.dismiss();
            }
            // Entering the store passes the tapped marker's shopid together with this fragment's
            // type.
            if (view.getId() == R.id.dialog_into) { //进入商家
                Intent intent = new Intent(getActivity(), StoreDetailActivity.class);
                intent.putExtra("shopid", shopid);
                intent.putExtra("type", type);
                startActivity(intent);
                dialog.dismiss();
            }

        }
    }


    /**
     * Sets up the location layer with transparent accuracy circle colours, makes this fragment the
     * map's location source, zooms to 14, then starts a one-shot high-accuracy client whose
     * results arrive in onLocationChanged.
     */
    private void setLocation() {
        if (aMap == null) {
            aMap = mStoreMap.getMap();
        }
        //设置定位蓝点样式
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        aMap.setMyLocationStyle(myLocationStyle);
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATE);//定位一次，且将视角移动到地图中心点。
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.mipmap.btn_the_selected_highlight));// 设置小蓝点的图标
        myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));// 设置圆形的边框颜色
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));// 设置圆形的填充颜色
        myLocationStyle.strokeWidth(1.0f);// 设置圆形的边框粗细
        // This second call applies the style after its icon, colours and stroke are configured.
        aMap.setMyLocationStyle(myLocationStyle);
        // With the location layer enabled, the map calls activate, which starts the client as
        // well.
        aMap.setLocationSource(this);// 设置定位监听
        aMap.getUiSettings().setMyLocationButtonEnabled(true);// 设置默认定位按钮是否显示
        aMap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false
        aMap.moveCamera(CameraUpdateFactory.zoomTo(14));
        mlocationClient = new AMapLocationClient(mActivity);
        mLocationOption = new AMapLocationClientOption();
        mlocationClient.setLocationListener(this);
        //设置为高精度定位模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //只定位一次
        mLocationOption.setOnceLocation(true);
        mlocationClient.setLocationOption(mLocationOption);
        mlocationClient.startLocation();
    }

    /**
     * 获取附近商家信息，并在地图上添加标记
     *
     * @param event
     */
    @Subscribe(sticky = true)
    public void onEvent(StoreEvent event) {
        // aMap can still be null when the sticky event comes during EventBus registration in
        // onCreateView.
        if (aMap == null) {
            aMap = mStoreMap.getMap();
        }
        storeList = event.getStoreList();
        // Markers are added inside the Glide callbacks, one per store once its logo load finishes
        // or fails, so they appear in completion order, not list order.
        for (final NearbyShop.ResultBean store : storeList) {
            // positionY is used as latitude and positionX as longitude, here and in the distance
            // check below.
            final double lat = store.getPositionY();
            final double lon = store.getPositionX();
            // Each store gets its own inflated view, which the Glide callback captures and renders
            // into that store's marker.
            final View infoWindow = LayoutInflater.from(getActivity().getApplicationContext()).inflate(R.layout.map_info_window, null);
            final ImageView icon = Comm.getView(infoWindow, R.id.map_icon);
            TextView name = Comm.getView(infoWindow, R.id.map_name);
            TextView address = Comm.getView(infoWindow, R.id.map_address);
            Logger.i("map", store.getLogo() + "", store.getShopName());
            if (isNotEmpty(store.getShopName())) {
                name.setText(store.getShopName());
            }
            // The distance text stays "..." when no location is known.
            String distance = "...";
            if (Constants.location != null) {
                Logger.i("map",Constants.location.getLatitude(), Constants.location.getLongitude());
                double latitude = Constants.location.getLatitude();
                double longitude = Constants.location.getLongitude();
                LatLng start = new LatLng(latitude, longitude);
                LatLng end = new LatLng(store.getPositionY(), store.getPositionX());
                // Straight-line distance in metres, cut down to an int: 1234.8 m shows as "1234米".
                int length = (int) AMapUtils.calculateLineDistance(start, end);
                distance = length + "米";
            }
            address.setText(distance);
            Glide.with(getActivity().getApplicationContext()).load(store.getLogo() + "").transform(new GlideCircleTransform(getActivity())).into(new SimpleTarget<GlideDrawable>() {
                @Override
                public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                    icon.setImageDrawable(resource);
                    LatLng latLng = new LatLng(lat, lon);
                    MarkerOptions markerOption = new MarkerOptions();
                    // The view gets a fixed 120 x 55 dp size before it is rendered into the marker
                    // bitmap.
                    ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ScreenUtils.dp2px(mActivity, 120), ScreenUtils.dp2px(mActivity, 55));
                    infoWindow.setLayoutParams(layoutParams);
                    BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromView(infoWindow);
                    Bitmap iw_bm = bitmapDescriptor.getBitmap();
                    markerOption.position(latLng).icon(BitmapDescriptorFactory.fromBitmap(iw_bm));
                    Marker marker = aMap.addMarker(markerOption);
                    marker.setInfoWindowEnable(false);
                    // The StoreInfo is what the marker click listener reads back to fill lat, lon
                    // and shopid.
                    marker.setObject(new StoreInfo(store.getShopid(), lon, lat));
                    iw_bm.recycle();
                }

                @Override
                public void onLoadFailed(Exception e, Drawable errorDrawable) {
                    super.onLoadFailed(e, errorDrawable);
                    // When the logo fails, the marker is still added, rendered from the view
                    // without a logo image.
                    LatLng latLng = new LatLng(lat, lon);
                    MarkerOptions markerOption = new MarkerOptions();
                    ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ScreenUtils.dp2px(mActivity, 120), ScreenUtils.dp2px(mActivity, 55));
                    infoWindow.setLayoutParams(layoutParams);
                    markerOption.position(latLng).icon(BitmapDescriptorFactory.fromView(infoWindow));
                    Marker marker = aMap.addMarker(markerOption);
                    marker.setInfoWindowEnable(false);
                    marker.setObject(new StoreInfo(store.getShopid(), lon, lat));
                }
            });

        }
    }


    @Override
    public void onResume() {
        super.onResume();
        mStoreMap.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mStoreMap.onPause();
    }

    @Override
    public void onDestroy() {
        // Stops and destroys the location client after the map is destroyed, so no fix reaches
        // onLocationChanged after the fragment is gone.
        if (mStoreMap != null) {
            mStoreMap.onDestroy();
        }
        if (null != mlocationClient) {
            /**
             * 如果AMapLocationClient是在当前Activity实例化的，
             * 在Activity的onDestroy中必须调用该方法
             */
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved so the no-argument constructor path can restore type in onCreateView.
        outState.putInt("type", type);
        mStoreMap.onSaveInstanceState(outState);
    }

    /*********************************地图定位**************************************/
    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        // The map calls this after setMyLocationEnabled(true), and it starts the client again if
        // it exists.
        mListener = onLocationChangedListener;
        if (mlocationClient != null) {
            mlocationClient.startLocation();
        }
    }

    @Override
    public void deactivate() {
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
        }
    }


    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // The alert appears only when the listener or the location is null; a fix with a non-zero
        // error code is silently ignored.
        if (mListener != null && aMapLocation != null) {
            if (aMapLocation.getErrorCode() == 0) { //定位成功回调信息
                mListener.onLocationChanged(aMapLocation);// 显示系统小蓝点
                // Constants.location is shared: the list fragment's requests and the navigation
                // options read these coordinates.
                Constants.location.setLatitude(aMapLocation.getLatitude());
                Constants.location.setLongitude(aMapLocation.getLongitude());
                Constants.location.setAddress(aMapLocation.getStreet() + aMapLocation.getStreetNum());
                double[] amap = MapUtils.gcj02_To_Bd09(aMapLocation.getLatitude() , aMapLocation.getLongitude());
                Logger.i("mylocation_baidu", amap[0] + "\t" + amap[1]);
                Logger.i("mylocation_gaode", aMapLocation.getLatitude() + "\t" + aMapLocation.getLongitude());
                if (!circleAdded) {
                    CircleOptions circleOptions = new CircleOptions();
                    LatLng latLng = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                    circleOptions.center(latLng);
                    // Radius in metres around the first fix.
                    circleOptions.radius(1500);
                    circleOptions.strokeColor(getResources().getColor(R.color.main_color));
                    circleOptions.fillColor(getResources().getColor(R.color.map_fill_color));
                    circleOptions.strokeWidth(1);
                    aMap.addCircle(circleOptions);
                    circleAdded = true;
                }
            }
        } else {
            Comm.AlertTip(mActivity, "请检查是否开启定位功能", true);
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering here matches the register in onCreateView, so a recreated view registers
        // again and gets the sticky list once more.
        EventBus.getDefault().unregister(this);
        if (mStoreMap != null) {
            mStoreMap.onDestroy();
        }
        // The map belonged to the destroyed view, so the next onCreateView must fetch a new one.
        aMap = null;
        unbinder.unbind();
    }

    /**
     * 商家详细信息
     */
    private class StoreInfo {
        /**
         * Set on each marker in onEvent, and holds just enough to navigate to the store or open
         * it.
         */
        private int shopid;
        private double lon;
        private double lat;

        public StoreInfo(int shopid, double lon, double lat) {
            this.shopid = shopid;
            this.lon = lon;
            this.lat = lat;
        }

        public int getShopid() {
            return shopid;
        }

        public double getLon() {
            return lon;
        }

        public double getLat() {

            return lat;
        }
    }
}
