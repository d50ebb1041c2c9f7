// Generated code from Butter Knife. Do not modify!
package veltefen.jjsqzg.com.dedhyz.View.Activity.Shop.Store;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import java.lang.IllegalStateException;
import java.lang.Override;
import veltefen.jjsqzg.com.dedhyz.R;

/**
 * Wires seven views of the store detail screen into the activity's fields and routes three
 * clickable views to one handler; unbind reverses both.
 */
public class StoreDetailActivity_ViewBinding implements Unbinder {
  private StoreDetailActivity target;

  /**
   * The three view fields keep each clickable view so unbind can clear its listener; they are only
   * read again in unbind.
   */
  private View view2131297061;

  private View view2131296991;

  private View view2131297152;

  @UiThread
  public StoreDetailActivity_ViewBinding(StoreDetailActivity target) {
    // The decor-view root means binding must follow setting the content view, or the first lookup
    // throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreDetailActivity_ViewBinding(final StoreDetailActivity target, View source) {
    // Stored before the lookups; if any lookup throws, the fields already assigned on target stay
    // set.
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException with the quoted field name if the id is absent or
    // the view's class differs; for example a layout without store_detail_tabLayout fails at the
    // sixth lookup.
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mTopTitle'", TextView.class);
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'mRootView'", RelativeLayout.class);
    target.mStoreDetailIcon = Utils.findRequiredViewAsType(source, R.id.store_detail_icon, "field 'mStoreDetailIcon'", ImageView.class);
    target.mStoreDetailTitle = Utils.findRequiredViewAsType(source, R.id.store_detail_title, "field 'mStoreDetailTitle'", TextView.class);
    target.mStoreDetailContent = Utils.findRequiredViewAsType(source, R.id.store_detail_content, "field 'mStoreDetailContent'", TextView.class);
    target.mStoreDetailTabLayout = Utils.findRequiredViewAsType(source, R.id.store_detail_tabLayout, "field 'mStoreDetailTabLayout'", TabLayout.class);
    target.mStoreDetailViewPager = Utils.findRequiredViewAsType(source, R.id.store_detail_viewPager, "field 'mStoreDetailViewPager'", ViewPager.class);
    // Only the listener is needed here, so the view is fetched without a type check.
    view = Utils.findRequiredView(source, R.id.top_prev, "method 'onViewClicked'");
    view2131297061 = view;
    // Clicks arriving before the debounce flag is re-enabled on a later frame are dropped, across
    // all three buttons as well as within one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three listeners call the same method with the view handed to doClick, so any
        // per-button branching must come from that argument.
        target.onViewClicked(p0);
      }
    });
    // Same handler as the back control; only the argument differs.
    view = Utils.findRequiredView(source, R.id.store_coupon, "method 'onViewClicked'");
    view2131296991 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Third control routed to the shared handler.
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
    view2131297152 = view;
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
    StoreDetailActivity target = this.target;
    // Calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Field references are dropped first; listener removal follows and does not depend on them.
    target.mTopTitle = null;
    target.mRootView = null;
    target.mStoreDetailIcon = null;
    target.mStoreDetailTitle = null;
    target.mStoreDetailContent = null;
    target.mStoreDetailTabLayout = null;
    target.mStoreDetailViewPager = null;

    // Detaching each listener breaks the link from the view back to target, which the anonymous
    // listener captures.
    view2131297061.setOnClickListener(null);
    view2131297061 = null;
    view2131296991.setOnClickListener(null);
    view2131296991 = null;
    view2131297152.setOnClickListener(null);
    view2131297152 = null;
  }
}
