/*
 * Connects WallerPayActivity's annotated fields and click handler to views. The constructor looks
 * up each required view under the source root, casts it and assigns the activity field. The two
 * clickable views get listeners that forward to onViewClicked. unbind reverses this by nulling the
 * fields and removing the listeners; a second call throws IllegalStateException.
 */
package veltefen.jjsqzg.com.dedhyz.View.Activity.User.List.Wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import veltefen.jjsqzg.com.dedhyz.R;

public class WallerPayActivity_ViewBinding implements Unbinder {
  private WallerPayActivity target;

  /**
   * The clickable views are kept here so unbind can detach their listeners after the target fields
   * are cleared.
   */
  private View topPrevView;

  private View tvInputSureView;

  @UiThread
  public WallerPayActivity_ViewBinding(WallerPayActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set. The activity
    // calls setContentView before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WallerPayActivity_ViewBinding(final WallerPayActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent from the layout. The description string appears in that error
    // message.
    view = Utils.findRequiredView(source, R.id.top_prev, "field 'topPrev' and method 'onViewClicked'");
    target.topPrev = Utils.castView(view, R.id.top_prev, "field 'topPrev'", LinearLayout.class);
    topPrevView = view;
    // DebouncingOnClickListener suppresses repeated clicks arriving in quick succession before
    // forwarding to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", TextView.class);
    target.topAction = Utils.findRequiredViewAsType(source, R.id.top_action, "field 'topAction'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_input_sure, "field 'tvSure' and method 'onViewClicked'");
    target.tvSure = Utils.castView(view, R.id.tv_input_sure, "field 'tvSure'", TextView.class);
    tvInputSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivWalletPayShopLog = Utils.findRequiredViewAsType(source, R.id.iv_wallet_pay_shop_log, "field 'ivWalletPayShopLog'", ImageView.class);
    target.tvWalletPayShopName = Utils.findRequiredViewAsType(source, R.id.tv_wallet_pay_shop_name, "field 'tvWalletPayShopName'", TextView.class);
    target.tvWalletPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_wallet_pay_money, "field 'tvWalletPayMoney'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WallerPayActivity target = this.target;
    // Guards against unbinding twice. target is nulled first, so a repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topPrev = null;
    target.topTitle = null;
    target.topAction = null;
    target.tvSure = null;
    target.ivWalletPayShopLog = null;
    target.tvWalletPayShopName = null;
    target.tvWalletPayMoney = null;

    // Removing the listeners drops their references to the activity.
    topPrevView.setOnClickListener(null);
    topPrevView = null;
    tvInputSureView.setOnClickListener(null);
    tvInputSureView = null;
  }
}
