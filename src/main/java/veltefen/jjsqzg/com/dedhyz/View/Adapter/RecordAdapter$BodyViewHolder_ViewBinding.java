/*
 * Connects a RecordAdapter.BodyViewHolder to its views. The constructor looks up the five required
 * views by id in the row and assigns them to the holder's fields, and unbind later clears those
 * fields so the holder no longer refers to the views.
 */
package veltefen.jjsqzg.com.dedhyz.View.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import veltefen.jjsqzg.com.dedhyz.R;

public class RecordAdapter$BodyViewHolder_ViewBinding implements Unbinder {
  private RecordAdapter.BodyViewHolder target;

  @UiThread
  public RecordAdapter$BodyViewHolder_ViewBinding(RecordAdapter.BodyViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing from the row or the view has a
    // different type; the quoted field name is used in that error message.
    target.recordTime = Utils.findRequiredViewAsType(source, R.id.record_time, "field 'recordTime'", TextView.class);
    target.recordTitle = Utils.findRequiredViewAsType(source, R.id.record_title, "field 'recordTitle'", TextView.class);
    target.recordContent = Utils.findRequiredViewAsType(source, R.id.record_content, "field 'recordContent'", TextView.class);
    target.recordMore = Utils.findRequiredViewAsType(source, R.id.record_more, "field 'recordMore'", RelativeLayout.class);
    target.recordConfirm = Utils.findRequiredViewAsType(source, R.id.record_confirm, "field 'recordConfirm'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecordAdapter.BodyViewHolder target = this.target;
    // Because target is cleared on the first call, a second unbind throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The holder's fields are nulled after the binding drops its own reference to the holder.
    target.recordTime = null;
    target.recordTitle = null;
    target.recordContent = null;
    target.recordMore = null;
    target.recordConfirm = null;
  }
}
