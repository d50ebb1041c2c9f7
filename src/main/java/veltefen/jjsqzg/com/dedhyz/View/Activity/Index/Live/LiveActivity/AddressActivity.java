/*
 * Shows a map centred on the current community's coordinates, with one fixed marker whose info
 * window opens at once. onCreate binds the views, passes the saved state to the MapView and then
 * builds the map. If Constants.community is null or its coordinate strings are empty, the field
 * defaults are used instead. The activity's create, destroy and save-state callbacks are each
 * forwarded to the MapView.
 */
package veltefen.jjsqzg.com.dedhyz.View.Activity.Index.Live.LiveActivity;

import android.os.Bundle;
import android.os.PersistableBundle;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;

import veltefen.jjsqzg.com.dedhyz.Controller.Conf.Constants;
import veltefen.jjsqzg.com.dedhyz.R;
import veltefen.jjsqzg.com.dedhyz.View.Activity.Base.BaseActivity;

public class AddressActivity extends BaseActivity {


    @BindView(R.id.top_title)
    TextView mTopTitle;
    @BindView(R.id.address_mapView)
    MapView mMapView;
    private AMap aMap;
    private CameraUpdate cameraUpdate;
    /**
     * Fallback coordinates. Each one is replaced on its own, so one axis can come from the
     * community while the other keeps its default.
     */
    private double longitude = 121.42802;
    private double latitude = 28.64145;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address);
        ButterKnife.bind(this);
        // The MapView must get onCreate with the saved bundle before initMap calls getMap on it.
        mMapView.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        mTopTitle.setText("位置");
        initMap();
    }

    private void initMap() {
        if (Constants.community != null) {
            // Only a non-empty string replaces the default, and it is parsed with Double.valueOf.
            if (!TextUtils.isEmpty(Constants.community.getLongitude()))
                longitude = Double.valueOf(Constants.community.getLongitude());
            if (!TextUtils.isEmpty(Constants.community.getLatitude()))
                latitude = Double.valueOf(Constants.community.getLatitude());

        }
        // This guard stops the camera move and the marker from being applied a second time while
        // the map object already exists.
        if (aMap == null) {
            aMap = mMapView.getMap();
            aMap.setMapType(AMap.MAP_TYPE_NORMAL);//标准地图
            //放大缩小控件
            UiSettings uiSettings = aMap.getUiSettings();
            uiSettings.setZoomControlsEnabled(true);
            //移动到某个地址
            cameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(new LatLng(latitude, longitude), 18, 0, 30));//18，缩放级别，0，俯仰角，30，旋转角
            aMap.moveCamera(cameraUpdate);

            //绘制一个圆心坐标
            MarkerOptions markerOptions = new MarkerOptions();
            // The marker sits on the same point as the camera target, so it opens at the centre of
            // the view.
            markerOptions.position(new LatLng(latitude, longitude));
            markerOptions.title("活动位置");
            // Uses the default pin drawn at hue 0.
            markerOptions.icon(BitmapDescriptorFactory.defaultMarker(0));
            markerOptions.draggable(false);//不能拖动
            markerOptions.visible(true);//是否显示
            Marker marker = aMap.addMarker(markerOptions);
            marker.showInfoWindow();//直接显示弹窗
        }
    }


    @OnClick(R.id.top_prev)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
        // Both overloads forward to the MapView, so the map's state is written into whichever
        // bundle the framework saves.
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }
}
