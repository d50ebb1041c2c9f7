/*
 * Wires a product-detail screen's views to fields on the activity, sends taps on six views to the
 * activity's single onViewClicked handler, and undoes that wiring on demand. The one-argument
 * constructor searches the window's decor view, while the two-argument one searches any root it is
 * given. Both fill the activity's fields by layout id and keep each clickable view in a field so
 * unbind can later detach its listener. The order must be construct first, then unbind at most
 * once, since a second unbind throws.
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

public class StoreProductDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being filled in; unbind sets it to null, and that null is what marks the bindings
   * as already cleared.
   */
  private StoreProductDetailActivity target;

  /**
   * Kept only so unbind can detach this view's listener; the five similar fields below serve the
   * same purpose.
   */
  private View view2131297424;

  private View view2131296364;

  private View view2131297428;

  private View view2131297421;

  private View view2131297420;

  private View view2131297477;

  @UiThread
  public StoreProductDetailActivity_ViewBinding(StoreProductDetailActivity target) {
    // Uses the decor view as the root so lookups cover the whole window content; the activity's
    // content must already be set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreProductDetailActivity_ViewBinding(final StoreProductDetailActivity target,
      View source) {
    this.target = target;

    // Scratch reference reused for each click target before it is stored in its own field.
    View view;
    // Each findRequiredViewAsType throws if the id is missing or the view has another type, and
    // the quoted text names the field in that error, so layout ids and field types must stay in
    // step.
    target.mProductBanner = Utils.findRequiredViewAsType(source, R.id.product_banner, "field 'mProductBanner'", Banner.class);
    target.mProductName = Utils.findRequiredViewAsType(source, R.id.product_name, "field 'mProductName'", TextView.class);
    target.mProductPrice = Utils.findRequiredViewAsType(source, R.id.product_price, "field 'mProductPrice'", TextView.class);
    target.productPriceCost = Utils.findRequiredViewAsType(source, R.id.product_price_cost, "field 'productPriceCost'", TextView.class);
    target.mProductCommentSize = Utils.findRequiredViewAsType(source, R.id.product_comment_size, "field 'mProductCommentSize'", TextView.class);
    target.mCommentIcon = Utils.findRequiredViewAsType(source, R.id.comment_icon, "field 'mCommentIcon'", ImageView.class);
    target.mCommentName = Utils.findRequiredViewAsType(source, R.id.comment_name, "field 'mCommentName'", TextView.class);
    target.mCommentStar = Utils.findRequiredViewAsType(source, R.id.comment_star, "field 'mCommentStar'", StarBar.class);
    target.mCommentTime = Utils.findRequiredViewAsType(source, R.id.comment_time, "field 'mCommentTime'", TextView.class);
    target.mCommentContent = Utils.findRequiredViewAsType(source, R.id.comment_content, "field 'mCommentContent'", TextView.class);
    target.mCommentBox = Utils.findRequiredViewAsType(source, R.id.comment_box, "field 'mCommentBox'", LinearLayout.class);
    target.mProductDescribe = Utils.findRequiredViewAsType(source, R.id.product_describe, "field 'mProductDescribe'", TextView.class);
    target.productUnit = Utils.findRequiredViewAsType(source, R.id.product_unit, "field 'productUnit'", TextView.class);
    target.storeProductDetailDiscountNum = Utils.findRequiredViewAsType(source, R.id.store_product_detail_discount_num, "field 'storeProductDetailDiscountNum'", TextView.class);
    target.storeProductDetailDiscount = Utils.findRequiredViewAsType(source, R.id.store_product_detail_discount, "field 'storeProductDetailDiscount'", LinearLayout.class);
    target.storeProductDetailFullcutNum = Utils.findRequiredViewAsType(source, R.id.store_product_detail_fullcut_num, "field 'storeProductDetailFullcutNum'", TextView.class);
    target.storeProductDetailFullcut = Utils.findRequiredViewAsType(source, R.id.store_product_detail_fullcut, "field 'storeProductDetailFullcut'", LinearLayout.class);
    target.storeProductDetailCouponsNum = Utils.findRequiredViewAsType(source, R.id.store_product_detail_coupons_num, "field 'storeProductDetailCouponsNum'", TextView.class);
    target.storeProductDetailCoupons = Utils.findRequiredViewAsType(source, R.id.store_product_detail_coupons, "field 'storeProductDetailCoupons'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.store_server_evalutate, "method 'onViewClicked'");
    view2131297424 = view;
    // DebouncingOnClickListener ignores a click that follows too closely on an earlier one, so a
    // rapid double tap reaches onViewClicked once. The handler receives the tapped view and has to
    // tell the six targets apart itself, for example by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_pre, "method 'onViewClicked'");
    view2131296364 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.store_server_service, "method 'onViewClicked'");
    view2131297428 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.store_server_cart, "method 'onViewClicked'");
    view2131297421 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.store_server_buy, "method 'onViewClicked'");
    view2131297420 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The last of the six click targets, all routed to the same handler.
    view = Utils.findRequiredView(source, R.id.top_share, "method 'onViewClicked'");
    view2131297477 = view;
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
    // Reads the field into a local before clearing it, so the nulls below still reach the
    // activity.
    StoreProductDetailActivity target = this.target;
    // A repeated unbind fails loudly instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point, any activity code that reads these fields gets null, so view access must
    // not outlive unbind.
    target.mProductBanner = null;
    target.mProductName = null;
    target.mProductPrice = null;
    target.productPriceCost = null;
    target.mProductCommentSize = null;
    target.mCommentIcon = null;
    target.mCommentName = null;
    target.mCommentStar = null;
    target.mCommentTime = null;
    target.mCommentContent = null;
    target.mCommentBox = null;
    target.mProductDescribe = null;
    target.productUnit = null;
    target.storeProductDetailDiscountNum = null;
    target.storeProductDetailDiscount = null;
    target.storeProductDetailFullcutNum = null;
    target.storeProductDetailFullcut = null;
    target.storeProductDetailCouponsNum = null;
    target.storeProductDetailCoupons = null;

    // Removes the anonymous listener, which captured target, so this view no longer holds a
    // reference to the activity.
    view2131297424.setOnClickListener(null);
    view2131297424 = null;
    view2131296364.setOnClickListener(null);
    view2131296364 = null;
    view2131297428.setOnClickListener(null);
    view2131297428 = null;
    view2131297421.setOnClickListener(null);
    view2131297421 = null;
    view2131297420.setOnClickListener(null);
    view2131297420 = null;
    view2131297477.setOnClickListener(null);
    view2131297477 = null;
  }
}
