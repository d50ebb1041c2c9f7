// Generated code from Butter Knife. Do not modify!
package veltefen.jjsqzg.com.dedhyz.View.Activity.User.List.UserInfo;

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
 * Binds UserInfoNameActivity's title and name EditText. top_prev calls onViewClicked() and
 * view_name_button calls onViewNameButtonClicked(), both without arguments. unbind clears both
 * fields and both listeners.
 */
public class UserInfoNameActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. unbind sets it to null, so a second unbind throws.
   */
  private UserInfoNameActivity target;

  /**
   * Kept only so unbind can remove this view's listener. The next field does the same for
   * view_name_button.
   */
  private View view2131297061;

  private View view2131297255;

  /**
   * Uses the window's decor view, so call it after setContentView.
   */
  @UiThread
  public UserInfoNameActivity_ViewBinding(UserInfoNameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserInfoNameActivity_ViewBinding(final UserInfoNameActivity target, View source) {
    this.target = target;

    View view;
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", TextView.class);
    // The name is an EditText. This binding attaches no text watcher, so its contents are read
    // only when the activity chooses.
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.top_prev, "method 'onViewClicked'");
    view2131297061 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // This view's handler differs from the back view's, so no view argument is needed to tell them
    // apart.
    view = Utils.findRequiredView(source, R.id.view_name_button, "method 'onViewNameButtonClicked'");
    view2131297255 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewNameButtonClicked();
      }
    });
  }

  /**
   * Throws IllegalStateException on a second call. Subclasses must call super.
   */
  @Override
  @CallSuper
  public void unbind() {
    UserInfoNameActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTitle = null;
    target.userName = null;

    // Detaching each listener releases the activity it captured.
    view2131297061.setOnClickListener(null);
    view2131297061 = null;
    view2131297255.setOnClickListener(null);
    view2131297255 = null;
  }
}
