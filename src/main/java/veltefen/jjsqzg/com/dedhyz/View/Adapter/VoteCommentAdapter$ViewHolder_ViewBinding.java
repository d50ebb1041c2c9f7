/*
 * Binds the views of a VoteCommentAdapter.ViewHolder. The constructor looks up six views by id
 * inside the item view and assigns them to the holder's fields. unbind clears those fields and
 * this binding's own reference, so it can run only once.
 */
package veltefen.jjsqzg.com.dedhyz.View.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import veltefen.jjsqzg.com.dedhyz.R;

public class VoteCommentAdapter$ViewHolder_ViewBinding implements Unbinder {
  private VoteCommentAdapter.ViewHolder target;

  @UiThread
  public VoteCommentAdapter$ViewHolder_ViewBinding(VoteCommentAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given class; the
    // quoted text names the field in that error.
    target.mVoteIcon = Utils.findRequiredViewAsType(source, R.id.vote_icon, "field 'mVoteIcon'", ImageView.class);
    target.mVoteName = Utils.findRequiredViewAsType(source, R.id.vote_name, "field 'mVoteName'", TextView.class);
    target.mVoteAddress = Utils.findRequiredViewAsType(source, R.id.vote_address, "field 'mVoteAddress'", TextView.class);
    target.mVoteTime = Utils.findRequiredViewAsType(source, R.id.vote_time, "field 'mVoteTime'", TextView.class);
    target.mVoteContent = Utils.findRequiredViewAsType(source, R.id.vote_content, "field 'mVoteContent'", TextView.class);
    target.mReplyBox = Utils.findRequiredViewAsType(source, R.id.reply_box, "field 'mReplyBox'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VoteCommentAdapter.ViewHolder target = this.target;
    // A second unbind call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVoteIcon = null;
    target.mVoteName = null;
    target.mVoteAddress = null;
    target.mVoteTime = null;
    target.mVoteContent = null;
    target.mReplyBox = null;
  }
}
