// Generated code from Butter Knife. Do not modify!
package veltefen.jjsqzg.com.dedhyz.View.Activity.Index.Live.LiveActivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.amap.api.maps.MapView;
import java.lang.IllegalStateException;
import java.lang.Override;
import veltefen.jjsqzg.com.dedhyz.R;

/**
 * Binds AddressActivity's title and its AMap MapView, and sends back taps to onViewClicked().
 */
public class AddressActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, which then throws on any repeat call.
   */
  private AddressActivity target;

  private View view2131297061;

  @UiThread
  public AddressActivity_ViewBinding(AddressActivity target) {
    // Looks up ids from the window's decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressActivity_ViewBinding(final AddressActivity target, View source) {
    this.target = target;

    View view;
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mTopTitle'", TextView.class);
    // Only finds the MapView; the binder makes no lifecycle calls on it.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.address_mapView, "field 'mMapView'", MapView.class);
    view = Utils.findRequiredView(source, R.id.top_prev, "method 'onViewClicked'");
    view2131297061 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // This handler takes no arguments, unlike the other binders, because back is the only view
        // routed to it.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressActivity target = this.target;
    // Throws if unbind was already called.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopTitle = null;
    target.mMapView = null;

    // Removing the listener stops the back view from keeping the activity reachable.
    view2131297061.setOnClickListener(null);
    view2131297061 = null;
  }
}
