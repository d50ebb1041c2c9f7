// Generated code from Butter Knife. Do not modify!
package veltefen.jjsqzg.com.dedhyz.View.Activity.Ads;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import java.lang.IllegalStateException;
import java.lang.Override;
import veltefen.jjsqzg.com.dedhyz.R;

/**
 * Created by ButterKnife.bind in the activity. It finds the title and the WebView by id and routes
 * clicks on the back button to onPrevClicked, and unbind undoes all of this.
 */
public class AdsActivity_ViewBinding implements Unbinder {
  private AdsActivity target;

  /**
   * Kept so that unbind can remove the listener from the back button.
   */
  private View view2131297061;

  @UiThread
  public AdsActivity_ViewBinding(AdsActivity target) {
    // Binds against the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdsActivity_ViewBinding(final AdsActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout or the view has another type, naming the field
    // in the message.
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mTopTitle'", TextView.class);
    target.mAdsWebView = Utils.findRequiredViewAsType(source, R.id.ads_webView, "field 'mAdsWebView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.top_prev, "method 'onPrevClicked'");
    view2131297061 = view;
    // Ignores further clicks until the current one has been handled, so a double tap calls
    // onPrevClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPrevClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AdsActivity target = this.target;
    // A second unbind call fails here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopTitle = null;
    target.mAdsWebView = null;

    // The listener is removed before the reference is dropped, so the view no longer calls into an
    // unbound activity.
    view2131297061.setOnClickListener(null);
    view2131297061 = null;
  }
}
