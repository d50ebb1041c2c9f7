/*
 * Binds DividendDetailActivity's views and click handlers for ButterKnife and removes them again
 * on unbind. The constructor finds each required view under the given root, casts it and stores it
 * in the activity's field. It also attaches debouncing click listeners that send the four period
 * tabs to onViewClicked and top_prev to onTopPre. Each clickable view is also kept in a field of
 * its own so unbind can detach its listener. unbind clears the activity's fields and those
 * references, and it can run only once.
 */
package veltefen.jjsqzg.com.dedhyz.View.Activity.User.List.Dividend;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import veltefen.jjsqzg.com.dedhyz.R;

public class DividendDetailActivity_ViewBinding implements Unbinder {
  /**
   * Cleared on unbind; null means the binding has already been released.
   */
  private DividendDetailActivity target;

  /**
   * Kept only so unbind can remove this view's click listener. The other view fields below serve
   * the same purpose.
   */
  private View view2131297785;

  private View view2131297786;

  private View view2131297787;

  private View view2131297788;

  private View view2131297476;

  @UiThread
  public DividendDetailActivity_ViewBinding(DividendDetailActivity target) {
    // Uses the window's decor view as the root for the search, so every bound id must be inside
    // the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DividendDetailActivity_ViewBinding(final DividendDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type. The string
    // names the field in that error message.
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mTopTitle'", TextView.class);
    target.mRvDetailList = Utils.findRequiredViewAsType(source, R.id.rv_wallet_bill, "field 'mRvDetailList'", RecyclerView.class);
    target.mSrlDetai = Utils.findRequiredViewAsType(source, R.id.srl_wallet_bill, "field 'mSrlDetai'", SwipeRefreshLayout.class);
    // A view that is both a field and a click target is looked up once, then cast and wired.
    view = Utils.findRequiredView(source, R.id.wallet_bill_time1, "field 'mWalletBillTime1' and method 'onViewClicked'");
    target.mWalletBillTime1 = Utils.castView(view, R.id.wallet_bill_time1, "field 'mWalletBillTime1'", TextView.class);
    view2131297785 = view;
    // DebouncingOnClickListener ignores further clicks until it turns itself back on in a later
    // main-thread pass, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wallet_bill_time2, "field 'mWalletBillTime2' and method 'onViewClicked'");
    target.mWalletBillTime2 = Utils.castView(view, R.id.wallet_bill_time2, "field 'mWalletBillTime2'", TextView.class);
    view2131297786 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wallet_bill_time3, "field 'mWalletBillTime3' and method 'onViewClicked'");
    target.mWalletBillTime3 = Utils.castView(view, R.id.wallet_bill_time3, "field 'mWalletBillTime3'", TextView.class);
    view2131297787 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wallet_bill_time4, "field 'mWalletBillTime4' and method 'onViewClicked'");
    target.mWalletBillTime4 = Utils.castView(view, R.id.wallet_bill_time4, "field 'mWalletBillTime4'", TextView.class);
    view2131297788 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // top_prev has no field on the activity, so it is found and wired but not cast.
    view = Utils.findRequiredView(source, R.id.top_prev, "method 'onTopPre'");
    view2131297476 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTopPre();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DividendDetailActivity target = this.target;
    // A second call to unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields are cleared, so the check above catches any repeat call.
    this.target = null;

    // The activity's view fields stop pointing into the view tree.
    target.mTopTitle = null;
    target.mRvDetailList = null;
    target.mSrlDetai = null;
    target.mWalletBillTime1 = null;
    target.mWalletBillTime2 = null;
    target.mWalletBillTime3 = null;
    target.mWalletBillTime4 = null;

    // Removing the listeners means the views no longer hold inner classes that refer to the
    // activity.
    view2131297785.setOnClickListener(null);
    view2131297785 = null;
    view2131297786.setOnClickListener(null);
    view2131297786 = null;
    view2131297787.setOnClickListener(null);
    view2131297787 = null;
    view2131297788.setOnClickListener(null);
    view2131297788 = null;
    view2131297476.setOnClickListener(null);
    view2131297476 = null;
  }
}
