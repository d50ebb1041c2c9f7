/*
 * Binds the set-password screen's views into fields of WalletSetPassActivity: the header views,
 * the two VerifyEditView password entries and the confirm button. Clicks on the back bar and the
 * confirm button go to the activity's onViewClicked. The decor-view constructor passes to the
 * two-argument one, which keeps the two clickable views so unbind can remove their listeners.
 * unbind may run only once and throws on a repeat call.
 */
package veltefen.jjsqzg.com.dedhyz.View.Activity.User.List.Wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import veltefen.jjsqzg.com.dedhyz.Controller.UiView.VerifyEditView;
import veltefen.jjsqzg.com.dedhyz.R;

public class WalletSetPassActivity_ViewBinding implements Unbinder {
  private WalletSetPassActivity target;

  /**
   * Keeps the top_prev view so its listener can be removed in unbind.
   */
  private View view2131297476;

  /**
   * Keeps the confirm button view for the same listener cleanup.
   */
  private View view2131296395;

  @UiThread
  public WalletSetPassActivity_ViewBinding(WalletSetPassActivity target) {
    // Searches from the decor view so ids anywhere in the content layout resolve.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WalletSetPassActivity_ViewBinding(WalletSetPassActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.top_prev, "field 'topPrev' and method 'onViewClicked'");
    target.topPrev = Utils.castView(view, R.id.top_prev, "field 'topPrev'", LinearLayout.class);
    view2131297476 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", TextView.class);
    target.topAction = Utils.findRequiredViewAsType(source, R.id.top_action, "field 'topAction'", TextView.class);
    // Both password fields are cast to the custom VerifyEditView type, so the layout must declare
    // that class at these ids or binding fails.
    target.edtTxtVerify = Utils.findRequiredViewAsType(source, R.id.edtTxtVerify, "field 'edtTxtVerify'", VerifyEditView.class);
    target.edtTxtVerifySure = Utils.findRequiredViewAsType(source, R.id.edtTxtVerify_sure, "field 'edtTxtVerifySure'", VerifyEditView.class);
    view = Utils.findRequiredView(source, R.id.btn_wallst_set_pass_sure, "field 'btnWallstSetPassSure' and method 'onViewClicked'");
    target.btnWallstSetPassSure = Utils.castView(view, R.id.btn_wallst_set_pass_sure, "field 'btnWallstSetPassSure'", Button.class);
    view2131296395 = view;
    // The debouncing listener stops a fast double tap from sending the password request twice.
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
    // The target is nulled before its fields are cleared, which makes any later unbind throw.
    WalletSetPassActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topPrev = null;
    target.topTitle = null;
    target.topAction = null;
    target.edtTxtVerify = null;
    target.edtTxtVerifySure = null;
    target.btnWallstSetPassSure = null;

    // Listeners are detached through the stored views, because the target's fields were just set
    // to null.
    view2131297476.setOnClickListener(null);
    view2131297476 = null;
    view2131296395.setOnClickListener(null);
    view2131296395 = null;
  }
}
