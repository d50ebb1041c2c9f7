// Generated code from Butter Knife. Do not modify!
package veltefen.jjsqzg.com.dedhyz.View.Activity.Crash;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import java.lang.IllegalStateException;
import java.lang.Override;
import veltefen.jjsqzg.com.dedhyz.R;

/**
 * Binds CrashActivity's error-detail button as a field and routes it, together with the close and
 * restart views, to a single onViewClicked(View).
 */
public class CrashActivity_ViewBinding implements Unbinder {
  private CrashActivity target;

  private View view2131296450;

  private View view2131296382;

  private View view2131296879;

  @UiThread
  public CrashActivity_ViewBinding(CrashActivity target) {
    // Searches the whole window from the decor view; the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CrashActivity_ViewBinding(final CrashActivity target, View source) {
    this.target = target;

    View view;
    // A missing error_detail, or one that is not a Button, throws IllegalStateException carrying
    // this description.
    view = Utils.findRequiredView(source, R.id.error_detail, "field 'mErrorDetail' and method 'onViewClicked'");
    target.mErrorDetail = Utils.castView(view, R.id.error_detail, "field 'mErrorDetail'", Button.class);
    view2131296450 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // close and restart get a listener but no field, so the activity only meets them as the view
    // passed to onViewClicked.
    view = Utils.findRequiredView(source, R.id.close, "method 'onViewClicked'");
    view2131296382 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.restart, "method 'onViewClicked'");
    view2131296879 = view;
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
    CrashActivity target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only mErrorDetail is a field; close and restart have nothing to clear on the activity.
    target.mErrorDetail = null;

    // All three listeners are cleared, including the two field-less views, because only this
    // binder holds references to them.
    view2131296450.setOnClickListener(null);
    view2131296450 = null;
    view2131296382.setOnClickListener(null);
    view2131296382 = null;
    view2131296879.setOnClickListener(null);
    view2131296879 = null;
  }
}
