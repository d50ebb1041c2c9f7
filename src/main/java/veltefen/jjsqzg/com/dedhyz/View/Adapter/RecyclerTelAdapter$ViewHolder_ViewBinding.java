/*
 * Connects a tel_item row's views to the fields of a RecyclerTelAdapter.ViewHolder. The
 * constructor looks each view up by id in the row and stores it on the holder. unbind later clears
 * those fields and the link to the holder.
 */
package veltefen.jjsqzg.com.dedhyz.View.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import veltefen.jjsqzg.com.dedhyz.R;

public class RecyclerTelAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RecyclerTelAdapter.ViewHolder target;

  @UiThread
  public RecyclerTelAdapter$ViewHolder_ViewBinding(RecyclerTelAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails at once if the id is absent from the row or the view found is not of the
    // expected type.
    target.telName = Utils.findRequiredViewAsType(source, R.id.tel_name, "field 'telName'", TextView.class);
    target.telItem01 = Utils.findRequiredViewAsType(source, R.id.tel_item_01, "field 'telItem01'", LinearLayout.class);
    target.telTitle = Utils.findRequiredViewAsType(source, R.id.tel_title, "field 'telTitle'", TextView.class);
    target.telPhone = Utils.findRequiredViewAsType(source, R.id.tel_phone, "field 'telPhone'", TextView.class);
    target.telItem02 = Utils.findRequiredViewAsType(source, R.id.tel_item_02, "field 'telItem02'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecyclerTelAdapter.ViewHolder target = this.target;
    // Clearing target before the fields makes a second unbind call throw instead of silently
    // repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.telName = null;
    target.telItem01 = null;
    target.telTitle = null;
    target.telPhone = null;
    target.telItem02 = null;
  }
}
