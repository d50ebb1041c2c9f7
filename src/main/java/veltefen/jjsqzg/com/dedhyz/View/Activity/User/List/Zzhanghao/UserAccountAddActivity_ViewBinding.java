// Generated code from Butter Knife. Do not modify!
package veltefen.jjsqzg.com.dedhyz.View.Activity.User.List.Zzhanghao;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import java.lang.IllegalStateException;
import java.lang.Override;
import veltefen.jjsqzg.com.dedhyz.R;

/**
 * Fills UserAccountAddActivity's root, title, phone, password and relation fields and routes
 * clicks on the back control, the submit view and the relation box to onViewClicked(View); those
 * three clickable views are only kept here, not in the activity.
 */
public class UserAccountAddActivity_ViewBinding implements Unbinder {
  /**
   * Bound activity; null after unbind, and unbind throws when it finds null.
   */
  private UserAccountAddActivity target;

  /**
   * The three views with listeners; nothing else keeps them, since the activity has no field for
   * them.
   */
  private View view2131297061;

  private View view2131296573;

  private View view2131296572;

  @UiThread
  public UserAccountAddActivity_ViewBinding(UserAccountAddActivity target) {
    // The decor view is the search root, so the activity's layout must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserAccountAddActivity_ViewBinding(final UserAccountAddActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException when the id is missing or the view has the
    // wrong type.
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'mRootView'", RelativeLayout.class);
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mTopTitle'", TextView.class);
    target.mPhone = Utils.findRequiredViewAsType(source, R.id.kid_account_add_phone, "field 'mPhone'", EditText.class);
    target.mPwd = Utils.findRequiredViewAsType(source, R.id.kid_account_add_pwd, "field 'mPwd'", EditText.class);
    target.mRelation = Utils.findRequiredViewAsType(source, R.id.kid_account_add_relation, "field 'mRelation'", TextView.class);
    // The message names only the method because no field of the activity receives this view;
    // castView is not needed.
    view = Utils.findRequiredView(source, R.id.top_prev, "method 'onViewClicked'");
    view2131297061 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three listeners pass the clicked view to the same method, so the activity must tell
        // them apart by id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.kid_account_add_submit, "method 'onViewClicked'");
    view2131296573 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A repeat click arriving before the previous click's reset is ignored by the debouncing
    // listener.
    view = Utils.findRequiredView(source, R.id.kid_account_add_relationBox, "method 'onViewClicked'");
    view2131296572 = view;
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
    UserAccountAddActivity target = this.target;
    // Stops a second unbind with IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRootView = null;
    target.mTopTitle = null;
    target.mPhone = null;
    target.mPwd = null;
    target.mRelation = null;

    // The listeners are removed through the views kept here, since the activity cannot reach these
    // three views.
    view2131297061.setOnClickListener(null);
    view2131297061 = null;
    view2131296573.setOnClickListener(null);
    view2131296573 = null;
    view2131296572.setOnClickListener(null);
    view2131296572 = null;
  }
}
