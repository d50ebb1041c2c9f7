// Generated code from Butter Knife. Do not modify!
package veltefen.jjsqzg.com.dedhyz.View.Activity.Message;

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
 * Binds MessageActivity's four views and routes the back and delete-all buttons to target.back()
 * and target.delAll(); unbind reverses every field and listener set here.
 */
public class MessageActivity_ViewBinding implements Unbinder {
  private MessageActivity target;

  /**
   * Holds the top_prev view only so unbind can remove its listener; the next field does the same
   * for delAll.
   */
  private View view2131297061;

  private View view2131296412;

  @UiThread
  public MessageActivity_ViewBinding(MessageActivity target) {
    // Searches the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageActivity_ViewBinding(final MessageActivity target, View source) {
    this.target = target;

    // Reused for each clickable view; each reference is copied to a field before the next lookup
    // overwrites it.
    View view;
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'mRootView'", RelativeLayout.class);
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mTopTitle'", TextView.class);
    target.mMessageList = Utils.findRequiredViewAsType(source, R.id.message_list, "field 'mMessageList'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.top_prev, "method 'back'");
    view2131297061 = view;
    // The debouncing listener ignores further clicks on any debounced view until the main thread
    // runs its re-enable post, so a double tap calls back() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    // The description string appears in the exception if R.id.delAll is missing from the layout.
    view = Utils.findRequiredView(source, R.id.delAll, "method 'delAll'");
    view2131296412 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.delAll();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRootView = null;
    target.mTopTitle = null;
    target.mMessageList = null;
    target.mRefreshLayout = null;

    // Removing the listeners drops the anonymous classes that capture target, so these views no
    // longer reach the unbound activity.
    view2131297061.setOnClickListener(null);
    view2131297061 = null;
    view2131296412.setOnClickListener(null);
    view2131296412 = null;
  }
}
