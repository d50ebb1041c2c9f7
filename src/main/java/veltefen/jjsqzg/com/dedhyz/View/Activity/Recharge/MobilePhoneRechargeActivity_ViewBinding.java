/*
 * Connects MobilePhoneRechargeActivity's fields to views in its layout and sends clicks on the
 * top_prev row and the contact icon to its onViewClicked. The constructor looks up each view by
 * id; Utils throws if a view is missing or has the wrong type. It also keeps the two clicked views
 * so unbind can detach their listeners. unbind clears every field and may run only once.
 */
package veltefen.jjsqzg.com.dedhyz.View.Activity.Recharge;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import veltefen.jjsqzg.com.dedhyz.R;

public class MobilePhoneRechargeActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value marks the bindings as already
   * cleared.
   */
  private MobilePhoneRechargeActivity target;

  /**
   * Holds the top_prev view so that unbind can remove its click listener.
   */
  private View view2131297476;

  /**
   * Holds the et_mobilephone_contact view so that unbind can remove its click listener.
   */
  private View view2131296584;

  @UiThread
  public MobilePhoneRechargeActivity_ViewBinding(MobilePhoneRechargeActivity target) {
    // Uses the window's decor view as the search root, so ids are looked up across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MobilePhoneRechargeActivity_ViewBinding(final MobilePhoneRechargeActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not found. The description string names the field and
    // the method for that error message.
    view = Utils.findRequiredView(source, R.id.top_prev, "field 'topPrev' and method 'onViewClicked'");
    target.topPrev = Utils.castView(view, R.id.top_prev, "field 'topPrev'", LinearLayout.class);
    view2131297476 = view;
    // DebouncingOnClickListener ignores taps that come too soon after one it accepted. doClick
    // passes the view on, so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", TextView.class);
    target.topAction = Utils.findRequiredViewAsType(source, R.id.top_action, "field 'topAction'", TextView.class);
    target.etMobilephoneRecharge = Utils.findRequiredViewAsType(source, R.id.et_mobilephone_recharge, "field 'etMobilephoneRecharge'", EditText.class);
    view = Utils.findRequiredView(source, R.id.et_mobilephone_contact, "field 'etMobilephoneContact' and method 'onViewClicked'");
    // etMobilephoneContact is cast to ImageView, so the layout must use an ImageView for this id
    // or binding throws.
    target.etMobilephoneContact = Utils.castView(view, R.id.et_mobilephone_contact, "field 'etMobilephoneContact'", ImageView.class);
    view2131296584 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvMobilephone = Utils.findRequiredViewAsType(source, R.id.rv_mobilephone, "field 'rvMobilephone'", RecyclerView.class);
    target.tvMobilephoneServer = Utils.findRequiredViewAsType(source, R.id.tv_mobilephone_server, "field 'tvMobilephoneServer'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MobilePhoneRechargeActivity target = this.target;
    // A second call to unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topPrev = null;
    target.topTitle = null;
    target.topAction = null;
    target.etMobilephoneRecharge = null;
    target.etMobilephoneContact = null;
    target.rvMobilephone = null;
    target.tvMobilephoneServer = null;

    // Each listener is removed before its view reference is dropped, so the view stops calling
    // back into the activity.
    view2131297476.setOnClickListener(null);
    view2131297476 = null;
    view2131296584.setOnClickListener(null);
    view2131296584 = null;
  }
}
