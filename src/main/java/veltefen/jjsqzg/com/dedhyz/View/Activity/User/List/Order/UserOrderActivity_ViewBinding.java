/*
 * Connects UserOrderActivity's annotated fields and its click method to views. The constructor
 * finds each required view under a source view and installs a debouncing click listener on
 * top_prev that calls onViewClicked. unbind nulls the fields and removes that listener. unbind can
 * run only once: a second call throws IllegalStateException because the target reference is
 * already cleared.
 */
package veltefen.jjsqzg.com.dedhyz.View.Activity.User.List.Order;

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

public class UserOrderActivity_ViewBinding implements Unbinder {
  private UserOrderActivity target;

  private View view2131297476;

  @UiThread
  public UserOrderActivity_ViewBinding(UserOrderActivity target) {
    // When given only the activity, the lookup starts from the window's decor view, so the content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserOrderActivity_ViewBinding(final UserOrderActivity target, View source) {
    this.target = target;

    View view;
    target.mOrderTab = Utils.findRequiredViewAsType(source, R.id.order_tab, "field 'mOrderTab'", TabLayout.class);
    target.mOrderViewPager = Utils.findRequiredViewAsType(source, R.id.order_viewPager, "field 'mOrderViewPager'", ViewPager.class);
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mTopTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.top_prev, "method 'onViewClicked'");
    // The clicked view is kept so that unbind can detach its listener later.
    view2131297476 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated unbind fails at the check above instead
    // of touching the activity again.
    this.target = null;

    target.mOrderTab = null;
    target.mOrderViewPager = null;
    target.mTopTitle = null;

    view2131297476.setOnClickListener(null);
    view2131297476 = null;
  }
}
