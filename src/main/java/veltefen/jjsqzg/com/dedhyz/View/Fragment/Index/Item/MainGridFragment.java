/*
 * Shows the home page service grid as one or two swipeable pages of four-column RecyclerViews
 * inside a WrapViewPager, with dot indicators when there is more than one page. onCreateView binds
 * the views, builds both RecyclerViews and adapters, then asks the server for the current
 * community's module list. The response, a failure, or having no community all end in initData,
 * which fills the adapters from newList and the static Constants state. If the user is
 * authenticated and modules exist, page one holds up to eight server modules and page two six
 * fixed payment shortcuts; otherwise only the shortcuts page is shown. Taps arrive in
 * homeGridItemLinster, which dispatches on each item's code string.
 */
package veltefen.jjsqzg.com.dedhyz.View.Fragment.Index.Item;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import veltefen.jjsqzg.com.dedhyz.Controller.Common.okgo.EncriptCallback;
import veltefen.jjsqzg.com.dedhyz.Controller.Conf.ApiUrl;
import veltefen.jjsqzg.com.dedhyz.Controller.Conf.Constants;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.ToastUtils;
import veltefen.jjsqzg.com.dedhyz.Controller.Wiget.WrapViewPager;
import veltefen.jjsqzg.com.dedhyz.Field.HomeFragment.HomeGridModalEntity;
import veltefen.jjsqzg.com.dedhyz.Field.HomeGrid;
import veltefen.jjsqzg.com.dedhyz.R;
import veltefen.jjsqzg.com.dedhyz.View.Activity.Index.HydroelectricCoal.HydroelectricCoalActivity;
import veltefen.jjsqzg.com.dedhyz.View.Activity.Index.LifePay.LifePayActivity;
import veltefen.jjsqzg.com.dedhyz.View.Activity.Index.RefuelingCard.RefuelingCardActivity;
import veltefen.jjsqzg.com.dedhyz.View.Activity.Index.RepairReport.RepairReportActivity;
import veltefen.jjsqzg.com.dedhyz.View.Activity.Index.Style.StyleActivity;
import veltefen.jjsqzg.com.dedhyz.View.Activity.Index.TelephoneRecharge.TelephoneRechargeActivity;
import veltefen.jjsqzg.com.dedhyz.View.Activity.Index.Telphone.TelActivity;
import veltefen.jjsqzg.com.dedhyz.View.Activity.Index.Visitor.VisitorPassActivity;
import veltefen.jjsqzg.com.dedhyz.View.Activity.Index.Vote.VoteActivity;
import veltefen.jjsqzg.com.dedhyz.View.Activity.Recharge.CarBillSearchActivity;
import veltefen.jjsqzg.com.dedhyz.View.Activity.Recharge.GameRechargeListActivity;
import veltefen.jjsqzg.com.dedhyz.View.Activity.Recharge.MobilePhoneRechargeActivity;
import veltefen.jjsqzg.com.dedhyz.View.Activity.Reg.LoginActivity;
import veltefen.jjsqzg.com.dedhyz.View.Adapter.BaseViewPagerAdapter;
import veltefen.jjsqzg.com.dedhyz.View.Adapter.RecyclerHomeGridAdapter;
import veltefen.jjsqzg.com.dedhyz.View.Fragment.Base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页GRID 切换布局
 * 已认证且有首页模块数据时分为两页GRID，否则只有一页；
 * 多于一页时显示指示器。
 */
public class MainGridFragment extends BaseFragment {


    /**
     * Filled by the generated binding in onCreateView and set back to null by unbind in
     * onDestroyView.
     */
    @BindView(R.id.itemViewPager)
    WrapViewPager mItemViewPager;
    @BindView(R.id.indicatorBox)
    LinearLayout mIndicatorBox;

    /**
     * 每个GRID CELL数据
     */
    private ArrayList<RecyclerView> dataList;
    /**
     * 指示器数据
     * ImageView控件类型
     */
    private ArrayList<ImageView> indicatorList;


    Unbinder unbinder;

    /**
     * Kept so initData can remove the previous listener before adding a new one; otherwise each
     * reload would stack another listener bound to an old indicator list.
     */
    private ViewPager.OnPageChangeListener pageChangeListener;

    /**
     * Set from the server response and capped at eight entries; initData reads it but never
     * fetches it.
     */
    List<HomeGridModalEntity.DataBean> newList;


    /**
     * 首页第一个GRID CELL视图实例
     */
    private RecyclerView recyclerViewOne;
    /**
     * 首页第二个GRID CELL视图实例
     */
    private RecyclerView recyclerViewTwo;


