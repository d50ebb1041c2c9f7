/*
 * Connects OrderLogisticsActivity's annotated fields to views in its layout and routes back-button
 * clicks to onViewClicked; unbind reverses every assignment and detaches the listener.
 */
package veltefen.jjsqzg.com.dedhyz.View.Activity.User.List.Order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import veltefen.jjsqzg.com.dedhyz.R;

public class OrderLogisticsActivity_ViewBinding implements Unbinder {
  private OrderLogisticsActivity target;

  private View topPrevView;

  @UiThread
  public OrderLogisticsActivity_ViewBinding(OrderLogisticsActivity target) {
    // Uses the activity's decor view as the lookup root, so the content view must already be set
    // when this runs, as onCreate does before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderLogisticsActivity_ViewBinding(final OrderLogisticsActivity target, View source) {
    this.target = target;

    // Each lookup is required: ButterKnife throws if the id is missing or the view has another
    // type, naming the field in the message.
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mTopTitle'", TextView.class);
    target.mLogisticsList = Utils.findRequiredViewAsType(source, R.id.Logistics_list, "field 'mLogisticsList'", RecyclerView.class);
    target.company = Utils.findRequiredViewAsType(source, R.id.loginstic_company, "field 'company'", TextView.class);
    target.num = Utils.findRequiredViewAsType(source, R.id.loginstic_num, "field 'num'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.loginstic_phone, "field 'phone'", TextView.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.loginstic_icon, "field 'icon'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.top_prev, "method 'onViewClicked'");
    topPrevView = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled.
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
    OrderLogisticsActivity target = this.target;
    // Clearing target first makes a second unbind fail with IllegalStateException instead of
    // clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopTitle = null;
    target.mLogisticsList = null;
    target.company = null;
    target.num = null;
    target.phone = null;
    target.icon = null;

    // Removing the listener drops the anonymous listener's reference back to the activity.
    topPrevView.setOnClickListener(null);
    topPrevView = null;
  }
}
