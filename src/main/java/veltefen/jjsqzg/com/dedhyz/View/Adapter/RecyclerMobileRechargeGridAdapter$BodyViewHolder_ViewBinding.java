/*
 * Binds the two price TextViews of RecyclerMobileRechargeGridAdapter.BodyViewHolder from an item
 * view, and clears them when unbind is called. The constructor runs the lookups, and unbind runs
 * once and nulls both fields.
 */
package veltefen.jjsqzg.com.dedhyz.View.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import veltefen.jjsqzg.com.dedhyz.R;

public class RecyclerMobileRechargeGridAdapter$BodyViewHolder_ViewBinding implements Unbinder {
  private RecyclerMobileRechargeGridAdapter.BodyViewHolder target;

  @UiThread
  public RecyclerMobileRechargeGridAdapter$BodyViewHolder_ViewBinding(RecyclerMobileRechargeGridAdapter.BodyViewHolder target,
      View source) {
    this.target = target;

    // Both ids must exist in the item layout as TextViews, or the lookup throws when the holder is
    // built.
    target.price = Utils.findRequiredViewAsType(source, R.id.mobile_recharege_grid_price, "field 'price'", TextView.class);
    target.priceReal = Utils.findRequiredViewAsType(source, R.id.mobile_recharege_grid_price_real, "field 'priceReal'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecyclerMobileRechargeGridAdapter.BodyViewHolder target = this.target;
    // A second unbind throws here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.price = null;
    target.priceReal = null;
  }
}
