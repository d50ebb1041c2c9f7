package veltefen.jjsqzg.com.dedhyz.View.Fragment.Main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import io.github.xudaojie.qrcodelib.CaptureActivity;

import veltefen.jjsqzg.com.dedhyz.Controller.Common.Comm;
import veltefen.jjsqzg.com.dedhyz.Controller.Common.okgo.EncriptCallback;
import veltefen.jjsqzg.com.dedhyz.Controller.Common.okgo.NormalCallback;
import veltefen.jjsqzg.com.dedhyz.Controller.Common.okgo.OkClient;
import veltefen.jjsqzg.com.dedhyz.Controller.Conf.Api;
import veltefen.jjsqzg.com.dedhyz.Controller.Conf.ApiUrl;
import veltefen.jjsqzg.com.dedhyz.Controller.Conf.AppConstant;
import veltefen.jjsqzg.com.dedhyz.Controller.Conf.Constants;
import veltefen.jjsqzg.com.dedhyz.Controller.Event.CommunityEvent;
import veltefen.jjsqzg.com.dedhyz.Controller.Event.LoginEvent;
import veltefen.jjsqzg.com.dedhyz.Controller.Event.MessageEvent;
import veltefen.jjsqzg.com.dedhyz.Controller.Event.UserAutheEvent;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.GlideUtils;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.TimeUtils;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.ToastUtils;
import veltefen.jjsqzg.com.dedhyz.Controller.Wiget.GlideTransform.GlideImageLoader;
import veltefen.jjsqzg.com.dedhyz.Controller.Wiget.SecondsKillCountDownTimerView;
import veltefen.jjsqzg.com.dedhyz.Controller.Wiget.VerticalScrollTextView;
import veltefen.jjsqzg.com.dedhyz.Field.Ads;
import veltefen.jjsqzg.com.dedhyz.Field.CommunityNews;
import veltefen.jjsqzg.com.dedhyz.Field.MessageInfo;
import veltefen.jjsqzg.com.dedhyz.Field.QrStringEntity;
import veltefen.jjsqzg.com.dedhyz.Field.SecondsKill;
import veltefen.jjsqzg.com.dedhyz.R;
import veltefen.jjsqzg.com.dedhyz.View.Activity.Ads.AdsActivity;
import veltefen.jjsqzg.com.dedhyz.View.Activity.Ads.NewsActivity;
import veltefen.jjsqzg.com.dedhyz.View.Activity.City.LocationCityActivity;
import veltefen.jjsqzg.com.dedhyz.View.Activity.Index.Style.StyleActivity;
import veltefen.jjsqzg.com.dedhyz.View.Activity.Message.MessageActivity;
import veltefen.jjsqzg.com.dedhyz.View.Activity.Shop.Store.StoreProductDetailActivity;
import veltefen.jjsqzg.com.dedhyz.View.Activity.User.List.Wallet.WallerPayActivity;
import veltefen.jjsqzg.com.dedhyz.View.Adapter.RecyclerHomeListApater;
import veltefen.jjsqzg.com.dedhyz.View.Adapter.RecyclerHomeSecondsAdapter;
import veltefen.jjsqzg.com.dedhyz.View.Fragment.Base.BaseFragment;
import veltefen.jjsqzg.com.dedhyz.View.Fragment.Index.Item.MainGridFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 首页
 * The chosen community on top, the banner, the menu grid (MainGridFragment), the notice line, the
 * C and D ad pictures, the seckill row and the community's news by type. The ad server answers ad
 * groups by area: "A" the banner, "B" the notice line, "C" the two and "D" the four pictures.
 */
public class HomeFragment extends BaseFragment {

