/*
 * Fills the host fragment's image, tab bar, refresh layout and pager fields from the inflated view
 * by their ids when constructed. Each view is required, so a layout that lacks any of them makes
 * construction fail. unbind clears all four fields so the fragment no longer refers to views that
 * have been destroyed. It may run once; a second call throws IllegalStateException.
 */
package veltefen.jjsqzg.com.dedhyz.View.Fragment.Index.Live;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import veltefen.jjsqzg.com.dedhyz.R;

public class LiveHelpFragment_ViewBinding implements Unbinder {
  private LiveHelpFragment target;

  @UiThread
  public LiveHelpFragment_ViewBinding(LiveHelpFragment target, View source) {
    this.target = target;

    target.mIvHelpTop = Utils.findRequiredViewAsType(source, R.id.iv_help_top, "field 'mIvHelpTop'", ImageView.class);
    target.mTlHelpTab = Utils.findRequiredViewAsType(source, R.id.tl_help_tab, "field 'mTlHelpTab'", TabLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mVpHelpContainer = Utils.findRequiredViewAsType(source, R.id.vp_help_container, "field 'mVpHelpContainer'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveHelpFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a repeated unbind hits the check above.
    this.target = null;

    target.mIvHelpTop = null;
    target.mTlHelpTab = null;
    target.mRefreshLayout = null;
    target.mVpHelpContainer = null;
  }
}
