/*
 * Loads a paged list of group-buy products from a remote endpoint and shows it in a RecyclerView
 * with pull-to-refresh and pull-up load-more. Both gestures and the first load go through getData,
 * which sends the current page number. The response either replaces the list or appends to it,
 * depending on isRefresh. loadComplete then re-enables both gestures and stops the spinners.
 * Tapping a row opens GroupProductDetailActivity with that row's ID.
 */
package veltefen.jjsqzg.com.dedhyz.View.Activity.Shop.Groupon;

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
import veltefen.jjsqzg.com.dedhyz.Controller.Util.DialogFactory;
import veltefen.jjsqzg.com.dedhyz.Controller.Wiget.RecyclerDecoration.DividerItemDecoration;
import veltefen.jjsqzg.com.dedhyz.Field.GrouponListEntity;
import veltefen.jjsqzg.com.dedhyz.R;
import veltefen.jjsqzg.com.dedhyz.View.Activity.Base.BaseActivity;
import veltefen.jjsqzg.com.dedhyz.View.Adapter.RecyclerGrouponAdapter;

import java.util.ArrayList;
import java.util.List;

public class GrouponListActivity extends BaseActivity {


    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.grouponList)
    RecyclerView mGrouponList;
    @BindView(R.id.top_title)
    TextView mTopTitle;
    private RecyclerGrouponAdapter adapter;
    /**
     * 1-based page number sent as "pagenum". Refresh resets it to 1, load-more increments it
     * before requesting, and a failed request decrements it so a retry asks for the same page.
     */
    private int pageindex = 1;
    /**
     * When true, the next successful response replaces the list instead of appending to it. It
     * starts true so the first load replaces, is set again by pull-to-refresh, and is cleared
     * after a successful replacement.
     */
    private boolean isRefresh = true;
    /**
     * Backs the adapter, which receives this same list through setNewData, so an adapter position
     * indexes directly into it.
     */
    private List<GrouponListEntity.ResultBean> list;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_groupon_list);
        ButterKnife.bind(this);
        initialize();
    }

    private void initialize() {
        initView();
        initData();
    }

    private void initView() {
        mTopTitle.setText("团购");
        mGrouponList.setLayoutManager(new LinearLayoutManager(mContext));
        mGrouponList.addItemDecoration(new DividerItemDecoration(mContext));
        adapter = new RecyclerGrouponAdapter();
        mGrouponList.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(mContext, GroupProductDetailActivity.class);
                intent.putExtra("id", list.get(position).getID());
                startActivity(intent);
            }
        });

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Load-more is switched off while a refresh runs so the two gestures never change
                // pageindex at the same time; loadComplete turns it back on.
                mRefreshLayout.setEnableLoadmore(false);
                pageindex = 1;
                isRefresh = true;
                getData();
            }
        });

        mRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Refresh is switched off during load-more for the same reason. For example, going
                // from page 2 to 3 requests pagenum 3.
                mRefreshLayout.setEnableRefresh(false);
                pageindex++;
                getData();
            }
        });
    }

    private void initData() {
        // The blocking dialog appears only for the first load; loadComplete hides it after every
        // response, error or not.
        DialogFactory.showRequestDialog(mContext);
        getData();
    }

    private void getData() {
        // Pages hold 20 rows, so pagenum 3 with pagesize 20 asks for the third block of 20.
        HttpParams params = OkClient.getParamsInstance()
                .put("pagenum", pageindex)
                .put("pagesize", 20)
                .getParams();
        OkClient.getInstance().get("http://shop.api.example/api/Page/QueryGroupProducts", params,
                new OkClient.EntityCallBack<GrouponListEntity>(mContext, GrouponListEntity.class) {
                    @Override
                    public void onSuccess(Response<GrouponListEntity> response) {
                        super.onSuccess(response);
                        // Runs for every HTTP success, even when the body carries a nonzero error
                        // code, so the spinners stop before the body is examined.
                        loadComplete(true);
                        GrouponListEntity body = response.body();
                        // A failed refresh keeps isRefresh and leaves pageindex at 0, so the next
                        // load-more asks for page 1 again and replaces the list.
                        if (body == null || body.getErrorCode() != 0) {
                            pageindex--;
                        }
                        if (body != null) {
                            if (body.getErrorCode() == 0) {
                                if (isRefresh) {
                                    isRefresh = false;
                                    // The result list object itself becomes the list, and later
                                    // load-mores append into it.
                                    list = new ArrayList<>();
                                    list = body.getResult();
                                } else {
                                    list.addAll(body.getResult());
                                }
                                // The adapter is handed the whole list again after each page
                                // rather than only the new rows.
                                adapter.setNewData(list);
                            }
                        }
                    }

                    @Override
                    public void onError(Response<GrouponListEntity> response) {
                        super.onError(response);
                        // Undoes the increment from load-more, or takes a refresh from 1 to 0,
                        // matching the error-code path in onSuccess.
                        pageindex--;
                        loadComplete(false);
                    }
                });
    }

    private void loadComplete(boolean isComplete) {
        // Re-enables whichever gesture the listeners disabled and finishes both animations with
        // the success flag, since only one of them is actually running.
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.setEnableLoadmore(true);
        mRefreshLayout.finishRefresh(isComplete);
        mRefreshLayout.finishLoadmore(isComplete);
        DialogFactory.hideRequestDialog();
    }

    @OnClick(R.id.top_prev)
    public void onViewClicked() {
        finish();
    }
}
