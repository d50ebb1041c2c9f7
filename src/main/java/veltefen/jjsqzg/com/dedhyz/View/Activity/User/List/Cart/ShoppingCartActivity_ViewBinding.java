/*
 * Binds the shopping cart screen's views from the activity's view tree into its fields, and wires
 * three of them to the activity's onViewClicked(View). The constructor looks up each required view
 * by id, casts it to the field's type and attaches a debounced click listener where one is needed.
 * unbind later clears those fields and detaches the listeners. Construction must therefore come
 * before unbind, and unbind may run only once.
 */
package veltefen.jjsqzg.com.dedhyz.View.Activity.User.List.Cart;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import veltefen.jjsqzg.com.dedhyz.R;

public class ShoppingCartActivity_ViewBinding implements Unbinder {
    private ShoppingCartActivity target;

    /**
     * These views are kept apart from the target's fields so unbind can still reach them to remove
     * their listeners after the target reference is dropped.
     */
    private View topActionView;
    private View tvShoppingTrolleySureView;
    private View topPrevView;

    @UiThread
    public ShoppingCartActivity_ViewBinding(ShoppingCartActivity target) {
        // Searches from the window's decor view, so the activity must already have called
        // setContentView, or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShoppingCartActivity_ViewBinding(final ShoppingCartActivity target, View source) {
        this.target = target;

        // The description string is only used in the error raised when the id is missing from the
        // layout or the view has the wrong type.
        View view = Utils.findRequiredView(source, R.id.top_action, "field 'topAction' and method 'onViewClicked'");
        target.topAction = Utils.castView(view, R.id.top_action, "field 'topAction'", TextView.class);
        topActionView = view;
        // ButterKnife's debouncing listener ignores a click that arrives before the previous
        // accepted click has been released, so a quick double tap calls the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All three listeners call the same method and pass the clicked view, so the
                // activity must tell the three apart by the view it receives.
                target.onViewClicked(p0);
            }
        });
        target.rvShoppingTrolley = Utils.findRequiredViewAsType(source, R.id.rv_shopping_trolley, "field 'rvShoppingTrolley'", RecyclerView.class);
        target.ckShoppingTrolleySelectAll = Utils.findRequiredViewAsType(source, R.id.ck_shopping_trolley_select_all, "field 'ckShoppingTrolleySelectAll'", Button.class);
        target.tvShoppingTrolleyAccount = Utils.findRequiredViewAsType(source, R.id.tv_shopping_trolley_account, "field 'tvShoppingTrolleyAccount'", TextView.class);
        target.tvShoppingTrolleyHasFreight = Utils.findRequiredViewAsType(source, R.id.tv_shopping_trolley_has_freight, "field 'tvShoppingTrolleyHasFreight'", TextView.class);
        // The local variable is reused for each view that needs both a field and a listener.
        view = Utils.findRequiredView(source, R.id.tv_shopping_trolley_sure, "field 'tvShoppingTrolleySure' and method 'onViewClicked'");
        target.tvShoppingTrolleySure = Utils.castView(view, R.id.tv_shopping_trolley_sure, "field 'tvShoppingTrolleySure'", TextView.class);
        tvShoppingTrolleySureView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mRootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'mRootView'", RelativeLayout.class);
        target.srlShoppingTrolley = Utils.findRequiredViewAsType(source, R.id.srl_shopping_trolley, "field 'srlShoppingTrolley'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.top_prev, "field 'topPrev' and method 'onViewClicked'");
        target.topPrev = Utils.castView(view, R.id.top_prev, "field 'topPrev'", LinearLayout.class);
        topPrevView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShoppingCartActivity target = this.target;
        // The target is taken into a local and the field is nulled first, so a second unbind call
        // fails here instead of touching cleared fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topAction = null;
        target.rvShoppingTrolley = null;
        target.ckShoppingTrolleySelectAll = null;
        target.tvShoppingTrolleyAccount = null;
        target.tvShoppingTrolleyHasFreight = null;
        target.tvShoppingTrolleySure = null;
        target.mRootView = null;
        target.srlShoppingTrolley = null;
        target.topPrev = null;
        target.topTitle = null;

        // Removing the listeners drops the anonymous classes that capture the activity, so the
        // views no longer hold a path to it.
        topActionView.setOnClickListener(null);
        topActionView = null;
        tvShoppingTrolleySureView.setOnClickListener(null);
        tvShoppingTrolleySureView = null;
        topPrevView.setOnClickListener(null);
        topPrevView = null;
    }
}
