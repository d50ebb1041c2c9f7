/*
 * Shows the user's own coupons in two swipeable tabs, one page for each coupon type, with a back
 * button that closes the screen. onCreate sets the layout, binds the views and then builds the
 * pager in initView. The tab strip takes its tabs from the pager adapter.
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
import veltefen.jjsqzg.com.dedhyz.View.Activity.Base.BaseActivity;
import veltefen.jjsqzg.com.dedhyz.View.Adapter.BaseFragmentPagerAdapter;
import veltefen.jjsqzg.com.dedhyz.View.Fragment.Index.Shop.Coupon.PlatFormOrStoreCouponFragment;

import java.util.ArrayList;
import java.util.List;

public class CouponActivity extends BaseActivity {
    @BindView(R.id.top_title)
    TextView mTopTitle;
    @BindView(R.id.coupon_tab)
    TabLayout mCouponTab;
    @BindView(R.id.coupon_viewPager)
    ViewPager mCouponViewPager;

    /**
     * Matched to the fragment list by index: the first label goes with the TYPE_PLAT page, the
     * second with the TYPE_STORE page.
     */
    private String[]  titiles  = new String[]{"平台优惠券", "商家优惠券"};
    /**
     * Type codes handed to PlatFormOrStoreCouponFragment.newInstance. Here 1 selects the first
     * tab's page and 3 the second's.
     */
    private int TYPE_PLAT    = 1;
    private int TYPE_STORE   = 3;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon);
        // Binding must follow setContentView so the annotated fields are set before initView uses
        // them.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        mTopTitle.setText("我的优惠券");
        BaseFragmentPagerAdapter adapter = new BaseFragmentPagerAdapter(getSupportFragmentManager());
        List<Fragment> list = new ArrayList<>();
        list.add(PlatFormOrStoreCouponFragment.newInstance(TYPE_PLAT));
        list.add(PlatFormOrStoreCouponFragment.newInstance(TYPE_STORE));
        adapter.setData(list,titiles);
        mCouponViewPager.setAdapter(adapter);
        // Runs after setAdapter so the TabLayout creates one tab per adapter page, labelled from
        // the adapter's page titles.
        mCouponTab.setupWithViewPager(mCouponViewPager);
    }

    @OnClick(R.id.top_prev)
    public void onViewClicked() {
        finish();
    }
}
