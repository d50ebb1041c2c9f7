/*
 * Finds the four views of a row (date, name, price and check icon) in the inflated view, stores
 * them in the holder, and clears them on unbind.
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

public class RecyclerLifeQdAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RecyclerLifeQdAdapter.ViewHolder target;

  @UiThread
  public RecyclerLifeQdAdapter$ViewHolder_ViewBinding(RecyclerLifeQdAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mQdMonth = Utils.findRequiredViewAsType(source, R.id.qd_month, "field 'mQdMonth'", TextView.class);
    target.mQdName = Utils.findRequiredViewAsType(source, R.id.qd_name, "field 'mQdName'", TextView.class);
    target.mQdPrice = Utils.findRequiredViewAsType(source, R.id.qd_price, "field 'mQdPrice'", TextView.class);
    // qd_check must be an ImageView in the row layout for this lookup to succeed.
    target.mQdCheck = Utils.findRequiredViewAsType(source, R.id.qd_check, "field 'mQdCheck'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecyclerLifeQdAdapter.ViewHolder target = this.target;
    // A second unbind throws here, since the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mQdMonth = null;
    target.mQdName = null;
    target.mQdPrice = null;
    target.mQdCheck = null;
  }
}
