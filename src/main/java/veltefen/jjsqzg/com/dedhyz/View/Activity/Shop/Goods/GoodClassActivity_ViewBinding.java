// Generated code from Butter Knife. Do not modify!
package veltefen.jjsqzg.com.dedhyz.View.Activity.Shop.Goods;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import java.lang.IllegalStateException;
import java.lang.Override;
import veltefen.jjsqzg.com.dedhyz.R;

/**
 * Binds GoodClassActivity's two containers, the map-or-list toggle and its icon, and sends taps on
 * the toggle, back and search views to a single onViewClicked(View).
 */
public class GoodClassActivity_ViewBinding implements Unbinder {
  private GoodClassActivity target;

  /**
   * These three view fields exist only so unbind can remove each listener.
   */
  private View view2131296484;

  private View view2131296485;

  private View view2131296486;

  @UiThread
  public GoodClassActivity_ViewBinding(GoodClassActivity target) {
    // Searches the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodClassActivity_ViewBinding(final GoodClassActivity target, View source) {
    this.target = target;

    View view;
    target.mContainerList = Utils.findRequiredViewAsType(source, R.id.container_list, "field 'mContainerList'", FrameLayout.class);
    target.mContainerMap = Utils.findRequiredViewAsType(source, R.id.container_map, "field 'mContainerMap'", FrameLayout.class);
    // The toggle is looked up once and used both as the mGoodClassMapOrList field, after a
    // RelativeLayout cast, and as a click source.
    view = Utils.findRequiredView(source, R.id.good_class_map_or_list, "field 'mGoodClassMapOrList' and method 'onViewClicked'");
    target.mGoodClassMapOrList = Utils.castView(view, R.id.good_class_map_or_list, "field 'mGoodClassMapOrList'", RelativeLayout.class);
    view2131296484 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three listeners pass the clicked view, so onViewClicked has to branch on its id to
        // tell toggle, back and search apart.
        target.onViewClicked(p0);
      }
    });
    // mMapOrList is only stored; taps on it get no listener here.
    target.mMapOrList = Utils.findRequiredViewAsType(source, R.id.map_or_list, "field 'mMapOrList'", ImageView.class);
    // good_class_prev and good_class_search are made clickable but never stored on target.
    view = Utils.findRequiredView(source, R.id.good_class_prev, "method 'onViewClicked'");
    view2131296485 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.good_class_search, "method 'onViewClicked'");
    view2131296486 = view;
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
    GoodClassActivity target = this.target;
    // target is nulled below, so calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContainerList = null;
    target.mContainerMap = null;
    target.mGoodClassMapOrList = null;
    target.mMapOrList = null;

    // Every listener is cleared through these fields, since target holds no reference to the back
    // and search views.
    view2131296484.setOnClickListener(null);
    view2131296484 = null;
    view2131296485.setOnClickListener(null);
    view2131296485 = null;
    view2131296486.setOnClickListener(null);
    view2131296486 = null;
  }
}
