/*
 * Shows a paged list of community vote items (act "vote", cmd "list") with pull-to-refresh and
 * pull-up load-more, and fetches nothing until the fragment becomes visible. setUserVisibleHint
 * calls initData, which checks for a user and a selected community before calling getData. The
 * refresh and load-more listeners adjust pageindex and call getData too. getData posts to the BBS
 * server, and its callbacks rebuild or extend list and hand it to the adapter. EventBus events
 * trigger refreshes, clear the list, or switch communityid.
 */
package veltefen.jjsqzg.com.dedhyz.View.Fragment.Index.Live;

import android.os.Bundle;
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
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import veltefen.jjsqzg.com.dedhyz.Controller.Common.okgo.EncriptCallback;
import veltefen.jjsqzg.com.dedhyz.Controller.Conf.ApiUrl;
import veltefen.jjsqzg.com.dedhyz.Controller.Conf.Constants;
import veltefen.jjsqzg.com.dedhyz.Controller.Event.ActionEvent;
import veltefen.jjsqzg.com.dedhyz.Controller.Event.CommunityEvent;
import veltefen.jjsqzg.com.dedhyz.Controller.Event.LiveDynCommunityEvent;
import veltefen.jjsqzg.com.dedhyz.Controller.Event.LoginEvent;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.DialogFactory;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.Logger;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.ToastUtils;
import veltefen.jjsqzg.com.dedhyz.Field.Community;
import veltefen.jjsqzg.com.dedhyz.Field.LiveActivity;
import veltefen.jjsqzg.com.dedhyz.R;
import veltefen.jjsqzg.com.dedhyz.View.Adapter.RecyclerLiveActivityAdapter;
import veltefen.jjsqzg.com.dedhyz.View.Fragment.Base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class LiveActivityFragment extends BaseFragment {
    @BindView(R.id.live_activity_xRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.rootView)
    RelativeLayout mRootView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    private View rootView;
    Unbinder unbinder;
    private RecyclerLiveActivityAdapter adapter;
    /**
     * Rows gathered across pages; the field outlives view recreation, so initView can show it
     * again in a new adapter once isDataGeted is set.
     */
    private List<LiveActivity.DataBean> list = new ArrayList<>();
    private LiveActivity liveActivity;
    /**
     * pageindex is 1-based. Load-more increments it before the request and failures step it back:
     * a failed load-more from page 3 (pageindex 4) returns to 3, so the next pull asks for 4
     * again.
     */
    private int pagesize = 20;
    private int pageindex = 1;
    /**
     * Stays true until the first network success; while true, page 1 uses cache-then-network and
     * onCacheSuccess fills the list.
     */
    private boolean isFirst = true;
    /**
     * Marks a pull-to-refresh so that onSuccess replaces list instead of appending to it.
     */
    private boolean isRefresh = false;
    /**
     * Set once data arrives from cache or network; it stops setUserVisibleHint from loading again
     * and lets initView show list right away.
     */
    private boolean isDataGeted = false;
    /**
     * Sent as the communityid parameter; it stays 0 until initData or a LiveDynCommunityEvent sets
     * it.
     */
    private int communityid;

    public static LiveActivityFragment newInstance() {
        return new LiveActivityFragment();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_live_activity, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        // Registration is paired with the unregister in onDestroyView, so events reach only a
        // fragment whose views are bound.
        EventBus.getDefault().register(this);
        initView();
        return rootView;
    }


    public void initView() {
        adapter = new RecyclerLiveActivityAdapter(mActivity);
        //初始化recyclerview
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setAdapter(adapter);
        // When the view is rebuilt after data was fetched, the kept rows are shown without a new
        // request.
        if (isDataGeted) {
            adapter.setData(list);
        }

        //设置刷新监听事件
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A refresh always restarts at page 1, and the flag tells onSuccess to drop the
                // old rows.
                pageindex = 1;
                isRefresh = true;
                mRefreshLayout.setEnableLoadmore(false);//刷新完成之前不允许上拉加载
                getData();
            }
        });
        mRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The next page is requested optimistically; onError or a parse failure takes the
                // increment back.
                pageindex++;
                isRefresh = false;
                mRefreshLayout.setEnableRefresh(false);//加载完成之前不允许刷新操作
                getData();
            }
        });
    }


    private void getData() {
        PostRequest<String> request = OkGo.<String>post(ApiUrl.ServerBbsUrl)
                .tag(this);
        // Only the first page of the first load may be served from cache first; every later
        // request goes to the network only.
        if (pageindex == 1 && isFirst) {
            request.cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST);
        } else {
            request.cacheMode(CacheMode.NO_CACHE);
        }
        request.params("act", "vote")
                .params("cmd", "list")
                .params("pageindex", pageindex)
                .params("pagesize", pagesize)
                .params("communityid", communityid)
                .execute(new EncriptCallback(mActivity) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        super.onSuccess(response);
                        Logger.i("liveactivity_net", response.body());
                        // The response can arrive after onDestroyView has unbound the views and
                        // left these fields null, hence the guard. Re-enabling both gestures
                        // undoes the lock set by whichever listener started the request.
                        if (mRefreshLayout != null) {
                            mRefreshLayout.finishRefresh();
                            mRefreshLayout.finishLoadmore();
                            mRefreshLayout.setEnableRefresh(true);
                            mRefreshLayout.setEnableLoadmore(true);
                        }
                        DialogFactory.hideRequestDialog();

                        try {
                            liveActivity = JSON.parseObject(response.body(), LiveActivity.class);
                        } catch (Exception e) {
                            // Undoes the load-more increment so the same page is requested next
                            // time; page 1 is never stepped below 1.
                            if (pageindex > 1) {
                                pageindex--;
                            }
                            ToastUtils.error("数据解析失败");
                            return;
                        }

                        Logger.i("liveactivity_net", list.size() + "");

                        if (liveActivity.getStatus() == 1) {
                            isDataGeted = true;
                            List<LiveActivity.DataBean> liveActivityData = liveActivity.getData();
                            // The first success replaces the list, which throws away rows that
                            // onCacheSuccess added just before. Cached rows are therefore shown
                            // only until the network page arrives.
                            if (isFirst) {
                                list = new ArrayList<>();
                                isFirst = false;
                            } else if (isRefresh) {
                                list = new ArrayList<>();
                                isRefresh = false;
                            }
                            // An empty or null page adds nothing, but the adapter still receives
                            // the current list.
                            if (isNotEmptyList(liveActivityData)) {
                                list.addAll(liveActivityData);
                            }
                            adapter.setData(list);
                        } else {
                            ToastUtils.error(liveActivity.getMsg());//其它错误
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // A failed page is not counted: pageindex returns to the last page that
                        // loaded, and the gestures finish as failed.
                        if (pageindex > 1) {
                            pageindex--;
                        }
                        if (mRefreshLayout != null) {
                            mRefreshLayout.finishRefresh(false);
                            mRefreshLayout.finishLoadmore(false);
                            mRefreshLayout.setEnableRefresh(true);
                            mRefreshLayout.setEnableLoadmore(true);
                        }
                    }

                    @Override
                    public void onCacheSuccess(Response<String> response) {
                        //这里直接处理一次缓存数据返回
                        if (isFirst) {
                            isDataGeted = true;
                            mRefreshLayout.finishRefresh();
                            mRefreshLayout.finishLoadmore();
                            mRefreshLayout.setEnableRefresh(true);
                            mRefreshLayout.setEnableLoadmore(true);
                            DialogFactory.hideRequestDialog();
                            try {
                                liveActivity = JSON.parseObject(response.body(), LiveActivity.class);
                                Logger.i("liveactivity_cache", response.body());
                                if (liveActivity.getStatus() == 1) {
                                    list.addAll(liveActivity.getData());
                                    adapter.setData(list);
                                } else {
                                    ToastUtils.error(liveActivity.getMsg());
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                    }
                });
    }


    //        如果添加到fragment viewpager 那么在可见的时候再去获取数据
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        //如果是可见的
        if (isVisibleToUser && mRefreshLayout != null && mRecyclerView != null && adapter != null && !isDataGeted) {
            initData();
        }
    }


    private void initData() {
        // With no user or no chosen community, only a prompt is shown and any running refresh or
        // load-more animation finishes as failed.
        if (Constants.userInfo == null) {
            mRefreshLayout.finishRefresh(false);
            mRefreshLayout.finishLoadmore(false);
            ToastUtils.notify("未登录");
        } else if (Constants.community == null) {
            mRefreshLayout.finishRefresh(false);
            mRefreshLayout.finishLoadmore(false);
            ToastUtils.notify("请选择社区");
        } else {
            // getCommunityID is parsed as a decimal integer; a non-numeric value throws
            // NumberFormatException.
            communityid = Integer.valueOf(Constants.community.getCommunityID());
            mRefreshLayout.autoRefresh();
            getData();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Unregistering here pairs with the register in onCreateView, so handlers stop before the
        // bound views are released.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the pending OkGo requests tagged with this fragment.
        OkGo.getInstance().cancelTag(this);
    }

    //活动刷新
    @Subscribe
    public void onEvent(ActionEvent event) {
        // Only type 2 reacts; autoRefresh runs the refresh listener above, which resets to page 1.
        if (event.getType() == 2) {
            mRefreshLayout.autoRefresh();//开始自动刷新
        }
    }


    @Subscribe
    public void onEvent(LoginEvent event) {
        // Type 0 empties the shown list and resets paging without a request. isDataGeted stays
        // set, so becoming visible again does not reload.
        if (event.getType() == 0) {
            pageindex = 1;
            list = new ArrayList<>();
            adapter.setData(list);
        }
    }

    @Subscribe
    public void onEvent(CommunityEvent event) {
        // Refreshes with the current communityid; the community carried by this event is not read
        // here.
        mRefreshLayout.autoRefresh();//开始自动刷新
    }

    @Subscribe
    public void onEvent(LiveDynCommunityEvent event) {
        Community.DataBean community = event.getCommunity();
        // Switches the community, jumps to the top without animation and reloads page 1 through
        // the refresh listener.
        communityid = Integer.valueOf(community.getCommunityID());
        mRecyclerView.scrollToPosition(0);
        mRefreshLayout.autoRefresh();
    }
}
