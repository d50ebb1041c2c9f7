/*
 * Connects GrouponBuyActivity's annotated view fields to the views of its layout and routes clicks
 * on three views to its onViewClicked. The constructor finds each id under a root view, casts it
 * and assigns the activity's field, then attaches a debouncing listener to the address selector,
 * the pay button and the back button. Those three views are kept here so unbind can detach them;
 * unbind nulls the fields and listeners and may succeed only once.
 */
package veltefen.jjsqzg.com.dedhyz.View.Activity.Shop.Groupon;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import veltefen.jjsqzg.com.dedhyz.R;

public class GrouponBuyActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind uses null as the already-released marker.
   */
  private GrouponBuyActivity target;

  /**
   * Only the clickable views are stored, because their listeners must be removed in unbind, while
   * the other views only need the activity field nulled.
   */
  private View selectAddressView;
  private View productBuyPayActionView;
  private View topPrevView;

  @UiThread
  public GrouponBuyActivity_ViewBinding(GrouponBuyActivity target) {
    // Searches from the window's decor view, which holds the content layout, so binding only finds
    // the views after setContentView has set that layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GrouponBuyActivity_ViewBinding(final GrouponBuyActivity target, View source) {
    this.target = target;

    // A missing id or a view of another class throws IllegalStateException with the quoted field
    // name, so the layout and the activity fields must stay in step.
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mTopTitle'", TextView.class);
    target.mProductBuyName = Utils.findRequiredViewAsType(source, R.id.product_buy_name, "field 'mProductBuyName'", TextView.class);
    target.mProductBuyPhone = Utils.findRequiredViewAsType(source, R.id.product_buy_phone, "field 'mProductBuyPhone'", TextView.class);
    target.mProductBuyAddr = Utils.findRequiredViewAsType(source, R.id.product_buy_addr, "field 'mProductBuyAddr'", TextView.class);
    target.mProductIcon = Utils.findRequiredViewAsType(source, R.id.product_icon, "field 'mProductIcon'", ImageView.class);
    target.mProductName = Utils.findRequiredViewAsType(source, R.id.product_name, "field 'mProductName'", TextView.class);
    target.mProductMoney = Utils.findRequiredViewAsType(source, R.id.product_money, "field 'mProductMoney'", TextView.class);
    target.mEtOrderSureLeaveMeaasge = Utils.findRequiredViewAsType(source, R.id.et_order_sure_leave_meaasge, "field 'mEtOrderSureLeaveMeaasge'", EditText.class);
    target.mProductBuyGoodsMoney = Utils.findRequiredViewAsType(source, R.id.product_buy_goods_money, "field 'mProductBuyGoodsMoney'", TextView.class);
    target.mProductBuyDeliverMoney = Utils.findRequiredViewAsType(source, R.id.product_buy_deliver_money, "field 'mProductBuyDeliverMoney'", TextView.class);
    target.mProductBuyPayMoney = Utils.findRequiredViewAsType(source, R.id.product_buy_pay_money, "field 'mProductBuyPayMoney'", TextView.class);
    target.mProductNum = Utils.findRequiredViewAsType(source, R.id.product_num, "field 'mProductNum'", TextView.class);
    // These three views have no field in the activity, only a click route, so each is found
    // without a cast.
    View view = Utils.findRequiredView(source, R.id.select_address, "method 'onViewClicked'");
    selectAddressView = view;
    // Each listener forwards the clicked view so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.product_buy_pay_action, "method 'onViewClicked'");
    productBuyPayActionView = view;
    // Fast repeat taps are dropped by the debouncing listener, so one pay tap does not start
    // submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.top_prev, "method 'onViewClicked'");
    topPrevView = view;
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
    GrouponBuyActivity target = this.target;
    // A second unbind throws because target was set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopTitle = null;
    target.mProductBuyName = null;
    target.mProductBuyPhone = null;
    target.mProductBuyAddr = null;
    target.mProductIcon = null;
    target.mProductName = null;
    target.mProductMoney = null;
    target.mEtOrderSureLeaveMeaasge = null;
    target.mProductBuyGoodsMoney = null;
    target.mProductBuyDeliverMoney = null;
    target.mProductBuyPayMoney = null;
    target.mProductNum = null;

    // Detaching the listeners releases their captured reference to the activity, which the views
    // would otherwise keep.
    selectAddressView.setOnClickListener(null);
    selectAddressView = null;
    productBuyPayActionView.setOnClickListener(null);
    productBuyPayActionView = null;
    topPrevView.setOnClickListener(null);
    topPrevView = null;
  }
}
