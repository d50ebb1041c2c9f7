/*
 * Finds the grid cell's image and text views in an inflated row and stores them on a
 * RecyclerHomeGridAdapter.BodyViewHolder. unbind clears both fields again. The holder's
 * constructor creates this binding through ButterKnife.bind.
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

public class RecyclerHomeGridAdapter$BodyViewHolder_ViewBinding implements Unbinder {
  private RecyclerHomeGridAdapter.BodyViewHolder target;

  @UiThread
  public RecyclerHomeGridAdapter$BodyViewHolder_ViewBinding(
      RecyclerHomeGridAdapter.BodyViewHolder target, View source) {
    this.target = target;

    // If the layout lacks this view or it has another type, this call throws, and the message
    // carries the quoted field name.
    target.homeGridImg = Utils.findRequiredViewAsType(source, R.id.home_grid_img, "field 'homeGridImg'", ImageView.class);
    target.homeGridText = Utils.findRequiredViewAsType(source, R.id.home_grid_text, "field 'homeGridText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecyclerHomeGridAdapter.BodyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homeGridImg = null;
    target.homeGridText = null;
  }
}
