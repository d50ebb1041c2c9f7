/*
 * Connects StoreServerBuyActivity to its layout. The constructor finds each annotated view by id
 * under the given root, stores it in the matching activity field, and attaches debouncing click
 * listeners to four views that all call onViewClicked. Those four views are kept so that unbind
 * can detach their listeners. unbind also nulls every activity view field and the target, so a
 * second call throws IllegalStateException.
 */
package veltefen.jjsqzg.com.dedhyz.View.Activity.Shop.Store;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import veltefen.jjsqzg.com.dedhyz.R;

public class StoreServerBuyActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value marks the binding as already
   * released.
   */
  private StoreServerBuyActivity target;

  /**
   * Clickable views kept only so unbind can remove their listeners.
   */
  private View view2131297476;
  private View view2131297298;
  private View view2131297271;
  private View view2131297292;

  @UiThread
  public StoreServerBuyActivity_ViewBinding(StoreServerBuyActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set, as
    // onCreate does before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreServerBuyActivity_ViewBinding(StoreServerBuyActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent from the layout or the view has another
    // type. The quoted description names the field in the message.
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mTopTitle'", TextView.class);
    target.mServerBuyName = Utils.findRequiredViewAsType(source, R.id.server_buy_name, "field 'mServerBuyName'", TextView.class);
    target.mServerBuyPhone = Utils.findRequiredViewAsType(source, R.id.server_buy_phone, "field 'mServerBuyPhone'", TextView.class);
    target.mServerBuyAddr = Utils.findRequiredViewAsType(source, R.id.server_buy_addr, "field 'mServerBuyAddr'", TextView.class);
    target.mServerBuyPic = Utils.findRequiredViewAsType(source, R.id.server_buy_pic, "field 'mServerBuyPic'", ImageView.class);
    target.mServerBuySendWay = Utils.findRequiredViewAsType(source, R.id.server_buy_send_way, "field 'mServerBuySendWay'", TextView.class);
    target.mEtOrderSureLeaveMeaasge = Utils.findRequiredViewAsType(source, R.id.et_order_sure_leave_meaasge, "field 'mEtOrderSureLeaveMeaasge'", EditText.class);
    target.mServerBuyCouponMoney = Utils.findRequiredViewAsType(source, R.id.server_buy_coupon_money, "field 'mServerBuyCouponMoney'", TextView.class);
    target.mServerBuyGoodsMoney = Utils.findRequiredViewAsType(source, R.id.server_buy_goods_money, "field 'mServerBuyGoodsMoney'", TextView.class);
    target.mServerBuyDeliverMoney = Utils.findRequiredViewAsType(source, R.id.server_buy_deliver_money, "field 'mServerBuyDeliverMoney'", TextView.class);
    target.mServerBuyPayMoney = Utils.findRequiredViewAsType(source, R.id.server_buy_pay_money, "field 'mServerBuyPayMoney'", TextView.class);
    target.mReduceAddBox = Utils.findRequiredViewAsType(source, R.id.store_add_box, "field 'mReduceAddBox'", RecyclerView.class);
    // Each listener passes the clicked view to onViewClicked, which switches on its id.
    // DebouncingOnClickListener drops a click that follows another too closely, which keeps a
    // quick double tap from submitting twice.
    View view = Utils.findRequiredView(source, R.id.top_prev, "method 'onViewClicked'");
    view2131297476 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.server_buy_pay_action, "method 'onViewClicked'");
    view2131297298 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_address, "method 'onViewClicked'");
    view2131297271 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.server_buy_coupon, "method 'onViewClicked'");
    view2131297292 = view;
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
    StoreServerBuyActivity target = this.target;
    // Reading and clearing target first makes a repeated unbind fail fast instead of nulling
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity keeps no view references once unbound.
    target.mTopTitle = null;
    target.mServerBuyName = null;
    target.mServerBuyPhone = null;
    target.mServerBuyAddr = null;
    target.mServerBuyPic = null;
    target.mServerBuySendWay = null;
    target.mEtOrderSureLeaveMeaasge = null;
    target.mServerBuyCouponMoney = null;
    target.mServerBuyGoodsMoney = null;
    target.mServerBuyDeliverMoney = null;
    target.mServerBuyPayMoney = null;
    target.mReduceAddBox = null;

    // Removing each listener breaks the link from the view back to this binding and the activity.
    view2131297476.setOnClickListener(null);
    view2131297476 = null;
    view2131297298.setOnClickListener(null);
    view2131297298 = null;
    view2131297271.setOnClickListener(null);
    view2131297271 = null;
    view2131297292.setOnClickListener(null);
    view2131297292 = null;
  }
}
