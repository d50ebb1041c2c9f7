// Generated code from Butter Knife. Do not modify!
package veltefen.jjsqzg.com.dedhyz.View.Activity.Complaint;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import java.lang.IllegalStateException;
import java.lang.Override;
import veltefen.jjsqzg.com.dedhyz.R;

/**
 * Butter Knife binder linking ComplaintActivity's view fields and its click handler to the layout.
 * The activity keeps the returned Unbinder and calls unbind once to release them.
 */
public class ComplaintActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is what makes a second unbind fail.
   */
  private ComplaintActivity target;

  /**
   * Kept only so unbind can detach the listener from the top_prev view.
   */
  private View view2131297061;

  private View view2131296366;

  @UiThread
  public ComplaintActivity_ViewBinding(ComplaintActivity target) {
    // Searches from the window's decor view, so ids are found anywhere in the activity window; the
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ComplaintActivity_ViewBinding(final ComplaintActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException quoting this description if top_prev is absent; castView throws
    // too if the view is not a LinearLayout.
    view = Utils.findRequiredView(source, R.id.top_prev, "field 'topPrev' and method 'onViewClicked'");
    target.topPrev = Utils.castView(view, R.id.top_prev, "field 'topPrev'", LinearLayout.class);
    view2131297061 = view;
    // The debouncing listener ignores clicks on debounced views until the main thread runs its
    // posted re-enable, so a rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", TextView.class);
    target.topAction = Utils.findRequiredViewAsType(source, R.id.top_action, "field 'topAction'", TextView.class);
    target.rvComplain = Utils.findRequiredViewAsType(source, R.id.rv_complain, "field 'rvComplain'", RecyclerView.class);
    // topPrev and btnSure share one onViewClicked, which has to tell them apart by the view it
    // receives.
    view = Utils.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'onViewClicked'");
    target.btnSure = Utils.castView(view, R.id.btn_sure, "field 'btnSure'", Button.class);
    view2131296366 = view;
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
    ComplaintActivity target = this.target;
    // Calling unbind twice throws instead of passing quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topPrev = null;
    target.topTitle = null;
    target.topAction = null;
    target.rvComplain = null;
    target.btnSure = null;

    // Removing listeners stops these views from keeping the activity reachable through the
    // anonymous listener objects.
    view2131297061.setOnClickListener(null);
    view2131297061 = null;
    view2131296366.setOnClickListener(null);
    view2131296366 = null;
  }
}
