/*
 * Lets the user pick a residential community in the chosen city, using a map and a paged,
 * searchable list. onCreate sets up the map and the location client, restores the saved city,
 * wires the list and search, and registers with EventBus; onResume then triggers a pull-refresh
 * that calls getData. getData posts the city id, page, keyword and last known coordinates, refills
 * the adapter and redraws one marker per community. Tapping a community stores it in the shared
 * Constants, then checks authentication through two chained requests and posts a sticky
 * CommunityEvent; in type -1 mode it posts LiveDynCommunityEvent instead. Every request carries
 * the OKGO_COMMUNITY tag so onDestroy can cancel them together.
 */
package veltefen.jjsqzg.com.dedhyz.View.Activity.City;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import veltefen.jjsqzg.com.dedhyz.Controller.Common.Comm;
import veltefen.jjsqzg.com.dedhyz.Controller.Common.okgo.EncriptCallback;
import veltefen.jjsqzg.com.dedhyz.Controller.Common.okgo.NormalCallback;
import veltefen.jjsqzg.com.dedhyz.Controller.Conf.ApiUrl;
import veltefen.jjsqzg.com.dedhyz.Controller.Conf.Constants;
import veltefen.jjsqzg.com.dedhyz.Controller.Event.CommunityEvent;
import veltefen.jjsqzg.com.dedhyz.Controller.Event.LiveDynCommunityEvent;
import veltefen.jjsqzg.com.dedhyz.Controller.Event.LocationChangedEvent;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.Logger;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.MapUtils;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.TextUtil;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.ToastUtils;
import veltefen.jjsqzg.com.dedhyz.Field.AuthHouseEntity;
import veltefen.jjsqzg.com.dedhyz.Field.AuthenFan;
import veltefen.jjsqzg.com.dedhyz.Field.City;
import veltefen.jjsqzg.com.dedhyz.Field.Community;
import veltefen.jjsqzg.com.dedhyz.R;
import veltefen.jjsqzg.com.dedhyz.View.Activity.Base.BaseActivity;
import veltefen.jjsqzg.com.dedhyz.View.Activity.Main.MainActivity;
import veltefen.jjsqzg.com.dedhyz.View.Activity.Reg.LoginActivity;
import veltefen.jjsqzg.com.dedhyz.View.Adapter.RecyclerCommAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class LocationCityActivity extends BaseActivity implements AMapLocationListener, LocationSource {


    @BindView(R.id.top_title)
    TextView topTitle;
    @BindView(R.id.city_selected)
    RecyclerView citySelected;
    @BindView(R.id.select_city_txt)
    TextView selectCityTxt;
    @BindView(R.id.map_view)
    MapView mapView;
    @BindView(R.id.search_edittext)
    EditText searchEdit;
    @BindView(R.id.rootView)
    RelativeLayout mRootView;
    @BindView(R.id.btn_search)
    TextView btnSearch;
    @BindView(R.id.srl_location)
    SmartRefreshLayout mRefreshLayout;

    /**
     * Read from the "type" intent extra, defaulting to 0; -1 makes a tapped community go out as a
     * LiveDynCommunityEvent instead of being saved as the user's community.
     */
    private int TypeExtra;
    /**
     * When true, picking a community clears the stored first-run flag and opens MainActivity
     * before this screen finishes.
     */
    private Boolean isFirstRun;

    /**
     * Set by the map through activate and cleared by deactivate; onLocationChanged hands fixes to
     * it only while it is non-null.
     */
    private OnLocationChangedListener mListener;

    /**
     * One-based page number sent to the server; refresh and search reset it to 1, load-more raises
     * it by one.
     */
    private int pageindex = 1;
    private int pageSize = 30;
    /**
     * Tells getData's callback to replace the list instead of appending to it; the callback resets
     * it after a successful replace.
     */
    private boolean isRefresh = false;
    /**
     * Request tag shared by all three requests here, so a single cancelTag in onDestroy drops all
     * of them.
     */
    private String OKGO_COMMUNITY = "okgo_community";

    AMap aMap;

    //声明AMapLocationClient类对象
    private AMapLocationClient mlocationClient = null;
    //声明mLocationOption对象
    private AMapLocationClientOption mLocationOption = null;
    RecyclerCommAdapter commAdapter;
    /**
     * Every row loaded so far; the adapter is rebuilt from it, and the map markers redrawn from
     * it, on each successful page.
     */
    private List<Community.DataBean> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_location_city);
        ButterKnife.bind(this);
        mapView.onCreate(savedInstanceState);
        // The map and location client are set up before initView, since initView may already call
        // getData, which clears the map.
        setLocation();
        initView();
        initRefresh();
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Starts the refresh animation after 300 ms, which fires the OnRefreshListener and so
        // reloads page 1 each time the screen returns.
        mRefreshLayout.autoRefresh(300);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
        EventBus.getDefault().unregister(this);
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
        // Drops any community, auth or house requests still pending, so their callbacks do not run
        // against this destroyed screen.
        OkGo.getInstance().cancelTag(OKGO_COMMUNITY);
    }

    /**
     * description:刷新加载
     */
    private void initRefresh() {
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // getData reads userCity.getId(), so nothing is fetched until a city is known.
                if (Constants.userCity == null) {
                    mRefreshLayout.finishRefresh();
                    return;
                }
                // Clearing the keyword makes a pull-to-refresh return the unfiltered list for the
                // city.
                searchEdit.setText("");
                pageindex = 1;
                isRefresh = true;
                // Load-more is disabled during a refresh, and refresh is disabled during a
                // load-more. Both are re-enabled when getData's request finishes.
                mRefreshLayout.setEnableLoadmore(false);
                getData();

            }
        });
        mRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // If this page fails, getData's onError moves the index back so the next load-more
                // asks for the same page again.
                pageindex++;
                mRefreshLayout.setEnableRefresh(false);
                getData();
            }
        });
    }

    private void initView() {
        // The city is kept in storage as JSON and parsed back into Constants.userCity; when
        // nothing is stored, any city already in memory is kept.
        String userCityStr = Constants.sharedStorage.getUserCity();
        if (userCityStr != null) {
            Logger.i("userCity", userCityStr);
            Constants.userCity = JSON.parseObject(userCityStr, City.class);
        }
        if (Constants.activities == null)
            Constants.activities = new ArrayList<>();
        isFirstRun = Constants.sharedStorage.getFirstRun();
        TypeExtra = getIntent().getIntExtra("type", 0);
        topTitle.setText("选择小区");
        if (Constants.userCity != null) {
            if (isNotEmpty(Constants.userCity.getName())) {
                selectCityTxt.setText(Constants.userCity.getName());
            }
            // This loads the first page straight away; onResume's auto-refresh will load page 1 a
            // second time.
            getData();
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        citySelected.setLayoutManager(layoutManager);
        commAdapter = new RecyclerCommAdapter(mContext);
        citySelected.setAdapter(commAdapter);
        commAdapter.addCommunityListen(new RecyclerCommAdapter.CommunityListen() {
            @Override
            public void Item(Community.DataBean c) {
                // A user who is not logged in is sent to login; nothing is saved and this screen
                // stays open.
                if (Constants.userInfo == null) {
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    mContext.startActivity(intent);
                } else {
                    if (TypeExtra != -1) {
                        // The community is stored and persisted only when none is set or its ID
                        // differs, so picking the current community again writes nothing.
                        if (Constants.community == null) {
                            Constants.community = c;
                            Constants.sharedStorage.setCommunity(JSON.toJSONString(c));
                        } else {
                            if (!Constants.community.getCommunityID().equals(c.getCommunityID())) {
                                Constants.community = c;
                                Constants.sharedStorage.setCommunity(JSON.toJSONString(c));
                            }
                        }
                        //判断该用户是否是该小区认证用户
                        loadAuthCommunity(c);
                    } else {
                        EventBus.getDefault().post(new LiveDynCommunityEvent(c));
                    }
                    if (isFirstRun) {
                        Constants.sharedStorage.setFirstRun(false);
                        Intent intent = new Intent(mContext, MainActivity.class);
                        mContext.startActivity(intent);
                        finish();
                    } else {
                        finish();
                    }

                }
            }
        });

        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Unlike pull-to-refresh, search keeps the typed keyword, and getData sends it
                    // trimmed.
                    pageindex = 1;
                    isRefresh = true;
                    mRefreshLayout.setEnableLoadmore(false);
                    getData();
                }
                // Returning false leaves the editor's own handling of the action in place.
                return false;
            }
        });

        btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pageindex = 1;
                isRefresh = true;
                mRefreshLayout.setEnableLoadmore(false);
                getData();
            }
        });
    }

    /**
     * description:判断该用户是否是该小区认证用户
     */
    private void loadAuthCommunity(final Community.DataBean dataBean) {
        // Asks for the communities the user is authenticated in (isauth 1) so the tapped one can
        // be matched by CommunityID.
        PostRequest params = OkGo.<String>post(ApiUrl.SeverUserUrl)
                .tag(OKGO_COMMUNITY)
                .params("act", "user")
                .params("cmd", "community")
                .params("isauth", 1);
        params.execute(new EncriptCallback(mContext) {
            @Override
            public void onSuccess(Response<String> response) {
                if (response.body() != null) {
                    Community community = JSON.parseObject(response.body(), Community.class);
                    if (community.getStatus() == 1) {
                        if (!isEmptyList(community.getData())) {
                            for (Community.DataBean result : community.getData()
                                    ) {
                                // A match sets isAuth and hands on to loadAuthBuildNoData, which
                                // posts the CommunityEvent; the return skips the not-found path
                                // below.
                                if (result.getCommunityID().equals(dataBean.getCommunityID())) {
                                    Constants.isAuth = true;
                                    loadAuthBuildNoData(dataBean);
                                    return;
                                }
                            }
                            // 认证列表中没有该小区
                            Constants.isAuth = false;
                            // When status is 1 but the returned list is empty, this line is never
                            // reached: no event is posted and isAuth keeps its earlier value.
                            EventBus.getDefault().postSticky(new CommunityEvent(dataBean));
                        }
                    } else if (community.getStatus() == 0) {
                        Intent intent = new Intent(mContext, LoginActivity.class);
                        mContext.startActivity(intent);
                        Constants.isAuth = false;
                        EventBus.getDefault().postSticky(new CommunityEvent(dataBean));
                    }
                }
            }

            @Override
            public void onFinish() {
                hideLoadView();
            }
        });
    }

    /**
     * description:判断该用户认证信息是否包含该小区，有的话保存其楼栋、楼层、门牌信息
     */
    private void loadAuthBuildNoData(final Community.DataBean dataBean) {
        // Fetches the user's authenticated houses so the building, floor and house of the chosen
        // community can be stored.
        PostRequest params = OkGo.<String>post(ApiUrl.SeverUserUrl)
                .tag(OKGO_COMMUNITY)
                .params("act", "user")
                .params("cmd", "getmyhouse")
                .params("isauth", 1);
        params.execute(new EncriptCallback(mContext) {
            @Override
            public void onSuccess(Response<String> response) {
                if (response.body() != null) {
                    AuthHouseEntity houseEntity = JSON.parseObject(response.body(), AuthHouseEntity.class);
                    if (houseEntity.getStatus() == 1) {
                        if (!isEmptyList(houseEntity.getData())) {
                            for (AuthHouseEntity.DataBean result : houseEntity.getData()
                                    ) {
                                // The loop does not stop at the first match: each matching house
                                // overwrites Constants.house, persists it and posts another sticky
                                // event, so the last match is the one kept.
                                if (result.getCommunityID().equals(dataBean.getCommunityID())) {
                                    if (Constants.house == null)
                                        Constants.house = new AuthenFan.DataBean();
                                    // The server sends these IDs and flags as strings; each is
                                    // converted with Integer.parseInt before being stored.
                                    Constants.house.setIsAuth(Integer.parseInt(result.getIsAuth()));
                                    Constants.house.setIsOwner(Integer.parseInt(result.getIsOwner()));
                                    Constants.house.setCommunity(Integer.parseInt(result.getCommunityID()));
                                    Constants.house.setCommunityName(result.getCommunityName());
                                    Constants.house.setBuiName(result.getBuildingNo());
                                    Constants.house.setBuildingID(Integer.parseInt(result.getBuildingID()));
                                    Constants.house.setFloorName(result.getFloorNo());
                                    Constants.house.setFloorID(Integer.parseInt(result.getFloorID()));
                                    Constants.house.setHouseName(result.getHouseNo());
                                    Constants.house.setHouseID(Integer.parseInt(result.getHouseID()));
                                    Constants.sharedStorage.setHouse(JSON.toJSONString(Constants.house));
                                    EventBus.getDefault().postSticky(new CommunityEvent(dataBean));
                                }
                            }
                        }
                    }
                }
            }

            @Override
            public void onFinish() {
                hideLoadView();
            }
        });
    }

    /**
     * description:地图设置
     */
    private void setLocation() {
        if (aMap == null) {
            aMap = mapView.getMap();
        }
        MyLocationStyle myLocationStyle;
        myLocationStyle = new MyLocationStyle();//初始化定位蓝点样式类
        // The style is applied here and again below once it is configured; only the second call
        // carries the icon and colours.
        aMap.setMyLocationStyle(myLocationStyle);
        myLocationStyle.myLocationType(1);
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory
                .fromResource(R.mipmap.btn_the_selected_highlight));// 设置小蓝点的图标
        myLocationStyle.strokeColor(getResources().getColor(R.color.main_color));// 设置圆形的边框颜色
        myLocationStyle.radiusFillColor(getResources().getColor(R.color.map_fill_color));// 设置圆形的填充颜色
        myLocationStyle.strokeWidth(1.0f);// 设置圆形的边框粗细
        aMap.setMyLocationStyle(myLocationStyle);
        // Registering this activity as the location source makes the map call activate and
        // deactivate, and lets onLocationChanged move the blue dot.
        aMap.setLocationSource(this);
        aMap.getUiSettings().setMyLocationButtonEnabled(true);
        aMap.setMyLocationEnabled(true);
        // Starts at zoom level 17 until markers or a location fix move the view.
        aMap.moveCamera(CameraUpdateFactory.zoomTo(17));


        //初始化AMapLocationClient
        mlocationClient = new AMapLocationClient(this);
        //初始化AMapLocationClientOption
        mLocationOption = new AMapLocationClientOption();
        //设置定位回调监听
        mlocationClient.setLocationListener(this);
        //设置为高精度定位模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置定位间隔,单位毫秒
        mLocationOption.setInterval(10000);
        //设置定位参数
        mlocationClient.setLocationOption(mLocationOption);
        //启动定位
        mlocationClient.startLocation();
    }

    @OnClick(R.id.location_city)
    public void onViewClicked() {
        Intent intent = new Intent(mContext, SelectCityActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.top_prev)
    public void onPrevClicked() {
        finish();
    }

    /**
     * Refreshes the city label after another screen posts a LocationChangedEvent; the community
     * list is reloaded by onResume's auto-refresh, not here.
     */
    @Subscribe
    public void onEvent(LocationChangedEvent event) {
        if (Constants.userCity != null) {
            if (isNotEmpty(Constants.userCity.getName())) {
                selectCityTxt.setText(Constants.userCity.getName());
            }
        }
    }

    /**
     * description:获取数据
     */
    private void getData() {
        // Needs Constants.userCity and Constants.location to be set, because the city id and the
        // latitude and longitude are read from them unconditionally.
        String keywords = searchEdit.getText().toString().trim();
        showLoadView();
        PostRequest params = OkGo.<String>post(ApiUrl.SeverUserUrl)
                .tag(OKGO_COMMUNITY)
                .params("act", "community")
                .params("cmd", "comlist")
                .params("dataid", Constants.userCity.getId())
                .params("pageIndex", pageindex)
                .params("pageSize", pageSize)
                .params("keywords", keywords)
                .params("lat", Constants.location.getLatitude())
                .params("lon", Constants.location.getLongitude());
        params.execute(new NormalCallback(mContext) {
            @Override
            public void onSuccess(Response<String> response) {
                Community community = JSON.parseObject(response.body(), Community.class);
                if (community.getStatus() == 1) {
                    // The adapter is always emptied and refilled with the whole list. For example,
                    // page 1 returns 30 rows and page 2 returns 12: list grows to 42, the adapter
                    // shows 42, and 42 markers are redrawn.
                    commAdapter.clear();
                    if (isRefresh) {
                        list = community.getData();
                        isRefresh = false;
                    } else {
                        list.addAll(community.getData());
                    }
                    commAdapter.addAll(list);

                    // Old markers are removed first, so the map shows exactly the communities in
                    // list.
                    aMap.clear();
                    for (int i = 0; i < list.size(); i++) {
                        MapSetLale(list.get(i), i);

                    }
                } else {
                    ToastUtils.error(community.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // A failed load-more rolls the page back, e.g. a failed page 3 leaves pageindex at
                // 2; a failed refresh keeps isRefresh true, so the next success replaces the list.
                if (!isRefresh && pageindex > 1) {
                    pageindex--;
                }
            }

            @Override
            public void onFinish() {
                // Runs after both success and error, ending whichever animation is active and
                // re-enabling the gesture that the other one disabled.
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadmore();
                mRefreshLayout.setEnableRefresh(true);
                mRefreshLayout.setEnableLoadmore(true);
                hideLoadView();
            }
        });
    }

    /**
     * description:地图标记小区
     */
    private void MapSetLale(Community.DataBean c, int i) {
        try {
            // Rows without coordinates get no marker; a value that is not a number throws
            // NumberFormatException, which the empty catch below swallows, so that row is skipped
            // too.
            if (TextUtil.isEmpty(c.getLongitude()) || TextUtil.isEmpty(c.getLatitude())) return;
            double latitude = Double.parseDouble(c.getLatitude());
            double longitude = Double.parseDouble(c.getLongitude());
            // Only points that MapUtils places inside China get a marker; rows outside are logged
            // but not drawn.
            if (MapUtils.isInChina(latitude, longitude)) { //国内坐标
                LatLng latLng = new LatLng(latitude, longitude);
                if (aMap == null) {
                    aMap = mapView.getMap();
                }
                Marker marker = aMap.addMarker(new MarkerOptions()
                        .position(latLng)
                        .title(c.getCommunityName()));
                // Only the first community's info window is opened, so its name is shown without a
                // tap.
                if (i == 0) {
                    marker.showInfoWindow();
                }
            }
            Logger.i("community", c.getCommunityName() + "\t" + c.getLatitude() + "\t" + c.getLongitude());
        } catch (NumberFormatException e) {

        }

    }

    /**
     * description:定位监听回调
     */
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // The else below belongs to this outer check, so the alert appears only when the listener
        // or the fix is null; a fix with a non-zero error code is ignored silently.
        if (mListener != null && aMapLocation != null) {
            if (aMapLocation.getErrorCode() == 0) {
                mListener.onLocationChanged(aMapLocation);// 显示系统小蓝点
                // Successful fixes update the shared Constants.location, which getData sends as
                // lat and lon on its next request.
                Constants.location.setLatitude(aMapLocation.getLatitude());
                Constants.location.setLongitude(aMapLocation.getLongitude());
                // The address is the street and street number joined with no separator.
                Constants.location.setAddress(aMapLocation.getStreet() + aMapLocation.getStreetNum());
                MapUtils.gcj02_To_Gps84(aMapLocation.getLatitude(), aMapLocation.getLongitude());
            }
        } else {
            Comm.AlertTip(mContext, "请检查是否开启定位功能", true);
        }
    }

    /**
     * description:定位激活调用
     */
    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        mListener = onLocationChangedListener;
        if (mlocationClient != null) {
            // Locating is started again in case deactivate stopped it; once deactivate has
            // destroyed and nulled the client, this call is skipped.
            mlocationClient.startLocation();
        }
    }


    /**
     * description:定位停止调用
     */
    @Override
    public void deactivate() {
        mListener = null;
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
        // onDestroy checks for null, so the client is not stopped or destroyed a second time after
        // this.
        mlocationClient = null;
    }
}
