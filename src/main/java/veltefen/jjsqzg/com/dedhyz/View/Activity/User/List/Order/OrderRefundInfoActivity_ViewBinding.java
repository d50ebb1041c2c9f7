/*
 * Connects OrderRefundInfoActivity to its layout. The constructor finds each required view in the
 * source tree, stores it in the activity's fields, and attaches debounced click listeners that
 * forward to the activity's onViewClicked handlers. The five clickable views are also kept in
 * fields here so that unbind can remove their listeners later. unbind clears the activity fields
 * along with the listeners and may run only once after binding.
 */
package veltefen.jjsqzg.com.dedhyz.View.Activity.User.List.Order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import veltefen.jjsqzg.com.dedhyz.R;

public class OrderRefundInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. A null value marks the bindings as already
   * released.
   */
  private OrderRefundInfoActivity target;

  private View view2131297476;

  private View view2131297141;

  private View view2131297142;

  private View view2131297161;

  private View view2131297148;

  @UiThread
  public OrderRefundInfoActivity_ViewBinding(OrderRefundInfoActivity target) {
    // Binding against the window's decor view lets the lookups cover the whole content of the
    // activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderRefundInfoActivity_ViewBinding(final OrderRefundInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type. A layout
    // change that drops one of these views therefore breaks the activity at bind time, not later.
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mTopTitle'", TextView.class);
    target.mRefundShopInfo = Utils.findRequiredViewAsType(source, R.id.refund_shop_info, "field 'mRefundShopInfo'", TextView.class);
    target.mRefundShopTime = Utils.findRequiredViewAsType(source, R.id.refund_shop_time, "field 'mRefundShopTime'", TextView.class);
    target.mRefundInfoState = Utils.findRequiredViewAsType(source, R.id.refund_info_state, "field 'mRefundInfoState'", TextView.class);
    view = Utils.findRequiredView(source, R.id.refund_edit, "field 'mRefundEdit' and method 'onViewClicked'");
    target.mRefundEdit = Utils.castView(view, R.id.refund_edit, "field 'mRefundEdit'", Button.class);
    view2131297142 = view;
    // DebouncingOnClickListener ignores clicks that arrive before the re-enable it posts to the
    // main thread has run, so a quick double tap does not send two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRefundProductImg = Utils.findRequiredViewAsType(source, R.id.refund_product_img, "field 'mRefundProductImg'", ImageView.class);
    target.mRefundProductSize = Utils.findRequiredViewAsType(source, R.id.refund_product_size, "field 'mRefundProductSize'", TextView.class);
    target.mRefundProductName = Utils.findRequiredViewAsType(source, R.id.refund_product_name, "field 'mRefundProductName'", TextView.class);
    target.mRefundReason = Utils.findRequiredViewAsType(source, R.id.refund_reason, "field 'mRefundReason'", TextView.class);
    target.mRefundMoney = Utils.findRequiredViewAsType(source, R.id.refund_money, "field 'mRefundMoney'", TextView.class);
    target.mRefundTime = Utils.findRequiredViewAsType(source, R.id.refund_time, "field 'mRefundTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.refund_cancel, "field 'mRefundCancel' and method 'onViewClicked'");
    target.mRefundCancel = Utils.castView(view, R.id.refund_cancel, "field 'mRefundCancel'", Button.class);
    view2131297141 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The activity binds top_prev twice, so each click calls the parameterless handler and then
    // the view handler, and both reach finish.
    view = Utils.findRequiredView(source, R.id.top_prev, "method 'onViewClicked' and method 'onViewClicked'");
    view2131297476 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.refund_store_phone, "method 'onViewClicked'");
    view2131297161 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.refund_platform_phone, "method 'onViewClicked'");
    view2131297148 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderRefundInfoActivity target = this.target;
    // A second call to unbind throws here instead of working on the already cleared view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopTitle = null;
    target.mRefundShopInfo = null;
    target.mRefundShopTime = null;
    target.mRefundInfoState = null;
    target.mRefundEdit = null;
    target.mRefundProductImg = null;
    target.mRefundProductSize = null;
    target.mRefundProductName = null;
    target.mRefundReason = null;
    target.mRefundMoney = null;
    target.mRefundTime = null;
    target.mRefundCancel = null;

    // Listeners are removed as well as references. The anonymous listeners capture target, so once
    // removed they no longer keep the activity reachable through the views.
    view2131297142.setOnClickListener(null);
    view2131297142 = null;
    view2131297141.setOnClickListener(null);
    view2131297141 = null;
    view2131297476.setOnClickListener(null);
    view2131297476 = null;
    view2131297161.setOnClickListener(null);
    view2131297161 = null;
    view2131297148.setOnClickListener(null);
    view2131297148 = null;
  }
}
