// Generated code from Butter Knife. Do not modify!
package veltefen.jjsqzg.com.dedhyz.View.Activity.Shop.Store;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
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
 * Binds the search screen's refresh layout, container, two lists, text input and two text
 * controls, and routes four clickable views to one click handler; unbind clears all of it.
 */
public class StoreSearchAcitity_ViewBinding implements Unbinder {
  private StoreSearchAcitity target;

  /**
   * The four view fields keep the clickable views for listener removal in unbind; the two that are
   * also fields on target are kept here as plain View.
   */
  private View view2131297155;

  private View view2131297156;

  private View view2131297027;

  private View view2131296485;

  @UiThread
  public StoreSearchAcitity_ViewBinding(StoreSearchAcitity target) {
    // The decor view is the lookup root, so binding must come after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreSearchAcitity_ViewBinding(final StoreSearchAcitity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another class makes these lookups throw IllegalStateException with
    // the quoted field name.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    target.mStoreSearchList = Utils.findRequiredViewAsType(source, R.id.store_search_list, "field 'mStoreSearchList'", RecyclerView.class);
    target.rvSearchList = Utils.findRequiredViewAsType(source, R.id.rv_search_list, "field 'rvSearchList'", RecyclerView.class);
    target.mStoreEdit = Utils.findRequiredViewAsType(source, R.id.store_edit, "field 'mStoreEdit'", EditText.class);
    // The description names both the field and the method so an error message shows every use of
    // this view.
    view = Utils.findRequiredView(source, R.id.tv_search_goods, "field 'tvSearchGoods' and method 'onViewClicked'");
    // castView checks the class of the view already found and throws if it is not a TextView; the
    // same view then also gets the click listener.
    target.tvSearchGoods = Utils.castView(view, R.id.tv_search_goods, "field 'tvSearchGoods'", TextView.class);
    view2131297155 = view;
    // Debouncing is shared across listeners, so tapping goods then shop within one frame delivers
    // only the first click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener here calls onViewClicked with the view handed to doClick, so the handler
        // must read that argument to know which of the four was tapped.
        target.onViewClicked(p0);
      }
    });
    // Same find-then-cast pattern as the goods control above, with its own field and listener.
    view = Utils.findRequiredView(source, R.id.tv_search_shop, "field 'tvSearchShop' and method 'onViewClicked'");
    target.tvSearchShop = Utils.castView(view, R.id.tv_search_shop, "field 'tvSearchShop'", TextView.class);
    view2131297156 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only clicked, not stored on target, so no class check is done.
    view = Utils.findRequiredView(source, R.id.store_search, "method 'onViewClicked'");
    view2131297027 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Fourth and last control sharing the handler.
    view = Utils.findRequiredView(source, R.id.good_class_prev, "method 'onViewClicked'");
    view2131296485 = view;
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
    StoreSearchAcitity target = this.target;
    // Throws on a second call, when target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.llSearch = null;
    target.mStoreSearchList = null;
    target.rvSearchList = null;
    target.mStoreEdit = null;
    // The two text controls are nulled like the other fields even though they also get listeners;
    // the listener fields are handled separately below.
    target.tvSearchGoods = null;
    target.tvSearchShop = null;

    // Removing the listeners drops each view's hold on the anonymous listener and through it on
    // target.
    view2131297155.setOnClickListener(null);
    view2131297155 = null;
    view2131297156.setOnClickListener(null);
    view2131297156 = null;
    view2131297027.setOnClickListener(null);
    view2131297027 = null;
    view2131296485.setOnClickListener(null);
    view2131296485 = null;
  }
}
