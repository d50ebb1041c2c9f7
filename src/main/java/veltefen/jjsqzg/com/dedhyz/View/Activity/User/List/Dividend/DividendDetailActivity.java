/*
 * Lists share-income records over a period the user picks, 1, 3, 6 or 12 months, with paging. The
 * four period tabs share one click handler. It greys the old tab, stores the new tab and its month
 * count in index, and only when the count changes, clears the list, resets pagenum to 1 and
 * fetches again. initData builds the request from index and pagenum and shows the loader. Its
 * callbacks append rows to dataList and set the adapter's load-more state. Scrolling to the end
 * raises pagenum and calls initData again.
 */
package veltefen.jjsqzg.com.dedhyz.View.Activity.User.List.Dividend;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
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
import veltefen.jjsqzg.com.dedhyz.R;
import veltefen.jjsqzg.com.dedhyz.View.Activity.Base.BaseActivity;
import veltefen.jjsqzg.com.dedhyz.View.Adapter.RecyclerDividendAdapter;

import java.util.ArrayList;
import java.util.List;

public class DividendDetailActivity extends BaseActivity {

    @BindView(R.id.top_title)
    TextView mTopTitle;
    @BindView(R.id.wallet_bill_time1)
    TextView mWalletBillTime1;
    @BindView(R.id.wallet_bill_time2)
    TextView mWalletBillTime2;
    @BindView(R.id.wallet_bill_time3)
    TextView mWalletBillTime3;
    @BindView(R.id.wallet_bill_time4)
    TextView mWalletBillTime4;
    @BindView(R.id.rv_wallet_bill)
    RecyclerView mRvDetailList;
    @BindView(R.id.srl_wallet_bill)
    SwipeRefreshLayout mSrlDetai;

    private RecyclerDividendAdapter adapter;
    /**
     * The tab currently drawn in the highlight colour. It starts as the first tab, to match the
     * starting index of 1.
     */
    private TextView mLastSelectTopView;
    /**
     * Holds every page fetched for the current period and is cleared when the period changes.
     */
    private List<ShareIncome.ResultBean> dataList = new ArrayList<>();
    /**
     * 1-based page sent with each request. It is reset to 1 when the period changes.
     */
    private int pagenum = 1;
    // number of months back from now that the list covers
    private int index = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet_bill);
        ButterKnife.bind(this);
        initialize();

    }


    private void initialize() {
        initView();
        initData();
    }

    private void initView() {
        mTopTitle.setText("分红明细");
        mLastSelectTopView = mWalletBillTime1;
        mRvDetailList.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new RecyclerDividendAdapter();
        adapter.bindToRecyclerView(mRvDetailList);
        adapter.setEmptyView(R.layout.empty_view);
        mRvDetailList.setAdapter(adapter);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // initData reads pagenum, so it has to be raised first.
                pagenum++;
                initData();
            }
        }, mRvDetailList);
        mRvDetailList.setAdapter(adapter);
    }

    private void initData() {
        // Shown for every fetch, load-more pages included, and hidden in onFinish whatever the
        // result.
        showLoadView();
        HttpParams httpParams = new HttpParams();
        httpParams.put("token", Constants.Token);
        // Passes the selected tab's month count to TimeUtils for the start bound, for example 6
        // after the third tab.
        httpParams.put("starttime", TimeUtils.getMonthsTimeBefore(index));
        httpParams.put("endtime", TimeUtils.getNowTimeAfterOneDay());
        httpParams.put("pagenum", pagenum);
        httpParams.put("pagesize", 10);
        OkClient.getInstance().get("http://shop.api.example/api/User/QueryShareIncome", httpParams, new OkClient.EntityCallBack<ShareIncome>(mContext, ShareIncome.class) {
            @Override
            public void onSuccess(Response<ShareIncome> response) {
                super.onSuccess(response);
                ShareIncome body = response.body();
                // On a null body or a non-zero error code, no rows are added and the load-more
                // state is left as it is.
                if (body != null && body.getErrorCode() == 0) {
                    dataList.addAll(body.getResult());
                    if (isNotEmptyList(dataList)) {
                        adapter.setNewData(dataList);
                    }
                    // Fewer than 10 rows marks the last page. A full page of 10 keeps load-more on
                    // for another fetch.
                    if (body.getResult().size() < 10) {
                        adapter.loadMoreEnd();
                    } else {
                        adapter.loadMoreComplete();
                    }
                }
            }

            @Override
            public void onError(Response<ShareIncome> response) {
                super.onError(response);
                // Only load-more failures are reported to the adapter. A failed first page leaves
                // the list as it is.
                if (pagenum > 1) {
                    adapter.loadMoreFail();
                }
                // step back the page that failed to load
                pagenum = pagenum > 1 ? --pagenum : pagenum;
            }

            @Override
            public void onFinish() {
                hideLoadView();
            }
        });
    }

    @OnClick(R.id.top_prev)
    public void onTopPre() {
        finish();
    }

    @OnClick({R.id.wallet_bill_time1, R.id.wallet_bill_time2, R.id.wallet_bill_time3, R.id.wallet_bill_time4})
    public void onViewClicked(View view) {
        // Greys the old tab before the switch points mLastSelectTopView at the new one.
        mLastSelectTopView.setTextColor(getResources().getColor(R.color.text2));
        // Kept so that tapping the tab already selected highlights it again without fetching.
        int lastIndex = index;
        switch (view.getId()) {
            case R.id.wallet_bill_time1:
                index = 1;
                mLastSelectTopView = mWalletBillTime1;
                break;
            case R.id.wallet_bill_time2:
                index = 3;
                mLastSelectTopView = mWalletBillTime2;
                break;
            case R.id.wallet_bill_time3:
                index = 6;
                mLastSelectTopView = mWalletBillTime3;
                break;
            case R.id.wallet_bill_time4:
                index = 12;
                mLastSelectTopView = mWalletBillTime4;
                break;
        }
        mLastSelectTopView.setTextColor(getResources().getColor(R.color.main_color));
        if (lastIndex != index) {
            // Old rows are cleared and the adapter notified before the new fetch, so the previous
            // period's records vanish at once. The reset pagenum starts the new period from its
            // first page.
            dataList.clear();
            adapter.notifyDataSetChanged();
            pagenum = 1;
            initData();
        }
    }
}