    /**
     * 首页第一个GRID CELL数据
     */
    private RecyclerHomeGridAdapter gridAdapterOne;
    /**
     * 首页第二个GRID CELL数据
     */
    private RecyclerHomeGridAdapter gridAdapterTwo;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_main_grid, container, false);
        // Binding must come before intialize because initData, reachable synchronously when there
        // is no community, uses mItemViewPager and mIndicatorBox.
        unbinder = ButterKnife.bind(this, view);
        // Loading starts directly from onCreateView rather than through the base class's lazy
        // initialize hook, so it runs every time the view is created.
        intialize();
        return view;
    }


    /**
     * 页面初始化逻辑
     */
    private void intialize() {
        initView();
        loadHomeGridData();
    }

    /**
     * 绘制两个RECYCLEVIEW 和相应两个数据源
     */
    private void initView() {
        // 这里初始化两个RECYCLVIEW
        // 但并没有加到视图中
        // 视图在数据加载后才被加入
        homeGridItemLinster adpterLinster = new homeGridItemLinster();
        // 1 recyclerview 实例 gridAdapterOne
        recyclerViewOne = new RecyclerView(mActivity);
        recyclerViewOne.setOverScrollMode(View.OVER_SCROLL_NEVER);
        gridAdapterOne = new RecyclerHomeGridAdapter(mActivity);
        gridAdapterOne.addHomeGridItemLinster(adpterLinster);
        // Four columns per row, so eight server modules fill two rows and the six shortcuts make
        // one full row plus two cells.
        recyclerViewOne.setLayoutManager(new GridLayoutManager(mActivity, 4));
        recyclerViewOne.setAdapter(gridAdapterOne);
        // 2 recyclerview 实例 gridAdapterTwo
        recyclerViewTwo = new RecyclerView(mActivity);
        recyclerViewTwo.setOverScrollMode(View.OVER_SCROLL_NEVER);
        gridAdapterTwo = new RecyclerHomeGridAdapter(mActivity);
        gridAdapterTwo.addHomeGridItemLinster(adpterLinster);
        recyclerViewTwo.setLayoutManager(new GridLayoutManager(mActivity, 4));
        recyclerViewTwo.setAdapter(gridAdapterTwo);
    }

    /**
     * 处理数据
     * 根据网络请求加载的数据
     * 进行两个RECYCLEVIEW的数据绑定
     */
    private void initData() {
        // Network callbacks can arrive after onDestroyView has unbound the views; returning here
        // avoids touching the nulled pager.
        if (mItemViewPager == null) return;

        // recyclerviewpager数据
        dataList = new ArrayList<>();
        // 指示器数据
        indicatorList = new ArrayList<>();

        // Adapters are cleared first because a reload via notifyDataChanged would otherwise append
        // a second copy of every item.
        gridAdapterOne.clear();
        gridAdapterTwo.clear();

        // Both conditions are required; an authenticated user with no modules, or any
        // unauthenticated user, gets the single shortcuts page.
        if (isNotEmptyList(newList) && Constants.isAuth) {

            for (HomeGridModalEntity.DataBean dataBean : newList
                    ) {
                // The numeric flag becomes the item code as a string, e.g. flag 3 becomes "3",
                // which the click switch matches against "1" to "8".
                gridAdapterOne.addItem(dataBean.getModalName(), dataBean.getPicUrl(), dataBean.getNFlag() + "");
            }
            gridAdapterOne.notifyDataSetChanged();

            dataList.add(recyclerViewOne);


            // 2 recyclerview 绑定数据
            gridAdapterTwo.addItem("水电煤", R.mipmap.btn_wec, "HydroelectricCoal")
                    .addItem("手机充值", R.mipmap.btn_bill, "CostRecharge")
                    .addItem("固话充值", R.mipmap.btn_phone, "TelephoneRecharge")
                    .addItem("宽带充值", R.mipmap.btn_net, "InternetRecharge")
                    .addItem("游戏充值", R.mipmap.btn_game, "GemeRecharge")
                    .addItem("违章查询", R.mipmap.btn_breakrule, "ViolationInquiry");

            gridAdapterTwo.notifyDataSetChanged();

            dataList.add(recyclerViewTwo);

        } else {


            // 1 recyclerview 绑定数据
            gridAdapterOne.addItem("水电煤", R.mipmap.btn_wec, "HydroelectricCoal")
                    .addItem("手机充值", R.mipmap.btn_bill, "CostRecharge")
                    .addItem("固话充值", R.mipmap.btn_phone, "TelephoneRecharge")
                    .addItem("宽带充值", R.mipmap.btn_net, "InternetRecharge")
                    .addItem("游戏充值", R.mipmap.btn_game, "GemeRecharge")
                    .addItem("违章查询", R.mipmap.btn_breakrule, "ViolationInquiry");

            gridAdapterOne.notifyDataSetChanged();

            dataList.add(recyclerViewOne);
        }


        // A fresh pager adapter is set on each load, so the pager always reflects the current
        // dataList.
        BaseViewPagerAdapter<RecyclerView> viewPagerAdapter = new BaseViewPagerAdapter<>();
        viewPagerAdapter.setData(dataList, mActivity);
        // recyclerviewpager 绑定数据
        mItemViewPager.setAdapter(viewPagerAdapter);

        // 指示器数据
        // 默认一进入本页面，首先:
        // 1. 移除以前添加进去的指示器
        // 2. 创建指示器数据，ImageView控件投入数据中
        // 3. 一次加视图到指示器盒子中
        // 4. 初试化状态第一个指示器一亮其他暗灭
        // 5. 给recyclerviewpager 绑定页面改变监听器
        mIndicatorBox.removeAllViews();
        if (pageChangeListener != null) {
            mItemViewPager.removeOnPageChangeListener(pageChangeListener);
            pageChangeListener = null;
        }
        // Final so the anonymous listener below can capture the page count for its loop.
        final int size = dataList.size();
        if (size > 1) {
            mIndicatorBox.setVisibility(View.VISIBLE);
            for (int i = 0; i < size; i++) {
                ImageView imageView = new ImageView(mActivity);
                // Padding is in raw pixels, so dot spacing varies with screen density.
                imageView.setPadding(8, 0, 8, 0);
                if (i == 0) {
                    imageView.setImageResource(R.drawable.circle_blue);
                } else {
                    imageView.setImageResource(R.drawable.circle_gray);
                }
                indicatorList.add(imageView);
                mIndicatorBox.addView(imageView);
            }
            pageChangeListener = new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // Repaints every dot on each selection; with two pages, selecting position 1
                    // turns dot 0 gray and dot 1 blue.
                    for (int i = 0; i < size; i++) {
                        if (i==position){
                            indicatorList.get(i).setImageResource(R.drawable.circle_blue);
                        }else{
                            indicatorList.get(i).setImageResource(R.drawable.circle_gray);
                        }
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            };
            mItemViewPager.addOnPageChangeListener(pageChangeListener);
        } else {
            // With a single page there are no dots and no listener, so indicatorList stays empty.
            mIndicatorBox.setVisibility(View.GONE);
        }
    }


    /**
     * 网络请求 APP首页GRID数据加载
     */

    private void loadHomeGridData() {

        // Without a selected community no request is made and initData builds from whatever
        // newList already holds.
        if (Constants.community == null) {
            initData();
        } else {
            String thisCommunityID = Constants.community.getCommunityID();
            HttpParams httpParams = new HttpParams();
            httpParams.put("act", "getappmodals");
            httpParams.put("apptype", "1");
            httpParams.put("communityid", thisCommunityID);
            // Tagging with this lets BaseFragment.onDestroy cancel the request through OkGo.
            OkGo.<String>post(ApiUrl.SeverUserUrl)
                    .tag(this)
                    .params(httpParams)
                    .execute(new EncriptCallback(mActivity) {
                        @Override
                        public void onSuccess(Response<String> response) {
                            super.onSuccess(response);
                            // With a null body initData is not called, so the pager keeps whatever
                            // it showed before. If parsing throws, the grid is rebuilt as on error.
                            if (response.body() != null) {
                                try {
                                    HomeGridModalEntity homeGridModalEntity = JSON.parseObject(response.body(), HomeGridModalEntity.class);
                                    List<HomeGridModalEntity.DataBean> modalEntityList = homeGridModalEntity.getData();


                                    // The full list is stored first so that lists of eight or
                                    // fewer are used as is.
                                    newList = modalEntityList;
                                    // 最多显示8个模块
                                    if (isNotEmptyList(modalEntityList) && modalEntityList.size() > 8) {
                                        // A list of, say, twelve modules is cut to its first
                                        // eight, a subList view over the parsed list.
                                        newList = modalEntityList.subList(0, 8);

                                    }

                                    initData();

                                } catch (Exception ignored) {
                                    // Any exception, including a parsed body without data, keeps
                                    // the previous newList, and initData then runs with it.
                                    initData();
                                }

                            }

                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            // On failure newList is unchanged, so the grid rebuilds from the last
                            // successful data, or the shortcuts page if none.
                            initData();
                        }
                    });

        }


    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound view fields are null, which the guard at the top of initData
        // depends on for late callbacks.
        unbinder.unbind();
    }


    /**
     * RECYCLERVIEW的监听服务
     */
    private class homeGridItemLinster implements RecyclerHomeGridAdapter.HomeGridItemLinster {

        @Override
        public void Click(HomeGrid g) {
            // Codes "1" to "7" except "5" need authentication and then a logged-in user, else the
            // login screen opens; "5" only needs a community ID; "8" and the named shortcut codes
            // open directly. Any other code does nothing.
            switch (g.getCode()) {
                case "1":
                    if (!Constants.isAuth) {
                        ToastUtils.notify("请认证后操作");
                    } else {
                        if (Constants.userInfo != null) {
                            startActivity(LifePayActivity.class);
                        } else {
                            startActivity(LoginActivity.class);
                        }
                    }
                    break;
                case "2":
                    if (!Constants.isAuth) {
                        ToastUtils.notify("请认证后操作");
                    } else {
                        if (Constants.userInfo != null) {
                            Intent tousu = new Intent(mActivity, RepairReportActivity.class);
                            // RepairReportActivity is shared by codes "7", "2" and "3", told apart
                            // by the string type extra "1", "2" or "3".
                            tousu.putExtra("type", "2");
                            startActivity(tousu);
                        } else {
                            startActivity(LoginActivity.class);
                        }
                    }
                    break;
                case "3":
                    if (!Constants.isAuth) {
                        ToastUtils.notify("请认证后操作");
                    } else {
                        if (Constants.userInfo != null) {
                            Intent tousu = new Intent(mActivity, RepairReportActivity.class);
                            tousu.putExtra("type", "3");
                            startActivity(tousu);
                        } else {
                            startActivity(LoginActivity.class);
                        }
                    }
                    break;
                case "4":
                    if (!Constants.isAuth) {
                        ToastUtils.notify("请认证后操作");
                    } else {
                        if (Constants.userInfo != null) {
                            startActivity(VisitorPassActivity.class);
                        } else {
                            startActivity(LoginActivity.class);
                        }

                    }
                    break;
                case "5":
                    if (Constants.community == null || Constants.community.getCommunityID() == null) {
                        ToastUtils.notify("请选择社区");
                    } else {
                        // Unlike the repair screen's string extras, this type extra is the int 0.
                        startActivity(new Intent(mActivity, StyleActivity.class).putExtra("type", 0));
                    }

                    break;
                case "6":
                    if (!Constants.isAuth) {
                        ToastUtils.notify("请认证后操作");

                    } else {
                        if (Constants.userInfo != null) {
                            startActivity(VoteActivity.class);
                        } else {
                            startActivity(LoginActivity.class);
                        }

                    }

                    break;
                case "7":
                    if (!Constants.isAuth) {
                        ToastUtils.notify("请认证后操作");
                    } else {
                        if (Constants.userInfo != null) {
                            Intent ziliao = new Intent(mActivity, RepairReportActivity.class);
                            ziliao.putExtra("type", "1");
                            startActivity(ziliao);
                        } else {
                            startActivity(LoginActivity.class);
                        }
                    }
                    break;
                case "8":
                    startActivity(TelActivity.class);
                    break;
                case "ViolationInquiry":
                    startActivity(CarBillSearchActivity.class);
                    break;
                case "TelephoneRecharge":
                    //代缴费
                    Intent phoneRecharge = new Intent(mActivity, TelephoneRechargeActivity.class);
                    // Both the fixed-line and broadband shortcuts open TelephoneRechargeActivity,
                    // distinguished by the int extra TelOrNet: 1 here and 2 for broadband.
                    phoneRecharge.putExtra("TelOrNet", 1);
                    startActivity(phoneRecharge);
                    break;
                case "HydroelectricCoal":
                    //代缴费
                    startActivity(HydroelectricCoalActivity.class);
                    break;
                case "CostRecharge":
                    //代缴费
                    startActivity(MobilePhoneRechargeActivity.class);
                    break;
                case "RefuelingCard":
                    //加油卡充值
                    startActivity(RefuelingCardActivity.class);
                    break;
                case "InternetRecharge":
                    Intent internetRecharge = new Intent(mActivity, TelephoneRechargeActivity.class);
                    internetRecharge.putExtra("TelOrNet", 2);
                    startActivity(internetRecharge);
                    break;
                case "GemeRecharge":
                    //游戏充值列表
                    startActivity(GameRechargeListActivity.class);
                    break;


            }
        }
    }

    /**
     * Public entry point for callers to re-run the whole request-and-rebuild path, for example
     * after the community or authentication state changes.
     */
    public void notifyDataChanged() {
        loadHomeGridData();
    }
}
