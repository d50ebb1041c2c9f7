/*
 * Shows a paged list of vote items fetched from the server, with pull-to-refresh and load-more.
 * onCreate binds the views and calls initView, which sets up the adapter and both listeners and
 * makes the first request. getData posts the current page under one request tag. Its callback
 * either appends the page to voteList or steps pageindex back. The listeners and the callback
 * share pageindex, isRefresh and voteList, and onDestroy cancels pending requests by that tag.
 */
package veltefen.jjsqzg.com.dedhyz.View.Activity.Index.Vote;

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
import veltefen.jjsqzg.com.dedhyz.Field.Vote;
import veltefen.jjsqzg.com.dedhyz.R;
import veltefen.jjsqzg.com.dedhyz.View.Activity.Base.BaseFragmentActivity;
import veltefen.jjsqzg.com.dedhyz.View.Adapter.RecyclerVoteAdapter;

import java.util.ArrayList;
import java.util.List;

public class VoteActivity extends BaseFragmentActivity {


    @BindView(R.id.top_title)
    TextView mTopTitle;
    @BindView(R.id.rootView)
    RelativeLayout mRootView;
    @BindView(R.id.vote_recyclerView)
    RecyclerView mVoteRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    private Vote vote;
    /**
     * Number of items asked for per page; sent with every request.
     */
    private int pagesize = 10;
    /**
     * One-based page sent with each request: raised by load-more, reset to 1 by refresh, lowered
     * again when a request fails.
     */
    private int pageindex = 1;
    private List<Vote.DataBean> voteList = new ArrayList<>();
    private RecyclerVoteAdapter adapter;
    private String OKGO_DETAIL = "OKGO_DETAIL";
    /**
     * Set by pull-to-refresh so that the next successful response replaces the list instead of
     * appending to it; cleared only then.
     */
    private boolean isRefresh = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vote);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling by the shared tag keeps a late reply from touching this screen's views after
        // it is destroyed.
        OkGo.getInstance().cancelTag(OKGO_DETAIL);

    }

    private void initView() {
        mTopTitle.setText("投票");
        adapter = new RecyclerVoteAdapter(mContext);
        mVoteRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mVoteRecyclerView.setAdapter(adapter);

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                isRefresh = true;
                pageindex = 1;
                // Load-more is blocked while a refresh runs, so the two gestures never change
                // pageindex at the same time; the success and error callbacks turn it back on.
                mRefreshLayout.setEnableLoadmore(false);
                getData();
            }
        });
        mRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                mRefreshLayout.setEnableRefresh(false);
                // After page 1 has loaded, this asks for page 2.
                pageindex++;
                getData();
            }
        });
        // Only the first load shows the blocking dialog; both callbacks hide it.
        DialogFactory.showRequestDialog(mContext);
        getData();
    }

    private void getData() {
        OkGo.<String>post(ApiUrl.SeverWyUrl)
                .tag(OKGO_DETAIL)
                .params("act", "vote")
                .params("cmd", "list")
                .params("pageindex", pageindex)
                .params("pagesize", pagesize)
                .execute(new EncriptCallback(mContext) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        super.onSuccess(response);
                        Logger.i("voteinfo", response.body());
                        DialogFactory.hideRequestDialog();
                        // Both finish calls and both re-enables run whichever gesture started the
                        // request, because that gesture turned the other one off.
                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.finishLoadmore();
                        mRefreshLayout.setEnableRefresh(true);
                        mRefreshLayout.setEnableLoadmore(true);
                        // A status of 1 is treated as success; any other status shows the server
                        // message.
                        vote = JSON.parseObject(response.body(), Vote.class);
                        if (vote.getStatus() == 1) {
                            if (isRefresh) {
                                // A fresh list drops the earlier pages, so a refresh shows page 1
                                // only.
                                voteList = new ArrayList<>();
                                isRefresh = false;
                            }
                            // Pages pile up: with pagesize 10, the second page hands 20 items to
                            // the adapter.
                            voteList.addAll(vote.getData());
                            adapter.setData(voteList);
                        } else {
                            // On a non-1 status the list stays and the page index goes back; after
                            // a failed refresh isRefresh stays set and the index is 0, so the next
                            // load-more asks for page 1 again and replaces the list.
                            pageindex--;
                            ToastUtils.error(vote.getMsg());


                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        DialogFactory.hideRequestDialog();
                        // Stepping back lets a retry ask for the same page: a failed load-more to
                        // page 3 returns the index to 2, so the next load-more asks for 3 again.
                        pageindex--;
                        // Passing false ends the refresh or load-more animation as failed.
                        mRefreshLayout.finishRefresh(false);
                        mRefreshLayout.finishLoadmore(false);
                        mRefreshLayout.setEnableRefresh(true);
                        mRefreshLayout.setEnableLoadmore(true);

                    }
                });
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
