/*
 * Binds the six view fields of RecyclerMessageReplyAdapter.ViewHolder (icon, name, time, content,
 * reply-parent text and reply box) from an inflated item view, and nulls them on unbind.
 * RecyclerMessageReplyAdapter's ViewHolder triggers it through ButterKnife.bind, which runs this
 * constructor.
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

public class RecyclerMessageReplyAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RecyclerMessageReplyAdapter.ViewHolder target;

  @UiThread
  public RecyclerMessageReplyAdapter$ViewHolder_ViewBinding(RecyclerMessageReplyAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Every id must be present in the item layout with the matching widget type, or the lookup
    // throws and the holder cannot be created.
    target.mIcon = Utils.findRequiredViewAsType(source, R.id.message_reply_icon, "field 'mIcon'", ImageView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.live_dyn_name, "field 'mName'", TextView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.message_address_time, "field 'mTime'", TextView.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.message_reply_content, "field 'mContent'", TextView.class);
    target.mReplyParent = Utils.findRequiredViewAsType(source, R.id.message_reply_parent, "field 'mReplyParent'", TextView.class);
    target.mReplyBox = Utils.findRequiredViewAsType(source, R.id.message_reply_box, "field 'mReplyBox'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecyclerMessageReplyAdapter.ViewHolder target = this.target;
    // Guards against a double unbind: the first call sets target to null, so any later call throws
    // instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIcon = null;
    target.mName = null;
    target.mTime = null;
    target.mContent = null;
    target.mReplyParent = null;
    target.mReplyBox = null;
  }
}
