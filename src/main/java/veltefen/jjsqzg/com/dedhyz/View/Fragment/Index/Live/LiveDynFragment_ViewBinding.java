// Generated code from Butter Knife. Do not modify!
package veltefen.jjsqzg.com.dedhyz.View.Fragment.Index.Live;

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
 * Ties four fields and one click handler of LiveDynFragment to the layout, and unbind takes both
 * apart again.
 */
public class LiveDynFragment_ViewBinding implements Unbinder {
  private LiveDynFragment target;

  /**
   * view2131296617 holds the live_exchange_layout view only so unbind can remove its listener; the
   * fragment has no field for it.
   */
  private View view2131296617;

  @UiThread
  public LiveDynFragment_ViewBinding(final LiveDynFragment target, View source) {
    this.target = target;

    View view;
    target.mLiveName = Utils.findRequiredViewAsType(source, R.id.live_name, "field 'mLiveName'", TextView.class);
    target.xrecyclerDyn = Utils.findRequiredViewAsType(source, R.id.xrecycler_dyn, "field 'xrecyclerDyn'", RecyclerView.class);
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'mRootView'", RelativeLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.live_exchange_layout, "method 'onViewClicked'");
    view2131296617 = view;
    // The debouncing listener drops repeat taps that arrive before clicks are re-enabled, then
    // calls onViewClicked with no argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveDynFragment target = this.target;
    // A second unbind throws here, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLiveName = null;
    target.xrecyclerDyn = null;
    target.mRootView = null;
    target.mRefreshLayout = null;

    // The anonymous listener captured the fragment as target, so removing it stops the view from
    // keeping the fragment reachable.
    view2131296617.setOnClickListener(null);
    view2131296617 = null;
  }
}
