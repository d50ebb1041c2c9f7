/*
 * Connects a CodeSuccessDialog to its layout. Each id is looked up under a root view, checked and
 * cast to the field's type, then stored in the dialog's field. The three tappable views get
 * debouncing click listeners that forward to the dialog's handlers. unbind undoes all of this and
 * may run only once; a second call throws IllegalStateException.
 */
package veltefen.jjsqzg.com.dedhyz.Controller.Wiget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import veltefen.jjsqzg.com.dedhyz.R;

public class CodeSuccessDialog_ViewBinding implements Unbinder {
  private CodeSuccessDialog target;

  /**
   * The clickable views are kept so unbind can remove their listeners.
   */
  private View view2131297191;

  private View view2131297641;

  private View view2131297642;

  @UiThread
  public CodeSuccessDialog_ViewBinding(CodeSuccessDialog target) {
    // Uses the dialog window's decor view as the search root, so the content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CodeSuccessDialog_ViewBinding(final CodeSuccessDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception naming the field and method when the id is absent
    // from the layout.
    view = Utils.findRequiredView(source, R.id.rl_cancel, "field 'mRlCancel' and method 'onMIvCancelClicked'");
    target.mRlCancel = Utils.castView(view, R.id.rl_cancel, "field 'mRlCancel'", RelativeLayout.class);
    view2131297191 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMIvCancelClicked();
      }
    });
    // Views without click handlers are only looked up and cast, not remembered.
    target.mTvPasswordContent = Utils.findRequiredViewAsType(source, R.id.tv_password_content, "field 'mTvPasswordContent'", TextView.class);
    target.mIvSuccessIcon = Utils.findRequiredViewAsType(source, R.id.iv_success_icon, "field 'mIvSuccessIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_wechat, "field 'mTvWechat' and method 'onMTvWechatClicked'");
    target.mTvWechat = Utils.castView(view, R.id.tv_wechat, "field 'mTvWechat'", TextView.class);
    view2131297641 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMTvWechatClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wechat_friend, "field 'mTvWechatFriend' and method 'onMTvWechatFriendClicked'");
    target.mTvWechatFriend = Utils.castView(view, R.id.tv_wechat_friend, "field 'mTvWechatFriend'", TextView.class);
    view2131297642 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMTvWechatFriendClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CodeSuccessDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call hit the check above.
    this.target = null;

    target.mRlCancel = null;
    target.mTvPasswordContent = null;
    target.mIvSuccessIcon = null;
    target.mTvWechat = null;
    target.mTvWechatFriend = null;

    // Removing the listeners stops later taps from reaching the dialog after unbinding.
    view2131297191.setOnClickListener(null);
    view2131297191 = null;
    view2131297641.setOnClickListener(null);
    view2131297641 = null;
    view2131297642.setOnClickListener(null);
    view2131297642 = null;
  }
}
