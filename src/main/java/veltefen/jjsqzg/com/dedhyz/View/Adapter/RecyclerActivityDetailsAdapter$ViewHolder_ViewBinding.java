/*
 * Binds the five views of a RecyclerActivityDetailsAdapter.ViewHolder from its item view and
 * releases them again. The constructor looks each view up by id in source and stores it on target.
 * unbind nulls those fields so the holder no longer references the views, and it can run only once
 * per binding.
 */
package veltefen.jjsqzg.com.dedhyz.View.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import veltefen.jjsqzg.com.dedhyz.R;

public class RecyclerActivityDetailsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RecyclerActivityDetailsAdapter.ViewHolder target;

  @UiThread
  public RecyclerActivityDetailsAdapter$ViewHolder_ViewBinding(RecyclerActivityDetailsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given class. The quoted field name goes into that error message.
    target.mVoteIcon = Utils.findRequiredViewAsType(source, R.id.vote_icon, "field 'mVoteIcon'", ImageView.class);
    target.mVoteName = Utils.findRequiredViewAsType(source, R.id.vote_name, "field 'mVoteName'", TextView.class);
    target.mVoteAddress = Utils.findRequiredViewAsType(source, R.id.vote_address, "field 'mVoteAddress'", TextView.class);
    target.mVoteTime = Utils.findRequiredViewAsType(source, R.id.vote_time, "field 'mVoteTime'", TextView.class);
    target.mVoteContent = Utils.findRequiredViewAsType(source, R.id.vote_content, "field 'mVoteContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecyclerActivityDetailsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVoteIcon = null;
    target.mVoteName = null;
    target.mVoteAddress = null;
    target.mVoteTime = null;
    target.mVoteContent = null;
  }
}
