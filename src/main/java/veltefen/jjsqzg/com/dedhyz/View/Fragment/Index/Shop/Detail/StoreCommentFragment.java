/*
 * Shows a store's reviews under four filter tabs (all, good, neutral, bad), with page-by-page
 * load-more. Each tab keeps its own cached list; switching tabs shows that cache if it has rows
 * and otherwise fetches, and the tab position is sent as the request type. getData sends shopid,
 * pagenum, pagesize and type; on success it builds the tab counts once through setTypeData, and
 * setCommentData then replaces or appends the current tab's list depending on isLoadMore. The
 * first fetch happens in onCreateView if the fragment is already visible, or in setUserVisibleHint
 * once it becomes visible with its views bound and no data yet shown.
 */
package veltefen.jjsqzg.com.dedhyz.View.Fragment.Index.Shop.Detail;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;

import veltefen.jjsqzg.com.dedhyz.Controller.Common.okgo.OkClient;
import veltefen.jjsqzg.com.dedhyz.Field.ShopComment;
import veltefen.jjsqzg.com.dedhyz.R;
import veltefen.jjsqzg.com.dedhyz.View.Adapter.RecyclerCommentListAdapter;
import veltefen.jjsqzg.com.dedhyz.View.Adapter.RecyclerCommentTypeAdapter;
import veltefen.jjsqzg.com.dedhyz.View.Fragment.Base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ValidFragment")
public class StoreCommentFragment extends BaseFragment {

    Unbinder unbinder;
    @BindView(R.id.comment_type)
    RecyclerView mCommentType;
    @BindView(R.id.comment_list)
    RecyclerView mCommentList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    private RecyclerCommentTypeAdapter typeAdapter;
    private List<RecyclerCommentTypeAdapter.Type> typeList = new ArrayList<>();
    /**
     * Labels in the order of tab positions 0 to 3, which are also the type values sent to the
     * server.
     */
    private String[] types = {"全部","好评","中评","差评"};

    private RecyclerCommentListAdapter listAdapter;
    /**
     * One cache per tab, chosen by type: 0 all, 1 good, 2 neutral, 3 bad.
     */
    private List<ShopComment.ResultBean.ResBean> allData = new ArrayList<>();
    private List<ShopComment.ResultBean.ResBean> goodData = new ArrayList<>();
    private List<ShopComment.ResultBean.ResBean> netralData = new ArrayList<>();
    private List<ShopComment.ResultBean.ResBean> badData = new ArrayList<>();

    /**
     * The 1-based number of the last page requested for the current tab.
     */
    private int pagenum = 1;
    private int pagesize = 10;
    private int type = 0;
    private int shopid;

    private boolean isComplete = false;//评价类型是否获取完成；
    private boolean isLoadMore = false;//判断是否为加载更多操作
    /**
     * Once true, setUserVisibleHint no longer triggers a fetch.
     */
    private boolean isDataAdded = false;//判断当前页面数据是否获取完成

