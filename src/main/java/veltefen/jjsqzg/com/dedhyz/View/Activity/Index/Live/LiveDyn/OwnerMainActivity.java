/*
 * Shows a paged list of posts for the user whose id comes in the intent extra "id", loaded 20 at a
 * time from the BBS endpoint. onCreate binds the views and reads the id, and initView wires the
 * adapter and the refresh and load-more listeners. Every fetch goes through getData, which reads
 * the shared pageindex and isRefresh fields. A refresh resets to page 1 and marks the next good
 * response to replace the list, while load-more moves to the next page and appends. While one
 * gesture's request runs, the other gesture is disabled, and the response or error handler enables
 * both again.
 */
package veltefen.jjsqzg.com.dedhyz.View.Activity.Index.Live.LiveDyn;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import veltefen.jjsqzg.com.dedhyz.Controller.Common.okgo.EncriptCallback;
import veltefen.jjsqzg.com.dedhyz.Controller.Conf.ApiUrl;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.DialogFactory;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.Logger;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.ToastUtils;
import veltefen.jjsqzg.com.dedhyz.Field.OwnerLiveDyn;
import veltefen.jjsqzg.com.dedhyz.R;
import veltefen.jjsqzg.com.dedhyz.View.Activity.Base.BaseActivity;
import veltefen.jjsqzg.com.dedhyz.View.Adapter.OwnwerAdapter;

import java.util.ArrayList;
import java.util.List;

public class OwnerMainActivity extends BaseActivity {
    @BindView(R.id.rootView)
    RelativeLayout mRootView;
    @BindView(R.id.top_title)
    TextView mTopTitle;
    @BindView(R.id.owner_xRecyclerView)
    RecyclerView mOwnerXRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    /**
     * Holds the items of every page loaded so far; a refresh swaps in a new list instead of
     * clearing this one.
     */
    private List<OwnerLiveDyn.DataBean> mDynList = new ArrayList<>();

    private OwnwerAdapter adapter;

    private String userid;

    /**
     * Page number sent with each request, starting at 1; load-more raises it before the call, and
     * a failed call lowers it by one again.
     */
    private int pageindex = 1;

    /**
     * Set by pull-to-refresh and cleared only by the first response with status 1, which then
     * drops the old items before adding the new page.
     */
    private boolean isRefresh = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_owner);
        ButterKnife.bind(this);

        // The id from the launching intent is sent unchanged as "userid" with every page request.
        userid = getIntent().getStringExtra("id");

        initView();
    }


    private void initView() {
        mTopTitle.setText("个人主页");
        adapter = new OwnwerAdapter(mContext);
        mOwnerXRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mOwnerXRecyclerView.setAdapter(adapter);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageindex = 1;
                isRefresh = true;
                // Load-more is turned off during a refresh so a page increment cannot mix with the
                // reset to page 1.
                mRefreshLayout.setEnableLoadmore(false);
                getData();
            }
        });
        mRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                pageindex++;
                // Refresh is turned off during load-more, for the same reason in reverse.
                mRefreshLayout.setEnableRefresh(false);
                getData();
            }
        });
        // Only the first load shows the blocking dialog; later loads rely on the refresh layout's
        // own indicators. Both callbacks hide it.
        DialogFactory.showRequestDialog(mContext);
        getData();
    }

    /**
     * Requests page pageindex of size 20 for userid. For example, after two load-mores pageindex
     * is 3, which asks for items 41 to 60.
     */
    private void getData() {
        OkGo.<String>post(ApiUrl.ServerBbsUrl)
                .tag(this)
                .params("userid", userid)
                .params("act", "thems")
                .params("cmd", "mylist")
                .params("pageindex", pageindex)
                .params("pagesize", 20)
                .execute(new EncriptCallback(mContext) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        super.onSuccess(response);
                        Logger.i("owner", response.body());
                        DialogFactory.hideRequestDialog();
                        // The callback does not know which gesture started the request, so it
                        // finishes both indicators and enables both gestures again.
                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.finishLoadmore();
                        mRefreshLayout.setEnableRefresh(true);
                        mRefreshLayout.setEnableLoadmore(true);
                        OwnerLiveDyn ownerLiveDyn = JSON.parseObject(response.body(), OwnerLiveDyn.class);
                        // Status 1 marks success; the data and message come from the parsed body.
                        if (ownerLiveDyn.getStatus() == 1) {
                            if (isRefresh) {
                                mDynList = new ArrayList<>();
                                adapter.setData(mDynList);
                                isRefresh = false;
                            }
                            // Only a non-empty page is appended, so an empty last page leaves the
                            // list as it is.
                            if (isNotEmptyList(ownerLiveDyn.getData())) {
                                mDynList.addAll(ownerLiveDyn.getData());
                                adapter.setData(mDynList);
                            }
                        } else {
                            // On a server-side failure the page goes back by one, so the next
                            // load-more asks for the same page again.
                            pageindex--;
                            ToastUtils.error(ownerLiveDyn.getMsg());
                        }
                    }


                    @Override
                    public void onError(Response<String> response) {
                        DialogFactory.hideRequestDialog();
                        // Passing false makes the indicators finish in their failed state.
                        mRefreshLayout.finishRefresh(false);
                        mRefreshLayout.finishLoadmore(false);
                        mRefreshLayout.setEnableRefresh(true);
                        mRefreshLayout.setEnableLoadmore(true);
                        // A failed refresh keeps isRefresh and leaves pageindex at 0, so the next
                        // load-more asks for page 1 again and replaces the list with it.
                        pageindex--;
                    }
                });
    }

    @OnClick(R.id.top_prev)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The adapter is set only in initView, so this check covers a destroy that happens before
        // it exists.
        if (adapter != null) {
            adapter.cancelAnsytasks();
        }
    }
}
