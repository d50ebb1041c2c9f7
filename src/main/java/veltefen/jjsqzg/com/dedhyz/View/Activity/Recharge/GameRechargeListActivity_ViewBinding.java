// Generated code from Butter Knife. Do not modify!
package veltefen.jjsqzg.com.dedhyz.View.Activity.Recharge;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.mcxtzhang.indexlib.IndexBar.widget.IndexBar;
import java.lang.IllegalStateException;
import java.lang.Override;
import veltefen.jjsqzg.com.dedhyz.R;

/**
 * Binds GameRechargeListActivity's header, list, index bar and hint views; top_prev is both stored
 * on target and made clickable.
 */
public class GameRechargeListActivity_ViewBinding implements Unbinder {
  private GameRechargeListActivity target;

  /**
   * Holds the top_prev view so unbind can still clear its listener after target.topPrev has been
   * nulled.
   */
  private View view2131297061;

  @UiThread
  public GameRechargeListActivity_ViewBinding(GameRechargeListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GameRechargeListActivity_ViewBinding(final GameRechargeListActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the topPrev field and the click handler, which is why the description
    // names both.
    view = Utils.findRequiredView(source, R.id.top_prev, "field 'topPrev' and method 'onViewClicked'");
    // castView throws IllegalStateException if top_prev is not a LinearLayout.
    target.topPrev = Utils.castView(view, R.id.top_prev, "field 'topPrev'", LinearLayout.class);
    view2131297061 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so onViewClicked can branch on its id.
        target.onViewClicked(p0);
      }
    });
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.tvSideBarHint = Utils.findRequiredViewAsType(source, R.id.tvSideBarHint, "field 'tvSideBarHint'", TextView.class);
    target.indexBar = Utils.findRequiredViewAsType(source, R.id.indexBar, "field 'indexBar'", IndexBar.class);
    // topAction is only stored; no listener is attached to it here.
    target.topAction = Utils.findRequiredViewAsType(source, R.id.top_action, "field 'topAction'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameRechargeListActivity target = this.target;
    // A second unbind throws because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topPrev = null;
    target.topTitle = null;
    target.rv = null;
    target.tvSideBarHint = null;
    target.indexBar = null;
    target.topAction = null;

    // Clearing the listener stops the view from holding the anonymous class that captures target.
    view2131297061.setOnClickListener(null);
    view2131297061 = null;
  }
}
