/*
 * Binds CarBilllListActivity's header and RecyclerView into its fields and sends clicks on
 * top_prev and top_title to onViewClicked, keeping those two views so unbind can detach their
 * listeners. unbind nulls every bound field, drops the activity reference and may run only once.
 */
package veltefen.jjsqzg.com.dedhyz.View.Activity.Recharge;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import veltefen.jjsqzg.com.dedhyz.R;

public class CarBilllListActivity_ViewBinding implements Unbinder {
  private CarBilllListActivity target;

  private View topPrevView;
  private View topTitleView;

  @UiThread
  public CarBilllListActivity_ViewBinding(CarBilllListActivity target) {
    // Searches the whole window from the decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CarBilllListActivity_ViewBinding(final CarBilllListActivity target, View source) {
    this.target = target;

    View view;
    // A missing id makes findRequiredView throw IllegalStateException naming the field and method;
    // castView then checks the LinearLayout type.
    view = Utils.findRequiredView(source, R.id.top_prev, "field 'topPrev' and method 'onViewClicked'");
    target.topPrev = Utils.castView(view, R.id.top_prev, "field 'topPrev'", LinearLayout.class);
    topPrevView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.top_title, "field 'topTitle' and method 'onViewClicked'");
    target.topTitle = Utils.castView(view, R.id.top_title, "field 'topTitle'", TextView.class);
    topTitleView = view;
    // Debounced, so a rapid second tap on the title is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.topAction = Utils.findRequiredViewAsType(source, R.id.top_action, "field 'topAction'", TextView.class);
    target.rvCarBillList = Utils.findRequiredViewAsType(source, R.id.rv_car_bill_list, "field 'rvCarBillList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarBilllListActivity target = this.target;
    // Because target is nulled just below, a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topPrev = null;
    target.topTitle = null;
    target.topAction = null;
    target.rvCarBillList = null;

    // Clearing the listeners releases the activity that they capture.
    topPrevView.setOnClickListener(null);
    topPrevView = null;
    topTitleView.setOnClickListener(null);
    topTitleView = null;
  }
}
