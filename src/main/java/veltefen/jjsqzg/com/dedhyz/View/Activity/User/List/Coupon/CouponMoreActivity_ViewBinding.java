/*
 * Connects CouponMoreActivity's tab layout, pager and title fields to views found under a root
 * view, and routes clicks on top_prev to onViewClicked(). top_prev has no field on the activity;
 * it is looked up only to attach its listener and is kept in topPrevView so unbind can detach it.
 * unbind clears everything once, and a second call throws.
 */
package veltefen.jjsqzg.com.dedhyz.View.Activity.User.List.Coupon;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import veltefen.jjsqzg.com.dedhyz.R;

public class CouponMoreActivity_ViewBinding implements Unbinder {
    private CouponMoreActivity target;

    private View topPrevView;

    @UiThread
    public CouponMoreActivity_ViewBinding(CouponMoreActivity target) {
        // Uses the decor view as the search root, so setContentView must already have run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CouponMoreActivity_ViewBinding(final CouponMoreActivity target, View source) {
        this.target = target;

        target.mCouponTabLayout = Utils.findRequiredViewAsType(source, R.id.coupon_tabLayout, "field 'mCouponTabLayout'", TabLayout.class);
        target.mCouponViewPager = Utils.findRequiredViewAsType(source, R.id.coupon_viewPager, "field 'mCouponViewPager'", ViewPager.class);
        target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mTopTitle'", TextView.class);
        // The description names only the method because no field receives this view.
        View view = Utils.findRequiredView(source, R.id.top_prev, "method 'onViewClicked'");
        topPrevView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The no-argument handler is used, so the clicked view is not passed on.
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CouponMoreActivity target = this.target;
        // The field is nulled right after this check, so a repeated unbind fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCouponTabLayout = null;
        target.mCouponViewPager = null;
        target.mTopTitle = null;

        // Detaching the listener releases the anonymous class that captures the activity.
        topPrevView.setOnClickListener(null);
        topPrevView = null;
    }
}
