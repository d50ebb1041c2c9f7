// Generated code from Butter Knife. Do not modify!
package veltefen.jjsqzg.com.dedhyz.View.Activity.User.List.Wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import java.lang.IllegalStateException;
import java.lang.Override;
import veltefen.jjsqzg.com.dedhyz.R;

/**
 * Fills WalletActivity's fields for the top bar, the balance text and the action controls, and
 * sends clicks on the back control, the recharge button, the two icons and the
 * rll_wallet_pass_setting row to the activity's onViewClicked(View); unbind releases them.
 */
public class WalletActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; unbind uses null here to detect that it has already
   * run.
   */
  private WalletActivity target;

  /**
   * Each of these five fields keeps one view that got a listener, so unbind can remove it again.
   */
  private View view2131297061;

  private View view2131296369;

  private View view2131296565;

  private View view2131296566;

  private View view2131296906;

  @UiThread
  public WalletActivity_ViewBinding(WalletActivity target) {
    // Looks up views under the decor view, so setContentView must have run first or the required
    // lookups throw IllegalStateException.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WalletActivity_ViewBinding(final WalletActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming the field and method if the id is not
    // in the layout; castView throws if the view is not a LinearLayout.
    view = Utils.findRequiredView(source, R.id.top_prev, "field 'topPrev' and method 'onViewClicked'");
    target.topPrev = Utils.castView(view, R.id.top_prev, "field 'topPrev'", LinearLayout.class);
    view2131297061 = view;
    // The listener captures target, which is why the parameter is final; it ignores a repeat click
    // that comes before the previous click's reset.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // topTitle, topAction and tvWalletMoney are only stored; no listener is set on them.
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", TextView.class);
    target.topAction = Utils.findRequiredViewAsType(source, R.id.top_action, "field 'topAction'", TextView.class);
    target.tvWalletMoney = Utils.findRequiredViewAsType(source, R.id.tv_wallet_money, "field 'tvWalletMoney'", TextView.class);
    // Same pattern as the back control: one lookup for field and listener, both going to
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.btn_wallet_recharge, "field 'btnWalletRecharge' and method 'onViewClicked'");
    target.btnWalletRecharge = Utils.castView(view, R.id.btn_wallet_recharge, "field 'btnWalletRecharge'", Button.class);
    view2131296369 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The five listeners share one method, so the activity chooses the action by the clicked
        // view's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_wallet_explain, "field 'ivWalletExplain' and method 'onViewClicked'");
    target.ivWalletExplain = Utils.castView(view, R.id.iv_wallet_explain, "field 'ivWalletExplain'", ImageView.class);
    view2131296565 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_wallet_history, "field 'ivWalletHistory' and method 'onViewClicked'");
    target.ivWalletHistory = Utils.castView(view, R.id.iv_wallet_history, "field 'ivWalletHistory'", ImageView.class);
    view2131296566 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rll_wallet_pass_setting, "field 'rllWalletPassSetting' and method 'onViewClicked'");
    target.rllWalletPassSetting = Utils.castView(view, R.id.rll_wallet_pass_setting, "field 'rllWalletPassSetting'", RelativeLayout.class);
    view2131296906 = view;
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
    WalletActivity target = this.target;
    // Calling unbind again throws, so the owner must call it once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so a call made while this one runs, or later, fails the check
    // above.
    this.target = null;

    target.topPrev = null;
    target.topTitle = null;
    target.topAction = null;
    target.tvWalletMoney = null;
    target.btnWalletRecharge = null;
    target.ivWalletExplain = null;
    target.ivWalletHistory = null;
    target.rllWalletPassSetting = null;

    // Listeners are removed after the fields are nulled, using the view references kept in this
    // object.
    view2131297061.setOnClickListener(null);
    view2131297061 = null;
    view2131296369.setOnClickListener(null);
    view2131296369 = null;
    view2131296565.setOnClickListener(null);
    view2131296565 = null;
    view2131296566.setOnClickListener(null);
    view2131296566 = null;
    view2131296906.setOnClickListener(null);
    view2131296906 = null;
  }
}
