/*
 * Binds the fields of CheckShopTypeActivity to views found by id in a source view, which is the
 * window's decor view by default. It routes clicks on top_prev to onViewClicked. unbind reverses
 * this by nulling the fields and removing the click listener. It can run only once, and a second
 * call throws IllegalStateException.
 */
package veltefen.jjsqzg.com.dedhyz.View.Activity.Index.Live.LiveHelp;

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

public class CheckShopTypeActivity_ViewBinding implements Unbinder {
  private CheckShopTypeActivity target;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  private View topPrevView;

  @UiThread
  public CheckShopTypeActivity_ViewBinding(CheckShopTypeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckShopTypeActivity_ViewBinding(final CheckShopTypeActivity target, View source) {
    this.target = target;

    View view;
    // If the layout lacks this id, the lookup fails with a message that names the field and the
    // method.
    view = Utils.findRequiredView(source, R.id.top_prev, "field 'topPrev' and method 'onViewClicked'");
    target.topPrev = Utils.castView(view, R.id.top_prev, "field 'topPrev'", LinearLayout.class);
    topPrevView = view;
    // A debouncing listener drops rapid repeat clicks, so finish is not called several times from
    // one burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", TextView.class);
    target.topAction = Utils.findRequiredViewAsType(source, R.id.top_action, "field 'topAction'", TextView.class);
    target.rvShopTypeLeft = Utils.findRequiredViewAsType(source, R.id.rv_shop_type_left, "field 'rvShopTypeLeft'", RecyclerView.class);
    target.rvShopTypeRight = Utils.findRequiredViewAsType(source, R.id.rv_shop_type_right, "field 'rvShopTypeRight'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied and the field cleared first; a cleared field is how a second unbind is
    // detected.
    CheckShopTypeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topPrev = null;
    target.topTitle = null;
    target.topAction = null;
    target.rvShopTypeLeft = null;
    target.rvShopTypeRight = null;

    topPrevView.setOnClickListener(null);
    topPrevView = null;
  }
}
