/*
 * Connects UserCommitAuthActivity's annotated fields to views found in a layout and routes clicks
 * on three of them to its onViewClicked. The constructor looks up each view by id, requiring that
 * it exists and has the expected type. It keeps the three clickable views so that unbind can later
 * clear their listeners along with the activity's field references.
 */
package veltefen.jjsqzg.com.dedhyz.View.Activity.User.List.UserInfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import veltefen.jjsqzg.com.dedhyz.R;

public class UserCommitAuthActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null value marks the bindings as already released.
   */
  private UserCommitAuthActivity target;

  /**
   * Kept only so that unbind can remove the click listener set on this view; the next two fields
   * serve the same purpose for the other clickable views.
   */
  private View view2131297476;

  private View view2131296384;

  private View view2131297198;

  @UiThread
  public UserCommitAuthActivity_ViewBinding(UserCommitAuthActivity target) {
    // When only the activity is given, views are searched in its window's decor view, so the
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserCommitAuthActivity_ViewBinding(final UserCommitAuthActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is missing. Its message names both the field and the
    // method, so the failure shows which binding broke.
    view = Utils.findRequiredView(source, R.id.top_prev, "field 'topPrev' and method 'onViewClicked'");
    target.topPrev = Utils.castView(view, R.id.top_prev, "field 'topPrev'", LinearLayout.class);
    view2131297476 = view;
    // The listener forwards the click to onViewClicked, which switches on the view id to pick the
    // action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // findRequiredViewAsType both requires the view and checks that it is a TextView before
    // assigning it.
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", TextView.class);
    target.topAction = Utils.findRequiredViewAsType(source, R.id.top_action, "field 'topAction'", TextView.class);
    target.recordImg = Utils.findRequiredViewAsType(source, R.id.record_img, "field 'recordImg'", RecyclerView.class);
    target.etAuthUserPhone = Utils.findRequiredViewAsType(source, R.id.et_auth_user_phone, "field 'etAuthUserPhone'", EditText.class);
    target.etAuthUserName = Utils.findRequiredViewAsType(source, R.id.et_auth_user_name, "field 'etAuthUserName'", EditText.class);
    target.etAuthCommunity = Utils.findRequiredViewAsType(source, R.id.et_auth_community, "field 'etAuthCommunity'", EditText.class);
    target.etAuthRoomDetail = Utils.findRequiredViewAsType(source, R.id.et_auth_room_detail, "field 'etAuthRoomDetail'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_auth_commit, "field 'btnAuthCommit' and method 'onViewClicked'");
    target.btnAuthCommit = Utils.castView(view, R.id.btn_auth_commit, "field 'btnAuthCommit'", Button.class);
    view2131296384 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvAuthCommunityAddr = Utils.findRequiredViewAsType(source, R.id.tv_auth_community_addr, "field 'tvAuthCommunityAddr'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rll_auth_community_addr, "field 'rllAuthCommunityAddr' and method 'onViewClicked'");
    target.rllAuthCommunityAddr = Utils.castView(view, R.id.rll_auth_community_addr, "field 'rllAuthCommunityAddr'", RelativeLayout.class);
    view2131297198 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.etAuthRoomUnit = Utils.findRequiredViewAsType(source, R.id.et_auth_room_unit, "field 'etAuthRoomUnit'", EditText.class);
    target.etAuthRoomId = Utils.findRequiredViewAsType(source, R.id.et_auth_room_id, "field 'etAuthRoomId'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserCommitAuthActivity target = this.target;
    // A second call throws here, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are released, so any later unbind call hits the check above.
    this.target = null;

    target.topPrev = null;
    target.topTitle = null;
    target.topAction = null;
    target.recordImg = null;
    target.etAuthUserPhone = null;
    target.etAuthUserName = null;
    target.etAuthCommunity = null;
    target.etAuthRoomDetail = null;
    target.btnAuthCommit = null;
    target.tvAuthCommunityAddr = null;
    target.rllAuthCommunityAddr = null;
    target.etAuthRoomUnit = null;
    target.etAuthRoomId = null;

    // Removing the listeners drops the inner classes' references to the activity.
    view2131297476.setOnClickListener(null);
    view2131297476 = null;
    view2131296384.setOnClickListener(null);
    view2131296384 = null;
    view2131297198.setOnClickListener(null);
    view2131297198 = null;
  }
}
