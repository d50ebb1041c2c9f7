/*
 * Wires CarBillSearchActivity's views for the search form. The constructor looks up each view by
 * id in the given root, stores it in the activity's fields, and attaches debounced click listeners
 * that all forward to the single onViewClicked(View) handler, which tells the clicked view apart
 * by its id. The four clickable views are also kept in this object's own fields so unbind can
 * detach their listeners later. The binding holds the activity reference until unbind, which may
 * run only once after construction; a second call throws.
 */
package veltefen.jjsqzg.com.dedhyz.View.Activity.Recharge;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import veltefen.jjsqzg.com.dedhyz.R;

public class CarBillSearchActivity_ViewBinding implements Unbinder {
  private CarBillSearchActivity target;

  private View topPrevView;
  private View btnSureView;
  private View rllPickCityView;
  private View visitorCityView;

  @UiThread
  public CarBillSearchActivity_ViewBinding(CarBillSearchActivity target) {
    // Uses the window's decor view as the root, so every id is searched in the whole activity
    // layout, and the content view must already be set or the lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CarBillSearchActivity_ViewBinding(final CarBillSearchActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException if the id is absent, and the description
    // string names the field and method in that message; castView then checks that the view really
    // is a LinearLayout.
    view = Utils.findRequiredView(source, R.id.top_prev, "field 'topPrev' and method 'onViewClicked'");
    target.topPrev = Utils.castView(view, R.id.top_prev, "field 'topPrev'", LinearLayout.class);
    topPrevView = view;
    // Clicks pass through a debouncing listener, so a quick repeat tap is dropped before it
    // reaches onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", TextView.class);
    target.topAction = Utils.findRequiredViewAsType(source, R.id.top_action, "field 'topAction'", TextView.class);
    target.etCarBillPlate = Utils.findRequiredViewAsType(source, R.id.et_car_bill_plate, "field 'etCarBillPlate'", EditText.class);
    target.etCarBillCarId = Utils.findRequiredViewAsType(source, R.id.et_car_bill_car_id, "field 'etCarBillCarId'", EditText.class);
    target.etCarBillCarEngineId = Utils.findRequiredViewAsType(source, R.id.et_car_bill_car_engine_id, "field 'etCarBillCarEngineId'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'onViewClicked'");
    target.btnSure = Utils.castView(view, R.id.btn_sure, "field 'btnSure'", Button.class);
    btnSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mVisitorCityName = Utils.findRequiredViewAsType(source, R.id.visitor_cityName, "field 'mVisitorCityName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rll_pick_city, "field 'rllPickCity' and method 'onViewClicked'");
    target.rllPickCity = Utils.castView(view, R.id.rll_pick_city, "field 'rllPickCity'", LinearLayout.class);
    rllPickCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCityName = Utils.findRequiredViewAsType(source, R.id.tv_city_name, "field 'tvCityName'", TextView.class);
    target.tvCarBillCarId = Utils.findRequiredViewAsType(source, R.id.tv_car_bill_car_id, "field 'tvCarBillCarId'", TextView.class);
    // visitor_city has a click handler but no field, so unbind only clears its listener and has
    // nothing to null on the activity.
    view = Utils.findRequiredView(source, R.id.visitor_city, "method 'onViewClicked'");
    visitorCityView = view;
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
    CarBillSearchActivity target = this.target;
    // Because target is nulled just below, a second unbind fails here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topPrev = null;
    target.topTitle = null;
    target.topAction = null;
    target.etCarBillPlate = null;
    target.etCarBillCarId = null;
    target.etCarBillCarEngineId = null;
    target.btnSure = null;
    target.mVisitorCityName = null;
    target.rllPickCity = null;
    target.tvCityName = null;
    target.tvCarBillCarId = null;

    // The listeners close over the activity, so removing them stops these views from keeping it
    // reachable after unbind.
    topPrevView.setOnClickListener(null);
    topPrevView = null;
    btnSureView.setOnClickListener(null);
    btnSureView = null;
    rllPickCityView.setOnClickListener(null);
    rllPickCityView = null;
    visitorCityView.setOnClickListener(null);
    visitorCityView = null;
  }
}
