// Generated code from Butter Knife. Do not modify!
package veltefen.jjsqzg.com.dedhyz.View.Activity.Index.Live.LiveDyn;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import java.lang.IllegalStateException;
import java.lang.Override;
import veltefen.jjsqzg.com.dedhyz.R;

/**
 * Fills the activity's title and photo-container fields and sends clicks on top_prev and
 * owner_location to onViewClicked(View), which tells them apart by the clicked view.
 */
public class OwnerDetailActivity_ViewBinding implements Unbinder {
  private OwnerDetailActivity target;

  /**
   * Holds the top_prev view until unbind; view2131296754 holds owner_location.
   */
  private View view2131297061;

  private View view2131296754;

  /**
   * Uses the window's decor view, so the content view must already be set.
   */
  @UiThread
  public OwnerDetailActivity_ViewBinding(OwnerDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A missing or wrongly typed view throws IllegalStateException; target is final so the listeners
   * can use it.
   */
  @UiThread
  public OwnerDetailActivity_ViewBinding(final OwnerDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mTopTitle'", TextView.class);
    target.mOwnerPhoto = Utils.findRequiredViewAsType(source, R.id.owner_photo, "field 'mOwnerPhoto'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.top_prev, "method 'onViewClicked'");
    view2131297061 = view;
    // A click arriving before the previous one's re-enable has run on the main thread is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.owner_location, "method 'onViewClicked'");
    view2131296754 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulls both fields and removes both listeners.
   */
  @Override
  @CallSuper
  public void unbind() {
    OwnerDetailActivity target = this.target;
    // A repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopTitle = null;
    target.mOwnerPhoto = null;

    view2131297061.setOnClickListener(null);
    view2131297061 = null;
    view2131296754.setOnClickListener(null);
    view2131296754 = null;
  }
}
