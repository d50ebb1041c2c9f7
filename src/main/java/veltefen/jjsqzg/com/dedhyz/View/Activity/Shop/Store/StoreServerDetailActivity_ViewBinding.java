/*
 * Binds views from a root view into the fields of a StoreServerDetailActivity, and connects six
 * clickable views to its onViewClicked method; unbind later undoes both. The one-argument
 * constructor uses the activity's window decor view as the root. Every lookup is "required", so a
 * missing id fails during construction, and the description string names the field or method in
 * that failure message. The clickable views are kept in fields of this binding so that unbind can
 * detach their listeners. unbind may run only once after construction; a second call throws.
 */
package veltefen.jjsqzg.com.dedhyz.View.Activity.Shop.Store;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.youth.banner.Banner;

import veltefen.jjsqzg.com.dedhyz.Controller.UiView.StarBar;
import veltefen.jjsqzg.com.dedhyz.R;

public class StoreServerDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also uses it to detect a second call.
   */
  private StoreServerDetailActivity target;

  /**
   * Kept only so that unbind can remove the listeners later; these views are not assigned to any
   * field of the activity.
   */
  private View storeServerServiceView;
  private View storeServerCartView;
  private View storeServerBuyView;
  private View backPreView;
  private View storeServerEvaluateView;
  private View topShareView;

  @UiThread
  public StoreServerDetailActivity_ViewBinding(StoreServerDetailActivity target) {
    // The decor view holds the whole window content, so any id from the layout given to
    // setContentView can be found beneath it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreServerDetailActivity_ViewBinding(final StoreServerDetailActivity target, View source) {
    this.target = target;

    View view;
    // Looks up the id under source and casts the result to the given class; a missing id or a view
    // of a different type throws instead of leaving the field null.
    target.mStoreServerBanner = Utils.findRequiredViewAsType(source, R.id.store_server_banner, "field 'mStoreServerBanner'", Banner.class);
    target.mStoreServerName = Utils.findRequiredViewAsType(source, R.id.store_server_name, "field 'mStoreServerName'", TextView.class);
    target.mStoreServerPrice = Utils.findRequiredViewAsType(source, R.id.store_server_price, "field 'mStoreServerPrice'", TextView.class);
    target.storeServerPriceCost = Utils.findRequiredViewAsType(source, R.id.store_server_price_cost, "field 'storeServerPriceCost'", TextView.class);
    target.productUnit = Utils.findRequiredViewAsType(source, R.id.product_unit, "field 'productUnit'", TextView.class);
    target.mStoreServerCommentSize = Utils.findRequiredViewAsType(source, R.id.store_server_comment_size, "field 'mStoreServerCommentSize'", TextView.class);
    target.mStoreServerDescribe = Utils.findRequiredViewAsType(source, R.id.store_server_describe, "field 'mStoreServerDescribe'", TextView.class);
    target.mCommentIcon = Utils.findRequiredViewAsType(source, R.id.comment_icon, "field 'mCommentIcon'", ImageView.class);
    target.mCommentName = Utils.findRequiredViewAsType(source, R.id.comment_name, "field 'mCommentName'", TextView.class);
    target.mCommentStar = Utils.findRequiredViewAsType(source, R.id.comment_star, "field 'mCommentStar'", StarBar.class);
    target.mCommentTime = Utils.findRequiredViewAsType(source, R.id.comment_time, "field 'mCommentTime'", TextView.class);
    target.mCommentContent = Utils.findRequiredViewAsType(source, R.id.comment_content, "field 'mCommentContent'", TextView.class);
    target.mCommentBox = Utils.findRequiredViewAsType(source, R.id.comment_box, "field 'mCommentBox'", LinearLayout.class);
    target.storeProductDetailDiscountNum = Utils.findRequiredViewAsType(source, R.id.store_product_detail_discount_num, "field 'storeProductDetailDiscountNum'", TextView.class);
    target.storeProductDetailDiscount = Utils.findRequiredViewAsType(source, R.id.store_product_detail_discount, "field 'storeProductDetailDiscount'", LinearLayout.class);
    target.storeProductDetailFullcutNum = Utils.findRequiredViewAsType(source, R.id.store_product_detail_fullcut_num, "field 'storeProductDetailFullcutNum'", TextView.class);
    target.storeProductDetailFullcut = Utils.findRequiredViewAsType(source, R.id.store_product_detail_fullcut, "field 'storeProductDetailFullcut'", LinearLayout.class);
    target.storeProductDetailCouponsNum = Utils.findRequiredViewAsType(source, R.id.store_product_detail_coupons_num, "field 'storeProductDetailCouponsNum'", TextView.class);
    target.storeProductDetailCoupons = Utils.findRequiredViewAsType(source, R.id.store_product_detail_coupons, "field 'storeProductDetailCoupons'", LinearLayout.class);
    // The local variable is reused for all six click targets, so each view is saved to its own
    // field before the next lookup overwrites it.
    view = Utils.findRequiredView(source, R.id.store_server_service, "method 'onViewClicked'");
    storeServerServiceView = view;
    // Butter Knife's debouncing listener ignores further clicks until the current one has been
    // handled on the main thread, which stops a quick double tap from firing twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six listeners call the same method, so the activity must tell the source apart by
        // the clicked view's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.store_server_cart, "method 'onViewClicked'");
    storeServerCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.store_server_buy, "method 'onViewClicked'");
    storeServerBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_pre, "method 'onViewClicked'");
    backPreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.store_server_evalutate, "method 'onViewClicked'");
    storeServerEvaluateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    // Copies the target into a local first, so the activity's fields can still be cleared after
    // this.target has been nulled.
    StoreServerDetailActivity target = this.target;
    // Makes a repeated unbind fail loudly instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to the bound views, so they are not kept past the point of
    // unbinding.
    target.mStoreServerBanner = null;
    target.mStoreServerName = null;
    target.mStoreServerPrice = null;
    target.storeServerPriceCost = null;
    target.productUnit = null;
    target.mStoreServerCommentSize = null;
    target.mStoreServerDescribe = null;
    target.mCommentIcon = null;
    target.mCommentName = null;
    target.mCommentStar = null;
    target.mCommentTime = null;
    target.mCommentContent = null;
    target.mCommentBox = null;
    target.storeProductDetailDiscountNum = null;
    target.storeProductDetailDiscount = null;
    target.storeProductDetailFullcutNum = null;
    target.storeProductDetailFullcut = null;
    target.storeProductDetailCouponsNum = null;
    target.storeProductDetailCoupons = null;

    // Each listener is an anonymous class that holds the target, so removing it breaks the link
    // from the view back to the activity; the reference is then dropped.
    storeServerServiceView.setOnClickListener(null);
    storeServerServiceView = null;
    storeServerCartView.setOnClickListener(null);
    storeServerCartView = null;
    storeServerBuyView.setOnClickListener(null);
    storeServerBuyView = null;
    backPreView.setOnClickListener(null);
    backPreView = null;
    storeServerEvaluateView.setOnClickListener(null);
    storeServerEvaluateView = null;
    topShareView.setOnClickListener(null);
    topShareView = null;
  }
}
