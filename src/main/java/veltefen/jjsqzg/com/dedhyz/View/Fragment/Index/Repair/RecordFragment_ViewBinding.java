// Generated code from Butter Knife. Do not modify!
package veltefen.jjsqzg.com.dedhyz.View.Fragment.Index.Repair;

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
 * Binds RecordFragment's record list, refresh layout, recordNolist layout and root view, with no
 * click handlers, and nulls the same four fields in unbind.
 */
public class RecordFragment_ViewBinding implements Unbinder {
  private RecordFragment target;

  /**
   * Runs on the main thread; a missing id or a view of the wrong type stops binding with an
   * exception instead of leaving a field null.
   */
  @UiThread
  public RecordFragment_ViewBinding(RecordFragment target, View source) {
    this.target = target;

    target.mRecordListview = Utils.findRequiredViewAsType(source, R.id.record_listview, "field 'mRecordListview'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.recordNolist = Utils.findRequiredViewAsType(source, R.id.record_nolist, "field 'recordNolist'", RelativeLayout.class);
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'mRootView'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Target is copied to a local before the field is nulled, so the clears below still reach the
    // fragment; a second call finds null and throws.
    RecordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecordListview = null;
    target.mRefreshLayout = null;
    target.recordNolist = null;
    target.mRootView = null;
  }
}
