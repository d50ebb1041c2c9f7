// Generated code from Butter Knife. Do not modify!
package veltefen.jjsqzg.com.dedhyz.View.Activity.Ads;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import java.lang.IllegalStateException;
import java.lang.Override;
import veltefen.jjsqzg.com.dedhyz.R;

/**
 * Binds NewsActivity's WebView and complaint icon as fields and wires three clickable views to it:
 * the complaint icon, the top back button and the share icon. All three call the same
 * onViewClicked(View) with the clicked view, so that method must branch on the view's id.
 */
public class NewsActivity_ViewBinding implements Unbinder {
  private NewsActivity target;

  /**
   * Each of these three fields keeps one view that has a listener, so that unbind can clear it.
   */
  private View view2131296536;

  private View view2131297061;

  private View view2131296540;

  @UiThread
  public NewsActivity_ViewBinding(NewsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewsActivity_ViewBinding(final NewsActivity target, View source) {
    this.target = target;

    View view;
    // Only the WebView and the complaint icon become activity fields; the back and share views are
    // looked up only to attach listeners.
    target.mWvDetailWeb = Utils.findRequiredViewAsType(source, R.id.wv_detail_web, "field 'mWvDetailWeb'", WebView.class);
    view = Utils.findRequiredView(source, R.id.iv_detail_compalin, "field 'ivDetailCompalin' and method 'onViewClicked'");
    // castView checks that the found view is an ImageView and throws, naming the field, if it is
    // not.
    target.ivDetailCompalin = Utils.castView(view, R.id.iv_detail_compalin, "field 'ivDetailCompalin'", ImageView.class);
    view2131296536 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view, and each of the three listeners passes it to the same method.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.top_prev, "method 'onViewClicked'");
    view2131297061 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_detail_share, "method 'onViewClicked'");
    view2131296540 = view;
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
    NewsActivity target = this.target;
    // A second unbind call throws instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWvDetailWeb = null;
    target.ivDetailCompalin = null;

    // Each listener is detached before its reference is dropped, so none of these views can call
    // into the unbound activity.
    view2131296536.setOnClickListener(null);
    view2131296536 = null;
    view2131297061.setOnClickListener(null);
    view2131297061 = null;
    view2131296540.setOnClickListener(null);
    view2131296540 = null;
  }
}
