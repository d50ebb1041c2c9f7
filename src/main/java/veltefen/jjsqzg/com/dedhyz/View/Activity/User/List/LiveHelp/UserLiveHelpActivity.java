/*
 * Shows the help tasks returned for Constants.Token in a paged list with pull-to-refresh, limited
 * to a 1, 3, 6 or 12 month window. onCreate binds the views and builds the list. initData then
 * fetches page pagenum, ten rows at a time, for the current window. A response for page one
 * replaces the rows, and any later page is appended. Refresh, load-more and the four period
 * buttons each change pagenum or months and call initData again. After every response,
 * finishRefreshAndLoad hides the dialog and resets the refresh controls. Tapping a row opens
 * UserHelpOrderDetailActivity for that task.
 */
package veltefen.jjsqzg.com.dedhyz.View.Activity.User.List.LiveHelp;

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
import veltefen.jjsqzg.com.dedhyz.Controller.Util.TimeUtils;
import veltefen.jjsqzg.com.dedhyz.Controller.Wiget.RecyclerDecoration.DividerItemDecoration;
import veltefen.jjsqzg.com.dedhyz.Field.HelpTaskEntity;
import veltefen.jjsqzg.com.dedhyz.R;
import veltefen.jjsqzg.com.dedhyz.View.Activity.Base.BaseActivity;
import veltefen.jjsqzg.com.dedhyz.View.Adapter.RecyclerUserLiveHelpAdapter;

import java.util.ArrayList;
import java.util.List;

public class UserLiveHelpActivity extends BaseActivity {


