/*
 * Binds the views of VoteCommentActivity's layout into its fields and wires two clicks using
 * ButterKnife. The constructor looks up each required view by id and assigns six fields. It keeps
 * the back and send views so their listeners can be detached later. Both clicks go to the
 * activity's single onViewClicked, which has to branch on the view id. unbind reverses all of this
 * and may run only once.
 */
package veltefen.jjsqzg.com.dedhyz.View.Activity.Index.Live.LiveActivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import veltefen.jjsqzg.com.dedhyz.R;

public class VoteCommentActivity_ViewBinding implements Unbinder {
  private VoteCommentActivity target;

  private View topPrevView;
  private View voteCommentSendView;

  /**
   * Searches from the window's decor view, so setContentView must already have run or the required
   * lookups fail.
   */
  @UiThread
  public VoteCommentActivity_ViewBinding(VoteCommentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VoteCommentActivity_ViewBinding(final VoteCommentActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type; the quoted text names
    // the field in that error.
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mTopTitle'", TextView.class);
    target.mXRecyclerView = Utils.findRequiredViewAsType(source, R.id.vote_comment_xRecyclerView, "field 'mXRecyclerView'", RecyclerView.class);
    target.mCommentEdit = Utils.findRequiredViewAsType(source, R.id.vote_comment_edit, "field 'mCommentEdit'", EditText.class);
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'mRootView'", RelativeLayout.class);
    target.mMainRoot = Utils.findRequiredViewAsType(source, R.id.main_root, "field 'mMainRoot'", LinearLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.top_prev, "method 'onViewClicked'");
    topPrevView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap on back or send
    // reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.vote_comment_send, "method 'onViewClicked'");
    voteCommentSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VoteCommentActivity target = this.target;
    // A second unbind throws instead of passing silently, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopTitle = null;
    target.mXRecyclerView = null;
    target.mCommentEdit = null;
    target.mRootView = null;
    target.mMainRoot = null;
    target.mRefreshLayout = null;

    // The listeners capture target, so detaching them stops these views from holding on to the
    // activity after unbind.
    topPrevView.setOnClickListener(null);
    topPrevView = null;
    voteCommentSendView.setOnClickListener(null);
    voteCommentSendView = null;
  }
}