    private static final String PARAM_SHOPID = "PARAM_SHOPID";
    /**
     * The shop id travels in the arguments; onCreate reads it back, and it stays 0 if there are
     * none.
     */
    public static StoreCommentFragment newInstance(int shopid) {
        StoreCommentFragment fragment = new StoreCommentFragment();
        Bundle args = new Bundle();
        args.putInt(PARAM_SHOPID, shopid);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            shopid = getArguments().getInt(PARAM_SHOPID);
        }
    }

    public StoreCommentFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_store_comment, container, false);
        unbinder = ButterKnife.bind(this, view);

        initView();

        init();
        return view;
    }


    private void init() {
        // In a pager the hint may still be false here; in that case setUserVisibleHint does the
        // first fetch later.
        if (getUserVisibleHint()) {
            getData();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The isVisible() check and the non-null views skip hints that arrive before onCreateView
        // or after the view is gone.
        if (isVisibleToUser && isVisible()) {
            if (mCommentType!=null && mCommentList!=null&& mRefreshLayout != null) {
                if (typeAdapter!=null && listAdapter!=null && !isDataAdded){
                    getData();
                }
            }

        }
    }

    private void initView() {
        //评价分类的适配器
        typeAdapter = new RecyclerCommentTypeAdapter();
        // Four columns, one for each review tab.
        mCommentType.setLayoutManager(new GridLayoutManager(mActivity,4));
        mCommentType.setAdapter(typeAdapter);
        typeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // When the tab already has cached rows, selectData overwrites this value;
                // otherwise getData requests page 1.
                pagenum = 1;//当切换评价类型的时候，恢复 pageNumber为1
                typeAdapter.setSelect(position);
                mCommentList.scrollToPosition(0);

                // Must be set before selectData, because selectData and getData both read type.
                type = position;
                selectData();
            }
        });

        //评价列表的适配器
        listAdapter = new RecyclerCommentListAdapter();
        mCommentList.setLayoutManager(new LinearLayoutManager(mActivity));
        mCommentList.setAdapter(listAdapter);

        // Refresh is disabled, so a tab's list only grows through load-more.
        mRefreshLayout.setEnableRefresh(false);//不允许下拉刷新
        mRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Incremented before the request; getData's callbacks undo the increment if the
                // load fails.
                pagenum++;
                isLoadMore = true;//上拉加载数据
                getData();
            }
        });
    }

    private void selectData() {
        switch (type){
            case 0:
                if (allData.size()>0){
                    listAdapter.setNewData(allData);
                    // Ceiling division gives the number of pages already cached: 25 rows with
                    // pagesize 10 give (25+9)/10 = 3, so the next load-more asks for page 4.
                    pagenum = (allData.size() + pagesize - 1) / pagesize;
                    isDataAdded = true;
                }else{
                    getData();//获取网络数据
                }
                break;
            case 1:
                if (goodData.size()>0){
                    listAdapter.setNewData(goodData);
                    pagenum = (goodData.size() + pagesize - 1) / pagesize;
                    isDataAdded = true;
                }else{
                    getData();//获取网络数据
                }
                break;
            case 2:
                if (netralData.size()>0){
                    listAdapter.setNewData(netralData);
                    pagenum = (netralData.size() + pagesize - 1) / pagesize;
                    isDataAdded = true;
                }else{
                    getData();//获取网络数据
                }
                break;
            case 3:
                if (badData.size()>0){
                    listAdapter.setNewData(badData);
                    pagenum = (badData.size() + pagesize - 1) / pagesize;
                    isDataAdded = true;
                }else{
                    getData();//获取网络数据
                }
                break;
        }
    }

    private void getData() {
        HttpParams params = OkClient.getParamsInstance()
                .put("shopid", shopid).put("pagenum", pagenum)
                .put("pagesize", pagesize).put("type", type).getParams();
        // Records which tab this request is for, so the callbacks can tell whether the user has
        // since switched tabs.
        final int reqType = type;

        String url = "http://shop.api.mallapp.example/api/Page/QueryShopEvaluate";
        OkClient.getInstance().get(url, params, new OkClient.EntityCallBack<ShopComment>(mActivity, ShopComment.class) {
            @Override
            public void onSuccess(Response<ShopComment> response) {
                super.onSuccess(response);
                if (mRefreshLayout!=null){
                    // The load-more indicator is stopped even when the response is then dropped as
                    // stale.
                    mRefreshLayout.finishLoadmore();
                }
                // The response belongs to a tab that is no longer selected, so it is dropped
                // instead of filling the wrong list.
                if (reqType != type) {
                    return;
                }
                ShopComment body = response.body();
                if (body!=null && body.getErrorCode() == 0){
                    ShopComment.ResultBean result = body.getResult();
                    // Every page carries the counts, but setTypeData uses only the first
                    // response's counts.
                    setTypeData(result.getSun());//评价类型
                    setCommentData(result.getRes());//评论数据

                    isLoadMore = false;
                } else {
                    // A failed load-more rolls the page back so that the next pull retries it: if
                    // page 3 fails, pagenum returns to 2 and the next pull asks for 3 again.
                    if (isLoadMore) {
                        pagenum--;
                    }
                    isLoadMore = false;
                }
            }

            @Override
            public void onError(Response<ShopComment> response) {
                super.onError(response);
                if (mRefreshLayout!=null){
                    mRefreshLayout.finishLoadmore();
                }
                if (reqType != type) {
                    return;
                }
                if (isLoadMore) {
                    pagenum--;
                }
                isLoadMore = false;
            }
        });
    }

    private void setTypeData(ShopComment.ResultBean.SunBean sun) {
        // Runs only once, because isComplete stays true afterwards; the "all" tab starts out
        // selected.
        if (!isComplete) {
            RecyclerCommentTypeAdapter.Type type = new RecyclerCommentTypeAdapter.Type(types[0]
                    , sun.getAll(), true);
            typeList.add(type);
            type = new RecyclerCommentTypeAdapter.Type(this.types[1]
                    , sun.getGood(), false);
            typeList.add(type);
            type = new RecyclerCommentTypeAdapter.Type(this.types[2]
                    , sun.getNeutral(), false);
            typeList.add(type);
            type = new RecyclerCommentTypeAdapter.Type(this.types[3]
                    , sun.getBad(), false);
            typeList.add(type);
            typeAdapter.setNewData(typeList);
            isComplete = true;
        }
    }

    private void setCommentData(List<ShopComment.ResultBean.ResBean> resList) {
        switch (type){
            case 0://全部
                // On load-more the new page is appended to the cache; otherwise the cache becomes
                // the response list object itself.
                if (isLoadMore){//判断是刷新还是加载
                    allData.addAll(resList);
                }else{
                    allData = resList;
                }
                listAdapter.setNewData(allData);
                break;
            case 1://好评
                if (isLoadMore){//判断是刷新还是加载
                    goodData.addAll(resList);
                }else{
                    goodData = resList;
                }
                listAdapter.setNewData(goodData);
                break;
            case 2://中评
                if (isLoadMore){//判断是刷新还是加载
                    netralData.addAll(resList);
                }else{
                    netralData = resList;
                }
                listAdapter.setNewData(netralData);
                break;
            case 3://差评
                if (isLoadMore){//判断是刷新还是加载
                    badData.addAll(resList);
                }else{
                    badData = resList;
                }
                listAdapter.setNewData(badData);
                break;
        }
        // Marks that data has been shown, so later visibility changes do not fetch again.
        isDataAdded = true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is assigned in onCreateView, so it is set only if the view was created.
        unbinder.unbind();
    }
}
