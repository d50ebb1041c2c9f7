/*
 * Wires the views of the groupon product detail screen into GroupProductDetailActivity and later
 * detaches them. The constructor looks up each id under a root view, casts it to its widget type
 * and stores it in a field of the activity. Five of the views also get a click listener that
 * forwards every click to the activity's single onViewClicked method, which tells them apart by
 * view. Those five views are kept in this object's own fields so unbind can remove their listeners
 * after nulling the activity's fields. unbind must follow construction and may succeed only once.
 */
package veltefen.jjsqzg.com.dedhyz.View.Activity.Shop.Groupon;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.youth.banner.Banner;

import veltefen.jjsqzg.com.dedhyz.Controller.UiView.StarBar;
import veltefen.jjsqzg.com.dedhyz.Controller.Wiget.CircleRelativeLayout;
import veltefen.jjsqzg.com.dedhyz.Controller.Wiget.CountDownTimerView;
import veltefen.jjsqzg.com.dedhyz.R;

public class GroupProductDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the bindings as already
   * released, which is how a second unbind is detected.
   */
  private GroupProductDetailActivity target;

  /**
   * Views that carry click listeners, held only so unbind can detach those listeners; the
   * activity's own fields are nulled separately.
   */
  private View grouponBuyView;
  private View grouponEvalutateView;
  private View backPreView;
  private View grouponPhoneView;
  private View topShareView;

  @UiThread
  public GroupProductDetailActivity_ViewBinding(GroupProductDetailActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's content
    // layout can be found by id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupProductDetailActivity_ViewBinding(final GroupProductDetailActivity target,
                                                View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the quoted field if the id is missing from
    // the layout or the view is not of the given class, so a layout change shows up at bind time
    // rather than as a later null.
    target.mProductBanner = Utils.findRequiredViewAsType(source, R.id.product_banner, "field 'mProductBanner'", Banner.class);
    target.mProductMoney = Utils.findRequiredViewAsType(source, R.id.product_money, "field 'mProductMoney'", TextView.class);
    target.productMoneyCost = Utils.findRequiredViewAsType(source, R.id.product_money_cost, "field 'productMoneyCost'", TextView.class);
    target.mCountDown = Utils.findRequiredViewAsType(source, R.id.countDown, "field 'mCountDown'", CountDownTimerView.class);
    target.mProductName = Utils.findRequiredViewAsType(source, R.id.product_name, "field 'mProductName'", TextView.class);
    target.mNotifyText = Utils.findRequiredViewAsType(source, R.id.notify_text, "field 'mNotifyText'", TextView.class);
    target.mCommentSize = Utils.findRequiredViewAsType(source, R.id.store_server_comment_size, "field 'mCommentSize'", TextView.class);
    // The view is found untyped first so the same instance can both be cast into the field and
    // receive the listener.
    View view = Utils.findRequiredView(source, R.id.groupon_buy, "field 'mGrouponBuy' and method 'onViewClicked'");
    target.mGrouponBuy = Utils.castView(view, R.id.groupon_buy, "field 'mGrouponBuy'", TextView.class);
    grouponBuyView = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap on the buy button reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mCommentIcon = Utils.findRequiredViewAsType(source, R.id.comment_icon, "field 'mCommentIcon'", ImageView.class);
    target.mCommentName = Utils.findRequiredViewAsType(source, R.id.comment_name, "field 'mCommentName'", TextView.class);
    target.mCommentStar = Utils.findRequiredViewAsType(source, R.id.comment_star, "field 'mCommentStar'", StarBar.class);
    target.mCommentContent = Utils.findRequiredViewAsType(source, R.id.comment_content, "field 'mCommentContent'", TextView.class);
    target.mCommentTime = Utils.findRequiredViewAsType(source, R.id.comment_time, "field 'mCommentTime'", TextView.class);
    target.mCommentBox = Utils.findRequiredViewAsType(source, R.id.comment_box, "field 'mCommentBox'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.groupon_evalutate, "field 'mGrouponEvalutate' and method 'onViewClicked'");
    target.mGrouponEvalutate = Utils.castView(view, R.id.groupon_evalutate, "field 'mGrouponEvalutate'", LinearLayout.class);
    grouponEvalutateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_pre, "field 'mBackPre' and method 'onViewClicked'");
    target.mBackPre = Utils.castView(view, R.id.back_pre, "field 'mBackPre'", CircleRelativeLayout.class);
    backPreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.groupon_phone, "field 'mGrouponPhone' and method 'onViewClicked'");
    target.mGrouponPhone = Utils.castView(view, R.id.groupon_phone, "field 'mGrouponPhone'", RelativeLayout.class);
    grouponPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'mRootView'", RelativeLayout.class);
    target.tvProductUnit = Utils.findRequiredViewAsType(source, R.id.tv_product_unit, "field 'tvProductUnit'", TextView.class);
    // top_share has no field in the activity; it is looked up only to attach the click listener,
    // so the reference kept below is the only one held here.
    view = Utils.findRequiredView(source, R.id.top_share, "method 'onViewClicked'");
    topShareView = view;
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
    GroupProductDetailActivity target = this.target;
    // Guards against a second call: target is cleared before the fields, so a repeat call finds
    // null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProductBanner = null;
    target.mProductMoney = null;
    target.productMoneyCost = null;
    target.mCountDown = null;
    target.mProductName = null;
    target.mNotifyText = null;
    target.mCommentSize = null;
    target.mGrouponBuy = null;
    target.mCommentIcon = null;
    target.mCommentName = null;
    target.mCommentStar = null;
    target.mCommentContent = null;
    target.mCommentTime = null;
    target.mCommentBox = null;
    target.mGrouponEvalutate = null;
    target.mBackPre = null;
    target.mGrouponPhone = null;
    target.mRootView = null;
    target.tvProductUnit = null;

    // Removing the listeners breaks the link from the views to the anonymous listeners, which
    // reach the activity through the captured target.
    grouponBuyView.setOnClickListener(null);
    grouponBuyView = null;
    grouponEvalutateView.setOnClickListener(null);
    grouponEvalutateView = null;
    backPreView.setOnClickListener(null);
    backPreView = null;
    grouponPhoneView.setOnClickListener(null);
    grouponPhoneView = null;
    topShareView.setOnClickListener(null);
    topShareView = null;
  }
}
