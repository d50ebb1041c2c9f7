// Generated code from Butter Knife. Do not modify!
package veltefen.jjsqzg.com.dedhyz.View.Activity.User.List.UserInfo;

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
 * Binds UserInfoActivity's title, avatar, name, sex, birth, auth and invitation displays and its
 * root layout. It routes nine clickable views, each with a different id, to the activity's single
 * onViewClicked(View). unbind reverses every binding.
 */
public class UserInfoActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. Nulling it in unbind turns any later unbind call into an
   * IllegalStateException.
   */
  private UserInfoActivity target;

  /**
   * Holds top_prev for listener removal. The eight view… fields after it do the same for
   * user_avatar_seting, user_name_seting, user_sex_seting, user_birth_seting, user_address_about,
   * user_setting_auth, user_setting_address and rl_user_invitation, in that order.
   */
  private View view2131297061;

  private View view2131297213;

  private View view2131297233;

  private View view2131297249;

  private View view2131297214;

  private View view2131297201;

  private View view2131297242;

  private View view2131297241;

  private View view2131296891;

  /**
   * Uses the decor view as the search root, so the content view must be set first, or the first
   * lookup throws.
   */
  @UiThread
  public UserInfoActivity_ViewBinding(UserInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Must run on the UI thread. Lookups run in source order, and the first missing id or wrong type
   * throws, leaving later fields unbound.
   */
  @UiThread
  public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
    this.target = target;

    View view;
    // Display-only views are bound by type alone. No listener is attached and no reference is kept
    // here.
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", TextView.class);
    // user_avatar is bound only as an ImageView for display. Taps are taken by the separate
    // user_avatar_seting view below, not by the image.
    target.userAvatar = Utils.findRequiredViewAsType(source, R.id.user_avatar, "field 'userAvatar'", ImageView.class);
    target.userNameTxt = Utils.findRequiredViewAsType(source, R.id.user_name_txt, "field 'userNameTxt'", TextView.class);
    target.userSexTxt = Utils.findRequiredViewAsType(source, R.id.user_sex_txt, "field 'userSexTxt'", TextView.class);
    target.userBirthTxt = Utils.findRequiredViewAsType(source, R.id.user_birth_txt, "field 'userBirthTxt'", TextView.class);
    target.userAuthTxt = Utils.findRequiredViewAsType(source, R.id.user_auth_txt, "field 'userAuthTxt'", TextView.class);
    target.mainRoot = Utils.findRequiredViewAsType(source, R.id.main_root, "field 'mainRoot'", RelativeLayout.class);
    // The invitation text is a field, but clicks come from its separate rl_user_invitation
    // container at the end of the constructor.
    target.mTvUserInvitation = Utils.findRequiredViewAsType(source, R.id.tv_user_invitation, "field 'mTvUserInvitation'", TextView.class);
    // From here, every view is bound only for clicks and has no activity field. Each listener
    // passes the clicked view, so onViewClicked must branch on its id.
    view = Utils.findRequiredView(source, R.id.top_prev, "method 'onViewClicked'");
    view2131297061 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_avatar_seting, "method 'onViewClicked'");
    view2131297213 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_name_seting, "method 'onViewClicked'");
    view2131297233 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_sex_seting, "method 'onViewClicked'");
    view2131297249 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_birth_seting, "method 'onViewClicked'");
    view2131297214 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // user_address_about and user_setting_address are two separate views. Both go to the same
    // handler and are told apart only by id.
    view = Utils.findRequiredView(source, R.id.user_address_about, "method 'onViewClicked'");
    view2131297201 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_setting_auth, "method 'onViewClicked'");
    view2131297242 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_setting_address, "method 'onViewClicked'");
    view2131297241 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_user_invitation, "method 'onViewClicked'");
    view2131296891 = view;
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
    UserInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity fields drops its references to views. Code that touches them after
    // unbind sees null.
    target.topTitle = null;
    target.userAvatar = null;
    target.userNameTxt = null;
    target.userSexTxt = null;
    target.userBirthTxt = null;
    target.userAuthTxt = null;
    target.mainRoot = null;
    target.mTvUserInvitation = null;

    // Every listener captured the activity. All nine are removed so no view keeps the activity
    // reachable.
    view2131297061.setOnClickListener(null);
    view2131297061 = null;
    view2131297213.setOnClickListener(null);
    view2131297213 = null;
    view2131297233.setOnClickListener(null);
    view2131297233 = null;
    view2131297249.setOnClickListener(null);
    view2131297249 = null;
    view2131297214.setOnClickListener(null);
    view2131297214 = null;
    view2131297201.setOnClickListener(null);
    view2131297201 = null;
    view2131297242.setOnClickListener(null);
    view2131297242 = null;
    view2131297241.setOnClickListener(null);
    view2131297241 = null;
    view2131296891.setOnClickListener(null);
    view2131296891 = null;
  }
}
