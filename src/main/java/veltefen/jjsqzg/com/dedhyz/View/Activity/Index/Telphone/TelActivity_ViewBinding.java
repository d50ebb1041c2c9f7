// Generated code from Butter Knife. Do not modify!
package veltefen.jjsqzg.com.dedhyz.View.Activity.Index.Telphone;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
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
 * Stores the title, list, refresh layout and root in the activity and sends clicks on top_prev to
 * onViewClicked().
 */
public class TelActivity_ViewBinding implements Unbinder {
  private TelActivity target;

  /**
   * Kept only so unbind can detach the top_prev listener.
   */
  private View view2131297061;

  /**
   * Searches the window's decor view, so setContentView must come first.
   */
  @UiThread
  public TelActivity_ViewBinding(TelActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Missing or wrongly typed views throw IllegalStateException; target is final for the listener.
   */
  @UiThread
  public TelActivity_ViewBinding(final TelActivity target, View source) {
    this.target = target;

    View view;
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mTopTitle'", TextView.class);
    target.mTelRecyclerView = Utils.findRequiredViewAsType(source, R.id.tel_recyclerView, "field 'mTelRecyclerView'", RecyclerView.class);
    // R.id.refreshLayout must be a SmartRefreshLayout, or this throws.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'mRootView'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.top_prev, "method 'onViewClicked'");
    view2131297061 = view;
    // Debounced: clicks before the last accepted click's re-enable runs on the main thread are
    // dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is not passed on, because the handler takes no argument.
        target.onViewClicked();
      }
    });
  }

  /**
   * Nulls the four fields and detaches the listener; throws IllegalStateException on a second
   * call.
   */
  @Override
  @CallSuper
  public void unbind() {
    TelActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopTitle = null;
    target.mTelRecyclerView = null;
    target.mRefreshLayout = null;
    target.mRootView = null;

    view2131297061.setOnClickListener(null);
    view2131297061 = null;
  }
}
