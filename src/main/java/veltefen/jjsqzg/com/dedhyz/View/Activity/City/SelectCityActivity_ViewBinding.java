// Generated code from Butter Knife. Do not modify!
package veltefen.jjsqzg.com.dedhyz.View.Activity.City;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import java.lang.IllegalStateException;
import java.lang.Override;
import veltefen.jjsqzg.com.dedhyz.R;

/**
 * Binds SelectCityActivity's back bar, root layout, city list, refresh layout and title by id, and
 * routes back-bar clicks to the no-argument onViewClicked(). unbind nulls all five fields and
 * detaches the listener.
 */
public class SelectCityActivity_ViewBinding implements Unbinder {
  private SelectCityActivity target;

  /**
   * Kept only so that unbind can remove the click listener from the back bar.
   */
  private View view2131297061;

  @UiThread
  public SelectCityActivity_ViewBinding(SelectCityActivity target) {
    // Uses the decor view, so this must run after the activity has set its layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectCityActivity_ViewBinding(final SelectCityActivity target, View source) {
    this.target = target;

    View view;
    // The back bar is both a field and a click target, so it is found once, cast to LinearLayout,
    // and given the listener.
    view = Utils.findRequiredView(source, R.id.top_prev, "field 'mTopPrev' and method 'onViewClicked'");
    target.mTopPrev = Utils.castView(view, R.id.top_prev, "field 'mTopPrev'", LinearLayout.class);
    view2131297061 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is not passed on, because the target method takes no argument.
        target.onViewClicked();
      }
    });
    // Each lookup throws if its id is missing from the layout or the view has a different type.
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'mRootView'", RelativeLayout.class);
    target.citySelected = Utils.findRequiredViewAsType(source, R.id.city_selected, "field 'citySelected'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectCityActivity target = this.target;
    // Fails on a second unbind instead of nulling fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopPrev = null;
    target.mRootView = null;
    target.citySelected = null;
    target.mRefreshLayout = null;
    target.topTitle = null;

    // The listener is removed before the reference is dropped, so the back bar stops calling the
    // unbound activity.
    view2131297061.setOnClickListener(null);
    view2131297061 = null;
  }
}
