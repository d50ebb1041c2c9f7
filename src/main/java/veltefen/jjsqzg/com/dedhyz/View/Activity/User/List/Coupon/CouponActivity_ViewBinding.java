// Generated code from Butter Knife. Do not modify!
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
import java.lang.IllegalStateException;
import java.lang.Override;
import veltefen.jjsqzg.com.dedhyz.R;

/**
 * Binds the coupon screen's title, tab layout and pager, and the back control's click, until
 * unbind clears them.
 */
public class CouponActivity_ViewBinding implements Unbinder {
  private CouponActivity target;

  /**
   * Keeps the back control for listener removal.
   */
  private View view2131297061;

  @UiThread
  public CouponActivity_ViewBinding(CouponActivity target) {
    // Binding from the decor view needs the content view set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CouponActivity_ViewBinding(final CouponActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or wrong class throws IllegalStateException naming the quoted field.
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mTopTitle'", TextView.class);
    // The tab layout and pager are only bound here; this code does not connect them to each other.
    target.mCouponTab = Utils.findRequiredViewAsType(source, R.id.coupon_tab, "field 'mCouponTab'", TabLayout.class);
    target.mCouponViewPager = Utils.findRequiredViewAsType(source, R.id.coupon_viewPager, "field 'mCouponViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.top_prev, "method 'onViewClicked'");
    view2131297061 = view;
    // Debounced: taps arriving before the re-enable step has run are dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler takes no argument, so the clicked view is not passed on.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponActivity target = this.target;
    // Throws if unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopTitle = null;
    target.mCouponTab = null;
    target.mCouponViewPager = null;

    // Detaching the listener stops the view from holding target through it.
    view2131297061.setOnClickListener(null);
    view2131297061 = null;
  }
}
