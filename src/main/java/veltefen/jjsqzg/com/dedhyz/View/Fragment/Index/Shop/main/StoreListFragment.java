/*
 * Shows a paged list of nearby shops for one class and shares that list with the map view through
 * a sticky StoreEvent. onCreateView reads classid and type from the arguments, binds the views,
 * wires pull-to-refresh and load-more, and requests page 1. getData sends the page number, page
 * size 10, classid and the location from Constants.location. Each successful response either
 * replaces the list (page 1) or appends to it, then feeds the adapter and posts the event. A
 * refresh turns load-more off, and a load-more turns refresh off, until the response or error
 * arrives, so only one kind of request changes pagenum at a time.
 */
package veltefen.jjsqzg.com.dedhyz.View.Fragment.Index.Shop.main;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import veltefen.jjsqzg.com.dedhyz.Controller.Common.okgo.OkClient;
import veltefen.jjsqzg.com.dedhyz.Controller.Conf.Constants;
import veltefen.jjsqzg.com.dedhyz.Controller.Event.StoreEvent;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.DialogFactory;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.Logger;
import veltefen.jjsqzg.com.dedhyz.Field.NearbyShop;
import veltefen.jjsqzg.com.dedhyz.R;
import veltefen.jjsqzg.com.dedhyz.View.Activity.Shop.Store.StoreDetailActivity;
import veltefen.jjsqzg.com.dedhyz.View.Adapter.RecyclerGoodAdapter;
import veltefen.jjsqzg.com.dedhyz.View.Fragment.Base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 商家列表
 */
@SuppressLint("ValidFragment")
public class StoreListFragment extends BaseFragment {
    @BindView(R.id.store_list)
    RecyclerView mStoreList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.rootView)
    RelativeLayout mRootView;
    Unbinder unbinder;
    private Activity mActivity;
    private RecyclerGoodAdapter adapter;
    /**
     * Backs both the adapter and the item click; positions line up because setListData hands this
     * same list object to setNewData.
     */
    private List<NearbyShop.ResultBean> storeList = new ArrayList<>();
    /**
     * 1-based number of the page last requested, sent as pagenum; 1 means the response replaces
     * the list.
     */
    private int pagenum = 1;
    private String classid;
    private int type;

    /**
     * The no-argument constructor is the one the system uses when it recreates the fragment; the
     * values then come from the saved arguments.
     */
    public StoreListFragment() {
    }

    /** The class and type go into the arguments, which the system hands back when it recreates this fragment. */
    public StoreListFragment(String classid, int type) {
        Bundle args = new Bundle();
        args.putString("classid", classid);
        args.putInt("type", type);
        setArguments(args);
    }

    /**
     * Only delegates to the two-argument constructor.
     */
    public static StoreListFragment newInstance(String classid, int type) {
        return new StoreListFragment(classid, type);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // classid and type are read back from the arguments that the two-argument constructor
        // stored.
        classid = getArguments().getString("classid");
        type = getArguments().getInt("type");
        View view = inflater.inflate(R.layout.fragment_store_list, container, false);
        unbinder = ButterKnife.bind(this, view);
        mActivity = getActivity();
        initView();
        // The first page is requested as soon as the view exists, with pagenum still 1.
        getData();
        return view;
    }

    private void initView() {
        mStoreList.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new RecyclerGoodAdapter();
        mStoreList.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position is looked up in storeList, the same list object the adapter shows.
                int shopid = storeList.get(position).getShopid();
                Intent intent = new Intent(getActivity(), StoreDetailActivity.class);
                intent.putExtra("shopid", shopid);
                intent.putExtra("type", type);
                Logger.i("type", type);
                startActivity(intent);
            }
        });
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh restarts at page 1, and load-more stays off until the callback turns it
                // back on.
                pagenum = 1;
                mRefreshLayout.setEnableLoadmore(false);
                getData();
            }
        });
        mRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Load-more asks for the next page, e.g. 2 after the first page, and refresh stays
                // off until the callback turns it back on.
                pagenum++;
                mRefreshLayout.setEnableRefresh(false);
                getData();
            }
        });
    }

    private void getData() {
        // Constants.location must already hold a position here, because it is read without a null
        // check.
        double lon = Constants.location.getLongitude();
        double lat = Constants.location.getLatitude();
        HttpParams params = OkClient.getParamsInstance()
                .put("pagenum", pagenum)
                .put("pagesize", 10)
                .put("classid", classid)
                .put("lon", lon)
                .put("lat", lat)
                .put("distance", 1)
                .getParams();
        OkClient.getInstance().get("http://shop-api.example/api/Page/QueryShopByClass_", params,
                new OkClient.EntityCallBack<NearbyShop>(mActivity, NearbyShop.class) {
                    @Override
                    public void onError(Response<NearbyShop> response) {
                        super.onError(response);
                        DialogFactory.hideRequestDialog();
                        // The failed page is asked for again by the next load-more.
                        if (pagenum > 1) {
                            pagenum--;
                        }
                        // ButterKnife clears bound views on unbind, so a response that arrives
                        // after onDestroyView finds mRefreshLayout null and skips the UI reset.
                        if (mRefreshLayout != null) {
                            mRefreshLayout.finishRefresh(false);
                            mRefreshLayout.finishLoadmore(false);
                            mRefreshLayout.setEnableRefresh(true);
                            mRefreshLayout.setEnableLoadmore(true);
                        }
                    }

                    @Override
                    public void onSuccess(Response<NearbyShop> response) {
                        super.onSuccess(response);
                        DialogFactory.hideRequestDialog();
                        if (mRefreshLayout != null) {
                            mRefreshLayout.finishRefresh(true);
                            mRefreshLayout.finishLoadmore(true);
                            mRefreshLayout.setEnableRefresh(true);
                            mRefreshLayout.setEnableLoadmore(true);
                        }
                        NearbyShop body = response.body();
                        // Only errorCode 0 changes the list; any other code still stops the
                        // spinners but leaves the rows as they were.
                        if (body != null && body.getErrorCode() == 0) {
                            setListData(body);
                        }
                    }
                });

    }

    private void setListData(NearbyShop body) {
        List<NearbyShop.ResultBean> results = body.getResult();
        // Example: page 1 returns 10 shops and replaces the list, then page 2 returns 7 and they
        // are appended, giving 17 rows.
        if (pagenum == 1) {
            storeList = results;
        } else {
            storeList.addAll(results);
        }
        // The whole accumulated list is posted as a sticky event, so a subscriber that registers
        // later still receives the latest one.
        adapter.setNewData(storeList);
        //地图和列表传值
        EventBus.getDefault().postSticky(new StoreEvent(storeList));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind the bound fields are null, which the network callbacks check before
        // touching the refresh layout.
        unbinder.unbind();
    }
}
