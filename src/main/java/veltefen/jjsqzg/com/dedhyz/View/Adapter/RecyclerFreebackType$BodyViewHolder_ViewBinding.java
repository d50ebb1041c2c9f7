/*
 * Looks up the feedback row's text view and container in an inflated row and stores them on a
 * RecyclerFreebackType.BodyViewHolder, which creates this binding through ButterKnife.bind in its
 * constructor. unbind clears both fields again, and it works only once.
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

public class RecyclerFreebackType$BodyViewHolder_ViewBinding implements Unbinder {
  private RecyclerFreebackType.BodyViewHolder target;

  @UiThread
  public RecyclerFreebackType$BodyViewHolder_ViewBinding(RecyclerFreebackType.BodyViewHolder target,
      View source) {
    this.target = target;

    target.feedbackText = Utils.findRequiredViewAsType(source, R.id.feedback_text, "field 'feedbackText'", TextView.class);
    target.feedbackItem = Utils.findRequiredViewAsType(source, R.id.feedback_item, "field 'feedbackItem'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecyclerFreebackType.BodyViewHolder target = this.target;
    // A second unbind call fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.feedbackText = null;
    target.feedbackItem = null;
  }
}
