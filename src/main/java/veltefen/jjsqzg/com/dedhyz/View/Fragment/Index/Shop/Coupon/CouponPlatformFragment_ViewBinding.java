// Generated code from Butter Knife. Do not modify!
package veltefen.jjsqzg.com.dedhyz.View.Fragment.Index.Shop.Coupon;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import java.lang.IllegalStateException;
import java.lang.Override;
import veltefen.jjsqzg.com.dedhyz.R;

/**
 * Connects CouponPlatformFragment's coupon list and refresh layout to the layout and releases them
 * in unbind; no clicks are bound.
 */
public class CouponPlatformFragment_ViewBinding implements Unbinder {
  private CouponPlatformFragment target;

  /**
   * Each lookup throws if R.id.coupon_list or R.id.refreshLayout is absent or has another type, so
   * both fields are set once this constructor returns.
   */
  @UiThread
  public CouponPlatformFragment_ViewBinding(CouponPlatformFragment target, View source) {
    this.target = target;

    target.mCouponList = Utils.findRequiredViewAsType(source, R.id.coupon_list, "field 'mCouponList'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponPlatformFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target makes any later unbind fail at the check above.
    this.target = null;

    target.mCouponList = null;
    target.mRefreshLayout = null;
  }
}
