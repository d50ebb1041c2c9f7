// Generated code from Butter Knife. Do not modify!
package veltefen.jjsqzg.com.dedhyz.View.Activity.Index.Live.LiveDyn;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import java.lang.IllegalStateException;
import java.lang.Override;
import veltefen.jjsqzg.com.dedhyz.R;

/**
 * Binds MessageAddressSelectActivity's address list and routes taps on the add and cancel views to
 * one onViewClicked(View).
 */
public class MessageAddressSelectActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, which then throws on any repeat call.
   */
  private MessageAddressSelectActivity target;

  private View view2131296327;

  private View view2131296329;

  @UiThread
  public MessageAddressSelectActivity_ViewBinding(MessageAddressSelectActivity target) {
    // Uses the decor view as the search root, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageAddressSelectActivity_ViewBinding(final MessageAddressSelectActivity target,
      View source) {
    this.target = target;

    View view;
    // Only finds the RecyclerView; no layout manager or adapter is set here.
    target.mAddressList = Utils.findRequiredViewAsType(source, R.id.address_list, "field 'mAddressList'", RecyclerView.class);
    // address_add and address_cancel get listeners but no fields; the handler tells them apart by
    // the view it receives.
    view = Utils.findRequiredView(source, R.id.address_add, "method 'onViewClicked'");
    view2131296327 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.address_cancel, "method 'onViewClicked'");
    view2131296329 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageAddressSelectActivity target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAddressList = null;

    // Both listeners are removed, since only this binder holds these two views.
    view2131296327.setOnClickListener(null);
    view2131296327 = null;
    view2131296329.setOnClickListener(null);
    view2131296329 = null;
  }
}
