/*
 * Shows the user's orders in five swipeable tabs, one OrderFragment per order status, and opens on
 * the tab index given by the "page" intent extra. onCreate binds the views and then calls
 * initView. initView fills the pager adapter with the fragments and the titles array, links the
 * tab layout to the pager, and then gives each tab a custom tab_item view showing the same title.
 * The top back button finishes the activity.
 */
package veltefen.jjsqzg.com.dedhyz.View.Activity.User.List.Order;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import veltefen.jjsqzg.com.dedhyz.Controller.Common.Comm;
import veltefen.jjsqzg.com.dedhyz.R;
import veltefen.jjsqzg.com.dedhyz.View.Activity.Base.BaseFragmentActivity;
import veltefen.jjsqzg.com.dedhyz.View.Adapter.BaseFragmentPagerAdapter;
import veltefen.jjsqzg.com.dedhyz.View.Fragment.Index.Shop.Order.OrderFragment;

import java.util.ArrayList;
import java.util.List;

public class UserOrderActivity extends BaseFragmentActivity {
    /**
     * Status codes passed to OrderFragment.newInstance. Tab position comes from the order in which
     * fragments are added, not from these values: type_wait_send (10) is the third tab, index 2.
     */
    private final static int type_all = 0;
    private final static int type_wait_pay = 1;
    private final static int type_wait_send = 10;
    private final static int type_wait_get = 15;
    private final static int type_wait_comment = 25;

    @BindView(R.id.order_tab)
    TabLayout mOrderTab;
    @BindView(R.id.order_viewPager)
    ViewPager mOrderViewPager;
    @BindView(R.id.top_title)
    TextView mTopTitle;

    /**
     * Must keep the same order and length as the fragments added in initView, because titles[i]
     * labels tab i and is read again in the custom-view loop.
     */
    private String[] titles = {"全部", "待付款", "待发货", "待收货", "待评价"};
    private int page;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_order);
        ButterKnife.bind(this);
        // page is a tab index from 0 to 4, not a status code; for example page 2 opens the
        // type_wait_send tab, and a missing extra opens the first tab.
        page = getIntent().getIntExtra("page", 0);
        initView();
    }

    private void initView() {
        mTopTitle.setText("我的订单");
        // With five pages, a limit of 5 keeps every fragment alive off screen, so swiping between
        // tabs does not recreate them.
        mOrderViewPager.setOffscreenPageLimit(5);
        BaseFragmentPagerAdapter adapter = new BaseFragmentPagerAdapter(getSupportFragmentManager());
        List<Fragment> list = new ArrayList<>();
        list.add(OrderFragment.newInstance(type_all));
        list.add(OrderFragment.newInstance(type_wait_pay));
        list.add(OrderFragment.newInstance(type_wait_send));
        list.add(OrderFragment.newInstance(type_wait_get));
        list.add(OrderFragment.newInstance(type_wait_comment));
        adapter.setData(list, titles);
        mOrderViewPager.setAdapter(adapter);
        // setupWithViewPager creates the tabs from the adapter, so the custom views below must be
        // set after this call; getTabCount then equals the number of fragments.
        mOrderTab.setupWithViewPager(mOrderViewPager);
        mOrderViewPager.setCurrentItem(page);

        int count = mOrderTab.getTabCount();
        for (int i = 0; i < count; i++) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.tab_item, null, false);
            TextView text = Comm.getView(view, R.id.title);
            text.setText(titles[i]);
            mOrderTab.getTabAt(i).setCustomView(view);
        }
    }

    @OnClick(R.id.top_prev)
    public void onViewClicked() {
        finish();
    }
}
