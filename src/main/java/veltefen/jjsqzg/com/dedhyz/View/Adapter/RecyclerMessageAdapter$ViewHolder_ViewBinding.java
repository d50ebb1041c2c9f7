/*
 * Binds the view fields of a RecyclerMessageAdapter.ViewHolder to children of an item view by
 * resource id, and releases them on unbind. The constructor fills all six fields at once from the
 * source view, and unbind nulls the same six fields.
 */
package veltefen.jjsqzg.com.dedhyz.View.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout;

import veltefen.jjsqzg.com.dedhyz.R;

public class RecyclerMessageAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RecyclerMessageAdapter.ViewHolder target;

  @UiThread
  public RecyclerMessageAdapter$ViewHolder_ViewBinding(RecyclerMessageAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup finds the child by id and casts it to the field's type; ButterKnife throws if
    // the id is absent, so the layout must contain every one of these ids.
    target.mMessageContent = Utils.findRequiredViewAsType(source, R.id.message_content, "field 'mMessageContent'", TextView.class);
    target.mMessageTime = Utils.findRequiredViewAsType(source, R.id.message_time, "field 'mMessageTime'", TextView.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'mContent'", LinearLayout.class);
    target.mDelMessage = Utils.findRequiredViewAsType(source, R.id.del_message, "field 'mDelMessage'", TextView.class);
    // Looked up without a type argument, so this field receives a plain View with no cast check.
    target.mMessgaeDot = Utils.findRequiredView(source, R.id.messgae_dot, "field 'mMessgaeDot'");
    target.swipeMenuLayout = Utils.findRequiredViewAsType(source, R.id.swipLayout, "field 'swipeMenuLayout'", EasySwipeMenuLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecyclerMessageAdapter.ViewHolder target = this.target;
    // Unbind may run only once per binding; a second call fails here because target was cleared
    // the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before its fields, so this binding holds nothing after
    // unbind.
    this.target = null;

    target.mMessageContent = null;
    target.mMessageTime = null;
    target.mContent = null;
    target.mDelMessage = null;
    target.mMessgaeDot = null;
    target.swipeMenuLayout = null;
  }
}
