// Generated code from Butter Knife. Do not modify!
package veltefen.jjsqzg.com.dedhyz.View.Fragment.Index.Shop.main;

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
 * Binds StoreListFragment's store list, refresh layout and root RelativeLayout, and nulls them in
 * unbind, with no click handlers.
 */
public class StoreListFragment_ViewBinding implements Unbinder {
  private StoreListFragment target;

  /**
   * A missing id or a wrong view type stops this constructor with an exception, instead of
   * silently leaving a field null.
   */
  @UiThread
  public StoreListFragment_ViewBinding(StoreListFragment target, View source) {
    this.target = target;

    target.mStoreList = Utils.findRequiredViewAsType(source, R.id.store_list, "field 'mStoreList'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'mRootView'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the fields be cleared after target is nulled; calling unbind again
    // throws.
    StoreListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStoreList = null;
    target.mRefreshLayout = null;
    target.mRootView = null;
  }
}
