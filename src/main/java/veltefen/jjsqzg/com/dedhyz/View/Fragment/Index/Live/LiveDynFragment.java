/*
 * Shows the selected community's name and a paged list of its posts (act "thems") with
 * pull-to-refresh and load-more, and starts loading as soon as the view is created. initView works
 * out communityid from the chosen community or from the user's house info, then installs the
 * gesture listeners. initData shows a request dialog and calls getData, which every listener and
 * event handler also uses. getData sends no request without a user or while communityid is -1;
 * otherwise it posts page pageindex of 20 rows. EventBus handlers reset paging and reload after
 * actions, login changes and community switches.
 */
package veltefen.jjsqzg.com.dedhyz.View.Fragment.Index.Live;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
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
import veltefen.jjsqzg.com.dedhyz.Field.LiveDyn;
import veltefen.jjsqzg.com.dedhyz.R;
import veltefen.jjsqzg.com.dedhyz.View.Activity.City.LocationCityActivity;
import veltefen.jjsqzg.com.dedhyz.View.Adapter.RecyclerLiveDnyAdapter;
import veltefen.jjsqzg.com.dedhyz.View.Fragment.Base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class LiveDynFragment extends BaseFragment {
    @BindView(R.id.live_name)
    TextView mLiveName;
    @BindView(R.id.xrecycler_dyn)
    RecyclerView xrecyclerDyn;
    @BindView(R.id.rootView)
    RelativeLayout mRootView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    Unbinder unbinder;
    private RecyclerLiveDnyAdapter liveDnyAdapter;
    /**
     * Rows gathered across pages; handlers replace this reference with a new list instead of
     * clearing it, except for the ActionEvent handler.
     */
    private List<LiveDyn.DataBean> mLiveDynList = new ArrayList<>();
    /**
     * 1-based page number. Load-more increments it before the request and onError steps it back;
     * page 1 is never stepped below 1.
     */
    private int pageindex = 1;
    private LiveDyn liveDyn;
    /**
     * -1 means no community is known; getData then shows only a prompt.
     */
    private int communityid = -1;
    /**
     * Stays true until the first network success; while true, page 1 uses cache-then-network and
     * onCacheSuccess fills the list.
     */
    private boolean isFirst = true;
    /**
     * Marks a pull-to-refresh so that onSuccess starts a new list instead of appending.
     */
    private boolean isRefresh = false;

    public static LiveDynFragment newInstance() {
        return new LiveDynFragment();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_live_dyn, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        // Paired with the unregister in onDestroyView.
        EventBus.getDefault().register(this);
        initView();//设置刷布局监听事件
        // Runs on every view creation, not only when the page becomes visible.
        initData();
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        OkGo.getInstance().cancelTag(this);
    }

    public void initView() {
        //设置社区名称
        if (Constants.community != null) {
            mLiveName.setText(Constants.community.getCommunityName());
            // The chosen community's ID is a string parsed as a decimal integer, while the house
            // info already gives an int.
            communityid = Integer.parseInt(Constants.community.getCommunityID());
        } else {
            if (Constants.userInfo == null) {
                ToastUtils.error("获取用户信息失败，请重新登陆");
                // Returning here leaves the refresh listeners unset for this view.
                xrecyclerDyn.setLayoutManager(new LinearLayoutManager(mActivity));
                liveDnyAdapter = new RecyclerLiveDnyAdapter(mActivity);
                xrecyclerDyn.setAdapter(liveDnyAdapter);
                return;
            }
            if (Constants.userInfo.getHouseInfo() != null) {
                mLiveName.setText(Constants.userInfo.getHouseInfo().getCommunityName());
                communityid = Constants.userInfo.getHouseInfo().getCommunityID();
            } else {
                mLiveName.setText("请选择社区");
            }
        }
        //动态列表
        xrecyclerDyn.setLayoutManager(new LinearLayoutManager(mActivity));
        liveDnyAdapter = new RecyclerLiveDnyAdapter(mActivity);
        xrecyclerDyn.setAdapter(liveDnyAdapter);
        //设置刷新监听事件
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A refresh restarts at page 1, and load-more stays off until the response
                // arrives.
                pageindex = 1;
                isRefresh = true;
                mRefreshLayout.setEnableLoadmore(false);//刷新完成之前不允许上拉加载
                getData();
            }
        });
        mRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The next page is requested optimistically; load-more and refresh cannot overlap
                // because each disables the other until a callback re-enables it.
                pageindex++;
                isRefresh = false;
                mRefreshLayout.setEnableRefresh(false);//加载完成之前不允许刷新操作
                getData();
            }
        });
    }


    private void initData() {
        // The dialog is hidden by every getData outcome, including the branches that send no
        // request.
        DialogFactory.showRequestDialog(mActivity);
        getData();
    }

    //获取数据
    public void getData() {
        // Both branches that send no request end any running refresh or load-more as failed,
        // re-enable both gestures and hide the dialog, because a gesture or initData may have
        // started them.
        if (Constants.userInfo == null) {
            ToastUtils.notify("未登录");
            mRefreshLayout.finishRefresh(false);
            mRefreshLayout.finishLoadmore(false);
            mRefreshLayout.setEnableRefresh(true);
            mRefreshLayout.setEnableLoadmore(true);
            DialogFactory.hideRequestDialog();
        } else if (communityid == -1) {
            ToastUtils.notify("请选择社区");
            mRefreshLayout.finishRefresh(false);
            mRefreshLayout.finishLoadmore(false);
            mRefreshLayout.setEnableRefresh(true);
            mRefreshLayout.setEnableLoadmore(true);
            DialogFactory.hideRequestDialog();
        } else {
            PostRequest<String> request = OkGo.<String>post(ApiUrl.ServerBbsUrl)
                    .tag(this);
            // Only the first page of the first load may come from cache first; every later request
            // goes to the network only.
            if (pageindex == 1 && isFirst) {
                request.cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST);
            } else {
                request.cacheMode(CacheMode.NO_CACHE);
            }
            request.params("act", "thems")
                    .params("cmd", "list")
                    .params("pageindex", pageindex)
                    .params("pagesize", 20)
                    .params("communityid", communityid)
                    .execute(new EncriptCallback(mActivity) {
                        @Override
                        public void onSuccess(Response<String> response) {
                            super.onSuccess(response);
                            Logger.i("liveDyn_net", communityid + response.body());
                            DialogFactory.hideRequestDialog();
                            mRefreshLayout.finishRefresh();
                            mRefreshLayout.finishLoadmore();
                            mRefreshLayout.setEnableRefresh(true);
                            mRefreshLayout.setEnableLoadmore(true);
                            try {
                                liveDyn = JSON.parseObject(response.body(), LiveDyn.class);
                            } catch (Exception e) {
                                return;
                            }

                            if (liveDyn.getStatus() == 1) {
                                List<LiveDyn.DataBean> liveDynData = liveDyn.getData();
                                // isFirst and isRefresh are checked separately, so if a refresh is
                                // the first success, both flags are cleared at once.
                                if (isFirst) {
                                    mLiveDynList = new ArrayList<>();
                                    isFirst = false;
                                }
                                if (isRefresh) {
                                    mLiveDynList = new ArrayList<>();
                                    isRefresh = false;
                                }
                                // An empty or null page leaves the adapter untouched, so the rows
                                // already shown stay visible.
                                if (isNotEmptyList(liveDynData)) {
                                    mLiveDynList.addAll(liveDynData);
                                    liveDnyAdapter.setData(mLiveDynList);
                                }
                            } else {
                                ToastUtils.error(liveDyn.getMsg());//其它错误
                            }
                        }

                        @Override
                        public void onCacheSuccess(Response<String> response) {
                            //这里直接处理一次缓存数据返回
                            Logger.i("liveDyn_cache", communityid + response.body());
                            // Only the first load uses cache mode, so isFirst gates this. Cached
                            // rows are appended, and onSuccess replaces them with a new list when
                            // the network page arrives.
                            if (isFirst) {
                                DialogFactory.hideRequestDialog();
                                mRefreshLayout.finishRefresh();
                                mRefreshLayout.finishLoadmore();
                                mRefreshLayout.setEnableRefresh(true);
                                mRefreshLayout.setEnableLoadmore(true);
                                try {
                                    liveDyn = JSON.parseObject(response.body(), LiveDyn.class);
                                    if (liveDyn.getStatus() == 1) {
                                        mLiveDynList.addAll(liveDyn.getData());
                                        liveDnyAdapter.setData(mLiveDynList);
                                    } else {
                                        ToastUtils.error(liveDyn.getMsg());
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            // The failed page is not counted, so the next load-more asks for the
                            // same page again.
                            if (pageindex > 1) {
                                pageindex--;
                            }
                            DialogFactory.hideRequestDialog();
                            mRefreshLayout.finishRefresh(false);
                            mRefreshLayout.finishLoadmore(false);
                            mRefreshLayout.setEnableRefresh(true);
                            mRefreshLayout.setEnableLoadmore(true);
                        }
                    });
        }
    }

    //重新获取动态数据
    @Subscribe
    public void onEvent(ActionEvent event) {
        // Type 1 empties the current list in place and fetches page 1. isRefresh stays false, so
        // the result is appended to that emptied list.
        if (event.getType() == 1) {
            pageindex = 1;
            mLiveDynList.clear();
            getData();
        }
    }

    //登录退出改变动态数据
    @Subscribe
    public void onEvent(LoginEvent event) {
        // Type 1 reloads page 1 for the user's house community; type 0 only clears the name and
        // rows, without a request.
        if (event.getType() == 1) {
            pageindex = 1;
            if (Constants.userInfo != null && Constants.userInfo.getHouseInfo() != null) {
                mLiveName.setText(Constants.userInfo.getHouseInfo().getCommunityName());
            }
            mLiveDynList = new ArrayList<>();
            // communityid changes only when house info exists; otherwise the reload uses the
            // previous id.
            if (Constants.userInfo != null && Constants.userInfo.getHouseInfo() != null) {
                communityid = Constants.userInfo.getHouseInfo().getCommunityID();
            }
            getData();
        } else if (event.getType() == 0) {
            // communityid is left unchanged here, so a later getData still asks for the old
            // community.
            pageindex = 1;
            mLiveName.setText("请选择社区");
            mLiveDynList = new ArrayList<>();
            liveDnyAdapter.setData(mLiveDynList);
        }
    }

    //社区切换后改变动态数据
    @Subscribe
    public void onEvent(CommunityEvent event) {
        Community.DataBean community = event.getCommunity();
        // getCommunityID is parsed as a decimal integer; a non-numeric value throws
        // NumberFormatException.
        communityid = Integer.valueOf(community.getCommunityID());
        if (isNotEmpty(community.getCommunityName()))
            mLiveName.setText(community.getCommunityName());
        // An empty list is shown at once so the old community's rows disappear before the new page
        // arrives. With isRefresh false, the result is appended to this list.
        mLiveDynList = new ArrayList<>();
        liveDnyAdapter.setData(mLiveDynList);
        xrecyclerDyn.smoothScrollToPosition(0);
        pageindex = 1;
        getData();
    }

    @Subscribe
    public void onEvent(LiveDynCommunityEvent event) {
        Community.DataBean community = event.getCommunity();
        // Same reset as the CommunityEvent handler, except the name is always set and the list
        // jumps to the top without animation.
        communityid = Integer.valueOf(community.getCommunityID());
        mLiveName.setText(community.getCommunityName());
        mLiveDynList = new ArrayList<>();
        liveDnyAdapter.setData(mLiveDynList);
        xrecyclerDyn.scrollToPosition(0);
        pageindex = 1;
        getData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pending requests are cancelled here so no callback touches views after unbind; onDestroy
        // cancels the tag again.
        EventBus.getDefault().unregister(this);
        OkGo.getInstance().cancelTag(this);
        // The adapter is set in initView, including its early return.
        if (liveDnyAdapter != null) {
            liveDnyAdapter.cancelAnsytask();
        }
        unbinder.unbind();
    }

    @OnClick(R.id.live_exchange_layout)
    public void onViewClicked() {
        // Tapping the community header opens LocationCityActivity with the extra "type" set to -1.
        startActivity(new Intent(mActivity, LocationCityActivity.class).putExtra("type", -1));
    }
}
