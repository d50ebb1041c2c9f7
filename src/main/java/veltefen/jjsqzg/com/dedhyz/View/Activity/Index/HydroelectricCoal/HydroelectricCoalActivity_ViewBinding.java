// Generated code from Butter Knife. Do not modify!
package veltefen.jjsqzg.com.dedhyz.View.Activity.Index.HydroelectricCoal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import java.lang.IllegalStateException;
import java.lang.Override;
import veltefen.jjsqzg.com.dedhyz.R;

/**
 * Binds HydroelectricCoalActivity's title and city-select text views as fields, and sends taps on
 * city select, back, coal, electric and water to one onViewClicked(View).
 */
public class HydroelectricCoalActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, which then refuses a second call.
   */
  private HydroelectricCoalActivity target;

  /**
   * Holds the city-select view so unbind can remove its listener; the other view fields serve the
   * same purpose for their clickable views.
   */
  private View view2131297302;

  private View view2131297061;

  private View view2131297303;

  private View view2131297304;

  private View view2131297305;

  @UiThread
  public HydroelectricCoalActivity_ViewBinding(HydroelectricCoalActivity target) {
    // Looks up every id from the window's decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HydroelectricCoalActivity_ViewBinding(final HydroelectricCoalActivity target,
      View source) {
    this.target = target;

    View view;
    // The title is bound as a field only and gets no click listener.
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mTopTitle'", TextView.class);
    // Throws IllegalStateException if wec_city_select is missing or is not a TextView. The view is
    // both a field the activity can read or update and a click source.
    view = Utils.findRequiredView(source, R.id.wec_city_select, "field 'mWecCitySelect' and method 'onViewClicked'");
    target.mWecCitySelect = Utils.castView(view, R.id.wec_city_select, "field 'mWecCitySelect'", TextView.class);
    view2131297302 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Back, coal, electric and water are listener-only. onViewClicked must switch on the clicked
    // view's id to tell the five sources apart.
    view = Utils.findRequiredView(source, R.id.top_prev, "method 'onViewClicked'");
    view2131297061 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wec_coal, "method 'onViewClicked'");
    view2131297303 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wec_electric, "method 'onViewClicked'");
    view2131297304 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wec_water, "method 'onViewClicked'");
    view2131297305 = view;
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
    HydroelectricCoalActivity target = this.target;
    // A repeated unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the only two fields set on the activity.
    target.mTopTitle = null;
    target.mWecCitySelect = null;

    // Each of the five listeners is removed, so none of the views still refers to the activity.
    view2131297302.setOnClickListener(null);
    view2131297302 = null;
    view2131297061.setOnClickListener(null);
    view2131297061 = null;
    view2131297303.setOnClickListener(null);
    view2131297303 = null;
    view2131297304.setOnClickListener(null);
    view2131297304 = null;
    view2131297305.setOnClickListener(null);
    view2131297305 = null;
  }
}
