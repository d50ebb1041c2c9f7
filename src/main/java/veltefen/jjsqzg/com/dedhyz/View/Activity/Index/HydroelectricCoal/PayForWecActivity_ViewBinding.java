// Generated code from Butter Knife. Do not modify!
package veltefen.jjsqzg.com.dedhyz.View.Activity.Index.HydroelectricCoal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import java.lang.IllegalStateException;
import java.lang.Override;
import veltefen.jjsqzg.com.dedhyz.R;

/**
 * Binds PayForWecActivity's payment form fields (icon, name, address, company, account number,
 * amount). Taps on address, company, company select, back and next all go to one
 * onViewClicked(View).
 */
public class PayForWecActivity_ViewBinding implements Unbinder {
  /**
   * Nulled in unbind; a later unbind then throws.
   */
  private PayForWecActivity target;

  private View view2131296758;

  private View view2131296761;

  private View view2131297061;

  private View view2131296762;

  private View view2131296768;

  @UiThread
  public PayForWecActivity_ViewBinding(PayForWecActivity target) {
    // Looks up ids from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayForWecActivity_ViewBinding(final PayForWecActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException, quoting its description, if the id is
    // missing or the view has the wrong class.
    target.mPayIcon = Utils.findRequiredViewAsType(source, R.id.pay_icon, "field 'mPayIcon'", ImageView.class);
    target.mPayName = Utils.findRequiredViewAsType(source, R.id.pay_name, "field 'mPayName'", TextView.class);
    // mPayAddress is a field and also a click source.
    view = Utils.findRequiredView(source, R.id.pay_address, "field 'mPayAddress' and method 'onViewClicked'");
    target.mPayAddress = Utils.castView(view, R.id.pay_address, "field 'mPayAddress'", TextView.class);
    view2131296758 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // pay_company and pay_company_select are separate views that both reach onViewClicked; the
    // handler has to tell them apart by id.
    view = Utils.findRequiredView(source, R.id.pay_company, "field 'mPayCompany' and method 'onViewClicked'");
    target.mPayCompany = Utils.castView(view, R.id.pay_company, "field 'mPayCompany'", TextView.class);
    view2131296761 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field mPayId is bound from R.id.pay_num; the names differ, so a change to the layout
    // must target pay_num.
    target.mPayId = Utils.findRequiredViewAsType(source, R.id.pay_num, "field 'mPayId'", EditText.class);
    // Both inputs are plain EditText fields. The binder adds no input handling, so reading and
    // checking the typed values is left to the activity.
    target.mPayMoney = Utils.findRequiredViewAsType(source, R.id.pay_money, "field 'mPayMoney'", EditText.class);
    view = Utils.findRequiredView(source, R.id.top_prev, "method 'onViewClicked'");
    view2131297061 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_company_select, "method 'onViewClicked'");
    view2131296762 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // pay_next gets a listener only, with no field.
    view = Utils.findRequiredView(source, R.id.pay_next, "method 'onViewClicked'");
    view2131296768 = view;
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
    PayForWecActivity target = this.target;
    // Throws if bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears all six fields so the activity no longer holds its views.
    target.mPayIcon = null;
    target.mPayName = null;
    target.mPayAddress = null;
    target.mPayCompany = null;
    target.mPayId = null;
    target.mPayMoney = null;

    // Only the five clickable views had listeners; the icon, name and the two EditTexts had none
    // to remove.
    view2131296758.setOnClickListener(null);
    view2131296758 = null;
    view2131296761.setOnClickListener(null);
    view2131296761 = null;
    view2131297061.setOnClickListener(null);
    view2131297061 = null;
    view2131296762.setOnClickListener(null);
    view2131296762 = null;
    view2131296768.setOnClickListener(null);
    view2131296768 = null;
  }
}
