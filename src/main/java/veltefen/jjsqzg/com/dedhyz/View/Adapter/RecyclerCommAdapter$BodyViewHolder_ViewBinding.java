/*
 * Binds the four views of a RecyclerCommAdapter.BodyViewHolder by id from source: name, address
 * tag, clickable row layout and join icon. unbind nulls them again and may run only once.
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

public class RecyclerCommAdapter$BodyViewHolder_ViewBinding implements Unbinder {
  private RecyclerCommAdapter.BodyViewHolder target;

  @UiThread
  public RecyclerCommAdapter$BodyViewHolder_ViewBinding(RecyclerCommAdapter.BodyViewHolder target, View source) {
    this.target = target;

    // A missing id or a view of another class throws here, with the quoted field name in the
    // message, so the row layout needs all four ids.
    target.communityName = Utils.findRequiredViewAsType(source, R.id.community_name, "field 'communityName'", TextView.class);
    target.communityTag = Utils.findRequiredViewAsType(source, R.id.community_tag, "field 'communityTag'", TextView.class);
    target.communityItem = Utils.findRequiredViewAsType(source, R.id.community_item, "field 'communityItem'", LinearLayout.class);
    target.communityIsJoin = Utils.findRequiredViewAsType(source, R.id.community_is_join, "field 'communityIsJoin'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecyclerCommAdapter.BodyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.communityName = null;
    target.communityTag = null;
    target.communityItem = null;
    target.communityIsJoin = null;
  }
}
