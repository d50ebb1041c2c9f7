/*
 * Finds the views of a kid account row in its inflated view and stores them in the holder's
 * fields, then clears those fields again on unbind. Each lookup checks the view's type, and the
 * quoted field name is used to name the field when a required view is missing.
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

import com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout;

import veltefen.jjsqzg.com.dedhyz.R;

public class RecyclerKidAccountAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RecyclerKidAccountAdapter.ViewHolder target;

  @UiThread
  public RecyclerKidAccountAdapter$ViewHolder_ViewBinding(RecyclerKidAccountAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // kid_account_icon must be an ImageView in the row layout, or the lookup fails.
    target.kidAccountIcon = Utils.findRequiredViewAsType(source, R.id.kid_account_icon, "field 'kidAccountIcon'", ImageView.class);
    target.kidAccountInteraction = Utils.findRequiredViewAsType(source, R.id.kid_account_interaction, "field 'kidAccountInteraction'", TextView.class);
    target.kidAccountName = Utils.findRequiredViewAsType(source, R.id.kid_account_name, "field 'kidAccountName'", TextView.class);
    target.mRight = Utils.findRequiredViewAsType(source, R.id.right, "field 'mRight'", LinearLayout.class);
    target.mSwipLayout = Utils.findRequiredViewAsType(source, R.id.swipLayout, "field 'mSwipLayout'", EasySwipeMenuLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecyclerKidAccountAdapter.ViewHolder target = this.target;
    // Because target is set to null before the fields are cleared, a second unbind call reaches
    // this check and throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.kidAccountIcon = null;
    target.kidAccountInteraction = null;
    target.kidAccountName = null;
    target.mRight = null;
    target.mSwipLayout = null;
  }
}
