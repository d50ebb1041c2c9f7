/*
 * Looks up the banner pager and the indicator container in ImageBrowserActivity's layout by id and
 * assigns them to its fields using ButterKnife. unbind clears both fields and may run only once; a
 * second call throws IllegalStateException.
 */
package veltefen.jjsqzg.com.dedhyz.View.Activity.Index.Live.LiveDyn;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import veltefen.jjsqzg.com.dedhyz.Controller.Wiget.MultiTouchViewPager;
import veltefen.jjsqzg.com.dedhyz.R;

public class ImageBrowserActivity_ViewBinding implements Unbinder {
  private ImageBrowserActivity target;

  @UiThread
  public ImageBrowserActivity_ViewBinding(ImageBrowserActivity target) {
    // Searches from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImageBrowserActivity_ViewBinding(ImageBrowserActivity target, View source) {
    this.target = target;

    // Throws if either id is missing or the view has a different type.
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", MultiTouchViewPager.class);
    target.mIndicatorBox = Utils.findRequiredViewAsType(source, R.id.indicatorBox, "field 'mIndicatorBox'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImageBrowserActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBanner = null;
    target.mIndicatorBox = null;
  }
}
