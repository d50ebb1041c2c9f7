/*
 * Wires a TelephoneRechargeActivity to its layout. It looks up the recharge list, title, action,
 * name, text and phone-input views under a source view and stores them in the activity's fields.
 * Clicks on the top action and top back views go to the activity's onViewClicked through debounced
 * listeners. unbind reverses all of this by clearing those fields and both click listeners, and it
 * can run only once per binding.
 */
package veltefen.jjsqzg.com.dedhyz.View.Activity.Index.TelephoneRecharge;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import veltefen.jjsqzg.com.dedhyz.R;

public class TelephoneRechargeActivity_ViewBinding implements Unbinder {
  private TelephoneRechargeActivity target;

  /**
   * Keeps the top_action view so unbind can detach its click listener.
   */
  private View view2131297473;

  /**
   * Keeps the top_prev view so unbind can detach its click listener; the activity has no field for
   * it.
   */
  private View view2131297476;

  @UiThread
  public TelephoneRechargeActivity_ViewBinding(TelephoneRechargeActivity target) {
    // Passes the window's decor view as the source, so every lookup searches the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TelephoneRechargeActivity_ViewBinding(final TelephoneRechargeActivity target,
      View source) {
    this.target = target;

    View view;
    target.mRechargeList = Utils.findRequiredViewAsType(source, R.id.recharge_list, "field 'mRechargeList'", RecyclerView.class);
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mTopTitle'", TextView.class);
    // The description string names both the field and the handler, so a missing view produces an
    // error that says what it was needed for.
    view = Utils.findRequiredView(source, R.id.top_action, "field 'mTopAction' and method 'onViewClicked'");
    target.mTopAction = Utils.castView(view, R.id.top_action, "field 'mTopAction'", TextView.class);
    view2131297473 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvTelName = Utils.findRequiredViewAsType(source, R.id.tv_tel_name, "field 'mTvTelName'", TextView.class);
    target.mTvTelText = Utils.findRequiredViewAsType(source, R.id.tv_tel_text, "field 'mTvTelText'", TextView.class);
    target.mEtTelPhone = Utils.findRequiredViewAsType(source, R.id.et_tel_phone, "field 'mEtTelPhone'", EditText.class);
    // top_prev is looked up only to attach the click handler, so no activity field is assigned.
    view = Utils.findRequiredView(source, R.id.top_prev, "method 'onViewClicked'");
    view2131297476 = view;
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
    TelephoneRechargeActivity target = this.target;
    // A second call fails here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRechargeList = null;
    target.mTopTitle = null;
    target.mTopAction = null;
    target.mTvTelName = null;
    target.mTvTelText = null;
    target.mEtTelPhone = null;

    // Removing the listeners drops the anonymous listeners' references to the activity as well as
    // the views.
    view2131297473.setOnClickListener(null);
    view2131297473 = null;
    view2131297476.setOnClickListener(null);
    view2131297476 = null;
  }
}
