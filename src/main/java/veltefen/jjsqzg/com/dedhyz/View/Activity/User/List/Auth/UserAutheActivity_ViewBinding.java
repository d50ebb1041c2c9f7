// Generated code from Butter Knife. Do not modify!
package veltefen.jjsqzg.com.dedhyz.View.Activity.User.List.Auth;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import java.lang.IllegalStateException;
import java.lang.Override;
import veltefen.jjsqzg.com.dedhyz.R;

/**
 * Binds the authentication screen's two root layouts and three text views, and sends clicks on the
 * back, unit and floor-number controls to one handler until unbind.
 */
public class UserAutheActivity_ViewBinding implements Unbinder {
  private UserAutheActivity target;

  /**
   * Three fields keep the clickable views so their listeners can be removed in unbind.
   */
  private View view2131297061;

  private View view2131297206;

  private View view2131297209;

  @UiThread
  public UserAutheActivity_ViewBinding(UserAutheActivity target) {
    // The decor view is searched, so the content view must already be in the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserAutheActivity_ViewBinding(final UserAutheActivity target, View source) {
    // Set before any lookup; a lookup failure leaves target with only some fields assigned.
    this.target = target;

    View view;
    // Throws IllegalStateException with the quoted field name if main_root is missing or not a
    // RelativeLayout; rootView below is looked up separately under its own id.
    target.mainRoot = Utils.findRequiredViewAsType(source, R.id.main_root, "field 'mainRoot'", RelativeLayout.class);
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", TextView.class);
    target.userAutheComminty = Utils.findRequiredViewAsType(source, R.id.user_authe_comminty, "field 'userAutheComminty'", TextView.class);
    target.userAutheTxt = Utils.findRequiredViewAsType(source, R.id.user_authe_txt, "field 'userAutheTxt'", TextView.class);
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'mRootView'", RelativeLayout.class);
    // Back control, found without a class check since it is only clicked.
    view = Utils.findRequiredView(source, R.id.top_prev, "method 'onViewClicked'");
    view2131297061 = view;
    // Debounced: a click before the shared flag is re-enabled is ignored, for this listener and
    // the other two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three listeners pass the view handed to doClick to the same method, which must use
        // it to tell them apart.
        target.onViewClicked(p0);
      }
    });
    // Unit control on the shared handler.
    view = Utils.findRequiredView(source, R.id.user_auten_unit, "method 'onViewClicked'");
    view2131297206 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Floor-number control on the shared handler.
    view = Utils.findRequiredView(source, R.id.user_authe_louhao, "method 'onViewClicked'");
    view2131297209 = view;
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
    UserAutheActivity target = this.target;
    // A repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainRoot = null;
    target.topTitle = null;
    target.userAutheComminty = null;
    target.userAutheTxt = null;
    target.mRootView = null;

    // Listeners are removed so the views stop referencing the anonymous listeners and through them
    // target.
    view2131297061.setOnClickListener(null);
    view2131297061 = null;
    view2131297206.setOnClickListener(null);
    view2131297206 = null;
    view2131297209.setOnClickListener(null);
    view2131297209 = null;
  }
}
