// Generated code from Butter Knife. Do not modify!
package veltefen.jjsqzg.com.dedhyz.View.Activity.Index.Visitor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import java.lang.IllegalStateException;
import java.lang.Override;
import veltefen.jjsqzg.com.dedhyz.R;

/**
 * Stores eight views of the pass screen in the activity and sends clicks on top_prev to back() and
 * clicks on top_toshare to share().
 */
public class VisitorPassShowActivity_ViewBinding implements Unbinder {
  private VisitorPassShowActivity target;

  /**
   * Holds top_prev for unbind; view2131297064 holds top_toshare.
   */
  private View view2131297061;

  private View view2131297064;

  /**
   * Uses the decor view as the lookup root, so it must run after the layout is set.
   */
  @UiThread
  public VisitorPassShowActivity_ViewBinding(VisitorPassShowActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws IllegalStateException if the view is missing or of another class; target is
   * final so both listeners can call it.
   */
  @UiThread
  public VisitorPassShowActivity_ViewBinding(final VisitorPassShowActivity target, View source) {
    this.target = target;

    View view;
    // All eight fields are required, so a layout without any one of them fails here.
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", TextView.class);
    target.xiaoquName = Utils.findRequiredViewAsType(source, R.id.xiaoqu_name, "field 'xiaoquName'", TextView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    target.userQrcode = Utils.findRequiredViewAsType(source, R.id.user_qrcode, "field 'userQrcode'", TextView.class);
    target.userQrcodeImg = Utils.findRequiredViewAsType(source, R.id.user_qrcode_img, "field 'userQrcodeImg'", ImageView.class);
    target.mUserStartTime = Utils.findRequiredViewAsType(source, R.id.user_start_time, "field 'mUserStartTime'", TextView.class);
    target.mUserEndTime = Utils.findRequiredViewAsType(source, R.id.user_end_time, "field 'mUserEndTime'", TextView.class);
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'mRootView'", RelativeLayout.class);
    // This binding calls back() directly, not a shared onViewClicked, so neither handler needs to
    // check which view was clicked.
    view = Utils.findRequiredView(source, R.id.top_prev, "method 'back'");
    view2131297061 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // back() gets no argument; the clicked view is discarded.
        target.back();
      }
    });
    // Debounced like every binding here: a share tap that arrives before the previous click's
    // re-enable has run is ignored.
    view = Utils.findRequiredView(source, R.id.top_toshare, "method 'share'");
    view2131297064 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.share();
      }
    });
  }

  /**
   * Nulls all eight fields and removes both listeners; an override must call super.
   */
  @Override
  @CallSuper
  public void unbind() {
    VisitorPassShowActivity target = this.target;
    // Throws if unbind already ran, because target is then null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTitle = null;
    target.xiaoquName = null;
    target.userName = null;
    target.userQrcode = null;
    target.userQrcodeImg = null;
    target.mUserStartTime = null;
    target.mUserEndTime = null;
    target.mRootView = null;

    view2131297061.setOnClickListener(null);
    view2131297061 = null;
    view2131297064.setOnClickListener(null);
    view2131297064 = null;
  }
}
