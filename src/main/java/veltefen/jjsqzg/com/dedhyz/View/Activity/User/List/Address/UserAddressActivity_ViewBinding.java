// Generated code from Butter Knife. Do not modify!
package veltefen.jjsqzg.com.dedhyz.View.Activity.User.List.Address;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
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
 * Binds the address list screen's list, root layout, title and refresh layout, and sends clicks on
 * the add and back controls to one handler until unbind.
 */
public class UserAddressActivity_ViewBinding implements Unbinder {
  private UserAddressActivity target;

  /**
   * These two fields keep the clickable views so unbind can detach their listeners.
   */
  private View view2131296327;

  private View view2131297061;

  @UiThread
  public UserAddressActivity_ViewBinding(UserAddressActivity target) {
    // Lookups start at the decor view, so setting the content view must happen first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserAddressActivity_ViewBinding(final UserAddressActivity target, View source) {
    this.target = target;

    View view;
    // Each call throws IllegalStateException naming the quoted field if the id is missing or the
    // class differs; binding stops at the first failure.
    target.addressList = Utils.findRequiredViewAsType(source, R.id.address_list, "field 'addressList'", RecyclerView.class);
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'mRootView'", RelativeLayout.class);
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", TextView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    // Add control: clicked only, so no class check.
    view = Utils.findRequiredView(source, R.id.address_add, "method 'onViewClicked'");
    view2131296327 = view;
    // Debounced; a second tap before the re-enable step runs is dropped, and the flag is shared
    // with the back control's listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both controls reach the same method, which gets the view handed to doClick to tell them
        // apart.
        target.onViewClicked(p0);
      }
    });
    // Back control, routed to the same handler.
    view = Utils.findRequiredView(source, R.id.top_prev, "method 'onViewClicked'");
    view2131297061 = view;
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
    UserAddressActivity target = this.target;
    // Throws if bindings were already cleared by an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addressList = null;
    target.mRootView = null;
    target.topTitle = null;
    target.mRefreshLayout = null;

    // Listeners are detached so the views no longer reference target through the anonymous
    // listeners.
    view2131296327.setOnClickListener(null);
    view2131296327 = null;
    view2131297061.setOnClickListener(null);
    view2131297061 = null;
  }
}
