// Generated code from Butter Knife. Do not modify!
package veltefen.jjsqzg.com.dedhyz.View.Activity.Shop.Order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import java.lang.IllegalStateException;
import java.lang.Override;
import veltefen.jjsqzg.com.dedhyz.R;

/**
 * Binds OrderPickCouponActivity's header and coupon list; top_prev and top_action are both kept as
 * fields and routed to onViewClicked(View).
 */
public class OrderPickCouponActivity_ViewBinding implements Unbinder {
  private OrderPickCouponActivity target;

  /**
   * This field and view2131297057 are the only references unbind has to the clickable views once
   * topPrev and topAction are nulled.
   */
  private View view2131297061;

  private View view2131297057;

  @UiThread
  public OrderPickCouponActivity_ViewBinding(OrderPickCouponActivity target) {
    // Searches the window's decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderPickCouponActivity_ViewBinding(final OrderPickCouponActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if top_prev is missing, and castView then throws if it is not a
    // LinearLayout.
    view = Utils.findRequiredView(source, R.id.top_prev, "field 'topPrev' and method 'onViewClicked'");
    target.topPrev = Utils.castView(view, R.id.top_prev, "field 'topPrev'", LinearLayout.class);
    view2131297061 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The view is passed on so the handler can tell back from action by id.
        target.onViewClicked(p0);
      }
    });
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", TextView.class);
    // Same pattern as top_prev: one view, stored as a TextView and made clickable.
    view = Utils.findRequiredView(source, R.id.top_action, "field 'topAction' and method 'onViewClicked'");
    target.topAction = Utils.castView(view, R.id.top_action, "field 'topAction'", TextView.class);
    view2131297057 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The coupon list is stored without a listener.
    target.rvOrderSurePickcoupon = Utils.findRequiredViewAsType(source, R.id.rv_order_sure_pickcoupon, "field 'rvOrderSurePickcoupon'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderPickCouponActivity target = this.target;
    // A repeated unbind throws here, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topPrev = null;
    target.topTitle = null;
    target.topAction = null;
    target.rvOrderSurePickcoupon = null;

    // The listeners are cleared so these views stop holding the captured activity.
    view2131297061.setOnClickListener(null);
    view2131297061 = null;
    view2131297057.setOnClickListener(null);
    view2131297057 = null;
  }
}
