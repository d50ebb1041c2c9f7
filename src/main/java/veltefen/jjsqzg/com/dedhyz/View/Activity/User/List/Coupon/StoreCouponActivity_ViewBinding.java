/*
 * Fills StoreCouponActivity's list, refresh layout, back-button and title fields from views under
 * a root view, and makes top_prev clicks call onViewClicked(), which finishes the activity. The
 * back view is stored in mTopPrev and also kept in topPrevView, so unbind can remove its listener
 * after the fields are cleared. Construction must come after the layout is set. unbind runs once
 * and throws if called again.
 */
package veltefen.jjsqzg.com.dedhyz.View.Activity.User.List.Coupon;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import veltefen.jjsqzg.com.dedhyz.R;

public class StoreCouponActivity_ViewBinding implements Unbinder {
    private StoreCouponActivity target;

    private View topPrevView;

    @UiThread
    public StoreCouponActivity_ViewBinding(StoreCouponActivity target) {
        // The decor view is the search root, so the activity's content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public StoreCouponActivity_ViewBinding(final StoreCouponActivity target, View source) {
        this.target = target;

        target.mCouponList = Utils.findRequiredViewAsType(source, R.id.coupon_list, "field 'mCouponList'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        // One lookup serves both the field and the listener. The description names both so a
        // missing-view error points at each.
        View view = Utils.findRequiredView(source, R.id.top_prev, "field 'mTopPrev' and method 'onViewClicked'");
        target.mTopPrev = Utils.castView(view, R.id.top_prev, "field 'mTopPrev'", LinearLayout.class);
        topPrevView = view;
        // Debounced, so rapid repeated taps on back call onViewClicked only once per accepted
        // click.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mTopTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StoreCouponActivity target = this.target;
        // The target is nulled right after this check, so a repeated unbind throws here instead of
        // clearing fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCouponList = null;
        target.mRefreshLayout = null;
        target.mTopPrev = null;
        target.mTopTitle = null;

        // Detaching the listener releases the anonymous class holding the activity, and nulling
        // topPrevView drops the binding's own reference to the view.
        topPrevView.setOnClickListener(null);
        topPrevView = null;
    }
}
