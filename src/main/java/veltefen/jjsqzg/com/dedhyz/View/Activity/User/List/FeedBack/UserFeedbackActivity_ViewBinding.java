// Generated code from Butter Knife. Do not modify!
package veltefen.jjsqzg.com.dedhyz.View.Activity.User.List.FeedBack;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import java.lang.IllegalStateException;
import java.lang.Override;
import veltefen.jjsqzg.com.dedhyz.R;

/**
 * Binds the feedback screen's text input, list and root layout, and routes the submit and back
 * controls to one click handler until unbind.
 */
public class UserFeedbackActivity_ViewBinding implements Unbinder {
  private UserFeedbackActivity target;

  /**
   * These two fields keep the clickable views for listener removal.
   */
  private View view2131296476;

  private View view2131297061;

  @UiThread
  public UserFeedbackActivity_ViewBinding(UserFeedbackActivity target) {
    // Lookups use the decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserFeedbackActivity_ViewBinding(final UserFeedbackActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException with the quoted field name if edit_text is missing or not an
    // EditText; the next two lookups behave the same.
    target.editText = Utils.findRequiredViewAsType(source, R.id.edit_text, "field 'editText'", EditText.class);
    target.feedbackList = Utils.findRequiredViewAsType(source, R.id.feedback_list, "field 'feedbackList'", RecyclerView.class);
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'mRootView'", RelativeLayout.class);
    // Submit control, clicked only, so no class check.
    view = Utils.findRequiredView(source, R.id.feedback_button, "method 'onViewClicked'");
    view2131296476 = view;
    // Debounced with a flag shared across listeners; repeat taps before it is re-enabled are
    // dropped, so one quick double tap submits once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both controls call the same method with the view handed to doClick, which the handler
        // must use to tell them apart.
        target.onViewClicked(p0);
      }
    });
    // Back control, same handler.
    view = Utils.findRequiredView(source, R.id.top_prev, "method 'onViewClicked'");
    view2131297061 = view;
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
    UserFeedbackActivity target = this.target;
    // Throws on a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editText = null;
    target.feedbackList = null;
    target.mRootView = null;

    // Listeners are detached so neither view keeps target reachable through them.
    view2131296476.setOnClickListener(null);
    view2131296476 = null;
    view2131297061.setOnClickListener(null);
    view2131297061 = null;
  }
}
