/*
 * An Android screen that searches the store by keyword, for either goods or shops, and keeps a
 * comma-separated history of past keywords. The history list shows when the keyword field is
 * empty, and the results panel shows after a search. sureSearch records the keyword, reloads the
 * history through initData, resets the page and calls one of the two query methods.
 * Pull-to-refresh and load-more reuse the same query methods, driven by the shared pagenum,
 * isRefresh and search_type fields. On success a query swaps adapter_search to the matching goods
 * or shops adapter, appends the page to its list and reattaches the item click handler.
 */
package veltefen.jjsqzg.com.dedhyz.View.Activity.Shop.Store;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.socks.library.KLog;

import veltefen.jjsqzg.com.dedhyz.Controller.Common.Comm;
import veltefen.jjsqzg.com.dedhyz.Controller.Common.okgo.OkClient;
import veltefen.jjsqzg.com.dedhyz.Controller.Conf.Constants;
import veltefen.jjsqzg.com.dedhyz.Controller.UiView.UiAlertDialog;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.Logger;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.StringUtil;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.ToastUtils;
import veltefen.jjsqzg.com.dedhyz.Field.ResultStringEntity;
import veltefen.jjsqzg.com.dedhyz.Field.SearchDataEntity;
import veltefen.jjsqzg.com.dedhyz.Field.SearchShopEntity;
import veltefen.jjsqzg.com.dedhyz.R;
import veltefen.jjsqzg.com.dedhyz.View.Activity.Base.BaseActivity;
import veltefen.jjsqzg.com.dedhyz.View.Adapter.RecyclerSearchGoodsAdapter;
import veltefen.jjsqzg.com.dedhyz.View.Adapter.RecyclerSearchShopsAdapter;
import veltefen.jjsqzg.com.dedhyz.View.Adapter.RecyclerStoreSearchAdapter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

