/*
 * Shows the user's wallet bill as a paged list, fetched from a remote query whose start time is a
 * chosen number of months back and whose end time is one day after now. Swipe refresh, load-more,
 * the four period buttons and the response callback all share the pagenum, date_type and months
 * fields. Each trigger sets those fields before calling initDate, and the callback reads date_type
 * to decide whether to replace the list or append to it. A failed load-more steps pagenum back, so
 * the next attempt asks for the same page again.
 */
package veltefen.jjsqzg.com.dedhyz.View.Activity.User.List.Wallet;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.socks.library.KLog;

import veltefen.jjsqzg.com.dedhyz.Controller.Common.okgo.OkClient;
import veltefen.jjsqzg.com.dedhyz.Controller.Conf.Constants;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.DialogFactory;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.TimeUtils;
import veltefen.jjsqzg.com.dedhyz.Field.WalletBillEntity;
import veltefen.jjsqzg.com.dedhyz.R;
import veltefen.jjsqzg.com.dedhyz.View.Activity.Base.BaseActivity;
import veltefen.jjsqzg.com.dedhyz.View.Adapter.WalletBillAdapter;

import java.util.ArrayList;
import java.util.List;


public class WalletBillActivity extends BaseActivity {

    @BindView(R.id.top_prev)
    LinearLayout topPrev;
    @BindView(R.id.top_title)
    TextView topTitle;
    @BindView(R.id.top_action)
    TextView topAction;
    @BindView(R.id.rv_wallet_bill)
    RecyclerView rvWalletBill;
    @BindView(R.id.srl_wallet_bill)
    SwipeRefreshLayout srlWalletBill;
    @BindView(R.id.wallet_bill_time1)
    TextView walletBillTime1;
    @BindView(R.id.wallet_bill_time2)
    TextView walletBillTime2;
    @BindView(R.id.wallet_bill_time3)
    TextView walletBillTime3;
    @BindView(R.id.wallet_bill_time4)
    TextView walletBillTime4;
    private BaseQuickAdapter adapter;
    /**
     * Rows shown by the adapter; replaced whole on a first load, refresh or period change, and
     * appended to on load-more.
     */
    private List<WalletBillEntity.ResultBean> list = new ArrayList<>();
    /**
     * Page index sent to the server, starting at 1; raised before a load-more, reset to 1 on
     * refresh or period change, and lowered again when a load-more fails.
     */
    private int pagenum = 1;
    private int pagesize = 20;
    /**
     * Tells the callback how to use the result: 0 is the first load and 1 is a refresh or period
     * change, both of which replace the rows; 2 is a load-more, which appends.
     */
    private int date_type = 0;
    /**
     * Months to look back for starttime. It is 12 until a period button sets it to 1, 3, 6 or 12,
     * and refresh and load-more reuse it so paging stays inside the chosen range.
     */
    private int months = 12;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet_bill);
        ButterKnife.bind(this);
        initView();
        // The first load runs with date_type 0 and page 1.
        initDate(months);
    }

    private void initView() {
        topTitle.setText("我的账单");

        srlWalletBill.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull-to-refresh restarts at page 1 in replace mode, keeping the current
                // period.
                date_type = 1;
                pagenum = 1;
                initDate(months);
            }
        });
        srlWalletBill.setProgressViewOffset(true, 10, 100);

        adapter = new WalletBillAdapter(R.layout.item_wallet_bill, list);
        // A grid with one column behaves as a plain vertical list.
        rvWalletBill.setLayoutManager(new GridLayoutManager(mContext, 1));
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        adapter.bindToRecyclerView(rvWalletBill);
        adapter.setEmptyView(R.layout.empty_view);
        rvWalletBill.setAdapter(adapter);
        rvWalletBill.smoothScrollToPosition(0);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is advanced before the request; onSuccess and onError undo this if the
                // load-more does not succeed.
                pagenum = pagenum + 1;
                date_type = 2;
                initDate(months);
            }
        });
    }

    /**
     * Shows the request dialog, sends token, starttime, endtime, pagenum and pagesize, and lets
     * the callback hide the dialog, stop the refresh spinner and update the list according to
     * date_type.
     */
    private void initDate(int months_age) {
        DialogFactory.showRequestDialog(mContext);
        KLog.e(TimeUtils.getMonthsTimeBefore(months_age)+" "+TimeUtils.getNowTimeAfterOneDay());
        HttpParams params=new HttpParams();
        params.put("token",Constants.vToken);
        params.put("starttime",TimeUtils.getMonthsTimeBefore(months_age));
        params.put("endtime",TimeUtils.getNowTimeAfterOneDay());
        params.put("pagenum",pagenum);
        params.put("pagesize",pagesize);

        OkClient.getInstance().get("http://shop.api.example/api/Wallet_User/QueryBill", params, new OkClient.EntityCallBack<WalletBillEntity>(mContext,WalletBillEntity.class) {
            @Override
            public void onSuccess(Response<WalletBillEntity> response) {
                DialogFactory.hideRequestDialog();
                super.onSuccess(response);
                srlWalletBill.setRefreshing(false);
                // Only error codes 10000 and 0 count as success; any other code falls through to
                // the load-more rollback below.
                if (response.body().getErrorCode() == 10000 || response.body().getErrorCode() == 0) {
                    if (date_type == 0) {
                        list.clear();
                        list = response.body().getResult();
                        adapter.setNewData(list);
                        // Fewer than 10 rows disables further loading. For example, a first load
                        // returning 7 rows leaves load-more off, while 12 rows leaves it on.
                        if (response.body().getResult().size() < 10) {
                            adapter.setEnableLoadMore(false);
                        }
                    } else if (date_type == 1) {
                        list.clear();
                        list = response.body().getResult();
                        adapter.setNewData(list);
                        if (response.body().getResult().size() < 10) {
                            adapter.setEnableLoadMore(false);
                        }
                    } else if (date_type == 2) {
                        // Append mode: loadMoreComplete ends the footer's loading state, and a
                        // short page of under 10 rows also switches load-more off.
                        if (response.body().getResult().size() < 10) {
                            list.addAll(response.body().getResult());
                            adapter.notifyDataSetChanged();
                            adapter.loadMoreComplete();
                            adapter.setEnableLoadMore(false);
                        } else if (response.body().getResult().size() >= 10) {
                            list.addAll(response.body().getResult());
                            adapter.notifyDataSetChanged();
                            adapter.loadMoreComplete();
                        }
                    }
                } else if (date_type == 2) {
                    pagenum = pagenum - 1;
                    adapter.loadMoreFail();
                }
            }

            @Override
            public void onError(Response<WalletBillEntity> response) {
                DialogFactory.hideRequestDialog();
                srlWalletBill.setRefreshing(false);
                // A transport error gets the same rollback, so pagenum never skips a page that was
                // not received.
                if (date_type == 2) {
                    pagenum = pagenum - 1;
                    adapter.loadMoreFail();
                }
                super.onError(response);
            }
        });
    }


    @OnClick({R.id.wallet_bill_time1, R.id.wallet_bill_time2, R.id.wallet_bill_time3, R.id.wallet_bill_time4, R.id.top_prev})
    public void onViewClicked(View view) {
        // Every click, including the back control, resets to page 1 in replace mode before the
        // branch for that view runs.
        pagenum = 1;
        date_type = 1;
        switch (view.getId()) {
            case R.id.top_prev:
                finish();
                break;
            case R.id.wallet_bill_time1:
                // Each period button sets months, colours itself with main_color, greys the other
                // three and reloads.
                months = 1;
                walletBillTime1.setTextColor(mContext.getResources().getColor(R.color.main_color));
                walletBillTime2.setTextColor(mContext.getResources().getColor(R.color.text2));
                walletBillTime3.setTextColor(mContext.getResources().getColor(R.color.text2));
                walletBillTime4.setTextColor(mContext.getResources().getColor(R.color.text2));
                initDate(months);
                break;
            case R.id.wallet_bill_time2:
                months = 3;
                walletBillTime1.setTextColor(mContext.getResources().getColor(R.color.text2));
                walletBillTime2.setTextColor(mContext.getResources().getColor(R.color.main_color));
                walletBillTime3.setTextColor(mContext.getResources().getColor(R.color.text2));
                walletBillTime4.setTextColor(mContext.getResources().getColor(R.color.text2));
                initDate(months);
                break;
            case R.id.wallet_bill_time3:
                months = 6;
                walletBillTime1.setTextColor(mContext.getResources().getColor(R.color.text2));
                walletBillTime2.setTextColor(mContext.getResources().getColor(R.color.text2));
                walletBillTime3.setTextColor(mContext.getResources().getColor(R.color.main_color));
                walletBillTime4.setTextColor(mContext.getResources().getColor(R.color.text2));
                initDate(months);
                break;
            case R.id.wallet_bill_time4:
                months = 12;
                walletBillTime1.setTextColor(mContext.getResources().getColor(R.color.text2));
                walletBillTime2.setTextColor(mContext.getResources().getColor(R.color.text2));
                walletBillTime3.setTextColor(mContext.getResources().getColor(R.color.text2));
                walletBillTime4.setTextColor(mContext.getResources().getColor(R.color.main_color));
                initDate(months);
                break;
            default:
                break;
        }
    }
}
