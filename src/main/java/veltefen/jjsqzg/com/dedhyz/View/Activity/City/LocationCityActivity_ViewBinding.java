/*
 * ButterKnife view binding for LocationCityActivity. The constructor finds each required view by
 * ID, casts it, stores it in the activity's field, and attaches debounced click listeners to the
 * city selector and back button that call onViewClicked and onPrevClicked. unbind clears those
 * fields and listeners, and a second call throws because target is already null.
 */
package veltefen.jjsqzg.com.dedhyz.View.Activity.City;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import veltefen.jjsqzg.com.dedhyz.R;

public class LocationCityActivity_ViewBinding implements Unbinder {
  private LocationCityActivity target;

  private View locationCityView;
  private View topPrevView;

  @UiThread
  public LocationCityActivity_ViewBinding(LocationCityActivity target) {
    // The one-argument form binds against the activity's decor view, so every ID is looked up in
    // the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LocationCityActivity_ViewBinding(final LocationCityActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when an ID is missing or the view has the wrong type; the
    // quoted field name goes into that error message.
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", TextView.class);
    target.citySelected = Utils.findRequiredViewAsType(source, R.id.city_selected, "field 'citySelected'", RecyclerView.class);
    target.selectCityTxt = Utils.findRequiredViewAsType(source, R.id.select_city_txt, "field 'selectCityTxt'", TextView.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mapView'", MapView.class);
    target.searchEdit = Utils.findRequiredViewAsType(source, R.id.search_edittext, "field 'searchEdit'", EditText.class);
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'mRootView'", RelativeLayout.class);
    target.btnSearch = Utils.findRequiredViewAsType(source, R.id.btn_search, "field 'btnSearch'", TextView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_location, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.location_city, "method 'onViewClicked'");
    // Kept so unbind can detach the listener later.
    locationCityView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // cannot open SelectCityActivity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.top_prev, "method 'onPrevClicked'");
    topPrevView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPrevClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LocationCityActivity target = this.target;
    // Makes unbind single-use: target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTitle = null;
    target.citySelected = null;
    target.selectCityTxt = null;
    target.mapView = null;
    target.searchEdit = null;
    target.mRootView = null;
    target.btnSearch = null;
    target.mRefreshLayout = null;

    // Removing the listeners stops them from holding target after unbinding.
    locationCityView.setOnClickListener(null);
    locationCityView = null;
    topPrevView.setOnClickListener(null);
    topPrevView = null;
  }
}
