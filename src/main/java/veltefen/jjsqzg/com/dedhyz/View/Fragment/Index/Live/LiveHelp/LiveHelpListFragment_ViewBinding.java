/*
 * Fills the list fragment's RecyclerView field from the view with id rv_help_list when
 * constructed, and clears it in unbind; a missing view makes construction fail.
 */
package veltefen.jjsqzg.com.dedhyz.View.Fragment.Index.Live.LiveHelp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import veltefen.jjsqzg.com.dedhyz.R;

public class LiveHelpListFragment_ViewBinding implements Unbinder {
  private LiveHelpListFragment target;

  @UiThread
  public LiveHelpListFragment_ViewBinding(LiveHelpListFragment target, View source) {
    this.target = target;

    target.mRvHelpList = Utils.findRequiredViewAsType(source, R.id.rv_help_list, "field 'mRvHelpList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveHelpListFragment target = this.target;
    // Unbind may run once per binding; a second call throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvHelpList = null;
  }
}
