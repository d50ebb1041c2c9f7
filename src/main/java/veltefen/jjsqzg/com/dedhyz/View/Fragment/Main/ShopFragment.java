/*
 * Shows the shop tab, a pull-to-refresh list whose header holds a banner, two horizontal menu
 * grids and an embedded web page, followed by shops near the device. onCreateView binds the views,
 * builds the header and list, starts a single AMap location fix, then requests the menu data and
 * loads the page. The location callback saves the coordinates in the static Constants.location and
 * fetches the first page of nearby shops. Refresh and load-more reuse those saved coordinates,
 * with pagenum and isRefresh deciding which page is requested and whether results replace or
 * extend shopData. Every navigation to another screen happens only when Comm.isLogin returns true.
 */
package veltefen.jjsqzg.com.dedhyz.View.Fragment.Main;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;

import veltefen.jjsqzg.com.dedhyz.Controller.Common.Comm;
import veltefen.jjsqzg.com.dedhyz.Controller.Common.okgo.OkClient;
import veltefen.jjsqzg.com.dedhyz.Controller.Conf.Constants;
import veltefen.jjsqzg.com.dedhyz.Controller.Custom.NoAdWebViewClient;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.DialogFactory;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.Logger;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.ToastUtils;
import veltefen.jjsqzg.com.dedhyz.Controller.Wiget.GlideTransform.GlideImageLoader;
import veltefen.jjsqzg.com.dedhyz.Controller.Wiget.LayoutManager.WrapLinearLayoutManager;
import veltefen.jjsqzg.com.dedhyz.Field.HomeGrid;
import veltefen.jjsqzg.com.dedhyz.Field.LocalLocation;
import veltefen.jjsqzg.com.dedhyz.Field.NearbyShop;
import veltefen.jjsqzg.com.dedhyz.Field.ProductDiscount;
import veltefen.jjsqzg.com.dedhyz.Field.StoreMain;
import veltefen.jjsqzg.com.dedhyz.R;
import veltefen.jjsqzg.com.dedhyz.View.Activity.Shop.Goods.GoodClassActivity;
import veltefen.jjsqzg.com.dedhyz.View.Activity.Shop.ProductDiscount.ProductDiscountActivity;
import veltefen.jjsqzg.com.dedhyz.View.Activity.Shop.Store.StoreDetailActivity;
import veltefen.jjsqzg.com.dedhyz.View.Activity.Shop.Store.StoreSearchAcitity;
import veltefen.jjsqzg.com.dedhyz.View.Adapter.RecyclerGoodAdapter;
import veltefen.jjsqzg.com.dedhyz.View.Adapter.RecyclerHomeGridAdapter;
import veltefen.jjsqzg.com.dedhyz.View.Fragment.Base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"AlibabaSwitchStatement"})
public class ShopFragment extends BaseFragment implements AMapLocationListener {
    @BindView(R.id.top_prev)
    LinearLayout mTopPrev;
    @BindView(R.id.top_title)
    TextView mTopTitle;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.shop_list)
    RecyclerView mShopList;
    // Set in onCreateView and released in onDestroyView.
    Unbinder unbinder;
    @BindView(R.id.good_class_search)
    RelativeLayout goodClassSearch;
    @BindView(R.id.rootView)
    RelativeLayout mRootView;
    // Banner, nearby section, web view and grids are found in the inflated list header rather than
    // bound by ButterKnife, so they are assigned in initList.
    Banner mBanner;
    LinearLayout mShopNearby;

    private RecyclerGoodAdapter goodAdapter;
    RecyclerView mServerGridList;
    private RecyclerHomeGridAdapter serverGridAdapter;
    RecyclerView mAroundGridList;
    private RecyclerHomeGridAdapter aroundGridAdapter;
    WebView mShopWebView;
    // Backs the nearby-shop list: replaced on the first page after a refresh, extended on later
    // pages; item clicks read from it by position.
    private List<NearbyShop.ResultBean> shopData;

    public static ShopFragment newInstance() {
        ShopFragment shopFragment = new ShopFragment();
        return shopFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_shop, container, false);
        // Binding must come before initView and initData, which dereference the bound views.
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        initData();
        return rootView;
    }

    public void initView() {
        mTopTitle.setText("商圈");
        mTopPrev.setVisibility(View.GONE);
        initList();
        initLocation();
    }

    private void initLocation() {
        // With once-location set to true, the client delivers one fix per startLocation call;
        // refresh never restarts it and uses the stored Constants.location instead.
        mlocationClient = new AMapLocationClient(mActivity);
        //初始化定位参数
        mLocationOption = new AMapLocationClientOption();
        //设置定位监听
        mlocationClient.setLocationListener(this);
        //设置定位模式为高精度模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置单次定位
        mLocationOption.setOnceLocation(true);
        mlocationClient.setLocationOption(mLocationOption);
        //启动定位
        mlocationClient.startLocation();
    }


    private void initList() {
        // The header is inflated with a null parent and attached through addHeaderView, so it
        // scrolls with the shop rows.
        View headerView = LayoutInflater.from(mActivity).inflate(R.layout.shop_header, null, false);
        mBanner = Comm.getView(headerView, R.id.shop_banner);
        mShopNearby = Comm.getView(headerView, R.id.shop_nearby);
        mShopWebView = Comm.getView(headerView, R.id.shop_activity_webView);
        mServerGridList = Comm.getView(headerView, R.id.shop_server_grid);
        mAroundGridList = Comm.getView(headerView, R.id.shop_around_grid);
        mShopList.setLayoutManager(new LinearLayoutManager(mActivity));
        goodAdapter = new RecyclerGoodAdapter();
        // The header is attached before setAdapter, so it is present from the first layout.
        goodAdapter.addHeaderView(headerView);
        mShopList.setAdapter(goodAdapter);
        // The header views must be looked up before these init calls, which configure them.
        initWebView();
        initRefresh();
        initBanner();
        initGrid();
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    private void initWebView() {
        WebSettings webSettings = mShopWebView.getSettings();
        //不使用缓存
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        //让页面自适应手机屏幕
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        //设置JS可用
        webSettings.setJavaScriptEnabled(true);
        // Page scripts can call the public @JavascriptInterface methods of this fragment as
        // Android.<method>, for example Android.ad(json).
        mShopWebView.addJavascriptInterface(this, "Android");
        mShopWebView.setWebViewClient(new NoAdWebViewClient());
        //加载数据
        mShopWebView.loadUrl("http://shop.api.example/index.html");
    }

    //定义js需要调用的方法
    //被js调用的方法必须加入@JavascriptInterface注解
    @JavascriptInterface()
    public void ad(String json){
        Logger.i("javascriptinterface", Thread.currentThread().getName());
        if(Comm.isLogin(mActivity)){
            try {
                ProductDiscount productDiscount = JSON.parseObject(json, ProductDiscount.class);
                Intent intent = new Intent(mActivity, ProductDiscountActivity.class);
                intent.putExtra("discount", productDiscount);
                startActivity(intent);
            }catch (Exception e){
                ToastUtils.error("活动数据有误");
            }
        }
    }


    private void initRefresh() {
        // Load-more stays off until the first nearby-shop request finishes, where onFinish enables
        // it.
        mRefreshLayout.setEnableLoadmore(false);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Makes the next successful nearby-shop page replace shopData instead of appending
                // to it.
                isRefresh = true;
                // The menus always reload, and getData's callbacks end the refresh animation when
                // no location is stored yet.
                getData();
                if(Constants.location != null){
                    // Paging restarts at page 1 so the refreshed list begins from the first page.
                    pagenum = 1;
                    getNearByShop(Constants.location.getLatitude(), Constants.location.getLongitude());
                }
            }
        });
        mRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(@NonNull RefreshLayout refreshlayout) {
                if(Constants.location != null){
                    // Incremented before the request; onError steps it back on failure, so 2
                    // failing returns to 1 and the next load-more asks for 2 again.
                    pagenum++;
                    getNearByShop(Constants.location.getLatitude(), Constants.location.getLongitude());
                }else{
                    // With no stored location there is nothing to page, so the load-more spinner
                    // is ended as failed.
                    mRefreshLayout.finishLoadmore(false);
                }
            }
        });
    }

    private void initBanner() {
        //设置banner样式
        mBanner.setBannerStyle(1);
        //设置指示器位置（当banner模式中有指示器时）
        mBanner.setIndicatorGravity(6);
        //设置图片加载器
        mBanner.setImageLoader(new GlideImageLoader());
        mBanner.setDelayTime(4000);
    }

    private void initGrid() {
        // Both grids scroll horizontally and use setCustomWidthCount(5), and both share the same
        // click listener type.
        mServerGridList.setLayoutManager(new WrapLinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
        serverGridAdapter = new RecyclerHomeGridAdapter(mActivity);
        serverGridAdapter.setCustomWidthCount(5).addHomeGridItemLinster(new ShopGridItemLinster());
        mServerGridList.setAdapter(serverGridAdapter);

        mAroundGridList.setLayoutManager(new WrapLinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
        aroundGridAdapter = new RecyclerHomeGridAdapter(mActivity);
        aroundGridAdapter.setCustomWidthCount(5).addHomeGridItemLinster(new ShopGridItemLinster());
        mAroundGridList.setAdapter(aroundGridAdapter);
        mShopList.setAdapter(goodAdapter);
        goodAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if(Comm.isLogin(mActivity)){
                    // The position indexes shopData, the same list that was given to setNewData.
                    NearbyShop.ResultBean shop = shopData.get(position);
                    int shopid = shop.getShopid();
                    int type = shop.getServiceType();
                    Intent intent = new Intent(mActivity, StoreDetailActivity.class);
                    intent.putExtra("type", type);
                    intent.putExtra("shopid", shopid);
                    startActivity(intent);
                }
            }
        });
    }

    // Opens the goods category screen for a grid item, passing its code as "classid" and its type
    // as "type"; the around grid adds every item with type 1.
    class ShopGridItemLinster implements RecyclerHomeGridAdapter.HomeGridItemLinster {
        @Override
        public void Click(HomeGrid item) {
            if(Comm.isLogin(mActivity)){
                Intent intent = new Intent(mActivity, GoodClassActivity.class);
                intent.putExtra("classid", item.getCode());
                intent.putExtra("type", item.getType());
                Logger.i("type", item.getType());
                mActivity.startActivity(intent);
            }
        }
    }


    private void initData() {
        // The request dialog stays up until getData's success or error callback hides it.
        DialogFactory.showRequestDialog(mActivity);
        getData();
        mShopWebView.loadUrl("http://shop.api.example/index.html");
    }

    // Fetches the page menus and banner images; on an error code of 0 it fills the header, and
    // either outcome hides the dialog and finishes any refresh.
    private void getData() {
        String storeMenuUrl = "http://shop.api.example/api/Page/PageMenus";
        OkClient.getInstance().get(storeMenuUrl, new OkClient.EntityCallBack<StoreMain>(mActivity, StoreMain.class) {
            @Override
            public void onSuccess(Response<StoreMain> response) {
                super.onSuccess(response);
                DialogFactory.hideRequestDialog();
                // The null check avoids a crash when the response arrives after onDestroyView has
                // unbound the views.
                if (mRefreshLayout != null) mRefreshLayout.finishRefresh();
                StoreMain body = response.body();
                if (body != null && body.getErrorCode() == 0) {
                    setMainData(body);
                }
            }

            @Override
            public void onError(Response<StoreMain> response) {
                super.onError(response);
                DialogFactory.hideRequestDialog();
                if (mRefreshLayout != null) mRefreshLayout.finishRefresh();
            }
        });
    }

    // Rebuilds the banner and both grids from the menu response; a null result leaves everything
    // as it was.
    private void setMainData(StoreMain body) {
        List<String> imgList = new ArrayList<>();
        if (body.getResult() != null) {
            List<StoreMain.ResultBean.LoopsBean> loops = body.getResult().getLoops();
            if (isNotEmptyList(loops)) {
                for (StoreMain.ResultBean.LoopsBean loop : loops) {
                    // Concatenating with "" turns a null image path into the text "null" rather
                    // than a null entry.
                    imgList.add("" + loop.getCM_ImgPath());
                }
                // The banner is reset only when loops is non-empty; an empty list keeps the
                // previous images.
                mBanner.setImages(imgList);
                mBanner.start();
            }
            // The service grid is cleared before menus is checked, and refilled from TB_FW with
            // each entry's own service type.
            serverGridAdapter.clear();
            StoreMain.ResultBean.MenusBean menus = body.getResult().getMenus();
            if (menus != null) {
                List<StoreMain.ResultBean.MenusBean.TBFWBean> fwList = menus.getTB_FW();
                if (isNotEmptyList(fwList)) {
                    for (StoreMain.ResultBean.MenusBean.TBFWBean fwBean : fwList) {
                        serverGridAdapter.addItem(fwBean.getName(), "" + fwBean.getLogo(), fwBean.getId(), fwBean.getServiceType());
                    }
                }
                serverGridAdapter.notifyDataSetChanged();
                // The around grid is rebuilt from TB_SQ only when menus is present.
                aroundGridAdapter.clear();
                List<StoreMain.ResultBean.MenusBean.TBSQBean> sqList = menus.getTB_SQ();
                if (isNotEmptyList(sqList)) {
                    for (StoreMain.ResultBean.MenusBean.TBSQBean sqBean : sqList) {
                        aroundGridAdapter.addItem(sqBean.getName(), "" + sqBean.getLogo(), sqBean.getId(), 1);
                    }
                }
                aroundGridAdapter.notifyDataSetChanged();
            }
        }
    }

    private AMapLocationClientOption mLocationOption;
    private AMapLocationClient mlocationClient;
    // The nearby-shop page to request next; 1 on the first fetch and after each refresh.
    private int pagenum = 1;

    // Starts true so the first page delivered after the location fix replaces the empty list.
    private boolean isRefresh = true;
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (aMapLocation != null) {
            if (aMapLocation.getErrorCode() == 0) {
                // The request uses the fresh coordinates directly; saving them afterwards lets
                // refresh and load-more reuse them.
                getNearByShop(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                // The shared holder is created on first use and then updated in place.
                if(Constants.location == null)Constants.location = new LocalLocation();
                Constants.location.setLatitude(aMapLocation.getLatitude());
                Constants.location.setLongitude(aMapLocation.getLongitude());
            }
        }
    }

    private void getNearByShop(double latitude, double longitude) {
        String nearByShopUrl = "http://shop.api.example/api/Page/QueryNearbyShop";
        // Requests pages of 10 shops around the given point with a distance parameter of 3, using
        // the current pagenum.
        HttpParams params = OkClient.getParamsInstance()
                .put("pagenum", pagenum)
                .put("pagesize", 10)
                .put("lon", longitude)
                .put("lat", latitude)
                .put("distance", 3)
                .getParams();
        OkClient.getInstance().get(nearByShopUrl, params, new OkClient.EntityCallBack<NearbyShop>(mActivity, NearbyShop.class) {
            @Override
            public void onSuccess(Response<NearbyShop> response) {
                super.onSuccess(response);
                NearbyShop body = response.body();
                if(body != null && body.getErrorCode() == 0){
                    List<NearbyShop.ResultBean> resultBeanList = body.getResult();
                    if(isNotEmptyList(resultBeanList)){
                        // The nearby section is shown only once at least one shop has arrived.
                        if(!mShopNearby.isShown()) mShopNearby.setVisibility(View.VISIBLE);
                        if(isRefresh){
                            shopData = new ArrayList<>();
                            // shopData becomes the response list itself, so later pages are
                            // appended into that list.
                            shopData = resultBeanList;
                            isRefresh = false;
                        }else{
                            shopData.addAll(resultBeanList);
                        }
                        // Called on both paths so the adapter holds the current shopData,
                        // including appended pages.
                        goodAdapter.setNewData(shopData);
                    }
                }
            }

            @Override
            public void onError(Response<NearbyShop> response) {
                super.onError(response);
                // Undoes the pagenum increment made by onLoadmore; page 1 is never lowered.
                if (pagenum > 1) pagenum--;
            }

            // Runs after success or error: load-more is switched on and both spinners are ended,
            // whichever gesture started the request.
            @Override
            public void onFinish() {
                if(mRefreshLayout != null){
                    mRefreshLayout.setEnableLoadmore(true);
                    mRefreshLayout.finishLoadmore();
                    mRefreshLayout.finishRefresh();
                }
            }
        });
    }

    @OnClick({R.id.good_class_search})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.good_class_search:
                // The search screen opens only when the user is logged in.
                if(Comm.isLogin(mActivity)){
                    Intent intent = new Intent(mActivity, StoreSearchAcitity.class);
                    mActivity.startActivity(intent);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Autoplay follows visibility, starting in onResume and stopping in onStop.
        mBanner.startAutoPlay();
    }

    @Override
    public void onStop() {
        super.onStop();
        mBanner.stopAutoPlay();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The location client is stopped, destroyed and nulled before unbinding, so no later fix
        // is delivered to this fragment's views.
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
            mlocationClient = null;
        }
        unbinder.unbind();
    }
}
