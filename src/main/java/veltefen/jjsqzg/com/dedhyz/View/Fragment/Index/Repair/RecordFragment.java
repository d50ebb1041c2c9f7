/*
 * Shows a paged, pull-to-refresh list of records of one type, chosen by the argument given to
 * newInstance, and opens a detail screen for a tapped row. Views are bound and the fragment is
 * registered on EventBus in onCreateView. Then initView wires the list and its listeners before
 * initData loads the first page. The refresh and load-more listeners adjust pageindex and call
 * getData, whose callback appends each page to recordLists, turns both gestures back on and rolls
 * pageindex back on failure. A RepairRecordEvent triggers a refresh, and onDestroyView unregisters
 * and unbinds.
 */
package veltefen.jjsqzg.com.dedhyz.View.Fragment.Index.Repair;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import veltefen.jjsqzg.com.dedhyz.Controller.Common.okgo.EncriptCallback;
import veltefen.jjsqzg.com.dedhyz.Controller.Conf.ApiUrl;
import veltefen.jjsqzg.com.dedhyz.Controller.Conf.Constants;
import veltefen.jjsqzg.com.dedhyz.Controller.Event.RepairRecordEvent;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.DialogFactory;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.ToastUtils;
import veltefen.jjsqzg.com.dedhyz.Field.RecordList;
import veltefen.jjsqzg.com.dedhyz.R;
import veltefen.jjsqzg.com.dedhyz.View.Activity.Index.RepairReport.RecordDetailActivity;
import veltefen.jjsqzg.com.dedhyz.View.Adapter.RecordAdapter;
import veltefen.jjsqzg.com.dedhyz.View.Fragment.Base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class RecordFragment extends BaseFragment {

    private static final String PARAM_TYPE = "PARAM_TYPE";

    @BindView(R.id.record_listview)
    RecyclerView mRecordListview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    Unbinder unbinder;
    @BindView(R.id.record_nolist)
    RelativeLayout recordNolist;
    @BindView(R.id.rootView)
    RelativeLayout mRootView;

    private RecordAdapter adapter;
    /**
     * The 1-based number of the page last requested; load-more increments it before sending, and
     * refresh resets it to 1.
     */
    private int pageindex = 1;
    /**
     * Holds the page reached before the last refresh, which is restored if that refresh fails so
     * paging continues where the list was.
     */
    private int refreshFromPage = 1;
    private int pagesize = 10;
    private String TypeStr;//获取Fragmnt绑定的数据

    private List<RecordList.DataBean> recordLists = new ArrayList<>();

    /**
     * Set by a refresh so the next successful response starts a new list instead of appending to
     * the old one; it is cleared on that response or on error.
     */
    private boolean isRefresh = false;
    private RecordList record;
    private View rootView;


    /**
     * Stores the type in the arguments bundle, which onCreate reads back into TypeStr; the type is
     * sent as typeid and passed to the adapter and the detail screen.
     */
    public static RecordFragment newInstance(String Type) {
        RecordFragment fragment = new RecordFragment();
        Bundle args = new Bundle();
        args.putString(PARAM_TYPE, Type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            TypeStr = getArguments().getString(PARAM_TYPE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_record, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        // Registered here and unregistered in onDestroyView, so onEvent only runs while the views
        // are bound.
        EventBus.getDefault().register(this);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
        // initView must run first, because getData's callback uses the adapter it creates.
        initData();
    }

    public void initView() {
        adapter = new RecordAdapter(mActivity, TypeStr);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecordListview.setLayoutManager(layoutManager);
        mRecordListview.setAdapter(adapter);

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Example: on page 3, a refresh saves 3 and requests page 1; if it fails, onError
                // restores 3, so the next load-more asks for page 4.
                refreshFromPage = pageindex;
                pageindex = 1;
                isRefresh = true;
                // Load-more stays off until the response arrives, so it cannot change pageindex
                // while the refresh is pending.
                mRefreshLayout.setEnableLoadmore(false);
                getData();
            }
        });
        mRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Example: after page 2 this requests page 3; a failure makes onError step back to
                // 2.
                pageindex = pageindex + 1;
                mRefreshLayout.setEnableRefresh(false);
                getData();
            }
        });

        adapter.setOnItemClickListener(new RecordAdapter.onItemClickListener() {
            @Override
            public void setOnItemClickListener(int position) {
                Intent intent = new Intent(mActivity, RecordDetailActivity.class);
                // position indexes recordLists, the same list handed to the adapter, so the tapped
                // row and the id sent stay in step.
                intent.putExtra("id", recordLists.get(position).getProcessID());
                intent.putExtra("type", TypeStr);
                mActivity.startActivity(intent);
            }
        });
    }

    public void initData() {
        // Without user info no request is made and the list stays as inflated.
        if (Constants.userInfo != null) {
            // The dialog is shown only for this first load, but both callbacks hide it.
            DialogFactory.showRequestDialog(mActivity);
            getData();
        }
    }

    private void getData() {
        // Posts the current type, pagesize and pageindex; callers set pageindex to the wanted page
        // before calling.
        OkGo.<String>post(ApiUrl.SeverWyUrl)
                .tag(this)
                .params("act", "work")
                .params("cmd", "getlist")
                .params("typeid", TypeStr)
                .params("pagesize", pagesize)
                .params("pageindex", pageindex)
                .execute(new EncriptCallback(mActivity) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        super.onSuccess(response);
                        DialogFactory.hideRequestDialog();
                        // The response may arrive after unbind has cleared the view fields; in
                        // that case the body is not parsed and nothing is shown.
                        if (mRecordListview != null) {
                            mRefreshLayout.finishRefresh();
                            mRefreshLayout.finishLoadmore();
                            mRefreshLayout.setEnableRefresh(true);
                            mRefreshLayout.setEnableLoadmore(true);
                            record = JSON.parseObject(response.body(), RecordList.class);
                            // Status 1 counts as success; any other status shows the server
                            // message and leaves the list and pageindex unchanged.
                            if (record.getStatus() == 1) {
                                if (isRefresh) {
                                    // The old rows are replaced only when a refresh succeeds, so a
                                    // failed refresh keeps what was shown.
                                    recordLists = new ArrayList<>();
                                    isRefresh = false;
                                }
                                List<RecordList.DataBean> data = record.getData();
                                recordLists.addAll(data);
                                // The adapter shows recordLists itself, also when a refresh left
                                // it empty. The empty placeholder shows only when no page has
                                // returned any rows.
                                adapter.addAll(recordLists);
                                if (recordLists.size() > 0) {
                                    recordNolist.setVisibility(View.GONE);
                                } else {
                                    recordNolist.setVisibility(View.VISIBLE);
                                }
                                adapter.notifyDataSetChanged();
                            } else {
                                ToastUtils.error(record.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        DialogFactory.hideRequestDialog();
                        // Rolls pageindex back so the failed page is requested again next time; a
                        // failed first load at page 1 stays at 1.
                        if (isRefresh) {
                            isRefresh = false;
                            pageindex = refreshFromPage;
                        } else if (pageindex > 1) {
                            pageindex = pageindex - 1;
                        }
                        // views are unbound once the fragment's view is destroyed
                        if (mRefreshLayout != null) {
                            // Passing false ends the refresh and load-more animations as failed.
                            mRefreshLayout.finishRefresh(false);
                            mRefreshLayout.finishLoadmore(false);
                            mRefreshLayout.setEnableRefresh(true);
                            mRefreshLayout.setEnableLoadmore(true);
                        }
                    }
                });
    }

    @Subscribe
    public void onEvent(RepairRecordEvent event) {
        // autoRefresh runs the refresh listener set in initView, so this event reloads from page
        // 1.
        mRefreshLayout.autoRefresh();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering before unbind keeps events from reaching views that are about to be
        // cleared.
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }
}
