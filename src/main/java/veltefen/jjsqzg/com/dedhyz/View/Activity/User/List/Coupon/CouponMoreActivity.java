/*
 * Coupon-claiming centre with two tabs, one for platform coupons and one for a store coupon list,
 * paged in a ViewPager. onCreate sets the layout, binds the views, then initView builds the pager.
 * The back button finishes the activity.
 */
package veltefen.jjsqzg.com.dedhyz.View.Activity.User.List.Coupon;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import veltefen.jjsqzg.com.dedhyz.R;
import veltefen.jjsqzg.com.dedhyz.View.Activity.Base.BaseFragmentActivity;
import veltefen.jjsqzg.com.dedhyz.View.Adapter.BaseFragmentPagerAdapter;
import veltefen.jjsqzg.com.dedhyz.View.Fragment.Index.Shop.Coupon.CouponPlatformFragment;
import veltefen.jjsqzg.com.dedhyz.View.Fragment.Index.Shop.Coupon.CouponStoreListFragment;

import java.util.ArrayList;
import java.util.List;

public class CouponMoreActivity extends BaseFragmentActivity {
    @BindView(R.id.coupon_tabLayout)
    TabLayout mCouponTabLayout;
    @BindView(R.id.top_title)
    TextView mTopTitle;
    @BindView(R.id.coupon_viewPager)
    ViewPager mCouponViewPager;
    /**
     * The label order must match the fragment order in initView: platform first, store list
     * second.
     */
    private String[] titles = new String[]{"平台优惠卷", "商家优惠券"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon_more);
        // Must come after setContentView so the bound fields exist when initView runs.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        mTopTitle.setText("领卷中心");
        BaseFragmentPagerAdapter adapter = new BaseFragmentPagerAdapter(getSupportFragmentManager());
        List<Fragment> list = new ArrayList<>();
        list.add(CouponPlatformFragment.newInstance());
        list.add(CouponStoreListFragment.newInstance());
        // The titles and fragments are paired by index, so both arrays must have the same length
        // and order.
        adapter.setData(list,titles);
        mCouponViewPager.setAdapter(adapter);
        // Called after the adapter is set so the TabLayout builds its tabs from the adapter's
        // pages and titles.
        mCouponTabLayout.setupWithViewPager(mCouponViewPager);

    }

    @OnClick(R.id.top_prev)
    public void onViewClicked() {
        finish();
    }
}
