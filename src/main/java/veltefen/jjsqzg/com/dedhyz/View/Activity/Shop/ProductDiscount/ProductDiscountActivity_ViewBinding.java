// Generated code from Butter Knife. Do not modify!
package veltefen.jjsqzg.com.dedhyz.View.Activity.Shop.ProductDiscount;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import java.lang.IllegalStateException;
import java.lang.Override;
import veltefen.jjsqzg.com.dedhyz.R;

/**
 * Binds ProductDiscountActivity's root, list, refresh layout and title, and sends taps on top_back
 * to the no-argument onViewClicked().
 */
public class ProductDiscountActivity_ViewBinding implements Unbinder {
  private ProductDiscountActivity target;

  /**
   * Holds the top_back view so unbind can clear its listener.
   */
  private View view2131297059;

  @UiThread
  public ProductDiscountActivity_ViewBinding(ProductDiscountActivity target) {
    // Searches the decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductDiscountActivity_ViewBinding(final ProductDiscountActivity target, View source) {
    this.target = target;

    View view;
    // Here rootView must be a LinearLayout; any other type throws IllegalStateException at bind
    // time.
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'mRootView'", LinearLayout.class);
    target.mDiscountList = Utils.findRequiredViewAsType(source, R.id.discount_list, "field 'mDiscountList'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mTopTitle'", TextView.class);
    // The back button uses R.id.top_back rather than top_prev, and the lookup throws if the layout
    // lacks it.
    view = Utils.findRequiredView(source, R.id.top_back, "method 'onViewClicked'");
    view2131297059 = view;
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
    ProductDiscountActivity target = this.target;
    // Throws on a second call because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRootView = null;
    target.mDiscountList = null;
    target.mRefreshLayout = null;
    target.mTopTitle = null;

    // Removing the listener drops the anonymous class that captured target.
    view2131297059.setOnClickListener(null);
    view2131297059 = null;
  }
}
