/*
 * Wires ResetPassActivity's view fields and click handlers to views found under a source view, and
 * unwires them in unbind. The constructor looks up each view by id and assigns it to the activity
 * field. It also keeps each clickable view in a field of its own so unbind can clear its listener.
 * Every listener is a DebouncingOnClickListener forwarding to activity methods.
 */
package veltefen.jjsqzg.com.dedhyz.View.Activity.Reg;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import veltefen.jjsqzg.com.dedhyz.R;

public class ResetPassActivity_ViewBinding implements Unbinder {
  private ResetPassActivity target;

  private View view2131296617;

  private View view2131296952;

  private View view2131296874;

  @UiThread
  public ResetPassActivity_ViewBinding(ResetPassActivity target) {
    // With only the activity given, the search covers the whole window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResetPassActivity_ViewBinding(final ResetPassActivity target, View source) {
    this.target = target;

    View view;
    // Fails if the id is absent or the view has another type, and the quoted text names the field
    // in that error.
    target.loginTopTitle = Utils.findRequiredViewAsType(source, R.id.login_top_title, "field 'loginTopTitle'", TextView.class);
    target.editTextMobile = Utils.findRequiredViewAsType(source, R.id.edit_text_mobile, "field 'editTextMobile'", EditText.class);
    target.editTextVerificationCode = Utils.findRequiredViewAsType(source, R.id.edit_text_verification_code, "field 'editTextVerificationCode'", EditText.class);
    // The code button is both a field and a click target, so it is found once, cast, and then
    // given its listener.
    view = Utils.findRequiredView(source, R.id.get_verification_code_button, "field 'verificationCodeButton' and method 'verificationCodeOnClick'");
    target.verificationCodeButton = Utils.castView(view, R.id.get_verification_code_button, "field 'verificationCodeButton'", Button.class);
    view2131296617 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.verificationCodeOnClick();
      }
    });
    target.editTextPassword = Utils.findRequiredViewAsType(source, R.id.edit_text_password, "field 'editTextPassword'", EditText.class);
    target.mEditTextRepassword = Utils.findRequiredViewAsType(source, R.id.edit_text_repassword, "field 'mEditTextRepassword'", EditText.class);
    // One listener serves both annotated methods of the next-step button.
    view = Utils.findRequiredView(source, R.id.next_step_button, "method 'nextStepOnClick' and method 'onRegClicked'");
    view2131296952 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // nextStepOnClick and then onRegClicked run, in that order, on every tap the listener
        // passes through.
        target.nextStepOnClick();
        target.onRegClicked();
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
  }

  @Override
  @CallSuper
  public void unbind() {
    ResetPassActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loginTopTitle = null;
    target.editTextMobile = null;
    target.editTextVerificationCode = null;
    target.verificationCodeButton = null;
    target.editTextPassword = null;
    target.mEditTextRepassword = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // listeners.
    view2131296617.setOnClickListener(null);
    view2131296617 = null;
    view2131296952.setOnClickListener(null);
    view2131296952 = null;
    view2131296874.setOnClickListener(null);
    view2131296874 = null;
  }
}
