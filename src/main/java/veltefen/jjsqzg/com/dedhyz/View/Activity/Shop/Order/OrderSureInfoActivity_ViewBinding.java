/*
 * Binds views from the inflated layout onto fields of OrderSureInfoActivity by resource id. It
 * also wires nine of those views to the activity's single onViewClicked(View) through
 * ButterKnife's debouncing click listener. The two-argument constructor does all lookups and casts
 * in one pass; the one-argument constructor only supplies the window's decor view as the search
 * root. Each click-bound view is also kept in a private field so that unbind() can detach its
 * listener after nulling every field it set on the activity. unbind() must be called at most once,
 * because it clears target and a second call throws.
 */
package veltefen.jjsqzg.com.dedhyz.View.Activity.Shop.Order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import veltefen.jjsqzg.com.dedhyz.R;

public class OrderSureInfoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); unbind() sets it to null, and the check at the
   * start of unbind() reads that null as the bindings already being cleared.
   */
  private OrderSureInfoActivity target;

  /**
   * One reference per click-bound view, all nine of them, held only so that unbind() can remove
   * their listeners. The activity's own fields for the same views are cleared separately in
   * unbind().
   */
  private View topPrevView;
  private View rllOrderSureCouponMoneyView;
  private View rllOrderSureAliPayView;
  private View rllOrderSureWeichatPayView;
  private View rllOrderSureWalletPayView;
  private View tvOrderSurePayActionView;
  private View llOrderSureGoodsInfoView;
  private View rllOrderSureAddrView;
  private View rllOrderSureSenderMoneyView;

  @UiThread
  public OrderSureInfoActivity_ViewBinding(OrderSureInfoActivity target) {
    // The decor view is the search root, so the activity's content view must already be set when
    // this runs. Otherwise findRequiredView cannot find the ids and throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderSureInfoActivity_ViewBinding(final OrderSureInfoActivity target, View source) {
    this.target = target;

    // Reused for each click-bound id in turn: it is found once, cast into the activity's field,
    // stored in the matching private field, and then given its listener.
    View view;
    // The description string appears only in the exception message that findRequiredView throws
    // when the id is absent from the layout.
    view = Utils.findRequiredView(source, R.id.top_prev, "field 'topPrev' and method 'onViewClicked'");
    target.topPrev = Utils.castView(view, R.id.top_prev, "field 'topPrev'", LinearLayout.class);
    topPrevView = view;
    // Every listener here forwards to the same target.onViewClicked(View). That method has to tell
    // the nine views apart by the view it receives. The debouncing base class suppresses repeat
    // clicks fired in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are looked up and cast in one call. A view in the layout whose
    // type doesn't match the given class makes the cast throw instead of binding.
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", TextView.class);
    target.topAction = Utils.findRequiredViewAsType(source, R.id.top_action, "field 'topAction'", TextView.class);
    target.tvOrderSureName = Utils.findRequiredViewAsType(source, R.id.tv_order_sure_name, "field 'tvOrderSureName'", TextView.class);
    target.tvOrderSurePhone = Utils.findRequiredViewAsType(source, R.id.tv_order_sure_phone, "field 'tvOrderSurePhone'", TextView.class);
    target.tvOrderSureAddrBefore = Utils.findRequiredViewAsType(source, R.id.tv_order_sure_addr_before, "field 'tvOrderSureAddrBefore'", TextView.class);
    target.tvOrderSureAddrAfter = Utils.findRequiredViewAsType(source, R.id.tv_order_sure_addr_after, "field 'tvOrderSureAddrAfter'", TextView.class);
    target.ivOrderSurePic1 = Utils.findRequiredViewAsType(source, R.id.iv_order_sure_pic1, "field 'ivOrderSurePic1'", ImageView.class);
    target.ivOrderSurePic2 = Utils.findRequiredViewAsType(source, R.id.iv_order_sure_pic2, "field 'ivOrderSurePic2'", ImageView.class);
    target.ivOrderSurePic3 = Utils.findRequiredViewAsType(source, R.id.iv_order_sure_pic3, "field 'ivOrderSurePic3'", ImageView.class);
    target.tvOrderSureGoodsNum = Utils.findRequiredViewAsType(source, R.id.tv_order_sure_goods_num, "field 'tvOrderSureGoodsNum'", TextView.class);
    target.tvOrderSureSendWay = Utils.findRequiredViewAsType(source, R.id.tv_order_sure_send_way, "field 'tvOrderSureSendWay'", TextView.class);
    // The field name is used exactly as spelled here and must match the field declared on the
    // activity.
    target.etOrderSureLeaveMeaasge = Utils.findRequiredViewAsType(source, R.id.et_order_sure_leave_meaasge, "field 'etOrderSureLeaveMeaasge'", EditText.class);
    target.tvOrderSureCouponNum = Utils.findRequiredViewAsType(source, R.id.tv_order_sure_coupon_num, "field 'tvOrderSureCouponNum'", TextView.class);
    target.tvOrderSureCouponMoney = Utils.findRequiredViewAsType(source, R.id.tv_order_sure_coupon_money, "field 'tvOrderSureCouponMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rll_order_sure_coupon_money, "field 'rllOrderSureCouponMoney' and method 'onViewClicked'");
    target.rllOrderSureCouponMoney = Utils.castView(view, R.id.rll_order_sure_coupon_money, "field 'rllOrderSureCouponMoney'", RelativeLayout.class);
    rllOrderSureCouponMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvOrderSureGoodsMoney = Utils.findRequiredViewAsType(source, R.id.tv_order_sure_goods_money, "field 'tvOrderSureGoodsMoney'", TextView.class);
    target.tvOrderSureDeliverMoney = Utils.findRequiredViewAsType(source, R.id.tv_order_sure_deliver_money, "field 'tvOrderSureDeliverMoney'", TextView.class);
    target.ivOrderSureAliPay = Utils.findRequiredViewAsType(source, R.id.iv_order_sure_ali_pay, "field 'ivOrderSureAliPay'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rll_order_sure_ali_pay, "field 'rllOrderSureAliPay' and method 'onViewClicked'");
    target.rllOrderSureAliPay = Utils.castView(view, R.id.rll_order_sure_ali_pay, "field 'rllOrderSureAliPay'", RelativeLayout.class);
    rllOrderSureAliPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivOrderSureWeichatPay = Utils.findRequiredViewAsType(source, R.id.iv_order_sure_weichat_pay, "field 'ivOrderSureWeichatPay'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rll_order_sure_weichat_pay, "field 'rllOrderSureWeichatPay' and method 'onViewClicked'");
    target.rllOrderSureWeichatPay = Utils.castView(view, R.id.rll_order_sure_weichat_pay, "field 'rllOrderSureWeichatPay'", RelativeLayout.class);
    rllOrderSureWeichatPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivOrderSureWalletPay = Utils.findRequiredViewAsType(source, R.id.iv_order_sure_wallet_pay, "field 'ivOrderSureWalletPay'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rll_order_sure_wallet_pay, "field 'rllOrderSureWalletPay' and method 'onViewClicked'");
    target.rllOrderSureWalletPay = Utils.castView(view, R.id.rll_order_sure_wallet_pay, "field 'rllOrderSureWalletPay'", RelativeLayout.class);
    rllOrderSureWalletPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvOrderSurePayMoney = Utils.findRequiredViewAsType(source, R.id.tv_order_sure_pay_money, "field 'tvOrderSurePayMoney'", TextView.class);
    // Unlike the other clickable views, which are layouts, this one is bound as a TextView, so its
    // layout element must be a TextView or a subclass.
    view = Utils.findRequiredView(source, R.id.tv_order_sure_pay_action, "field 'tvOrderSurePayAction' and method 'onViewClicked'");
    target.tvOrderSurePayAction = Utils.castView(view, R.id.tv_order_sure_pay_action, "field 'tvOrderSurePayAction'", TextView.class);
    tvOrderSurePayActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_order_sure_goods_info, "field 'llOrderSureGoodsInfo' and method 'onViewClicked'");
    target.llOrderSureGoodsInfo = Utils.castView(view, R.id.ll_order_sure_goods_info, "field 'llOrderSureGoodsInfo'", LinearLayout.class);
    llOrderSureGoodsInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rll_order_sure_addr, "field 'rllOrderSureAddr' and method 'onViewClicked'");
    target.rllOrderSureAddr = Utils.castView(view, R.id.rll_order_sure_addr, "field 'rllOrderSureAddr'", RelativeLayout.class);
    rllOrderSureAddrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rll_order_sure_sender_money, "field 'rllOrderSureSenderMoney' and method 'onViewClicked'");
    target.rllOrderSureSenderMoney = Utils.castView(view, R.id.rll_order_sure_sender_money, "field 'rllOrderSureSenderMoney'", RelativeLayout.class);
    rllOrderSureSenderMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The last two bindings take no click handler, so they get no private field and nothing to
    // detach in unbind().
    target.rvOrderSureSender = Utils.findRequiredViewAsType(source, R.id.rv_order_sure_sender, "field 'rvOrderSureSender'", RecyclerView.class);
    target.ivOrderSureDeliverArrow = Utils.findRequiredViewAsType(source, R.id.iv_order_sure_deliver_arrow, "field 'ivOrderSureDeliverArrow'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderSureInfoActivity target = this.target;
    // Guards the one-time contract: target is nulled just below, so any later call lands here and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so that a repeated call fails at the check above
    // instead of running the teardown again.
    this.target = null;

    // Nulls every field the constructor assigned on the activity, so the activity stops
    // referencing these views. Activity code that reads them after unbind() gets null.
    target.topPrev = null;
    target.topTitle = null;
    target.topAction = null;
    target.tvOrderSureName = null;
    target.tvOrderSurePhone = null;
    target.tvOrderSureAddrBefore = null;
    target.tvOrderSureAddrAfter = null;
    target.ivOrderSurePic1 = null;
    target.ivOrderSurePic2 = null;
    target.ivOrderSurePic3 = null;
    target.tvOrderSureGoodsNum = null;
    target.tvOrderSureSendWay = null;
    target.etOrderSureLeaveMeaasge = null;
    target.tvOrderSureCouponNum = null;
    target.tvOrderSureCouponMoney = null;
    target.rllOrderSureCouponMoney = null;
    target.tvOrderSureGoodsMoney = null;
    target.tvOrderSureDeliverMoney = null;
    target.ivOrderSureAliPay = null;
    target.rllOrderSureAliPay = null;
    target.ivOrderSureWeichatPay = null;
    target.rllOrderSureWeichatPay = null;
    target.ivOrderSureWalletPay = null;
    target.rllOrderSureWalletPay = null;
    target.tvOrderSurePayMoney = null;
    target.tvOrderSurePayAction = null;
    target.llOrderSureGoodsInfo = null;
    target.rllOrderSureAddr = null;
    target.rllOrderSureSenderMoney = null;
    target.rvOrderSureSender = null;
    target.ivOrderSureDeliverArrow = null;

    // Each anonymous listener captures the activity. Removing it from the view drops that
    // reference before the private field is cleared.
    topPrevView.setOnClickListener(null);
    topPrevView = null;
    rllOrderSureCouponMoneyView.setOnClickListener(null);
    rllOrderSureCouponMoneyView = null;
    rllOrderSureAliPayView.setOnClickListener(null);
    rllOrderSureAliPayView = null;
    rllOrderSureWeichatPayView.setOnClickListener(null);
    rllOrderSureWeichatPayView = null;
    rllOrderSureWalletPayView.setOnClickListener(null);
    rllOrderSureWalletPayView = null;
    tvOrderSurePayActionView.setOnClickListener(null);
    tvOrderSurePayActionView = null;
    llOrderSureGoodsInfoView.setOnClickListener(null);
    llOrderSureGoodsInfoView = null;
    rllOrderSureAddrView.setOnClickListener(null);
    rllOrderSureAddrView = null;
    rllOrderSureSenderMoneyView.setOnClickListener(null);
    rllOrderSureSenderMoneyView = null;
  }
}
