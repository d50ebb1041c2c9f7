/*
 * Binds LoginActivity's three text fields to their views. It also attaches click listeners to the
 * login button, the top back button, the password link and the register link, each calling its
 * matching activity method with no argument. The four clicked views are kept in fields so that
 * unbind can remove their listeners. unbind also nulls the text fields and throws if it is called
 * twice.
 */
package veltefen.jjsqzg.com.dedhyz.View.Activity.Reg;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import veltefen.jjsqzg.com.dedhyz.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound. unbind sets it to null first, so a later call can tell the bindings are
   * gone.
   */
  private LoginActivity target;

  /**
   * The login_button view, kept so unbind can remove its listener.
   */
  private View view2131296871;

  /**
   * The login_top_prev view, kept so unbind can remove its listener.
   */
  private View view2131296874;

  /**
   * The login_password view, kept so unbind can remove its listener.
   */
  private View view2131296872;

  /**
   * The login_reg view, kept so unbind can remove its listener.
   */
  private View view2131296873;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Looks up ids from the decor view, covering the whole window's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.loginTopTitle = Utils.findRequiredViewAsType(source, R.id.login_top_title, "field 'loginTopTitle'", TextView.class);
    target.editTextMobile = Utils.findRequiredViewAsType(source, R.id.edit_text_mobile, "field 'editTextMobile'", EditText.class);
    target.editTextPassword = Utils.findRequiredViewAsType(source, R.id.edit_text_password, "field 'editTextPassword'", EditText.class);
    // Only a method is bound for this id, so no field is assigned and the view is never cast.
    view = Utils.findRequiredView(source, R.id.login_button, "method 'onClick'");
    view2131296871 = view;
    // The debouncing listener drops taps that arrive too soon after one it handled, so a quick
    // double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.login_top_prev, "method 'loginTopPrev'");
    view2131296874 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loginTopPrev();
      }
    });
    view = Utils.findRequiredView(source, R.id.login_password, "method 'loginPassWordClick'");
    view2131296872 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loginPassWordClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.login_reg, "method 'loginRegClick'");
    view2131296873 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loginRegClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loginTopTitle = null;
    target.editTextMobile = null;
    target.editTextPassword = null;

    // Each listener is cleared before its reference is dropped, so the views stop calling into the
    // activity.
    view2131296871.setOnClickListener(null);
    view2131296871 = null;
    view2131296874.setOnClickListener(null);
    view2131296874 = null;
    view2131296872.setOnClickListener(null);
    view2131296872 = null;
    view2131296873.setOnClickListener(null);
    view2131296873 = null;
  }
}
