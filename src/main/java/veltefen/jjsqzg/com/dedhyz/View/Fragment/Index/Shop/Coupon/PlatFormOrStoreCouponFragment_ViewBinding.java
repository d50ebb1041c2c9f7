// Generated code from Butter Knife. Do not modify!
package veltefen.jjsqzg.com.dedhyz.View.Fragment.Index.Shop.Coupon;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import java.lang.IllegalStateException;
import java.lang.Override;
import veltefen.jjsqzg.com.dedhyz.R;

/**
 * Binds PlatFormOrStoreCouponFragment's coupon list and refresh layout, and routes taps on
 * R.id.more to its onViewClicked.
 */
public class PlatFormOrStoreCouponFragment_ViewBinding implements Unbinder {
  private PlatFormOrStoreCouponFragment target;

  /**
   * view2131296687 is kept only so unbind can detach the R.id.more listener; the fragment has no
   * field for that view.
   */
  private View view2131296687;

  @UiThread
  public PlatFormOrStoreCouponFragment_ViewBinding(final PlatFormOrStoreCouponFragment target,
      View source) {
    this.target = target;

    View view;
    target.mCouponList = Utils.findRequiredViewAsType(source, R.id.coupon_list, "field 'mCouponList'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.more, "method 'onViewClicked'");
    view2131296687 = view;
    // Taps that come before clicks are re-enabled are dropped, and the handler receives no view
    // argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PlatFormOrStoreCouponFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCouponList = null;
    target.mRefreshLayout = null;

    // The listener captured the fragment, so removing it stops the view from keeping the fragment
    // reachable.
    view2131296687.setOnClickListener(null);
    view2131296687 = null;
  }
}
