// Generated code from Butter Knife. Do not modify!
package veltefen.jjsqzg.com.dedhyz.View.Activity.User.List.Dividend;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import java.lang.IllegalStateException;
import java.lang.Override;
import veltefen.jjsqzg.com.dedhyz.R;

/**
 * Binds the dividend screen's title, amount text and list, and sends clicks on the back and more
 * controls to one handler until unbind.
 */
public class DividendActivity_ViewBinding implements Unbinder {
  private DividendActivity target;

  /**
   * Two fields keep the clickable views so unbind can detach their listeners.
   */
  private View view2131297061;

  private View view2131296885;

  @UiThread
  public DividendActivity_ViewBinding(DividendActivity target) {
    // The decor view is the search root, so call this after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DividendActivity_ViewBinding(final DividendActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException with the quoted field name if the id is missing or
    // the view is of another class.
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mTopTitle'", TextView.class);
    target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
    target.mRvDividendList = Utils.findRequiredViewAsType(source, R.id.rv_dividend_list, "field 'mRvDividendList'", RecyclerView.class);
    // Back control, looked up without a class check since only its click is used.
    view = Utils.findRequiredView(source, R.id.top_prev, "method 'onViewClicked'");
    view2131297061 = view;
    // Clicks are debounced through a flag shared with the other listener, so a double tap fires
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both controls call the same method with the view handed to doClick, which is how the
        // handler can tell them apart.
        target.onViewClicked(p0);
      }
    });
    // More control, same handler.
    view = Utils.findRequiredView(source, R.id.rl_dividend_more, "method 'onViewClicked'");
    view2131296885 = view;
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
    DividendActivity target = this.target;
    // Calling unbind again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopTitle = null;
    target.mTvMoney = null;
    target.mRvDividendList = null;

    // Removing listeners drops each view's reference to target through the anonymous listener.
    view2131297061.setOnClickListener(null);
    view2131297061 = null;
    view2131296885.setOnClickListener(null);
    view2131296885 = null;
  }
}
