/*
 * Connects WalletBillActivity's annotated fields to views found under a root view, and routes
 * clicks on the back control and the four period buttons to onViewClicked. Each clickable view is
 * kept in a field of its own so that unbind can detach its listener. unbind nulls the activity's
 * view fields and works only once; a second call throws IllegalStateException.
 */
package veltefen.jjsqzg.com.dedhyz.View.Activity.User.List.Wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import veltefen.jjsqzg.com.dedhyz.R;

public class WalletBillActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; set to null by unbind to mark the bindings as cleared.
   */
  private WalletBillActivity target;

  /**
   * The clickable views are kept here only so that unbind can remove their listeners.
   */
  private View view2131297476;

  private View view2131297785;

  private View view2131297786;

  private View view2131297787;

  private View view2131297788;

  @UiThread
  public WalletBillActivity_ViewBinding(WalletBillActivity target) {
    // With no root given, the activity's decor view is the search root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WalletBillActivity_ViewBinding(final WalletBillActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is missing, and the description names the field and
    // method for that error message.
    view = Utils.findRequiredView(source, R.id.top_prev, "field 'topPrev' and method 'onViewClicked'");
    target.topPrev = Utils.castView(view, R.id.top_prev, "field 'topPrev'", LinearLayout.class);
    view2131297476 = view;
    // ButterKnife's debouncing listener folds rapid repeat taps together before they reach
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that have no click handler are only looked up and cast to their declared type.
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", TextView.class);
    target.topAction = Utils.findRequiredViewAsType(source, R.id.top_action, "field 'topAction'", TextView.class);
    target.rvWalletBill = Utils.findRequiredViewAsType(source, R.id.rv_wallet_bill, "field 'rvWalletBill'", RecyclerView.class);
    target.srlWalletBill = Utils.findRequiredViewAsType(source, R.id.srl_wallet_bill, "field 'srlWalletBill'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.wallet_bill_time1, "field 'walletBillTime1' and method 'onViewClicked'");
    target.walletBillTime1 = Utils.castView(view, R.id.wallet_bill_time1, "field 'walletBillTime1'", TextView.class);
    view2131297785 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wallet_bill_time2, "field 'walletBillTime2' and method 'onViewClicked'");
    target.walletBillTime2 = Utils.castView(view, R.id.wallet_bill_time2, "field 'walletBillTime2'", TextView.class);
    view2131297786 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wallet_bill_time3, "field 'walletBillTime3' and method 'onViewClicked'");
    target.walletBillTime3 = Utils.castView(view, R.id.wallet_bill_time3, "field 'walletBillTime3'", TextView.class);
    view2131297787 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wallet_bill_time4, "field 'walletBillTime4' and method 'onViewClicked'");
    target.walletBillTime4 = Utils.castView(view, R.id.wallet_bill_time4, "field 'walletBillTime4'", TextView.class);
    view2131297788 = view;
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
    WalletBillActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding on to its views after unbinding.
    target.topPrev = null;
    target.topTitle = null;
    target.topAction = null;
    target.rvWalletBill = null;
    target.srlWalletBill = null;
    target.walletBillTime1 = null;
    target.walletBillTime2 = null;
    target.walletBillTime3 = null;
    target.walletBillTime4 = null;

    // Removing each listener stops the views from calling back into the activity.
    view2131297476.setOnClickListener(null);
    view2131297476 = null;
    view2131297785.setOnClickListener(null);
    view2131297785 = null;
    view2131297786.setOnClickListener(null);
    view2131297786 = null;
    view2131297787.setOnClickListener(null);
    view2131297787 = null;
    view2131297788.setOnClickListener(null);
    view2131297788 = null;
  }
}
