/*
 * Connects OrderEvaluateActivity to its layout. The constructor looks up each required view by id,
 * assigns it to the matching activity field, and wires the back and submit views to onViewClicked
 * through debouncing listeners. unbind undoes this by clearing the fields and listeners, and it
 * may be called only once.
 */
package veltefen.jjsqzg.com.dedhyz.View.Activity.User.List.Order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import veltefen.jjsqzg.com.dedhyz.Controller.UiView.StarBar;
import veltefen.jjsqzg.com.dedhyz.R;

public class OrderEvaluateActivity_ViewBinding implements Unbinder {
  private OrderEvaluateActivity target;

  /**
   * Kept so unbind can remove the listener it set on the top_prev view.
   */
  private View view2131297476;

  private View view2131297432;

  @UiThread
  public OrderEvaluateActivity_ViewBinding(OrderEvaluateActivity target) {
    // Searches from the window's decor view, so every bound id must exist somewhere in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderEvaluateActivity_ViewBinding(final OrderEvaluateActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has a different type, and the
    // quoted text names the field in that error.
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mTopTitle'", TextView.class);
    target.mStoreIcon = Utils.findRequiredViewAsType(source, R.id.store_icon, "field 'mStoreIcon'", ImageView.class);
    target.mStoreProductDescribe = Utils.findRequiredViewAsType(source, R.id.store_product_describe, "field 'mStoreProductDescribe'", TextView.class);
    target.mStoreEvaluate = Utils.findRequiredViewAsType(source, R.id.store_evaluate, "field 'mStoreEvaluate'", EditText.class);
    target.mStarServer = Utils.findRequiredViewAsType(source, R.id.star_server, "field 'mStarServer'", StarBar.class);
    target.mStarPost = Utils.findRequiredViewAsType(source, R.id.star_post, "field 'mStarPost'", StarBar.class);
    target.mOrderProductList = Utils.findRequiredViewAsType(source, R.id.order_product_list, "field 'mOrderProductList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.top_prev, "method 'onViewClicked'");
    view2131297476 = view;
    // Debouncing drops clicks that arrive in quick succession, so a double tap on submit calls
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit, "method 'onViewClicked'");
    view2131297432 = view;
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
    OrderEvaluateActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopTitle = null;
    target.mStoreIcon = null;
    target.mStoreProductDescribe = null;
    target.mStoreEvaluate = null;
    target.mStarServer = null;
    target.mStarPost = null;
    target.mOrderProductList = null;

    // Removing the listeners stops the views from calling back into the released activity.
    view2131297476.setOnClickListener(null);
    view2131297476 = null;
    view2131297432.setOnClickListener(null);
    view2131297432 = null;
  }
}