    @BindView(R.id.top_title)
    TextView mTopTitle;
    @BindView(R.id.rv_user_live_list)
    RecyclerView mRvUserLiveList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.wallet_bill_time1)
    TextView walletBillTime1;
    @BindView(R.id.wallet_bill_time2)
    TextView walletBillTime2;
    @BindView(R.id.wallet_bill_time3)
    TextView walletBillTime3;
    @BindView(R.id.wallet_bill_time4)
    TextView walletBillTime4;

    /**
     * 1-based page number sent to the server. It is reset to 1 by refresh and by period changes,
     * raised by load-more, and stepped back on error.
     */
    private int pagenum = 1;
    /**
     * Rows shown by the adapter and read by position in the item click handler. Page one replaces
     * this reference, and setNewData is handed the new one, so the adapter and the handler keep
     * using the same list.
     */
    private List<HelpTaskEntity.ResultBean> list = new ArrayList<>();
    /**
     * Only the period buttons change it, to 1, 3, 6 or 12.
     */
    private int months = 1;//默认1个月

    RecyclerUserLiveHelpAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_live_help);
        ButterKnife.bind(this);
        initialize();
    }

    private void initialize() {
        initView();
        // The first load uses the initial values, months 1 and pagenum 1.
        initData(months);
    }

    private void initView() {
        mTopTitle.setText("我的发布");

        mRvUserLiveList.setLayoutManager(new LinearLayoutManager(mContext));
        mRvUserLiveList.addItemDecoration(new DividerItemDecoration(mContext,
                0, 10, getColorResource(R.color.line_space)));
        adapter = new RecyclerUserLiveHelpAdapter(list);
        mRvUserLiveList.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent it = new Intent(mContext, UserHelpOrderDetailActivity.class);

                // position indexes list directly, so list must hold the same rows the adapter is
                // showing. The detail screen gets the task id under the extra key task_id.
                it.putExtra("task_id", list.get(position).getCM_TaskId());
                startActivity(it);
            }
        });

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh starts again from page one. Refresh stays disabled until
                // finishRefreshAndLoad turns it back on, so a second pull cannot start an
                // overlapping request.
                pagenum = 1;
                mRefreshLayout.setEnableRefresh(false);
                initData(months);
            }
        });

        mRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Asks for the next page, for example 3 becomes 4. If that request fails, onError
                // steps back to 3, so the next load-more tries page 4 again.
                pagenum++;
                mRefreshLayout.setEnableRefresh(false);
                initData(months);
            }
        });
    }

    //获取用户发布的任务
    private void initData(int months) {
        // The request dialog is shown on every call. finishRefreshAndLoad hides it on both success
        // and error.
        DialogFactory.showRequestDialog(mContext);

        HttpParams httpParams = OkClient.getParamsInstance().getParams();
        httpParams.put("token", Constants.Token);
        httpParams.put("type", "0");
        httpParams.put("pagenum", pagenum);
        // The same 10 is used in onSuccess to spot the last page, so the two must be changed
        // together.
        httpParams.put("pagesize", "10");
        // The start of the window depends on months. For example, the second period button sets
        // months to 3 and so reaches three months further back.
        httpParams.put("starttime", TimeUtils.getMonthsTimeBefore(months));
        httpParams.put("endtime", TimeUtils.getNowTimeAfterOneDay());

        OkClient.getInstance().get("https://shop.api.example/api/Task_User/QueryMyTask", httpParams,
                new OkClient.EntityCallBack<HelpTaskEntity>(mContext, HelpTaskEntity.class) {
                    @Override
                    public void onSuccess(Response<HelpTaskEntity> response) {
                        super.onSuccess(response);
                        // This runs before the result is checked, and it turns load-more back on;
                        // the size check below may turn it off again.
                        finishRefreshAndLoad();
                        // A null result leaves the list and adapter unchanged, although the dialog
                        // and refresh controls have already been reset.
                        if (response.body().getResult() != null) {
                            if (pagenum == 1) {//第一页替换
                                list = response.body().getResult();
                            } else {//其他页追加
                                list.addAll(response.body().getResult());
                            }

                            // A short page means there are no more pages, for example 7 rows when
                            // 10 were asked for. Load-more then stays off until a refresh or a
                            // period change brings the next response.
                            if (response.body().getResult().size() < 10) {
                                mRefreshLayout.setEnableLoadmore(false);
                            }
                            adapter.setNewData(list);
                        }
                    }

                    @Override
                    public void onError(Response<HelpTaskEntity> response) {
                        super.onError(response);
                        finishRefreshAndLoad();
                        // Steps back over the page that failed, for example 4 becomes 3, so the
                        // next load-more asks for it again. Page 1 stays at 1.
                        pagenum = pagenum > 1 ? --pagenum : 1;
                    }
                });
    }

    /**
     * Runs after every response, success or error. It stops both the refresh and load-more
     * animations and turns both gestures back on, undoing what the listeners disabled.
     */
    private void finishRefreshAndLoad() {
        DialogFactory.hideRequestDialog();
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadmore();

        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.setEnableLoadmore(true);
    }

    /**
     * The four period buttons differ only in the value of months and in which label gets
     * main_color. Each one reloads from page one.
     */
    @OnClick({R.id.top_prev, R.id.wallet_bill_time1, R.id.wallet_bill_time2,
            R.id.wallet_bill_time3, R.id.wallet_bill_time4})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_prev:
                finish();
                break;
            case R.id.wallet_bill_time1:
                months = 1;

                walletBillTime1.setTextColor(mContext.getResources().getColor(R.color.main_color));
                walletBillTime2.setTextColor(mContext.getResources().getColor(R.color.text2));
                walletBillTime3.setTextColor(mContext.getResources().getColor(R.color.text2));
                walletBillTime4.setTextColor(mContext.getResources().getColor(R.color.text2));

                // Going back to page one makes the response replace the list, instead of adding
                // the new period's rows after the old period's rows.
                pagenum = 1;
                initData(months);
                break;
            case R.id.wallet_bill_time2:
                months = 3;

                walletBillTime1.setTextColor(mContext.getResources().getColor(R.color.text2));
                walletBillTime2.setTextColor(mContext.getResources().getColor(R.color.main_color));
                walletBillTime3.setTextColor(mContext.getResources().getColor(R.color.text2));
                walletBillTime4.setTextColor(mContext.getResources().getColor(R.color.text2));

                pagenum = 1;
                initData(months);
                break;
            case R.id.wallet_bill_time3:
                months = 6;

                walletBillTime1.setTextColor(mContext.getResources().getColor(R.color.text2));
                walletBillTime2.setTextColor(mContext.getResources().getColor(R.color.text2));
                walletBillTime3.setTextColor(mContext.getResources().getColor(R.color.main_color));
                walletBillTime4.setTextColor(mContext.getResources().getColor(R.color.text2));

                pagenum = 1;
                initData(months);
                break;
            case R.id.wallet_bill_time4:
                months = 12;

                walletBillTime1.setTextColor(mContext.getResources().getColor(R.color.text2));
                walletBillTime2.setTextColor(mContext.getResources().getColor(R.color.text2));
                walletBillTime3.setTextColor(mContext.getResources().getColor(R.color.text2));
                walletBillTime4.setTextColor(mContext.getResources().getColor(R.color.main_color));

                pagenum = 1;
                initData(months);
                break;
        }
    }
}
