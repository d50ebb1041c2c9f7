// Generated code from Butter Knife. Do not modify!
package veltefen.jjsqzg.com.dedhyz.View.Activity.User.List.LiveHelp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import java.lang.IllegalStateException;
import java.lang.Override;
import veltefen.jjsqzg.com.dedhyz.R;

/**
 * Binds the help screen's title, list and refresh layout, and four time controls that are both
 * fields and click sources, plus the back control; all five clicks go to one handler until unbind.
 */
public class UserLiveHelpActivity_ViewBinding implements Unbinder {
  private UserLiveHelpActivity target;

  /**
   * Five fields keep every clickable view so unbind can detach the listeners; four of them are
   * also stored on target as TextView.
   */
  private View view2131297297;

  private View view2131297298;

  private View view2131297299;

  private View view2131297300;

  private View view2131297061;

  @UiThread
  public UserLiveHelpActivity_ViewBinding(UserLiveHelpActivity target) {
    // The decor view is the lookup root, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserLiveHelpActivity_ViewBinding(final UserLiveHelpActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException naming the quoted field on a missing id or wrong
    // class.
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mTopTitle'", TextView.class);
    target.mRvUserLiveList = Utils.findRequiredViewAsType(source, R.id.rv_user_live_list, "field 'mRvUserLiveList'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    // Described as both field and method, so an error message shows both uses of this view.
    view = Utils.findRequiredView(source, R.id.wallet_bill_time1, "field 'walletBillTime1' and method 'onViewClicked'");
    // castView checks that the view already found is a TextView and throws otherwise; the same
    // view gets the listener below.
    target.walletBillTime1 = Utils.castView(view, R.id.wallet_bill_time1, "field 'walletBillTime1'", TextView.class);
    view2131297297 = view;
    // Debounced with a flag shared by all five listeners, so tapping two time controls within one
    // frame delivers only the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener passes the view handed to doClick to one method, which must branch on it
        // to know which of the five was tapped.
        target.onViewClicked(p0);
      }
    });
    // Same find, cast, then listen pattern as time1, repeated for time2 to time4.
    view = Utils.findRequiredView(source, R.id.wallet_bill_time2, "field 'walletBillTime2' and method 'onViewClicked'");
    target.walletBillTime2 = Utils.castView(view, R.id.wallet_bill_time2, "field 'walletBillTime2'", TextView.class);
    view2131297298 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Third time control.
    view = Utils.findRequiredView(source, R.id.wallet_bill_time3, "field 'walletBillTime3' and method 'onViewClicked'");
    target.walletBillTime3 = Utils.castView(view, R.id.wallet_bill_time3, "field 'walletBillTime3'", TextView.class);
    view2131297299 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Fourth time control.
    view = Utils.findRequiredView(source, R.id.wallet_bill_time4, "field 'walletBillTime4' and method 'onViewClicked'");
    target.walletBillTime4 = Utils.castView(view, R.id.wallet_bill_time4, "field 'walletBillTime4'", TextView.class);
    view2131297300 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Back control, only clicked, so no cast.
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
    UserLiveHelpActivity target = this.target;
    // Throws if bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopTitle = null;
    target.mRvUserLiveList = null;
    target.mRefreshLayout = null;
    // The four time fields are nulled here; their listener fields are cleared separately below.
    target.walletBillTime1 = null;
    target.walletBillTime2 = null;
    target.walletBillTime3 = null;
    target.walletBillTime4 = null;

    // Each listener is detached before its field is nulled, so no view keeps target reachable
    // through an anonymous listener.
    view2131297297.setOnClickListener(null);
    view2131297297 = null;
    view2131297298.setOnClickListener(null);
    view2131297298 = null;
    view2131297299.setOnClickListener(null);
    view2131297299 = null;
    view2131297300.setOnClickListener(null);
    view2131297300 = null;
    view2131297061.setOnClickListener(null);
    view2131297061 = null;
  }
}
