/*
 * Connects a RecordPhoneApapter.MyViewHolder to its two image views by id, and clears those fields
 * again on unbind.
 */
package veltefen.jjsqzg.com.dedhyz.View.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import veltefen.jjsqzg.com.dedhyz.R;

public class RecordPhoneApapter$MyViewHolder_ViewBinding implements Unbinder {
  private RecordPhoneApapter.MyViewHolder target;

  @UiThread
  public RecordPhoneApapter$MyViewHolder_ViewBinding(RecordPhoneApapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the row or the view is not an ImageView.
    target.recordImgX = Utils.findRequiredViewAsType(source, R.id.record_img_x, "field 'recordImgX'", ImageView.class);
    target.updateImgX = Utils.findRequiredViewAsType(source, R.id.update_img_x, "field 'updateImgX'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecordPhoneApapter.MyViewHolder target = this.target;
    // A second unbind throws because target is already null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recordImgX = null;
    target.updateImgX = null;
  }
}
