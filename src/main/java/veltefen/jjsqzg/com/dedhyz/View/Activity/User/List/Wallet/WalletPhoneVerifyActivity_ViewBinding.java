/*
 * Binds the wallet phone verification screen's views into fields of WalletPhoneVerifyActivity and
 * sends clicks on the back bar, the verify button and the confirm button to the activity's one
 * onViewClicked handler. The one-argument constructor searches the window's decor view and passes
 * it to the two-argument constructor. That constructor resolves each id, casts the view to its
 * declared widget type, and keeps the three clickable views so unbind can detach their listeners
 * later. unbind may run only once: it clears the target's fields and the listeners, and a second
 * call throws.
 */
package veltefen.jjsqzg.com.dedhyz.View.Activity.User.List.Wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import veltefen.jjsqzg.com.dedhyz.R;

public class WalletPhoneVerifyActivity_ViewBinding implements Unbinder {
  private WalletPhoneVerifyActivity target;

  /**
   * Keeps the top_prev view so unbind can remove its click listener after the target's fields are
   * cleared.
   */
  private View view2131297476;

  private View view2131296393;

  private View view2131296392;

  @UiThread
  public WalletPhoneVerifyActivity_ViewBinding(WalletPhoneVerifyActivity target) {
    // The decor view is the search root, so any id inside the activity's content layout can be
    // found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WalletPhoneVerifyActivity_ViewBinding(WalletPhoneVerifyActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description if the id is missing from the layout, so
    // a layout edit that drops this view shows up at bind time.
    view = Utils.findRequiredView(source, R.id.top_prev, "field 'topPrev' and method 'onViewClicked'");
    target.topPrev = Utils.castView(view, R.id.top_prev, "field 'topPrev'", LinearLayout.class);
    view2131297476 = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap does not run
    // onViewClicked twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three clickable views share this handler, and the activity tells them apart by the
        // id of p0.
        target.onViewClicked(p0);
      }
    });
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", TextView.class);
    target.topAction = Utils.findRequiredViewAsType(source, R.id.top_action, "field 'topAction'", TextView.class);
    target.etWalletPhone = Utils.findRequiredViewAsType(source, R.id.et_wallet_phone, "field 'etWalletPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_wallet_phone_vertify, "field 'btnWalletPhoneVertify' and method 'onViewClicked'");
    target.btnWalletPhoneVertify = Utils.castView(view, R.id.btn_wallet_phone_vertify, "field 'btnWalletPhoneVertify'", Button.class);
    view2131296393 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etWalletCode = Utils.findRequiredViewAsType(source, R.id.et_wallet_code, "field 'etWalletCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_wallet_phone_sure, "field 'btnWalletPhoneSure' and method 'onViewClicked'");
    target.btnWalletPhoneSure = Utils.castView(view, R.id.btn_wallet_phone_sure, "field 'btnWalletPhoneSure'", Button.class);
    view2131296392 = view;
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
    // The field is copied to a local and then nulled, so a second unbind finds null and throws
    // instead of clearing again.
    WalletPhoneVerifyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topPrev = null;
    target.topTitle = null;
    target.topAction = null;
    target.etWalletPhone = null;
    target.btnWalletPhoneVertify = null;
    target.etWalletCode = null;
    target.btnWalletPhoneSure = null;

    // The stored views are used here because the target's own fields were nulled just above.
    view2131297476.setOnClickListener(null);
    view2131297476 = null;
    view2131296393.setOnClickListener(null);
    view2131296393 = null;
    view2131296392.setOnClickListener(null);
    view2131296392 = null;
  }
}
