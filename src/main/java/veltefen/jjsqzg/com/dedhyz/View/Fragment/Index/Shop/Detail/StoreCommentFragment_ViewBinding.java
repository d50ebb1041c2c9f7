// Generated code from Butter Knife. Do not modify!
package veltefen.jjsqzg.com.dedhyz.View.Fragment.Index.Shop.Detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import java.lang.IllegalStateException;
import java.lang.Override;
import veltefen.jjsqzg.com.dedhyz.R;

/**
 * Binds StoreCommentFragment's two RecyclerViews, comment_type and comment_list, plus its refresh
 * layout, and nulls all three in unbind.
 */
public class StoreCommentFragment_ViewBinding implements Unbinder {
  private StoreCommentFragment target;

  /**
   * Both lists have the same type, so only their ids keep them apart; a missing id throws here.
   */
  @UiThread
  public StoreCommentFragment_ViewBinding(StoreCommentFragment target, View source) {
    this.target = target;

    target.mCommentType = Utils.findRequiredViewAsType(source, R.id.comment_type, "field 'mCommentType'", RecyclerView.class);
    target.mCommentList = Utils.findRequiredViewAsType(source, R.id.comment_list, "field 'mCommentList'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreCommentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeat unbind throw instead of clearing the fields twice.
    this.target = null;

    target.mCommentType = null;
    target.mCommentList = null;
    target.mRefreshLayout = null;
  }
}
