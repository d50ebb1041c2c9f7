// Generated code from Butter Knife. Do not modify!
package veltefen.jjsqzg.com.dedhyz.View.Fragment.Main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import java.lang.IllegalStateException;
import java.lang.Override;
import veltefen.jjsqzg.com.dedhyz.Controller.UiView.TableListView;
import veltefen.jjsqzg.com.dedhyz.R;

/**
 * Binds UserFragment's avatar, title, community, invite code and house views, the four
 * mUserFor…Num labels and the userList TableListView, and routes taps on nine views to the one
 * onViewClicked(View).
 */
public class UserFragment_ViewBinding implements Unbinder {
  private UserFragment target;

  /**
   * Each of these nine fields keeps one clickable view so unbind can remove its listener;
   * userAuthen is also stored on the fragment, but the other eight views are not.
   */
  private View view2131297211;

  private View view2131297228;

  private View view2131297239;

  private View view2131297235;

  private View view2131297223;

  private View view2131297225;

  private View view2131297221;

  private View view2131297218;

  private View view2131297219;

  /**
   * Main thread only; every lookup throws if its id is absent or its view has another type, so
   * binding stops at the first bad view.
   */
  @UiThread
  public UserFragment_ViewBinding(final UserFragment target, View source) {
    this.target = target;

    View view;
    target.userAvatar = Utils.findRequiredViewAsType(source, R.id.user_avatar, "field 'userAvatar'", ImageView.class);
    target.userTitle = Utils.findRequiredViewAsType(source, R.id.user_title, "field 'userTitle'", TextView.class);
    // userAuthen takes both a field and a click, so the one view found here is cast to Button for
    // the field and also gets the listener.
    view = Utils.findRequiredView(source, R.id.user_authen, "field 'userAuthen' and method 'onViewClicked'");
    target.userAuthen = Utils.castView(view, R.id.user_authen, "field 'userAuthen'", Button.class);
    view2131297211 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All nine handlers pass the tapped view to the same onViewClicked, which has only that
        // view to tell them apart; taps that come before clicks are re-enabled are dropped.
        target.onViewClicked(p0);
      }
    });
    target.userCommunity = Utils.findRequiredViewAsType(source, R.id.user_community, "field 'userCommunity'", TextView.class);
    target.userInvitecode = Utils.findRequiredViewAsType(source, R.id.user_invitecode, "field 'userInvitecode'", TextView.class);
    target.userHouse = Utils.findRequiredViewAsType(source, R.id.user_house, "field 'userHouse'", TextView.class);
    target.mUserForPayNum = Utils.findRequiredViewAsType(source, R.id.user_for_pay_num, "field 'mUserForPayNum'", TextView.class);
    target.mUserForSendNum = Utils.findRequiredViewAsType(source, R.id.user_for_send_num, "field 'mUserForSendNum'", TextView.class);
    target.mUserForGoodNum = Utils.findRequiredViewAsType(source, R.id.user_for_good_num, "field 'mUserForGoodNum'", TextView.class);
    target.mUserForEvaluateNum = Utils.findRequiredViewAsType(source, R.id.user_for_evaluate_num, "field 'mUserForEvaluateNum'", TextView.class);
    // userList is a TableListView from the app's own UiView package, found and typed the same way
    // as the platform views.
    target.userList = Utils.findRequiredViewAsType(source, R.id.user_list, "field 'userList'", TableListView.class);
    // From here on, each view is found only for its click and is not stored on the fragment.
    view = Utils.findRequiredView(source, R.id.user_info, "method 'onViewClicked'");
    view2131297228 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_seting, "method 'onViewClicked'");
    view2131297239 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_order, "method 'onViewClicked'");
    view2131297235 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_for_pay, "method 'onViewClicked'");
    view2131297223 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_for_send, "method 'onViewClicked'");
    view2131297225 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_for_good, "method 'onViewClicked'");
    view2131297221 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_for_after, "method 'onViewClicked'");
    view2131297218 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_for_evaluate, "method 'onViewClicked'");
    view2131297219 = view;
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
    // As in the other bindings, target is read and then nulled, so a second unbind throws.
    UserFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the eleven fields set in the constructor are cleared here; the nine click views are
    // handled below.
    target.userAvatar = null;
    target.userTitle = null;
    target.userAuthen = null;
    target.userCommunity = null;
    target.userInvitecode = null;
    target.userHouse = null;
    target.mUserForPayNum = null;
    target.mUserForSendNum = null;
    target.mUserForGoodNum = null;
    target.mUserForEvaluateNum = null;
    target.userList = null;

    // Each listener captured the fragment, so all nine are removed to stop the views keeping it
    // reachable, and each holder field is then nulled.
    view2131297211.setOnClickListener(null);
    view2131297211 = null;
    view2131297228.setOnClickListener(null);
    view2131297228 = null;
    view2131297239.setOnClickListener(null);
    view2131297239 = null;
    view2131297235.setOnClickListener(null);
    view2131297235 = null;
    view2131297223.setOnClickListener(null);
    view2131297223 = null;
    view2131297225.setOnClickListener(null);
    view2131297225 = null;
    view2131297221.setOnClickListener(null);
    view2131297221 = null;
    view2131297218.setOnClickListener(null);
    view2131297218 = null;
    view2131297219.setOnClickListener(null);
    view2131297219 = null;
  }
}
