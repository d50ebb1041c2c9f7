/*
 * Binds NaviWebActivity's annotated fields and click handler to views. The constructor looks up
 * the title TextView and the WebView by id, and attaches a debounced listener to top_prev that
 * calls onViewClicked. unbind clears the fields and the listener, and may run only once.
 */
package veltefen.jjsqzg.com.dedhyz.View.Activity.Shop.NaviWeb;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import veltefen.jjsqzg.com.dedhyz.R;

public class NaviWebActivity_ViewBinding implements Unbinder {
  private NaviWebActivity target;

  /**
   * Holds the clickable view so unbind can detach its listener.
   */
  private View view2131297476;

  @UiThread
  public NaviWebActivity_ViewBinding(NaviWebActivity target) {
    // With no explicit root, views are searched under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NaviWebActivity_ViewBinding(final NaviWebActivity target, View source) {
    this.target = target;

    View view;
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mTopTitle'", TextView.class);
    target.mNaviWebView = Utils.findRequiredViewAsType(source, R.id.navi_webView, "field 'mNaviWebView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.top_prev, "method 'onViewClicked'");
    view2131297476 = view;
    // ButterKnife's debouncing listener drops a repeat click that arrives before the previous one
    // has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NaviWebActivity target = this.target;
    // target is nulled on the first unbind, so this guard makes any second call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopTitle = null;
    target.mNaviWebView = null;

    view2131297476.setOnClickListener(null);
    view2131297476 = null;
  }
}
