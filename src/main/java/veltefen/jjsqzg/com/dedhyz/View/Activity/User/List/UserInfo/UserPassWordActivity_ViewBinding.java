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
 * Binds UserPassWordActivity's mobile, password and confirm-password EditTexts and its title. It
 * sends clicks on login_top_prev and login_button to the activity's onViewClicked(View). unbind
 * clears all of these.
 */
public class UserPassWordActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. Nulling it in unbind makes a second call fail.
   */
  private UserPassWordActivity target;

  /**
   * Holds login_top_prev, and the next field holds login_button, so unbind can detach their
   * listeners.
   */
  private View view2131296637;

  private View view2131296634;

  /**
   * Searches the decor view, so call it once the content view is in place.
   */
  @UiThread
  public UserPassWordActivity_ViewBinding(UserPassWordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserPassWordActivity_ViewBinding(final UserPassWordActivity target, View source) {
    this.target = target;

    View view;
    // The three text fields are only located and type-checked. No input listener is attached.
    target.editTextMobile = Utils.findRequiredViewAsType(source, R.id.edit_text_mobile, "field 'editTextMobile'", EditText.class);
    target.editTextPassword = Utils.findRequiredViewAsType(source, R.id.edit_text_password, "field 'editTextPassword'", EditText.class);
    target.editTextQpassword = Utils.findRequiredViewAsType(source, R.id.edit_text_qpassword, "field 'editTextQpassword'", EditText.class);
    target.loginTopTitle = Utils.findRequiredViewAsType(source, R.id.login_top_title, "field 'loginTopTitle'", TextView.class);
    // The back control here uses login_top_prev and the title uses login_top_title, not the
    // top_prev and top_title ids used elsewhere. The layout must contain these exact ids.
    view = Utils.findRequiredView(source, R.id.login_top_prev, "method 'onViewClicked'");
    view2131296637 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Both clickable views pass themselves to the same handler, which must check the id to tell
    // back from submit.
    view = Utils.findRequiredView(source, R.id.login_button, "method 'onViewClicked'");
    view2131296634 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Throws IllegalStateException if called twice. Overrides must call super.
   */
  @Override
  @CallSuper
  public void unbind() {
    UserPassWordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editTextMobile = null;
    target.editTextPassword = null;
    target.editTextQpassword = null;
    target.loginTopTitle = null;

    // The listeners captured the activity, so they are removed before their references are
    // cleared.
    view2131296637.setOnClickListener(null);
    view2131296637 = null;
    view2131296634.setOnClickListener(null);
    view2131296634 = null;
  }
}
