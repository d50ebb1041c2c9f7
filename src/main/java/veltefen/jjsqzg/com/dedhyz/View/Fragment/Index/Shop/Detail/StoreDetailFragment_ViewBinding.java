/*
 * Binds the shop-detail fragment's views and click handlers: the constructor looks up each view in
 * the inflated layout, assigns the target's fields and attaches debounced click listeners that
 * call seeShopPic, callPhone and searchAddress. unbind reverses this, clearing the fields and
 * listeners, and may run only once per binding.
 */
package veltefen.jjsqzg.com.dedhyz.View.Fragment.Index.Shop.Detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import veltefen.jjsqzg.com.dedhyz.R;

public class StoreDetailFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which uses the null value to detect a second call.
   */
  private StoreDetailFragment target;

  /**
   * The picture row, kept so unbind can remove its click listener.
   */
  private View view2131297210;

  private View view2131297378;

  private View view2131297375;

  @UiThread
  public StoreDetailFragment_ViewBinding(final StoreDetailFragment target, View source) {
    this.target = target;

    View view;
    target.mStoreDetailAddress = Utils.findRequiredViewAsType(source, R.id.store_detail_address, "field 'mStoreDetailAddress'", TextView.class);
    target.mStoreDetailTime = Utils.findRequiredViewAsType(source, R.id.store_detail_time, "field 'mStoreDetailTime'", TextView.class);
    target.mStoreDetialContent = Utils.findRequiredViewAsType(source, R.id.store_detial_content, "field 'mStoreDetialContent'", TextView.class);
    // The same view fills the field and gets the click handler, so it is looked up once and then
    // cast.
    view = Utils.findRequiredView(source, R.id.rll_see_shop_pic, "field 'rllSeeShopPic' and method 'seeShopPic'");
    target.rllSeeShopPic = Utils.castView(view, R.id.rll_see_shop_pic, "field 'rllSeeShopPic'", RelativeLayout.class);
    view2131297210 = view;
    // The debouncing listener drops a click that arrives while a previous one is still being
    // dispatched, so rapid taps do not start two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.seeShopPic();
      }
    });
    // This view has no field on the target; it is kept only in view2131297378 for the listener.
    view = Utils.findRequiredView(source, R.id.store_detail_phone, "method 'callPhone'");
    view2131297378 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.callPhone();
      }
    });
    view = Utils.findRequiredView(source, R.id.store_detail_address_box, "method 'searchAddress'");
    view2131297375 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchAddress();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreDetailFragment target = this.target;
    // Calling unbind twice fails here instead of touching already-cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStoreDetailAddress = null;
    target.mStoreDetailTime = null;
    target.mStoreDetialContent = null;
    target.rllSeeShopPic = null;

    // Listeners are removed so the views no longer hold references back to the fragment.
    view2131297210.setOnClickListener(null);
    view2131297210 = null;
    view2131297378.setOnClickListener(null);
    view2131297378 = null;
    view2131297375.setOnClickListener(null);
    view2131297375 = null;
  }
}
