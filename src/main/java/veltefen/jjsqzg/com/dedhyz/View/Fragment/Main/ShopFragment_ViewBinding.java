// Generated code from Butter Knife. Do not modify!
package veltefen.jjsqzg.com.dedhyz.View.Fragment.Main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import java.lang.IllegalStateException;
import java.lang.Override;
import veltefen.jjsqzg.com.dedhyz.R;

/**
 * Binds ShopFragment's title bar, refresh layout, shop list and root view, and sends taps on the
 * goodClassSearch layout to onViewClicked.
 */
public class ShopFragment_ViewBinding implements Unbinder {
  private ShopFragment target;

  /**
   * view2131296486 holds the clickable search view so unbind can remove its listener.
   */
  private View view2131296486;

  @UiThread
  public ShopFragment_ViewBinding(final ShopFragment target, View source) {
    this.target = target;

    View view;
    target.mTopPrev = Utils.findRequiredViewAsType(source, R.id.top_prev, "field 'mTopPrev'", LinearLayout.class);
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mTopTitle'", TextView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mShopList = Utils.findRequiredViewAsType(source, R.id.shop_list, "field 'mShopList'", RecyclerView.class);
    // One lookup serves both the goodClassSearch field and the click handler; castView then throws
    // if the view is not a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.good_class_search, "field 'goodClassSearch' and method 'onViewClicked'");
    target.goodClassSearch = Utils.castView(view, R.id.good_class_search, "field 'goodClassSearch'", RelativeLayout.class);
    view2131296486 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed on, so onViewClicked receives the view that was clicked; taps
        // that come before clicks are re-enabled are dropped first.
        target.onViewClicked(p0);
      }
    });
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'mRootView'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopPrev = null;
    target.mTopTitle = null;
    target.mRefreshLayout = null;
    target.mShopList = null;
    target.goodClassSearch = null;
    target.mRootView = null;

    // Removing the listener releases the fragment it captured; the goodClassSearch field was
    // already nulled above.
    view2131296486.setOnClickListener(null);
    view2131296486 = null;
  }
}