    @BindView(R.id.home_city_txt)
    TextView homeCityTxt;
    @BindView(R.id.home_top_banner)
    Banner mHomeTopBanner;
    @BindView(R.id.scroll_text)
    VerticalScrollTextView scrollTextView;
    @BindView(R.id.home_list)
    RecyclerView mHomeList;
    @BindView(R.id.ad_c1)
    ImageView mAdC1;
    @BindView(R.id.ad_c2)
    ImageView mAdC2;
    @BindView(R.id.ad_D1)
    ImageView mAdD1;
    @BindView(R.id.ad_D2)
    ImageView mAdD2;
    @BindView(R.id.ad_D3)
    ImageView mAdD3;
    @BindView(R.id.ad_D4)
    ImageView mAdD4;
    @BindView(R.id.news_box)
    LinearLayout mNewsBox;
    @BindView(R.id.news_spinner)
    Spinner newsSpinner;
    @BindView(R.id.home_messgae_dot)
    View mHomeMessgaeDot;
    @BindView(R.id.home_message)
    RelativeLayout mHomeMessage;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.rll_seconds_kill)
    RelativeLayout rllSecondsKill;
    @BindView(R.id.tv_second_count_down)
    SecondsKillCountDownTimerView mTvSecondCountDown;
    @BindView(R.id.rc_seconds_kill_item)
    RecyclerView mRcSecondsKillItem;
    @BindView(R.id.tv_second_notify)
    TextView mTvSecondNotify;
    @BindView(R.id.tv_second_notify_finish)
    TextView mTvSecondNotifyFinish;
    Unbinder unbinder;

    private static final int REQUEST_SCAN = 101;
    private static final int NEWS_PAGE_SIZE = 10;

    /**
     * News types of the spinner, in its order.
     */
    private static final String[] NEWS_TYPES = {AppConstant.NewsType_All, AppConstant.NewsType_Community,
            AppConstant.NewsType_User, AppConstant.NewsType_Property, AppConstant.NewsType_Policy,
            AppConstant.NewsType_Other};
    private static final String[] NEWS_TYPE_NAMES = {"全部新闻", AppConstant.NewsType_CommunityStr,
            AppConstant.NewsType_UserStr, AppConstant.NewsType_PropertyStr, AppConstant.NewsType_PolicyStr,
            AppConstant.NewsType_OtherStr};

    private MainGridFragment mainGridFragment;
    private RecyclerHomeListApater newsAdapter;
    private RecyclerHomeSecondsAdapter secondsAdapter;
    private List<CommunityNews.DataBean> newsList = new ArrayList<>();
    private List<SecondsKill.ResultBean> secondsList = new ArrayList<>();
    private String newsType = AppConstant.NewsType_All;
    private int newsPage = 1;
    /**
     * The community whose data is shown, to see on resume whether another one was picked.
     */
    private String loadedCommunityId;

    private List<Ads.DataBean.AdslistBean> bannerAds = new ArrayList<>();
    private List<Ads.DataBean.AdslistBean> textAds = new ArrayList<>();
    private List<Ads.DataBean.AdslistBean> dAds = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_home, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        // A community picked earlier in this run comes back as the sticky CommunityEvent when this
        // registers, and its handler loads the page; otherwise it is loaded here.
        boolean register = !EventBus.getDefault().isRegistered(this);
        boolean sticky = register && EventBus.getDefault().getStickyEvent(CommunityEvent.class) != null;
        if (register) {
            EventBus.getDefault().register(this);
        }
        if (!sticky) {
            loadData();
        }
        return rootView;
    }

    private void initView() {
        setCityText();
        mainGridFragment = new MainGridFragment();
        getChildFragmentManager().beginTransaction().replace(R.id.home_grid_frame, mainGridFragment).commit();
        initBanner();
        initScrollText();
        initAds();
        initSecondsKill();
        initNews();
        initRefresh();
    }

    private void setCityText() {
        if (Constants.community != null && isNotEmpty(Constants.community.getCommunityName())) {
            homeCityTxt.setText(Constants.community.getCommunityName());
        } else {
            homeCityTxt.setText("选择小区");
        }
    }

    private void initBanner() {
        mHomeTopBanner.setBannerStyle(1);
        mHomeTopBanner.setIndicatorGravity(6);
        mHomeTopBanner.setImageLoader(new GlideImageLoader());
        mHomeTopBanner.setDelayTime(4000);
        mHomeTopBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                if (position < bannerAds.size()) openAd(bannerAds.get(position));
            }
        });
    }

    private void initScrollText() {
        scrollTextView.setText(14, 5, getResources().getColor(R.color.text1));
        scrollTextView.setAnimTime(300);
        scrollTextView.setTextStillTime(3000);
        scrollTextView.setOnItemClickListener(new VerticalScrollTextView.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if (position < textAds.size()) openAd(textAds.get(position));
            }
        });
    }

    /**
     * The C pictures open the lock and the neighbour activity pages (StyleActivity types C1 and
     * C2), the D pictures their fixed pages.
     */
    private void initAds() {
        mAdC1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openStyle(AppConstant.Type_C1);
            }
        });
        mAdC2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openStyle(AppConstant.Type_C2);
            }
        });
        ImageView[] dViews = {mAdD1, mAdD2, mAdD3, mAdD4};
        final int[] dTypes = {AppConstant.AD_D1, AppConstant.AD_D2, AppConstant.AD_D3, AppConstant.AD_D4};
        for (int i = 0; i < dViews.length; i++) {
            final int index = i;
            dViews[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openAdD(dTypes[index]);
                }
            });
        }
    }

    private void initSecondsKill() {
        mRcSecondsKillItem.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
        secondsAdapter = new RecyclerHomeSecondsAdapter();
        mRcSecondsKillItem.setAdapter(secondsAdapter);
        secondsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                SecondsKill.ResultBean item = secondsList.get(position);
                if (Comm.isLogin(mActivity)) {
                    Intent intent = new Intent(mActivity, StoreProductDetailActivity.class);
                    intent.putExtra("productid", item.getCM_ProductId());
                    startActivity(intent);
                }
            }
        });
        // When the count-down ends the seckill moves on (started or over), so it is loaded again.
        mTvSecondCountDown.setDownTimerListener(new SecondsKillCountDownTimerView.OnCountDownTimerListener() {
            @Override
            public void onFinish() {
                getSecondsKill();
            }
        });
    }

    private void initNews() {
        mHomeList.setLayoutManager(new LinearLayoutManager(mActivity));
        mHomeList.setNestedScrollingEnabled(false);
        newsAdapter = new RecyclerHomeListApater();
        mHomeList.setAdapter(newsAdapter);
        newsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CommunityNews.DataBean news = newsList.get(position);
                Intent intent = new Intent(mActivity, NewsActivity.class);
                intent.putExtra(NewsActivity.KEY_NEWS_ID, news.getNewsID());
                intent.putExtra(NewsActivity.KEY_NEWS_TITLE, news.getNewsTitle());
                intent.putExtra(NewsActivity.KEY_NEWS_CONTENT, news.getSummary());
                intent.putExtra(NewsActivity.KEY_NEWS_IMG, news.getPicurl());
                startActivity(intent);
            }
        });
        ArrayAdapter<String> typeAdapter = new ArrayAdapter<>(mActivity, android.R.layout.simple_spinner_item, NEWS_TYPE_NAMES);
        typeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        newsSpinner.setAdapter(typeAdapter);
        newsSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The spinner reports its first item once when laid out; only a change reloads.
                if (!NEWS_TYPES[position].equals(newsType)) {
                    newsType = NEWS_TYPES[position];
                    newsPage = 1;
                    getNews();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    private void initRefresh() {
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                refreshGrid();
                loadData();
            }
        });
        mRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(@NonNull RefreshLayout refreshlayout) {
                newsPage++;
                getNews();
            }
        });
    }

    /**
     * Reloads the menu grid, whose choice depends on the community and the authentication. A grid
     * not yet created loads itself when it is.
     */
    private void refreshGrid() {
        if (mainGridFragment != null && mainGridFragment.getView() != null) {
            mainGridFragment.notifyDataChanged();
        }
    }

    /**
     * Loads everything below the grid: ads, news (first page), seckill and the unread-message dot.
     */
    private void loadData() {
        loadedCommunityId = currentCommunityId();
        newsPage = 1;
        getAds();
        getNews();
        getSecondsKill();
        getMessageState();
    }

    private void getAds() {
        PostRequest<String> request = OkGo.<String>post(ApiUrl.ServerAdUrl)
                .tag(this)
                .params("act", "ads")
                .params("cmd", "list");
        if (currentCommunityId() != null) {
            request.params("communityid", Constants.community.getCommunityID());
        }
        request.execute(new NormalCallback(mActivity) {
            @Override
            public void onSuccess(Response<String> response) {
                if (mHomeTopBanner == null) return;
                try {
                    Ads ads = JSON.parseObject(response.body(), Ads.class);
                    if (ads != null && ads.getStatus() == 1) {
                        setAds(ads.getData());
                    }
                } catch (Exception ignored) {
                }
            }
        });
    }

    private void setAds(List<Ads.DataBean> groups) {
        bannerAds.clear();
        textAds.clear();
        dAds.clear();
        List<Ads.DataBean.AdslistBean> cAds = new ArrayList<>();
        if (groups != null) {
            for (Ads.DataBean group : groups) {
                if (group.getAdslist() == null || group.getAreaType() == null) continue;
                switch (group.getAreaType()) {
                    case "A":
                        bannerAds.addAll(group.getAdslist());
                        break;
                    case "B":
                        textAds.addAll(group.getAdslist());
                        break;
                    case "C":
                        cAds.addAll(group.getAdslist());
                        break;
                    case "D":
                        dAds.addAll(group.getAdslist());
                        break;
                }
            }
        }
        List<String> images = new ArrayList<>();
        for (Ads.DataBean.AdslistBean ad : bannerAds) {
            images.add("" + ad.getVcImgUrl());
        }
        if (isNotEmptyList(images)) {
            mHomeTopBanner.setImages(images);
            mHomeTopBanner.start();
        }
        ArrayList<String> titles = new ArrayList<>();
        for (Ads.DataBean.AdslistBean ad : textAds) {
            titles.add("" + ad.getVcTitle());
        }
        scrollTextView.setTextList(titles);
        scrollTextView.startAutoScroll();
        ImageView[] cViews = {mAdC1, mAdC2};
        for (int i = 0; i < cViews.length && i < cAds.size(); i++) {
            GlideUtils.loadImage(mActivity, cAds.get(i).getVcImgUrl(), cViews[i]);
        }
        ImageView[] dViews = {mAdD1, mAdD2, mAdD3, mAdD4};
        for (int i = 0; i < dViews.length && i < dAds.size(); i++) {
            GlideUtils.loadImage(mActivity, dAds.get(i).getVcImgUrl(), dViews[i]);
        }
    }

    /**
     * Opens an ad's target page; an ad without a target opens nothing.
     */
    private void openAd(Ads.DataBean.AdslistBean ad) {
        if (isNotEmpty(ad.getVcTargetUrl())) {
            Intent intent = new Intent(mActivity, AdsActivity.class);
            intent.putExtra("url", ad.getVcTargetUrl());
            intent.putExtra("title", ad.getVcTitle());
            startActivity(intent);
        }
    }

    /**
     * StyleActivity builds these pages from the user and the community, so both are needed.
     */
    private void openStyle(int type) {
        if (Comm.isLogin(mActivity)) {
            if (currentCommunityId() == null) {
                ToastUtils.notify("请选择社区");
            } else {
                startActivity(new Intent(mActivity, StyleActivity.class).putExtra("type", type));
            }
        }
    }

    private void openAdD(int type) {
        String url;
        switch (type) {
            case AppConstant.AD_D1:
                url = AppConstant.URL_D1;
                break;
            case AppConstant.AD_D2:
                url = AppConstant.URL_D2;
                break;
            case AppConstant.AD_D3:
                url = AppConstant.URL_D3;
                break;
            default:
                url = AppConstant.URL_D4;
                break;
        }
        Intent intent = new Intent(mActivity, AdsActivity.class);
        intent.putExtra("url", url);
        // The D ad in the same place names the page, if the ad server sent one.
        if (type - 1 < dAds.size()) intent.putExtra("title", dAds.get(type - 1).getVcTitle());
        startActivity(intent);
    }

    /**
     * One page of the community's news of the chosen type. Without a community the news box is
     * hidden.
     */
    private void getNews() {
        if (currentCommunityId() == null) {
            mNewsBox.setVisibility(View.GONE);
            mRefreshLayout.finishRefresh();
            mRefreshLayout.finishLoadmore();
            return;
        }
        mNewsBox.setVisibility(View.VISIBLE);
        final int page = newsPage;
        OkGo.<String>post(ApiUrl.SeverWyUrl)
                .tag(this)
                .params("act", "news")
                .params("cmd", "list")
                .params("CommunityID", Constants.community.getCommunityID())
                .params("typeid", newsType)
                .params("pageIndex", page)
                .params("pageSize", NEWS_PAGE_SIZE)
                .execute(new NormalCallback(mActivity) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (mRefreshLayout == null) return;
                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.finishLoadmore();
                        try {
                            CommunityNews news = JSON.parseObject(response.body(), CommunityNews.class);
                            if (news != null && news.getStatus() == 1) {
                                List<CommunityNews.DataBean> data = news.getData();
                                if (page == 1) newsList = new ArrayList<>();
                                if (isNotEmptyList(data)) {
                                    newsList.addAll(data);
                                } else if (page > 1) {
                                    // Nothing more: the next load-more asks for this page again.
                                    newsPage = page - 1;
                                }
                                newsAdapter.setNewData(newsList);
                            } else if (news != null) {
                                ToastUtils.error(news.getMsg());
                            }
                        } catch (Exception ignored) {
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        if (mRefreshLayout == null) return;
                        mRefreshLayout.finishRefresh(false);
                        mRefreshLayout.finishLoadmore(false);
                        if (page > 1) newsPage = page - 1;
                    }
                });
    }

    private void getSecondsKill() {
        HttpParams params = OkClient.getParamsInstance()
                .put("pagenum", 1)
                .put("pagesize", 10)
                .getParams();
        OkClient.getInstance().get(Api.secondsKill, params, new OkClient.EntityCallBack<SecondsKill>(mActivity, SecondsKill.class) {
            @Override
            public void onSuccess(Response<SecondsKill> response) {
                super.onSuccess(response);
                if (rllSecondsKill == null) return;
                SecondsKill body = response.body();
                if (body != null && body.getErrorCode() == 0) {
                    setSecondsKill(body.getResult());
                }
            }
        });
    }

    /**
     * Shows the seckill products and counts down to the start of the first one, or to its end
     * once it has started. Without products the row is hidden.
     */
    private void setSecondsKill(List<SecondsKill.ResultBean> result) {
        mTvSecondCountDown.cancelDownTimer();
        if (isEmptyList(result)) {
            rllSecondsKill.setVisibility(View.GONE);
            mRcSecondsKillItem.setVisibility(View.GONE);
            return;
        }
        rllSecondsKill.setVisibility(View.VISIBLE);
        mRcSecondsKillItem.setVisibility(View.VISIBLE);
        secondsList = result;
        secondsAdapter.setNewData(secondsList);
        SecondsKill.ResultBean first = result.get(0);
        long now = System.currentTimeMillis();
        long start = TimeUtils.string2Millis(first.getCM_StartTime(), TimeUtils.TIME_FORMAT);
        long end = TimeUtils.string2Millis(first.getCM_EndTime(), TimeUtils.TIME_FORMAT);
        if (now < start) {
            showCountDown("距开始", start - now);
        } else if (now < end) {
            showCountDown("距结束", end - now);
        } else {
            mTvSecondNotify.setVisibility(View.GONE);
            mTvSecondCountDown.setVisibility(View.GONE);
            mTvSecondNotifyFinish.setVisibility(View.VISIBLE);
        }
    }

    private void showCountDown(String notify, long millis) {
        mTvSecondNotify.setText(notify);
        mTvSecondNotify.setVisibility(View.VISIBLE);
        mTvSecondCountDown.setVisibility(View.VISIBLE);
        mTvSecondNotifyFinish.setVisibility(View.GONE);
        mTvSecondCountDown.setDownTime(millis);
        mTvSecondCountDown.startDownTimer();
    }

    /**
     * The dot on the message button shows while the logged-in user has unread messages.
     */
    private void getMessageState() {
        if (Constants.userInfo == null) {
            mHomeMessgaeDot.setVisibility(View.GONE);
            return;
        }
        OkGo.<String>post(ApiUrl.SeverUserUrl)
                .tag(this)
                .params("act", "user")
                .params("cmd", "mymsg")
                .params("isread", 0)
                .params("pageindex", 1)
                .params("pagesize", 1)
                .execute(new EncriptCallback(mActivity) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        super.onSuccess(response);
                        if (mHomeMessgaeDot == null) return;
                        try {
                            MessageInfo message = JSON.parseObject(response.body(), MessageInfo.class);
                            boolean unread = message != null && message.getStatus() == 1 && isNotEmptyList(message.getData());
                            mHomeMessgaeDot.setVisibility(unread ? View.VISIBLE : View.GONE);
                        } catch (Exception ignored) {
                        }
                    }
                });
    }

    @OnClick(R.id.home_city_txt)
    public void onCity() {
        startActivity(LocationCityActivity.class);
    }

    @OnClick(R.id.home_message)
    public void onMessage() {
        if (Comm.isLogin(mActivity)) {
            startActivity(MessageActivity.class);
        }
    }

    @OnClick(R.id.rll_seconds_kill)
    public void secondsKill() {
        Intent intent = new Intent(mActivity, AdsActivity.class);
        intent.putExtra("url", AppConstant.URL_SHOP_ACTIVITY);
        intent.putExtra("title", "限时秒杀");
        startActivity(intent);
    }

    /**
     * Scan to pay: a shop's pay code is the link of its order, which the shop server answers with
     * the order (it opens the wallet payment) or a refusal (a toast). Other links open as web pages.
     */
    @OnClick(R.id.ll_home_scan)
    public void OnScane() {
        if (Comm.isLogin(mActivity)) {
            startActivityForResult(new Intent(mActivity, CaptureActivity.class), REQUEST_SCAN);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_SCAN && resultCode == Activity.RESULT_OK && data != null) {
            String code = data.getStringExtra("result");
            if (isEmpty(code)) return;
            if (code.startsWith("http://") || code.startsWith("https://")) {
                queryPayCode(code);
            } else {
                ToastUtils.notify(code);
            }
        }
    }

    private void queryPayCode(final String url) {
        HttpParams params = OkClient.getParamsInstance()
                .put("token", "" + Constants.Token)
                .getParams();
        OkClient.getInstance().get(url, params, new OkClient.EntityCallBack<QrStringEntity>(mActivity, QrStringEntity.class) {
            @Override
            public void onSuccess(Response<QrStringEntity> response) {
                QrStringEntity body = response.body();
                if (body != null && body.getResult() != null) {
                    super.onSuccess(response);
                    Intent intent = new Intent(mActivity, WallerPayActivity.class);
                    intent.putExtra("type", 1);
                    intent.putExtra("obj", body);
                    startActivity(intent);
                } else if (body != null && body.getErrorCode() != 0) {
                    super.onSuccess(response);
                } else {
                    openWeb(url);
                }
            }

            @Override
            public void onError(Response<QrStringEntity> response) {
                openWeb(url);
            }
        });
    }

    private void openWeb(String url) {
        startActivity(new Intent(mActivity, AdsActivity.class).putExtra("url", url));
    }

    @Subscribe(sticky = true)
    public void onEvent(CommunityEvent event) {
        if (homeCityTxt == null) return;
        setCityText();
        refreshGrid();
        loadData();
    }

    @Subscribe
    public void onEvent(UserAutheEvent event) {
        refreshGrid();
    }

    @Subscribe
    public void onEvent(LoginEvent event) {
        if (homeCityTxt == null) return;
        refreshGrid();
        getMessageState();
    }

    @Subscribe
    public void onEvent(MessageEvent event) {
        if (homeCityTxt == null) return;
        getMessageState();
    }

    private String currentCommunityId() {
        return Constants.community != null ? Constants.community.getCommunityID() : null;
    }

    /**
     * A community picked without a CommunityEvent (the pick does not always post one) is loaded
     * when the home comes back.
     */
    @Override
    public void onResume() {
        super.onResume();
        mHomeTopBanner.startAutoPlay();
        String id = currentCommunityId();
        if (id == null ? loadedCommunityId != null : !id.equals(loadedCommunityId)) {
            setCityText();
            refreshGrid();
            loadData();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        mHomeTopBanner.stopAutoPlay();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mTvSecondCountDown.cancelDownTimer();
        scrollTextView.stopAutoScroll();
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
