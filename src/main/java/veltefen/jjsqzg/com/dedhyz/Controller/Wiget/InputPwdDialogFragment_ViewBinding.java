// Generated code from Butter Knife. Do not modify!
package veltefen.jjsqzg.com.dedhyz.Controller.Wiget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import java.lang.IllegalStateException;
import java.lang.Override;
import veltefen.jjsqzg.com.dedhyz.Controller.UiView.VerifyEditView;
import veltefen.jjsqzg.com.dedhyz.R;

/**
 * Binding for InputPwdDialogFragment: the constructor fills the fragment's password box and
 * keyboard fields from the inflated view and routes clicks on the finish row to onViewClicked;
 * unbind undoes all three.
 */
public class InputPwdDialogFragment_ViewBinding implements Unbinder {
  private InputPwdDialogFragment target;

  private View view2131296886;

  @UiThread
  public InputPwdDialogFragment_ViewBinding(final InputPwdDialogFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from the layout or the view has a
    // different type, so the layout must contain both views.
    target.mInputPwdBox = Utils.findRequiredViewAsType(source, R.id.input_pwd_box, "field 'mInputPwdBox'", VerifyEditView.class);
    target.mInputPwdKeyboard = Utils.findRequiredViewAsType(source, R.id.input_pwd_keyboard, "field 'mInputPwdKeyboard'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rl_finish, "method 'onViewClicked'");
    view2131296886 = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InputPwdDialogFragment target = this.target;
    // Works only once; a second call throws. Nulling the fields and removing the listener stops
    // the fragment and the row from holding each other.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mInputPwdBox = null;
    target.mInputPwdKeyboard = null;

    view2131296886.setOnClickListener(null);
    view2131296886 = null;
  }
}
