/*
 * Connects PayActivity to its layout. It looks up each annotated view by id and stores it in the
 * matching field, and it makes the back and pay buttons both call onViewClicked. unbind reverses
 * all of this and may run only once.
 */
package veltefen.jjsqzg.com.dedhyz.View.Activity.Index.LifePay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import veltefen.jjsqzg.com.dedhyz.R;

public class PayActivity_ViewBinding implements Unbinder {
  private PayActivity target;

  /**
   * Kept so unbind can remove the click listener this binding attached.
   */
  private View view2131297476;

  private View view2131297046;

  @UiThread
  public PayActivity_ViewBinding(PayActivity target) {
    // With no root view given, lookups search the activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayActivity_ViewBinding(final PayActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if the id is absent from the layout or the view has the wrong type,
    // so a layout change surfaces as an error at bind time.
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mTopTitle'", TextView.class);
    target.mPayList = Utils.findRequiredViewAsType(source, R.id.pay_list, "field 'mPayList'", RecyclerView.class);
    target.mPaySum = Utils.findRequiredViewAsType(source, R.id.pay_sum, "field 'mPaySum'", TextView.class);
    target.mPayCoupon = Utils.findRequiredViewAsType(source, R.id.pay_coupon, "field 'mPayCoupon'", TextView.class);
    target.mPayAliIcon = Utils.findRequiredViewAsType(source, R.id.pay_ali_icon, "field 'mPayAliIcon'", ImageView.class);
    target.mPayAli = Utils.findRequiredViewAsType(source, R.id.pay_ali, "field 'mPayAli'", RelativeLayout.class);
    target.mPayWechatIcon = Utils.findRequiredViewAsType(source, R.id.pay_wechat_icon, "field 'mPayWechatIcon'", ImageView.class);
    target.mPayWechat = Utils.findRequiredViewAsType(source, R.id.pay_wechat, "field 'mPayWechat'", RelativeLayout.class);
    target.mPayReduce = Utils.findRequiredViewAsType(source, R.id.pay_reduce, "field 'mPayReduce'", TextView.class);
    target.mPayTotal = Utils.findRequiredViewAsType(source, R.id.pay_total, "field 'mPayTotal'", TextView.class);
    view = Utils.findRequiredView(source, R.id.top_prev, "method 'onViewClicked'");
    view2131297476 = view;
    // A debouncing listener ignores a repeat click that comes before the first one is handled,
    // which helps keep a double tap on pay from sending two orders.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_pay, "method 'onViewClicked'");
    view2131297046 = view;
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
    PayActivity target = this.target;
    // Clearing target marks the binding as used, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopTitle = null;
    target.mPayList = null;
    target.mPaySum = null;
    target.mPayCoupon = null;
    target.mPayAliIcon = null;
    target.mPayAli = null;
    target.mPayWechatIcon = null;
    target.mPayWechat = null;
    target.mPayReduce = null;
    target.mPayTotal = null;

    // Removing the listeners stops the views from keeping the activity reachable through the
    // anonymous click handlers.
    view2131297476.setOnClickListener(null);
    view2131297476 = null;
    view2131297046.setOnClickListener(null);
    view2131297046 = null;
  }
}
