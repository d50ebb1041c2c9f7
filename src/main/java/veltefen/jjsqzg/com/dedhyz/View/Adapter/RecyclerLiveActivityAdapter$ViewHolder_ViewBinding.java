/*
 * Connects the adapter's row holder to the views of one inflated row. The constructor looks up
 * four views by id and stores them in the holder's fields. `unbind` clears those fields again and
 * detaches this binding from the holder. `ButterKnife.bind` in the holder's constructor creates
 * this binding, so the fields are filled before the adapter uses the holder.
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

public class RecyclerLiveActivityAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RecyclerLiveActivityAdapter.ViewHolder target;

  @UiThread
  public RecyclerLiveActivityAdapter$ViewHolder_ViewBinding(RecyclerLiveActivityAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // `findRequiredViewAsType` throws if the row layout lacks the id or if the view there is not
    // the given class. The quoted field name is used in that error message.
    target.mImg = Utils.findRequiredViewAsType(source, R.id.recycler_live_activity_img, "field 'mImg'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.recycler_live_activity_title, "field 'mTitle'", TextView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.recycler_live_activity_name, "field 'mName'", TextView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.recycler_live_activity_time, "field 'mTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecyclerLiveActivityAdapter.ViewHolder target = this.target;
    // The first call clears `target`, so a second `unbind` fails here instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImg = null;
    target.mTitle = null;
    target.mName = null;
    target.mTime = null;
  }
}
