// Generated code from Butter Knife. Do not modify!
package veltefen.jjsqzg.com.dedhyz.View.Activity.Shop.Groupon;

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
 * Binds GrouponListActivity's refresh layout, list and title, and routes top_prev taps to the
 * no-argument onViewClicked().
 */
public class GrouponListActivity_ViewBinding implements Unbinder {
  private GrouponListActivity target;

  /**
   * Holds top_prev only so unbind can reach it.
   */
  private View view2131297061;

  @UiThread
  public GrouponListActivity_ViewBinding(GrouponListActivity target) {
    // Needs the content view already set, because it searches the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GrouponListActivity_ViewBinding(final GrouponListActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException naming the field if the id is absent or the view
    // has another type, so a layout missing refreshLayout fails at bind time.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mGrouponList = Utils.findRequiredViewAsType(source, R.id.grouponList, "field 'mGrouponList'", RecyclerView.class);
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mTopTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.top_prev, "method 'onViewClicked'");
    view2131297061 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is dropped since only one view reaches this handler.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GrouponListActivity target = this.target;
    // A second unbind throws here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mGrouponList = null;
    target.mTopTitle = null;

    // Clearing the listener frees the anonymous class that holds target.
    view2131297061.setOnClickListener(null);
    view2131297061 = null;
  }
}
