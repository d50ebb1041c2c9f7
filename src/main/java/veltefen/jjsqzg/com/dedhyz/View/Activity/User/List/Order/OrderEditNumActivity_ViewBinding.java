// Generated code from Butter Knife. Do not modify!
package veltefen.jjsqzg.com.dedhyz.View.Activity.User.List.Order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import java.lang.IllegalStateException;
import java.lang.Override;
import veltefen.jjsqzg.com.dedhyz.R;

/**
 * Binds the order number screen's title and code input, and routes the scan, back and submit
 * controls to one click handler until unbind.
 */
public class OrderEditNumActivity_ViewBinding implements Unbinder {
  private OrderEditNumActivity target;

  /**
   * Three fields keep the clickable views so unbind can remove their listeners.
   */
  private View view2131296931;

  private View view2131297061;

  private View view2131296365;

  @UiThread
  public OrderEditNumActivity_ViewBinding(OrderEditNumActivity target) {
    // Binding from the decor view requires the content view to be set beforehand.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderEditNumActivity_ViewBinding(final OrderEditNumActivity target, View source) {
    // Assigned before the lookups; a failed lookup leaves target only partly filled.
    this.target = target;

    View view;
    // Throws IllegalStateException naming the quoted field if the id is missing or the class
    // differs.
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mTopTitle'", TextView.class);
    target.mEtDeliverCode = Utils.findRequiredViewAsType(source, R.id.et_deliver_code, "field 'mEtDeliverCode'", EditText.class);
    // Scan control, clicked only, so no class check.
    view = Utils.findRequiredView(source, R.id.scan, "method 'onViewClicked'");
    view2131296931 = view;
    // Debounced with a flag shared across all three listeners, so a quick second tap, even on
    // submit, is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three listeners call the same method with the view handed to doClick; the handler
        // must read it to tell scan, back and submit apart.
        target.onViewClicked(p0);
      }
    });
    // Back control, same handler.
    view = Utils.findRequiredView(source, R.id.top_prev, "method 'onViewClicked'");
    view2131297061 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Submit control, same handler.
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
    view2131296365 = view;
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
    OrderEditNumActivity target = this.target;
    // Throws if unbind is called a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopTitle = null;
    target.mEtDeliverCode = null;

    // Listeners are detached so the views stop holding target through them.
    view2131296931.setOnClickListener(null);
    view2131296931 = null;
    view2131297061.setOnClickListener(null);
    view2131297061 = null;
    view2131296365.setOnClickListener(null);
    view2131296365 = null;
  }
}
