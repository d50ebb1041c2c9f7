/*
 * Lists the user's after-sales requests page by page. Pull-to-refresh resets to page 1 and
 * replaces the list, and load-more fetches the next page and appends it. Both go through getData,
 * whose callbacks end with loadComplete. Tapping an item opens OrderRefundInfoActivity for its
 * service id, and when that screen returns RESULT_OK the list refreshes itself. The listeners and
 * the callbacks share pagenum, isRefesh and list, so the listeners set these before calling
 * getData.
 */
package veltefen.jjsqzg.com.dedhyz.View.Activity.User.List.Order;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import veltefen.jjsqzg.com.dedhyz.Controller.Common.okgo.OkClient;
import veltefen.jjsqzg.com.dedhyz.Controller.Conf.Constants;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.DialogFactory;
import veltefen.jjsqzg.com.dedhyz.Field.OrderRefundListInfo;
import veltefen.jjsqzg.com.dedhyz.R;
import veltefen.jjsqzg.com.dedhyz.View.Activity.Base.BaseActivity;
import veltefen.jjsqzg.com.dedhyz.View.Adapter.RecyclerOrderRefundListAdapter;

import java.util.ArrayList;
import java.util.List;

public class QueryRefundOrderActivity extends BaseActivity {
    @BindView(R.id.top_title)
    TextView mTopTitle;
    @BindView(R.id.order_refund_list)
    RecyclerView mOrderRefundList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    private RecyclerOrderRefundListAdapter adapter;
    /**
     * True while the next response should replace the list rather than extend it. The first
     * successful response after a refresh sets it back to false.
     */
    private boolean isRefesh = true;
    /**
     * Holds the rows shown by the adapter. A refresh replaces it with the server's result list,
     * and later pages are added to that same list.
     */
    private List<OrderRefundListInfo.ResultBean> list = new ArrayList<>();
    /**
     * One-based page number sent as "pagenum". It is raised before a load-more request and lowered
     * again if that request fails.
     */
    private int pagenum = 1;
    private static final int REQUEST_CODE_REFUND = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_query_refund_order);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {
        mTopTitle.setText("售后详情");
        mOrderRefundList.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new RecyclerOrderRefundListAdapter();
        mOrderRefundList.setAdapter(adapter);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Load-more is turned off while a refresh runs and loadComplete turns it back on,
                // so a load-more cannot start during the refresh.
                mRefreshLayout.setEnableLoadmore(false);
                isRefesh = true;
                pagenum = 1;
                getData();
            }
        });
        mRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Turning load-more off here keeps a second load-more from starting before this
                // page answers.
                mRefreshLayout.setEnableLoadmore(false);
                pagenum++;
                getData();
            }
        });


        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.good_list_info:
                    case R.id.refund_info:
                        // position indexes the activity's list, which is the list last passed to
                        // setNewData, so the tapped row and the service id match.
                        String serviceid = list.get(position).getCM_ServiceId();
                        Intent intent = new Intent(mContext, OrderRefundInfoActivity.class);
                        intent.putExtra("serviceId", serviceid);
                        startActivityForResult(intent, REQUEST_CODE_REFUND);
                        break;
                }
            }
        });
    }

    private void initData() {
        // Only the first load shows the blocking dialog; later refreshes use the refresh layout's
        // own indicator. loadComplete hides the dialog either way.
        DialogFactory.showRequestDialog(mContext);
        getData();
    }


    private void getData() {
        HttpParams params = OkClient.getParamsInstance()
                .put("token", Constants.Token)
                .put("pagenum", pagenum)
                .put("pagesize", 10)
                .getParams();
        OkClient.getInstance().get("https://shop.api.example/api/User/QueryService", params, new OkClient.EntityCallBack<OrderRefundListInfo>(mContext, OrderRefundListInfo.class) {
            @Override
            public void onSuccess(Response<OrderRefundListInfo> response) {
                super.onSuccess(response);
                loadComplete();
                OrderRefundListInfo body = response.body();
                // Example: a load-more of page 3 that returns a nonzero error code sets pagenum
                // back to 2, so the next load-more asks for page 3 again.
                if (body != null && body.getErrorCode() == 0) {
                    if (isRefesh) {
                        isRefesh = false;
                        list = body.getResult();
                    } else {
                        list.addAll(body.getResult());
                    }
                    adapter.setNewData(list);
                } else if (!isRefesh) {
                    pagenum--;
                }
            }

            @Override
            public void onError(Response<OrderRefundListInfo> response) {
                super.onError(response);
                loadComplete();
                if (!isRefesh) {
                    pagenum--;
                }
            }
        });
    }

    /**
     * Runs on both success and error, so the refresh and load-more indicators stop and both
     * gestures are enabled again.
     */
    private void loadComplete() {
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadmore();
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.setEnableLoadmore(true);
        DialogFactory.hideRequestDialog();
    }

    @OnClick(R.id.top_prev)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_REFUND:
                    // autoRefresh runs the refresh listener, which resets to page 1 and reloads,
                    // so a cancelled request shows its new state.
                    mRefreshLayout.autoRefresh(0);
                    break;
            }
        }
    }
}
