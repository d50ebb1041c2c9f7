// Generated code from Butter Knife. Do not modify!
package veltefen.jjsqzg.com.dedhyz.View.Fragment.Index.Live;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import java.lang.IllegalStateException;
import java.lang.Override;
import veltefen.jjsqzg.com.dedhyz.R;

/**
 * Fills LiveActivityFragment's view fields from the inflated layout and clears them again in
 * unbind, following the Butter Knife Unbinder contract.
 */
public class LiveActivityFragment_ViewBinding implements Unbinder {
  private LiveActivityFragment target;

  /**
   * Must run on the main thread; each lookup searches source by id and throws if the id is missing
   * or the view has another type, so no field is silently left null.
   */
  @UiThread
  public LiveActivityFragment_ViewBinding(LiveActivityFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.live_activity_xRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'mRootView'", RelativeLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveActivityFragment target = this.target;
    // A second unbind throws here, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mRootView = null;
    target.mRefreshLayout = null;
  }
}
