/*
 * Binds the shop-menu fragment's two lists, its containers and the buy button: the constructor
 * looks up each view by id, stores it in the target's fields and routes buy-button clicks through
 * a debounced listener to onViewClicked. unbind clears those fields and the listener, and throws
 * if called a second time.
 */
package veltefen.jjsqzg.com.dedhyz.View.Fragment.Index.Shop.Detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import veltefen.jjsqzg.com.dedhyz.R;

public class StoreMenuFragment_ViewBinding implements Unbinder {
  private StoreMenuFragment target;

  /**
   * The buy button, held only so unbind can detach its listener.
   */
  private View view2131297387;

  @UiThread
  public StoreMenuFragment_ViewBinding(final StoreMenuFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted description if the id is absent from the layout
    // or has another type.
    target.mMenuBuyBox = Utils.findRequiredViewAsType(source, R.id.menu_buy_box, "field 'mMenuBuyBox'", RelativeLayout.class);
    target.mActivityMain = Utils.findRequiredViewAsType(source, R.id.activity_main, "field 'mActivityMain'", RelativeLayout.class);
    target.mListViewLeft = Utils.findRequiredViewAsType(source, R.id.listview_left, "field 'mListViewLeft'", RecyclerView.class);
    target.mListViewRight = Utils.findRequiredViewAsType(source, R.id.listview_right, "field 'mListViewRight'", RecyclerView.class);
    target.mListMain = Utils.findRequiredViewAsType(source, R.id.list_main, "field 'mListMain'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.store_good_buy, "method 'onViewClicked'");
    view2131297387 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on, so onViewClicked can tell which view triggered it.
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreMenuFragment target = this.target;
    // The target is nulled right after this check, making unbind usable exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMenuBuyBox = null;
    target.mActivityMain = null;
    target.mListViewLeft = null;
    target.mListViewRight = null;
    target.mListMain = null;

    // Detaching the listener stops a late click from calling a fragment whose views were released.
    view2131297387.setOnClickListener(null);
    view2131297387 = null;
  }
}
