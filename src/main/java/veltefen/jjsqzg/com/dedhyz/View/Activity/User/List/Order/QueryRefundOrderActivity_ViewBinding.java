// Generated code from Butter Knife. Do not modify!
package veltefen.jjsqzg.com.dedhyz.View.Activity.User.List.Order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import java.lang.IllegalStateException;
import java.lang.Override;
import veltefen.jjsqzg.com.dedhyz.R;

/**
 * Binds QueryRefundOrderActivity's title, refund order list and SmartRefreshLayout, and wires
 * top_prev to the activity's no-argument onViewClicked(). unbind clears these bindings and the one
 * listener.
 */
public class QueryRefundOrderActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. unbind sets it to null, so a repeat call is detected.
   */
  private QueryRefundOrderActivity target;

  /**
   * The only clickable view in this binding, kept so its listener can be removed.
   */
  private View view2131297061;

  /**
   * Uses the decor view as the root, so it works only after the content view is set.
   */
  @UiThread
  public QueryRefundOrderActivity_ViewBinding(QueryRefundOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QueryRefundOrderActivity_ViewBinding(final QueryRefundOrderActivity target, View source) {
    this.target = target;

    View view;
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mTopTitle'", TextView.class);
    target.mOrderRefundList = Utils.findRequiredViewAsType(source, R.id.order_refund_list, "field 'mOrderRefundList'", RecyclerView.class);
    // The refresh container is bound only as a SmartRefreshLayout. No refresh or load-more
    // listener is registered here.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.top_prev, "method 'onViewClicked'");
    view2131297061 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler takes no argument: with a single click target, the clicked view is not
        // passed on.
        target.onViewClicked();
      }
    });
  }

  /**
   * Throws IllegalStateException if called twice. Overrides must call super.
   */
  @Override
  @CallSuper
  public void unbind() {
    QueryRefundOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopTitle = null;
    target.mOrderRefundList = null;
    target.mRefreshLayout = null;

    // Removing the listener releases the activity it captured.
    view2131297061.setOnClickListener(null);
    view2131297061 = null;
  }
}
