// Generated code from Butter Knife. Do not modify!
package veltefen.jjsqzg.com.dedhyz.View.Activity.User.List.Zzhanghao;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import java.lang.IllegalStateException;
import java.lang.Override;
import veltefen.jjsqzg.com.dedhyz.R;

/**
 * Fills UserKidAccountActivity's root, title, list and refresh layout fields and routes clicks on
 * the back control and the kid_account_add view to onViewClicked(View).
 */
public class UserKidAccountActivity_ViewBinding implements Unbinder {
  /**
   * Bound activity; null once unbind has run.
   */
  private UserKidAccountActivity target;

  /**
   * The two clickable views, kept only here so unbind can detach them.
   */
  private View view2131297061;

  private View view2131296568;

  @UiThread
  public UserKidAccountActivity_ViewBinding(UserKidAccountActivity target) {
    // Requires the content view to be set, since lookups start at the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserKidAccountActivity_ViewBinding(final UserKidAccountActivity target, View source) {
    this.target = target;

    View view;
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'mRootView'", RelativeLayout.class);
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mTopTitle'", TextView.class);
    // Throws IllegalStateException if the id is missing or the view is not a RecyclerView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.kid_account_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    // Only a method binding: the view is stored here, not in the activity.
    view = Utils.findRequiredView(source, R.id.top_prev, "method 'onViewClicked'");
    view2131297061 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both listeners call the same method, so the activity decides by view id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.kid_account_add, "method 'onViewClicked'");
    view2131296568 = view;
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
    UserKidAccountActivity target = this.target;
    // unbind must be called once; the second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRootView = null;
    target.mTopTitle = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;

    // Removing the listeners drops their reference to the activity.
    view2131297061.setOnClickListener(null);
    view2131297061 = null;
    view2131296568.setOnClickListener(null);
    view2131296568 = null;
  }
}
