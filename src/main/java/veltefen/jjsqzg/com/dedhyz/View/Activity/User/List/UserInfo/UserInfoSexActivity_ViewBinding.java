// Generated code from Butter Knife. Do not modify!
package veltefen.jjsqzg.com.dedhyz.View.Activity.User.List.UserInfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import java.lang.IllegalStateException;
import java.lang.Override;
import veltefen.jjsqzg.com.dedhyz.R;

/**
 * Binds UserInfoSexActivity's title and three indicator images, and routes clicks on top_prev and
 * the three option views to the activity's onViewClicked(View). unbind clears the fields and the
 * four listeners.
 */
public class UserInfoSexActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. Null after unbind, which blocks a repeat call.
   */
  private UserInfoSexActivity target;

  /**
   * Holds top_prev. The next three fields hold user_sex_man, user_sex_girl and user_sex_secrecy so
   * their listeners can be removed.
   */
  private View view2131297061;

  private View view2131297245;

  private View view2131297243;

  private View view2131297247;

  /**
   * Uses the decor view as the root, so the layout must already be set, or the lookups throw.
   */
  @UiThread
  public UserInfoSexActivity_ViewBinding(UserInfoSexActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Runs on the UI thread. Any missing id or wrong type throws and stops binding at that line.
   */
  @UiThread
  public UserInfoSexActivity_ViewBinding(final UserInfoSexActivity target, View source) {
    this.target = target;

    View view;
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", TextView.class);
    // The three images are bound only as display fields. They are separate views from the
    // user_sex_man, user_sex_girl and user_sex_secrecy click targets, so the images themselves
    // receive no listener.
    target.userSexManImg = Utils.findRequiredViewAsType(source, R.id.user_sex_man_img, "field 'userSexManImg'", ImageView.class);
    target.userSexGirlImg = Utils.findRequiredViewAsType(source, R.id.user_sex_girl_img, "field 'userSexGirlImg'", ImageView.class);
    target.userSexSecrecyImg = Utils.findRequiredViewAsType(source, R.id.user_sex_secrecy_img, "field 'userSexSecrecyImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.top_prev, "method 'onViewClicked'");
    view2131297061 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // All three option views share onViewClicked(View) with top_prev. The handler must branch on
    // the clicked view's id, for example user_sex_girl versus user_sex_secrecy.
    view = Utils.findRequiredView(source, R.id.user_sex_man, "method 'onViewClicked'");
    view2131297245 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_sex_girl, "method 'onViewClicked'");
    view2131297243 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_sex_secrecy, "method 'onViewClicked'");
    view2131297247 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * One call per binding. Overriding subclasses must call super.
   */
  @Override
  @CallSuper
  public void unbind() {
    UserInfoSexActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTitle = null;
    target.userSexManImg = null;
    target.userSexGirlImg = null;
    target.userSexSecrecyImg = null;

    // Each listener captured the activity, so all four are detached before their references are
    // dropped.
    view2131297061.setOnClickListener(null);
    view2131297061 = null;
    view2131297245.setOnClickListener(null);
    view2131297245 = null;
    view2131297243.setOnClickListener(null);
    view2131297243 = null;
    view2131297247.setOnClickListener(null);
    view2131297247 = null;
  }
}
