// Generated code from Butter Knife. Do not modify!
package veltefen.jjsqzg.com.dedhyz.View.Activity.Index.Vote;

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
 * Stores the title, root, list and refresh layout in the activity and sends clicks on iv_back to
 * onViewClicked().
 */
public class VoteActivity_ViewBinding implements Unbinder {
  private VoteActivity target;

  /**
   * Kept so unbind can detach the listener from the iv_back view.
   */
  private View view2131296532;

  /**
   * Searches the window's decor view, so the content view must already be set.
   */
  @UiThread
  public VoteActivity_ViewBinding(VoteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A missing or wrongly typed view throws IllegalStateException; target is final for the
   * listener.
   */
  @UiThread
  public VoteActivity_ViewBinding(final VoteActivity target, View source) {
    this.target = target;

    View view;
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mTopTitle'", TextView.class);
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'mRootView'", RelativeLayout.class);
    target.mVoteRecyclerView = Utils.findRequiredViewAsType(source, R.id.vote_recyclerView, "field 'mVoteRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    // The click target here is R.id.iv_back; no field is kept for it in the activity.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view2131296532 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler takes no argument, so the clicked view is dropped.
        target.onViewClicked();
      }
    });
  }

  /**
   * Nulls the four fields and detaches the listener; a second call throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    VoteActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopTitle = null;
    target.mRootView = null;
    target.mVoteRecyclerView = null;
    target.mRefreshLayout = null;

    view2131296532.setOnClickListener(null);
    view2131296532 = null;
  }
}
