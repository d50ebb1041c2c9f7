/*
 * Connects OrderRefundActivity's annotated view fields and its click handler to the views under a
 * given root. The constructor looks up each required view by id, stores it in the activity's field
 * and gives the four clickable views a debouncing listener that forwards to onViewClicked. The
 * clickable views are kept so that unbind can remove their listeners. unbind clears every field
 * and the stored target, so a second call throws IllegalStateException.
 */
package veltefen.jjsqzg.com.dedhyz.View.Activity.User.List.Order;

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

public class OrderRefundActivity_ViewBinding implements Unbinder {
  private OrderRefundActivity target;

  /**
   * Views that received click listeners, kept only so unbind can detach them.
   */
  private View view2131297164;

  private View view2131297476;

  private View view2131297154;

  private View view2131297162;

  @UiThread
  public OrderRefundActivity_ViewBinding(OrderRefundActivity target) {
    // The root is the window's decor view, so the content view must already be set; onCreate calls
    // ButterKnife.bind after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderRefundActivity_ViewBinding(final OrderRefundActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws with the given field description if the id is missing or the
    // view has a different type.
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mTopTitle'", TextView.class);
    target.mRefundProductImg = Utils.findRequiredViewAsType(source, R.id.refund_product_img, "field 'mRefundProductImg'", ImageView.class);
    target.mRefundProductName = Utils.findRequiredViewAsType(source, R.id.refund_product_name, "field 'mRefundProductName'", TextView.class);
    target.mRefundReasonText = Utils.findRequiredViewAsType(source, R.id.refund_reason_text, "field 'mRefundReasonText'", TextView.class);
    target.mRefundProductMoney = Utils.findRequiredViewAsType(source, R.id.refund_product_money, "field 'mRefundProductMoney'", TextView.class);
    target.mRefundMore = Utils.findRequiredViewAsType(source, R.id.refund_more, "field 'mRefundMore'", EditText.class);
    target.mRefundImgBox = Utils.findRequiredViewAsType(source, R.id.refund_img_box, "field 'mRefundImgBox'", RecyclerView.class);
    target.mRefundWayText = Utils.findRequiredViewAsType(source, R.id.refund_way_text, "field 'mRefundWayText'", TextView.class);
    // refund_way is both the mRefundWay field and a click source, so one lookup serves both.
    view = Utils.findRequiredView(source, R.id.refund_way, "field 'mRefundWay' and method 'onViewClicked'");
    target.mRefundWay = Utils.castView(view, R.id.refund_way, "field 'mRefundWay'", LinearLayout.class);
    view2131297164 = view;
    // DebouncingOnClickListener ignores repeat clicks in quick succession before calling
    // onViewClicked, which then switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRefundProductNum = Utils.findRequiredViewAsType(source, R.id.refund_product_num, "field 'mRefundProductNum'", TextView.class);
    target.mReturnMoreText = Utils.findRequiredViewAsType(source, R.id.return_more_text, "field 'mReturnMoreText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.top_prev, "method 'onViewClicked'");
    view2131297476 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.refund_reason, "method 'onViewClicked'");
    view2131297154 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.refund_submit, "method 'onViewClicked'");
    view2131297162 = view;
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
    OrderRefundActivity target = this.target;
    // Guards against unbinding twice; clearing target makes any later call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopTitle = null;
    target.mRefundProductImg = null;
    target.mRefundProductName = null;
    target.mRefundReasonText = null;
    target.mRefundProductMoney = null;
    target.mRefundMore = null;
    target.mRefundImgBox = null;
    target.mRefundWayText = null;
    target.mRefundWay = null;
    target.mRefundProductNum = null;
    target.mReturnMoreText = null;

    // Removing the listeners drops their references to the activity along with the view
    // references.
    view2131297164.setOnClickListener(null);
    view2131297164 = null;
    view2131297476.setOnClickListener(null);
    view2131297476 = null;
    view2131297154.setOnClickListener(null);
    view2131297154 = null;
    view2131297162.setOnClickListener(null);
    view2131297162 = null;
  }
}
