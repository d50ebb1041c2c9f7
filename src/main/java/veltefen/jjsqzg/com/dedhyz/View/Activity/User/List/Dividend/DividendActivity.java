/*
 * Shows a user's dividend total and a paged list of share-income records. On create it binds the
 * views, sets up the list adapter, shows a loading view and starts two separate GET requests: one
 * for the balance and one for the first page of records. Each request's onFinish sets its own flag
 * and hides the loader only if the other flag is already set, so the loader stays up until both
 * have finished, in either order. Scrolling to the end raises pagenum and fetches the next page,
 * which is appended to dataList.
 */
package veltefen.jjsqzg.com.dedhyz.View.Activity.User.List.Dividend;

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

import veltefen.jjsqzg.com.dedhyz.Controller.Common.okgo.OkClient;
import veltefen.jjsqzg.com.dedhyz.Controller.Conf.Constants;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.TimeUtils;
import veltefen.jjsqzg.com.dedhyz.Field.ShareIncome;
import veltefen.jjsqzg.com.dedhyz.Field.WalletBalance;
import veltefen.jjsqzg.com.dedhyz.R;
import veltefen.jjsqzg.com.dedhyz.View.Activity.Base.BaseActivity;
import veltefen.jjsqzg.com.dedhyz.View.Adapter.RecyclerDividendAdapter;

import java.util.ArrayList;
import java.util.List;

public class DividendActivity extends BaseActivity {


    @BindView(R.id.top_title)
    TextView mTopTitle;
    @BindView(R.id.tv_money)
    TextView mTvMoney;
    @BindView(R.id.rv_dividend_list)
    RecyclerView mRvDividendList;

    /**
     * getList's callbacks report load-more end, completion or failure through this adapter, as
     * well as giving it new rows.
     */
    private RecyclerDividendAdapter adapter;
    /**
     * 1-based page number sent with each list request. It is raised before each load-more fetch
     * and stepped back when a fetch fails.
     */
    private int pagenum = 1;
    /**
     * Set when the balance request ends and read by the list callback. isListFinish works the same
     * way in the other direction.
     */
    private boolean isMoneyFinish;
    private boolean isListFinish;
    /**
     * Every page received is added here, and the whole list goes to the adapter, so the view shows
     * all pages loaded so far.
     */
    private List<ShareIncome.ResultBean> dataList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dividend);
        ButterKnife.bind(this);
        // Must follow ButterKnife.bind, because initView uses the bound views.
        initialize();
    }


    private void initialize() {
        initView();
        initData();
    }

        private void initView() {
        mTopTitle.setText("我的分红");
        mRvDividendList.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new RecyclerDividendAdapter();
        // Binding comes before setEmptyView, because the layout-id form of setEmptyView inflates
        // against the bound recycler view.
        adapter.bindToRecyclerView(mRvDividendList);
        adapter.setEmptyView(R.layout.empty_view);
        mRvDividendList.setAdapter(adapter);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Raised before the fetch so getList asks for the next page.
                pagenum++;
                getList();
            }
        }, mRvDividendList);
    }

    private void initData() {
        // The loader is hidden by whichever of the two requests finishes second.
        showLoadView();
        getMoney();
        getList();
    }

    private void getMoney() {
        HttpParams httpParams = new HttpParams();
        httpParams.put("token", Constants.Token);
        OkClient.getInstance().get("http://shop.api.example/api/User/QueryShareMoney", httpParams, new OkClient.EntityCallBack<WalletBalance>(mContext, WalletBalance.class) {
            @Override
            public void onSuccess(Response<WalletBalance> response) {
                super.onSuccess(response);
                WalletBalance body = response.body();
                if (body != null && body.getErrorCode() == 0) {
                    // Adding an empty string turns the result into text. A null body or a non-zero
                    // error code leaves the old text in place.
                    mTvMoney.setText(body.getResult() + "");
                }
            }

            @Override
            public void onFinish() {
                // the loading view is hidden once both requests are done
                isMoneyFinish = true;
                if (isListFinish) {
                    hideLoadView();
                }
            }
        });
    }

    private void getList() {
        HttpParams httpParams = new HttpParams();
        httpParams.put("token", Constants.Token);
        httpParams.put("starttime", TimeUtils.getMonthsTimeBefore(1));
        httpParams.put("endtime", TimeUtils.getNowTimeAfterOneDay());
        httpParams.put("pagenum", pagenum);
        // The check on the page length in onSuccess depends on this page size of 10.
        httpParams.put("pagesize", 10);
        OkClient.getInstance().get("http://shop.api.example/api/User/QueryShareIncome", httpParams, new OkClient.EntityCallBack<ShareIncome>(mContext, ShareIncome.class) {
            @Override
            public void onSuccess(Response<ShareIncome> response) {
                super.onSuccess(response);
                ShareIncome body = response.body();
                if (body != null && body.getErrorCode() == 0) {
                    dataList.addAll(body.getResult());
                    // Skipped while nothing has arrived, so the adapter keeps its empty view.
                    if (isNotEmptyList(dataList)) {
                        adapter.setNewData(dataList);
                    }
                    // A page with fewer than 10 rows is taken as the last one. For example, 7 rows
                    // ends loading, while exactly 10 keeps load-more on, so a total that is a
                    // multiple of 10 costs one more fetch that returns nothing.
                    if (body.getResult().size() < 10) {
                        adapter.loadMoreEnd();
                    } else {
                        adapter.loadMoreComplete();
                    }
                } else {
                    // A null body or an error code stops any further load-more requests.
                    adapter.loadMoreEnd();
                }
            }

            @Override
            public void onError(Response<ShareIncome> response) {
                super.onError(response);
                // step back the page that failed to load
                pagenum = pagenum > 1 ? --pagenum : pagenum;
                adapter.loadMoreFail();
            }

            @Override
            public void onFinish() {
                // Set on every list request, including load-more pages, so once both flags are
                // true each later page also calls hideLoadView.
                isListFinish = true;
                if (isMoneyFinish) {
                    hideLoadView();
                }
            }
        });
    }

    @OnClick({R.id.top_prev, R.id.rl_dividend_more})
    public void onViewClicked(View view) {
        // top_prev closes this screen; rl_dividend_more opens the detail list.
        switch (view.getId()) {
            case R.id.top_prev:
                finish();
                break;
            case R.id.rl_dividend_more:
                startActivity(DividendDetailActivity.class);
                break;
        }
    }
}
