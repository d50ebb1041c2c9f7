/*
 * Connects CarBillPickCityActivity's annotated fields and its back-arrow handler to views in its
 * layout, and tears them down again. The one-argument constructor uses the window's decor view as
 * the root. The main constructor looks up each id and fails with a message naming the field if a
 * view is missing or has the wrong type. Clicks on top_prev go through a debouncing listener to
 * onViewClicked. unbind may run only once: it nulls every field and removes the click listener,
 * and it throws if the bindings were already cleared.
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

public class CarBillPickCityActivity_ViewBinding implements Unbinder {
  private CarBillPickCityActivity target;

  /**
   * Held so that unbind can detach the click listener it installed.
   */
  private View view2131297476;

  @UiThread
  public CarBillPickCityActivity_ViewBinding(CarBillPickCityActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CarBillPickCityActivity_ViewBinding(final CarBillPickCityActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.top_prev, "field 'topPrev' and method 'onViewClicked'");
    target.topPrev = Utils.castView(view, R.id.top_prev, "field 'topPrev'", LinearLayout.class);
    view2131297476 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", TextView.class);
    target.topAction = Utils.findRequiredViewAsType(source, R.id.top_action, "field 'topAction'", TextView.class);
    target.rvPickProvince = Utils.findRequiredViewAsType(source, R.id.rv_pick_province, "field 'rvPickProvince'", RecyclerView.class);
    target.rvPickCity = Utils.findRequiredViewAsType(source, R.id.rv_pick_city, "field 'rvPickCity'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarBillPickCityActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topPrev = null;
    target.topTitle = null;
    target.topAction = null;
    target.rvPickProvince = null;
    target.rvPickCity = null;

    view2131297476.setOnClickListener(null);
    view2131297476 = null;
  }
}
