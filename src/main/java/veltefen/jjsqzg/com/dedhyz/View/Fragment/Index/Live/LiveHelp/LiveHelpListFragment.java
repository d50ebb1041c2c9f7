/*
 * Shows one tab's page of nearby help tasks, fetched ten at a time from the task query endpoint
 * and sorted by the type string it was created with, and opens a task's detail screen when a row
 * is tapped. The parent passes its shared RefreshLayout into setDataRefresh or setDataLoadMore,
 * which set type and pagenum and then call initData. The network callback replaces the list on
 * page 1, appends to it on later pages, and hands it to the adapter. The first load from
 * initialize passes no layout, so it finishes no spinner and cannot turn load-more off.
 */
package veltefen.jjsqzg.com.dedhyz.View.Fragment.Index.Live.LiveHelp;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import veltefen.jjsqzg.com.dedhyz.Controller.Common.okgo.OkClient;
import veltefen.jjsqzg.com.dedhyz.Controller.Conf.Constants;
import veltefen.jjsqzg.com.dedhyz.Field.LiveHelpListEntity;
import veltefen.jjsqzg.com.dedhyz.R;
import veltefen.jjsqzg.com.dedhyz.View.Activity.Index.Live.LiveHelp.HelpDetailActivity;
import veltefen.jjsqzg.com.dedhyz.View.Adapter.RecyclerLiveHelpAdapter;
import veltefen.jjsqzg.com.dedhyz.View.Fragment.Base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class LiveHelpListFragment extends BaseFragment {

    @BindView(R.id.rv_help_list)
    RecyclerView mRvHelpList;

    /**
     * Set by the ButterKnife binding in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;

    private RecyclerLiveHelpAdapter adapter;

    /**
     * One-based page sent as "pagenum": reset to 1 by a refresh, raised before each load-more and
     * stepped back when a later page fails.
     */
    private int pagenum = 1;
    /**
     * Rows shown by the adapter; the item click handler reads from this field, so it must stay the
     * list last passed to setNewData.
     */
    private List<LiveHelpListEntity.ResultBean> list = new ArrayList<>();
    /**
     * Sent as "sort"; read from the arguments in onCreate, then overwritten with the tab index on
     * each refresh or load-more.
     */
    String type;
    /**
     * False once a short page turned the shared layout's load-more off, until a refresh turns it
     * on again. LiveHelpFragment sets the layout from it when this page is shown.
     */
    public boolean loadMore = true;

    /**
     * The type is kept in the arguments rather than a field so that onCreate can read it back when
     * the system re-creates the fragment.
     */
    public static LiveHelpListFragment newInstance(String type) {
        Bundle args = new Bundle();
        args.putString("type", type);

        LiveHelpListFragment fragment = new LiveHelpListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            type = bundle.getString("type");
        }
    }

    /**
     * Needs the views bound in onCreateView first, because initView configures mRvHelpList.
     */
    @Override
    protected void initialize() {
        initView();
        initData(null);

    }

    private void initView() {
        mRvHelpList.setLayoutManager(new LinearLayoutManager(mActivity));
        adapter = new RecyclerLiveHelpAdapter(list);
        mRvHelpList.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(mActivity, HelpDetailActivity.class);
                // Position indexes the list field, which matches the adapter because the same list
                // is passed to setNewData.
                intent.putExtra("task_id", list.get(position).getCM_TaskId());
                intent.putExtra("distance", list.get(position).getCM_Distance());
                startActivity(intent);
            }
        });
    }

    /**
     * Fixed filters (type 0, state 1, classid 0, distance 300, page size 10) are sent on every
     * request; only the page, the sort and the optional coordinates change.
     */
    private void initData(final RefreshLayout refreshLayout) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("type", 0);
        httpParams.put("state", 1);
        httpParams.put("classid", 0);
        httpParams.put("distance", 300);
        // Without a known location, the request is sent with no lat or lon.
        if (Constants.location != null) {
            httpParams.put("lat", Constants.location.getLatitude());
            httpParams.put("lon", Constants.location.getLongitude());
        }
        httpParams.put("pagenum", pagenum);
        httpParams.put("pagesize", 10);
        httpParams.put("sort",type);

        OkClient.getInstance().get("http://api.example/api/Task_User/QueryTask", httpParams, new OkClient.EntityCallBack<LiveHelpListEntity>(mActivity, LiveHelpListEntity.class) {
            @Override
            public void onSuccess(Response<LiveHelpListEntity> response) {
                super.onSuccess(response);

                if (response != null) {
                    // The spinners are stopped for every non-null response, including those with a
                    // non-zero error code.
                    if (refreshLayout != null) {
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadmore();
                    }
                    // Only error code 0 changes the rows; any other code leaves the current list
                    // on screen.
                    if (response.body().getErrorCode() == 0) {
                        if (pagenum == 1) {
                            // A null result on the first page clears the adapter by giving it an
                            // empty list.
                            list = response.body().getResult() != null ? response.body().getResult()
                                    : new ArrayList<LiveHelpListEntity.ResultBean>();
                        } else {
                            list.addAll(response.body().getResult());
                        }
                        adapter.setNewData(list);
                    }

                    // A short page means there is nothing more to load
                    if (response.body().getResult() != null && response.body().getResult().size() < 10) {
                        // Load-more is only switched off when a layout was passed. For example, a
                        // page of 7 rows disables it and clears loadMore, while a full page of 10
                        // leaves it on.
                        if (refreshLayout != null) {
                            loadMore = false;
                            refreshLayout.setEnableLoadmore(false);
                        }
                    }

                }

            }

            @Override
            public void onError(Response<LiveHelpListEntity> response) {
                super.onError(response);
                // A failed later page is requested again on the next load-more.
                if (pagenum > 1) {
                    pagenum--;
                }
                // The spinners are stopped so the layout can accept the next pull.
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadmore();
                }


            }
        });
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_live_help_list, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Load-more is switched back on because an earlier short page may have switched it off. For
     * example, index 2 sets type to "2" and requests page 1.
     */
    public void setDataRefresh(RefreshLayout refreshLayout, int index) {
        loadMore = true;
        refreshLayout.setEnableLoadmore(true);
        refreshLayout.setEnableRefresh(true);
        type = String.valueOf(index);
        pagenum = 1;
        initData(refreshLayout);

    }

    /**
     * The page is raised before the request, so page 1 becomes 2; onError lowers it again if that
     * page fails.
     */
    public void setDataLoadMore(RefreshLayout refreshLayout, int index) {
        type = String.valueOf(index);
        pagenum++;
        initData(refreshLayout);
    }

    public interface loadFinishListener {
        void loadFinish(boolean enable);
    }


}
