// Generated code from Butter Knife. Do not modify!
package veltefen.jjsqzg.com.dedhyz.View.Activity.User.List.Order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import java.lang.IllegalStateException;
import java.lang.Override;
import veltefen.jjsqzg.com.dedhyz.R;

/**
 * Wires OrderInfoActivity's widget fields and click handlers to views under a root view, and
 * reverses both in unbind. The 25 activity fields are assigned here. The 15 clickable views each
 * get a listener that forwards to the activity's single onViewClicked(View). A reference to each
 * clickable view is kept in a view… field so unbind can detach its listener later.
 */
public class OrderInfoActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private OrderInfoActivity target;

  /**
   * Holds the order_info_post_info view so unbind can remove its listener. Each view… field below
   * does the same for one clickable view, in the order the constructor binds them.
   */
  private View view2131296729;

  private View view2131296734;

  private View view2131296717;

  private View view2131296725;

  private View view2131296733;

  private View view2131296723;

  private View view2131296715;

  private View view2131296737;

  private View view2131296716;

  private View view2131296720;

  private View view2131296718;

  private View view2131296719;

  /**
   * Holds top_prev. The activity has no field for this view, so this reference is the only handle
   * unbind has for clearing its listener. The same is true of the last two view… fields.
   */
  private View view2131297061;

  private View view2131296728;

  private View view2131296736;

  /**
   * Searches the whole window by using its decor view as the root. Call this only after the
   * content view is set: any required id not yet in the hierarchy makes the lookup throw, so
   * binding fails.
   */
  @UiThread
  public OrderInfoActivity_ViewBinding(OrderInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Must run on the UI thread. Each description string is used only in the error message when a
   * lookup or cast fails, for example "field 'mTopTitle'". A failure throws partway through,
   * leaving earlier fields assigned and later ones unset.
   */
  @UiThread
  public OrderInfoActivity_ViewBinding(final OrderInfoActivity target, View source) {
    this.target = target;

    // Reused scratch reference for each view that needs a listener; it is copied into its own
    // view… field before being overwritten.
    View view;
    // Views that are only read or written by the activity are found and type-checked in one call.
    // They need no listener, so this class keeps no reference to them, and unbind just nulls the
    // activity field.
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mTopTitle'", TextView.class);
    target.mOrderInfoName = Utils.findRequiredViewAsType(source, R.id.order_info_name, "field 'mOrderInfoName'", TextView.class);
    target.mOrderInfoPhone = Utils.findRequiredViewAsType(source, R.id.order_info_phone, "field 'mOrderInfoPhone'", TextView.class);
    target.mOrderInfoAddress = Utils.findRequiredViewAsType(source, R.id.order_info_address, "field 'mOrderInfoAddress'", TextView.class);
    target.mOrderInfoShopName = Utils.findRequiredViewAsType(source, R.id.order_info_shop_name, "field 'mOrderInfoShopName'", TextView.class);
    target.mOrderInfoPostWay = Utils.findRequiredViewAsType(source, R.id.order_info_post_way, "field 'mOrderInfoPostWay'", TextView.class);
    target.mOrderInfoPostMoney = Utils.findRequiredViewAsType(source, R.id.order_info_post_money, "field 'mOrderInfoPostMoney'", TextView.class);
    target.orderInfoRemark = Utils.findRequiredViewAsType(source, R.id.order_info_post_remark, "field 'orderInfoRemark'", TextView.class);
    target.mOrderInfoPayMoney = Utils.findRequiredViewAsType(source, R.id.order_info_pay_money, "field 'mOrderInfoPayMoney'", TextView.class);
    // The order's goods list is bound as a RecyclerView. This lookup only finds it; it attaches no
    // adapter or layout manager.
    target.mOrderInfoGoodList = Utils.findRequiredViewAsType(source, R.id.order_info_good_list, "field 'mOrderInfoGoodList'", RecyclerView.class);
    target.mOrderInfoOrderId = Utils.findRequiredViewAsType(source, R.id.order_info_orderId, "field 'mOrderInfoOrderId'", TextView.class);
    target.mOrderInfoTime = Utils.findRequiredViewAsType(source, R.id.order_info_time, "field 'mOrderInfoTime'", TextView.class);
    target.mOrderUserInfo = Utils.findRequiredViewAsType(source, R.id.order_user_info, "field 'mOrderUserInfo'", LinearLayout.class);
    // Views that are both a field and a click target take two steps. findRequiredView returns an
    // untyped View for the listener and the view… field, then castView checks the type and throws
    // if the layout uses a different widget.
    view = Utils.findRequiredView(source, R.id.order_info_post_info, "field 'mOrderInfoPostInfo' and method 'onViewClicked'");
    target.mOrderInfoPostInfo = Utils.castView(view, R.id.order_info_post_info, "field 'mOrderInfoPostInfo'", TextView.class);
    view2131296729 = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap yields one doClick. Every
    // listener in this class passes the clicked view to the same onViewClicked, so the activity
    // has to tell the buttons apart by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_info_return, "field 'mOrderInfoReturn' and method 'onViewClicked'");
    // This return target is a FrameLayout, not a Button. Any View accepts a click listener, so the
    // whole container acts as the tap area; changing its type in the layout breaks the cast here.
    target.mOrderInfoReturn = Utils.castView(view, R.id.order_info_return, "field 'mOrderInfoReturn'", FrameLayout.class);
    view2131296734 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From cancel through delete, every action is cast to Button. If the layout changes one of
    // them to another widget type, the cast fails at bind time, before any click can happen.
    view = Utils.findRequiredView(source, R.id.order_info_cancel, "field 'mOrderInfoCancel' and method 'onViewClicked'");
    target.mOrderInfoCancel = Utils.castView(view, R.id.order_info_cancel, "field 'mOrderInfoCancel'", Button.class);
    view2131296717 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_info_pay, "field 'mOrderInfoPay' and method 'onViewClicked'");
    target.mOrderInfoPay = Utils.castView(view, R.id.order_info_pay, "field 'mOrderInfoPay'", Button.class);
    view2131296725 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_info_prolong, "field 'mOrderInfoProlong' and method 'onViewClicked'");
    target.mOrderInfoProlong = Utils.castView(view, R.id.order_info_prolong, "field 'mOrderInfoProlong'", Button.class);
    view2131296733 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_info_notify, "field 'mOrderInfoNotify' and method 'onViewClicked'");
    target.mOrderInfoNotify = Utils.castView(view, R.id.order_info_notify, "field 'mOrderInfoNotify'", Button.class);
    view2131296723 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_info_after, "field 'mOrderInfoAfter' and method 'onViewClicked'");
    target.mOrderInfoAfter = Utils.castView(view, R.id.order_info_after, "field 'mOrderInfoAfter'", Button.class);
    view2131296715 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_info_sure, "field 'mOrderInfoSure' and method 'onViewClicked'");
    target.mOrderInfoSure = Utils.castView(view, R.id.order_info_sure, "field 'mOrderInfoSure'", Button.class);
    view2131296737 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_info_after_info, "field 'mOrderInfoAfterInfo' and method 'onViewClicked'");
    target.mOrderInfoAfterInfo = Utils.castView(view, R.id.order_info_after_info, "field 'mOrderInfoAfterInfo'", Button.class);
    view2131296716 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_info_find_post, "field 'mOrderInfoFindPost' and method 'onViewClicked'");
    target.mOrderInfoFindPost = Utils.castView(view, R.id.order_info_find_post, "field 'mOrderInfoFindPost'", Button.class);
    view2131296720 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_info_comment, "field 'mOrderInfoComment' and method 'onViewClicked'");
    target.mOrderInfoComment = Utils.castView(view, R.id.order_info_comment, "field 'mOrderInfoComment'", Button.class);
    view2131296718 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_info_delete, "field 'mOrderInfoDelete' and method 'onViewClicked'");
    target.mOrderInfoDelete = Utils.castView(view, R.id.order_info_delete, "field 'mOrderInfoDelete'", Button.class);
    view2131296719 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here, views are bound only for clicks. They have no activity field, and the description
    // names only the method.
    view = Utils.findRequiredView(source, R.id.top_prev, "method 'onViewClicked'");
    view2131297061 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The platform phone and store phone views also go to onViewClicked(View). They are told apart
    // from the buttons above only by id.
    view = Utils.findRequiredView(source, R.id.order_info_platform_phone, "method 'onViewClicked'");
    view2131296728 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_info_store_phone, "method 'onViewClicked'");
    view2131296736 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Call once per binding. A second call throws because target is already null. Subclasses that
   * override this must call super, as the CallSuper annotation requires.
   */
  @Override
  @CallSuper
  public void unbind() {
    OrderInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else means any later call hits the guard above, even if this
    // call fails partway.
    this.target = null;

    // Nulling the activity's view fields drops its references into the view tree. Code that reads
    // these fields after unbind gets null.
    target.mTopTitle = null;
    target.mOrderInfoName = null;
    target.mOrderInfoPhone = null;
    target.mOrderInfoAddress = null;
    target.mOrderInfoShopName = null;
    target.mOrderInfoPostWay = null;
    target.mOrderInfoPostMoney = null;
    target.orderInfoRemark = null;
    target.mOrderInfoPayMoney = null;
    target.mOrderInfoGoodList = null;
    target.mOrderInfoOrderId = null;
    target.mOrderInfoTime = null;
    target.mOrderUserInfo = null;
    target.mOrderInfoPostInfo = null;
    target.mOrderInfoReturn = null;
    target.mOrderInfoCancel = null;
    target.mOrderInfoPay = null;
    target.mOrderInfoProlong = null;
    target.mOrderInfoNotify = null;
    target.mOrderInfoAfter = null;
    target.mOrderInfoSure = null;
    target.mOrderInfoAfterInfo = null;
    target.mOrderInfoFindPost = null;
    target.mOrderInfoComment = null;
    target.mOrderInfoDelete = null;

    // Each anonymous listener captured the activity, so a listener left on a view would keep the
    // activity reachable from that view. Each view is detached before its view… field is nulled,
    // since nulling first would lose the only handle.
    view2131296729.setOnClickListener(null);
    view2131296729 = null;
    view2131296734.setOnClickListener(null);
    view2131296734 = null;
    view2131296717.setOnClickListener(null);
    view2131296717 = null;
    view2131296725.setOnClickListener(null);
    view2131296725 = null;
    view2131296733.setOnClickListener(null);
    view2131296733 = null;
    view2131296723.setOnClickListener(null);
    view2131296723 = null;
    view2131296715.setOnClickListener(null);
    view2131296715 = null;
    view2131296737.setOnClickListener(null);
    view2131296737 = null;
    view2131296716.setOnClickListener(null);
    view2131296716 = null;
    view2131296720.setOnClickListener(null);
    view2131296720 = null;
    view2131296718.setOnClickListener(null);
    view2131296718 = null;
    view2131296719.setOnClickListener(null);
    view2131296719 = null;
    view2131297061.setOnClickListener(null);
    view2131297061 = null;
    view2131296728.setOnClickListener(null);
    view2131296728 = null;
    view2131296736.setOnClickListener(null);
    view2131296736 = null;
  }
}
