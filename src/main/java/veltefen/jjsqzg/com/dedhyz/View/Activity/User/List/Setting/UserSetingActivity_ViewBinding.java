// Generated code from Butter Knife. Do not modify!
package veltefen.jjsqzg.com.dedhyz.View.Activity.User.List.Setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import java.lang.IllegalStateException;
import java.lang.Override;
import veltefen.jjsqzg.com.dedhyz.Controller.UiView.TableListView;
import veltefen.jjsqzg.com.dedhyz.R;

/**
 * Binds UserSetingActivity's TableListView, title and root layout, and sends top_prev clicks to
 * the activity's no-argument onViewClicked(). unbind nulls these fields and detaches the listener.
 */
public class UserSetingActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It is null after unbind, and that null blocks a second unbind.
   */
  private UserSetingActivity target;

  /**
   * top_prev, the only clickable view here. It has no activity field, so this reference is the
   * only one for unbinding.
   */
  private View view2131297061;

  /**
   * Searches the whole window through its decor view, so call it after setContentView.
   */
  @UiThread
  public UserSetingActivity_ViewBinding(UserSetingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserSetingActivity_ViewBinding(final UserSetingActivity target, View source) {
    this.target = target;

    View view;
    // The settings list is cast to the project's TableListView. A plain list view in the layout
    // would fail this cast at bind time.
    target.userSetingList = Utils.findRequiredViewAsType(source, R.id.user_seting_list, "field 'userSetingList'", TableListView.class);
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", TextView.class);
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'mRootView'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.top_prev, "method 'onViewClicked'");
    view2131297061 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // No view is passed because only one view routes to this handler.
        target.onViewClicked();
      }
    });
  }

  /**
   * One call per binding. Overriding subclasses must call super.
   */
  @Override
  @CallSuper
  public void unbind() {
    UserSetingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userSetingList = null;
    target.topTitle = null;
    target.mRootView = null;

    // The listener captured the activity, so it is detached before the reference is dropped.
    view2131297061.setOnClickListener(null);
    view2131297061 = null;
  }
}
