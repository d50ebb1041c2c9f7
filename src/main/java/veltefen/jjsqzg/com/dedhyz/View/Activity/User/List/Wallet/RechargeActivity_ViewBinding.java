// Generated code from Butter Knife. Do not modify!
package veltefen.jjsqzg.com.dedhyz.View.Activity.User.List.Wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.github.lguipeng.library.animcheckbox.AnimCheckBox;
import java.lang.IllegalStateException;
import java.lang.Override;
import veltefen.jjsqzg.com.dedhyz.R;

/**
 * Fills RechargeActivity's view fields from its layout and sends clicks on the rll_recharge_ali
 * row, the rll_recharge_wechat row, the recharge button and the back control to the activity's
 * single onViewClicked(View); unbind undoes both steps.
 */
public class RechargeActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind; a null value here means the bindings are
   * already released, which unbind checks.
   */
  private RechargeActivity target;

  /**
   * This and the three View fields below each keep one clickable view, so unbind can still detach
   * its listener after the activity's fields are nulled.
   */
  private View view2131296900;

  private View view2131296901;

  private View view2131296363;

  private View view2131297061;

  /**
   * Searches from the window's decor view, so the activity's content view must be set before this
   * runs, or each required lookup throws IllegalStateException.
   */
  @UiThread
  public RechargeActivity_ViewBinding(RechargeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RechargeActivity_ViewBinding(final RechargeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is missing or the view has
    // another type; the quoted text only names the field in that message.
    target.etRechargeMoney = Utils.findRequiredViewAsType(source, R.id.et_recharge_money, "field 'etRechargeMoney'", EditText.class);
    // The checkboxes are only stored; no listener is set on them here, the click bindings are on
    // the two rows.
    target.checkboxAli = Utils.findRequiredViewAsType(source, R.id.checkbox_ali, "field 'checkboxAli'", AnimCheckBox.class);
    // One lookup serves both the field and the listener; castView then checks the type.
    view = Utils.findRequiredView(source, R.id.rll_recharge_ali, "field 'rllRechargeAli' and method 'onViewClicked'");
    target.rllRechargeAli = Utils.castView(view, R.id.rll_recharge_ali, "field 'rllRechargeAli'", RelativeLayout.class);
    view2131296900 = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous click's reset has
    // run, so a rapid double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners call the same method with the clicked view, so the activity must tell
        // them apart by id.
        target.onViewClicked(p0);
      }
    });
    target.checkboxWechat = Utils.findRequiredViewAsType(source, R.id.checkbox_wechat, "field 'checkboxWechat'", AnimCheckBox.class);
    view = Utils.findRequiredView(source, R.id.rll_recharge_wechat, "field 'rllRechargeWechat' and method 'onViewClicked'");
    target.rllRechargeWechat = Utils.castView(view, R.id.rll_recharge_wechat, "field 'rllRechargeWechat'", RelativeLayout.class);
    view2131296901 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_recharge, "field 'btnRecharge' and method 'onViewClicked'");
    target.btnRecharge = Utils.castView(view, R.id.btn_recharge, "field 'btnRecharge'", Button.class);
    view2131296363 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.top_prev, "field 'topPrev' and method 'onViewClicked'");
    target.topPrev = Utils.castView(view, R.id.top_prev, "field 'topPrev'", LinearLayout.class);
    view2131297061 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", TextView.class);
    target.topAction = Utils.findRequiredViewAsType(source, R.id.top_action, "field 'topAction'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RechargeActivity target = this.target;
    // A second call to unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etRechargeMoney = null;
    target.checkboxAli = null;
    target.rllRechargeAli = null;
    target.checkboxWechat = null;
    target.rllRechargeWechat = null;
    target.btnRecharge = null;
    target.topPrev = null;
    target.topTitle = null;
    target.topAction = null;

    // Removing the listeners drops the references the anonymous listeners hold to target, which
    // the views would otherwise keep alive.
    view2131296900.setOnClickListener(null);
    view2131296900 = null;
    view2131296901.setOnClickListener(null);
    view2131296901 = null;
    view2131296363.setOnClickListener(null);
    view2131296363 = null;
    view2131297061.setOnClickListener(null);
    view2131297061 = null;
  }
}