//商城搜索页面
public class StoreSearchAcitity extends BaseActivity {
    /**
     * These views are bound by ButterKnife.bind in onCreate and are null before that call.
     */
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.store_search_list)
    RecyclerView mStoreSearchList;
    @BindView(R.id.rv_search_list)
    RecyclerView rvSearchList;
    @BindView(R.id.store_edit)
    EditText mStoreEdit;
    @BindView(R.id.tv_search_goods)
    TextView tvSearchGoods;
    @BindView(R.id.tv_search_shop)
    TextView tvSearchShop;
    /**
     * Adapter for the keyword history list; headerView and footerView are attached to it only
     * while searchList has entries.
     */
    private RecyclerStoreSearchAdapter adapter;
    private View headerView;
    private View footerView;

    /**
     * searchList holds the parsed history entries, and searchHistory holds the raw stored form,
     * each keyword followed by a comma, such as "shoe,bag,".
     */
    private List<String> searchList = new ArrayList<>();
    private String searchHistory = "";
    /**
     * Kept as a raw BaseQuickAdapter because the query callbacks replace it with either a goods or
     * a shops adapter.
     */
    private BaseQuickAdapter adapter_search;
    private int search_type = 1;//1商品 2店铺

    /**
     * The page number starts at 1, is raised by load-more and is stepped back on error. The page
     * size of 10 matches the literal 10 the success handlers use to detect the last page.
     */
    private int pagenum = 1;
    private int pagesize = 10;
    /**
     * Set by pull-to-refresh so the next successful response clears the old results before
     * appending; each success or error handler resets it to false.
     */
    private boolean isRefresh = false;
    private String title;
    //店铺搜索
    private List<SearchShopEntity.ResultBean> list_shop = new ArrayList<>();
    //商品搜索
    private List<SearchDataEntity.ResponseBean.DocsBean> list = new ArrayList<>();

    /**
     * initView must run before initData, because initData uses the adapter, header and footer that
     * initView creates.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_search);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Load-more is turned off for the duration of a refresh so that a second page
                // request cannot overlap the reload of page 1.
                isRefresh = true;
                mRefreshLayout.setEnableLoadmore(false);
                pagenum = 1;
                title = mStoreEdit.getText().toString().trim();
                if (StringUtil.isEmptyandnull(title)) {
                    ToastUtils.error("请输入关键字");
                    // finishRefresh stops the spinner, because no request is sent to end it.
                    mRefreshLayout.finishRefresh();

                } else {
                    if (search_type == 1) {
                        queryGoodsKeyWordSearch(title);
                    } else {
                        queryShopKeyWordSearch(title);
                    }
                }

            }
        });
        mRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Refresh is disabled while a page loads. pagenum is advanced before the keyword
                // check, so an empty keyword has to undo it below.
                mRefreshLayout.setEnableRefresh(false);
                pagenum++;

                title = mStoreEdit.getText().toString().trim();
                if (StringUtil.isEmptyandnull(title)) {
                    ToastUtils.error("请输入关键字");
                    // Undoes the earlier increment, for example 3 to 4 and back to 3, so the next
                    // load-more asks for the same page.
                    pagenum--;
                    mRefreshLayout.finishLoadmore();
                    mRefreshLayout.setEnableRefresh(true);

                } else {
                    if (search_type == 1) {
                        queryGoodsKeyWordSearch(title);
                    } else {
                        queryShopKeyWordSearch(title);
                    }
                }
            }
        });

        // These views are inflated with no parent, and initData adds them to the history adapter
        // once history exists.
        headerView = LayoutInflater.from(mContext).inflate(R.layout.search_list_header, null, false);
        footerView = LayoutInflater.from(mContext).inflate(R.layout.search_list_footer, null, false);
        footerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // After confirmation, the stored history, the in-memory string and the list are
                // all cleared, and the header and footer are removed so an empty history shows
                // nothing.
                Comm.AlertTip(mContext, "是否清空输入历史记录?", new UiAlertDialog.UiAlertDialogLinster() {
                    @Override
                    public void Click(int type) {
                        if (type == UiAlertDialog.ALERT_OK) {
                            Constants.sharedStorage.removeSearchHistory();
                            searchHistory = "";
                            searchList.clear();
                            adapter.removeAllHeaderView();
                            adapter.removeAllFooterView();
                            adapter.notifyDataSetChanged();
                        }
                    }
                });

            }
        });
        adapter = new RecyclerStoreSearchAdapter();
        // During onCreate searchList is still empty at this point, so the header and footer are
        // attached later by initData.
        if (searchList.size() > 0) {
            adapter.addHeaderView(headerView);
            adapter.addFooterView(footerView);
        }

        mStoreSearchList.setLayoutManager(new LinearLayoutManager(mContext));
        mStoreSearchList.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Puts the chosen history keyword into the field, and sureSearch then records it
                // and searches with the current search_type.
                mStoreEdit.setText(searchList.get(position));
                sureSearch();
            }
        });

        // The results list starts with the goods adapter over list, which matches the default
        // search_type of 1. It is bound to the RecyclerView before setEmptyView with a layout id,
        // because that call inflates into the bound view.
        adapter_search = new RecyclerSearchGoodsAdapter(list);
        adapter_search.bindToRecyclerView(rvSearchList);
        rvSearchList.setLayoutManager(new LinearLayoutManager(mContext));
        adapter_search.setEmptyView(R.layout.empty_view);
        rvSearchList.setAdapter(adapter_search);

        mStoreEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                KLog.e(s.length() + " " + start + " " + before + " " + count);
                // Only clearing the field switches back to the history list; typing text does not
                // show results until sureSearch runs.
                if (s.length() == 0) {
                    llSearch.setVisibility(View.GONE);
                    mStoreSearchList.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    /**
     * Rebuilds searchList from storage on every call. For example, "shoe,bag," splits into "shoe"
     * and "bag", because String.split drops trailing empty strings, and TextUtils.isEmpty skips
     * any empty pieces between commas.
     */
    private void initData() {
        searchList.clear();
        /**
         * 获取本地保存的搜索记录
         */
        {
            searchHistory = Constants.sharedStorage.getSearchHistory();
            Logger.i("msg-->", searchHistory);
            if (searchHistory != null) {
                for (String search : searchHistory.split(",")) {
                    if (!TextUtils.isEmpty(search)) {
                        searchList.add(search);
                    }
                }
            }
            /**
             * 判断是否有搜索记录
             */
            if (searchList.size() > 0) {
                //判断是否已添加头部和底部视图
                if (adapter.getHeaderLayoutCount() == 0) {
                    adapter.addHeaderView(headerView);
                }
                //判断是否已添加头部和底部视图
                if (adapter.getFooterLayoutCount() == 0) {
                    adapter.addFooterView(footerView);
                }

            }
            // Hands the refreshed history list to the adapter so the list redraws.
            adapter.setNewData(searchList);
        }
    }


    @OnClick({R.id.store_search, R.id.good_class_prev, R.id.tv_search_goods, R.id.tv_search_shop})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.store_search:
                // The search button runs the search for the selected tab.
                sureSearch();
                break;

            case R.id.good_class_prev:
                // The back control closes this screen.
                finish();
                break;
            case R.id.tv_search_goods:
                // Both result lists are cleared and the tab colours change even when the keyword
                // is empty; search_type follows the tab, and a search only runs with a keyword.
                list.clear();
                list_shop.clear();
                adapter_search.notifyDataSetChanged();
                tvSearchGoods.setBackgroundResource(R.color.main_color);
                tvSearchGoods.setTextColor(getResources().getColor(R.color.white));
                tvSearchShop.setBackgroundResource(R.color.white);
                tvSearchShop.setTextColor(getResources().getColor(R.color.text1));

                title = mStoreEdit.getText().toString().trim();
                // search_type is updated before the keyword check, so the tab choice sticks even
                // when no search runs.
                search_type = 1;

                if (StringUtil.isEmptyandnull(title)) {

                    ToastUtils.error("请输入关键字");
                } else {
                    pagenum = 1;
                    queryGoodsKeyWordSearch(title);
                }
                break;
            // This mirrors the goods tab with the colours swapped and search_type set to 2.
            // adapter_search remains whatever adapter it was until a shop query succeeds and swaps
            // it.
            case R.id.tv_search_shop:
                list.clear();
                list_shop.clear();
                adapter_search.notifyDataSetChanged();
                tvSearchGoods.setBackgroundResource(R.color.white);
                tvSearchGoods.setTextColor(getResources().getColor(R.color.text1));
                tvSearchShop.setBackgroundResource(R.color.main_color);
                tvSearchShop.setTextColor(getResources().getColor(R.color.white));
                title = mStoreEdit.getText().toString().trim();
                search_type = 2;
                if (StringUtil.isEmptyandnull(title)) {

                    ToastUtils.error("请输入关键字");
                } else {
                    pagenum = 1;
                    queryShopKeyWordSearch(title);
                }
                break;
        }
    }

    /**
     * The panels switch before the keyword is checked, so an empty keyword still shows the results
     * panel along with the toast.
     */
    private void sureSearch() {
        mStoreSearchList.setVisibility(View.GONE);
        llSearch.setVisibility(View.VISIBLE);

        String searchStr = mStoreEdit.getText().toString().trim();
        if (!TextUtils.isEmpty(searchStr)) {
            if (TextUtils.isEmpty(searchHistory)) {
                // The keyword is appended with a trailing comma. For example, "shoe," plus "bag"
                // gives "shoe,bag,".
                searchHistory = searchStr + ",";
            } else {
                searchHistory = searchHistory + searchStr + ",";
            }
            //如果搜索内容已存在就不再添加
            if (!searchList.contains(searchStr)) {
                Constants.sharedStorage.setSearchHistory(searchHistory);
            }
            initData();
        }

        if (StringUtil.isEmptyandnull(searchStr)) {
            ToastUtils.error("请输入关键字");
        } else {
            pagenum = 1;
            if (search_type == 1) {
                // The previous results are cleared before the request, so a new search starts from
                // an empty list instead of appending to the old keyword's pages.
                list.clear();
                adapter_search.setNewData(list);
                queryGoodsKeyWordSearch(searchStr);
            } else if (search_type == 2) {
                list_shop.clear();
                adapter_search.setNewData(list_shop);
                queryShopKeyWordSearch(searchStr);
            }
        }
    }

    /**
     * Sends the current pagenum, pagesize and keyword. Load-more is disabled while a refresh is in
     * flight.
     */
    private void queryShopKeyWordSearch(String searchStr) {
        mRefreshLayout.setEnableLoadmore(!isRefresh);
        HttpParams params = new HttpParams();
        params.put("pagenum", pagenum);
        params.put("pagesize", pagesize);
        params.put("title", searchStr);
        OkClient.getInstance().get("http://shop.api.example/api/Page/SearchShops", params, new OkClient.EntityCallBack<SearchShopEntity>(mContext, SearchShopEntity.class) {
            @Override
            public void onSuccess(Response<SearchShopEntity> response) {
                super.onSuccess(response);

                // The shops adapter is created and bound only when the current adapter is of
                // another type, so later pages reuse it.
                if (!(adapter_search instanceof RecyclerSearchShopsAdapter)) {
                    adapter_search = new RecyclerSearchShopsAdapter(list_shop);
                    adapter_search.bindToRecyclerView(rvSearchList);
                    rvSearchList.setLayoutManager(new LinearLayoutManager(mContext));
                    adapter_search.setEmptyView(R.layout.empty_view);
                    rvSearchList.setAdapter(adapter_search);
                }
                // The click handler is attached again on each success because adapter_search may
                // have just been replaced.
                setAdapterItemClickListener();

                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadmore();
                mRefreshLayout.setEnableRefresh(true);
                mRefreshLayout.setEnableLoadmore(true);
                // On a pull-to-refresh, the old shops are dropped here, after the response has
                // arrived, so the list is not empty while the request runs.
                if (isRefresh) {
                    list_shop.clear();
                    isRefresh = false;
                }
                // A page shorter than 10 marks the end. For example, 7 shops on page 3 turns
                // load-more off.
                if (response.body().getResult().size() < 10) {
                    mRefreshLayout.setEnableLoadmore(false);
                }
                list_shop.addAll(response.body().getResult());
                adapter_search.setNewData(list_shop);

            }

            @Override
            public void onError(Response<SearchShopEntity> response) {
                super.onError(response);
                isRefresh = false;
                // Steps back the page that failed, so the next load-more retries it; page 1 is
                // never lowered below 1.
                if (pagenum > 1) {
                    pagenum--;
                }
                // Passing false ends the spinners in their failed state, and both gestures are
                // enabled again for a retry.
                mRefreshLayout.finishRefresh(false);
                mRefreshLayout.finishLoadmore(false);
                mRefreshLayout.setEnableRefresh(true);
                mRefreshLayout.setEnableLoadmore(true);
            }
        });
    }

    //解析数据
    private void queryGoodsKeyWordSearch(String searchStr) {
        mRefreshLayout.setEnableLoadmore(!isRefresh);
        HttpParams params = new HttpParams();
        params.put("pagenum", pagenum);
        params.put("pagesize", pagesize);
        params.put("shopid", "0");
        params.put("title", searchStr);
        OkClient.getInstance().get("http://shop.api.example/api/Page/SearchProducts", params, new OkClient.EntityCallBack<ResultStringEntity>(mContext, ResultStringEntity.class) {
            @Override
            public void onSuccess(Response<ResultStringEntity> response) {
                super.onSuccess(response);
                String result = response.body().getResult();
                try {

                    SearchDataEntity searchDataEntity = JSONObject.parseObject(result, SearchDataEntity.class);

                    // A fresh adapter is built and bound only when the current one is not a goods
                    // adapter, and the item click listener is attached again right after.
                    if (!(adapter_search instanceof RecyclerSearchGoodsAdapter)) {
                        // The goods adapter wraps the same list field that the click handler
                        // reads.
                        adapter_search = new RecyclerSearchGoodsAdapter(list);
                        adapter_search.bindToRecyclerView(rvSearchList);
                        rvSearchList.setLayoutManager(new LinearLayoutManager(mContext));
                        adapter_search.setEmptyView(R.layout.empty_view);
                        rvSearchList.setAdapter(adapter_search);
                    }
                    setAdapterItemClickListener();

                    mRefreshLayout.finishRefresh();
                    mRefreshLayout.finishLoadmore();
                    mRefreshLayout.setEnableRefresh(true);
                    mRefreshLayout.setEnableLoadmore(true);
                    if (isRefresh) {
                        list.clear();
                        isRefresh = false;
                    }
                    List<SearchDataEntity.ResponseBean.DocsBean> list_temp = searchDataEntity.getResponse().getDocs();
                    // The page size is counted before the items not on sale are removed. For
                    // example, a page of 10 with 3 not on sale adds 7 items but keeps load-more
                    // on.
                    int pageCount = list_temp.size();
                    Iterator<SearchDataEntity.ResponseBean.DocsBean> it = list_temp.iterator();
                    while (it.hasNext()) {//用Iterator去遍历可以避免ConcurrentModificationException 异常。
                        SearchDataEntity.ResponseBean.DocsBean x = it.next();

                        // Iterator.remove deletes items in place while iterating; a for-each loop
                        // calling list.remove would throw ConcurrentModificationException.
                        if (!x.isIssale()) {
                            it.remove();
                        }
                    }
                    if (pageCount < 10) {
                        mRefreshLayout.setEnableLoadmore(false);
                    }
                    list.addAll(list_temp);
                    adapter_search.setNewData(list);

                } catch (Exception e) {
                    e.printStackTrace();
                    mRefreshLayout.finishRefresh(false);
                    mRefreshLayout.finishLoadmore(false);
                    mRefreshLayout.setEnableRefresh(true);
                    mRefreshLayout.setEnableLoadmore(true);
                }
            }

            @Override
            public void onError(Response<ResultStringEntity> response) {
                super.onError(response);
                // The handling is the same as in the shop query's error path: clear the refresh
                // flag, step pagenum back when it is above 1, and end both spinners as failed.
                isRefresh = false;
                if (pagenum > 1) {
                    pagenum--;
                }
                mRefreshLayout.finishRefresh(false);
                mRefreshLayout.finishLoadmore(false);
                mRefreshLayout.setEnableRefresh(true);
                mRefreshLayout.setEnableLoadmore(true);
            }
        });
    }

    /**
     * Reads the tapped item from list or from list_shop according to search_type, not from the
     * adapter's own data. A service type of 0 or 1 opens the product detail, and 2 opens the
     * service detail with its shop id. Any other type does nothing.
     */
    private void setAdapterItemClickListener() {
        adapter_search.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (search_type == 1) {
                    if (list.get(position).getServicetype() == 1 || list.get(position).getServicetype() == 0) {
                        Intent intent = new Intent(mContext, StoreProductDetailActivity.class);
                        intent.putExtra("productid", list.get(position).getId());
                        startActivity(intent);
                    } else if (list.get(position).getServicetype() == 2) {
                        Intent intent = new Intent(mContext, StoreServerDetailActivity.class);
                        intent.putExtra("productid", list.get(position).getId());
                        intent.putExtra("shopid", list.get(position).getCommpanyid());
                        startActivity(intent);
                    }

                } else if (search_type == 2) {
                    // The shop's id and service type are passed as the "shopid" and "type" extras.
                    Intent intent = new Intent(mContext, StoreDetailActivity.class);
                    intent.putExtra("shopid", list_shop.get(position).getId());
                    intent.putExtra("type", list_shop.get(position).getServiceType());
                    startActivity(intent);
                }

            }
        });
    }
}
