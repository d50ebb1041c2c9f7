/*
 * ButterKnife binding for MessageInfoActivity. The constructor finds four views under a root view
 * and assigns them to the activity's fields, failing if any one is missing or of the wrong type.
 * It also routes top_prev clicks to Prev. The one-argument form uses the window's decor view as
 * the root. unbind clears the fields and the listener, and it may run only once.
 */
package veltefen.jjsqzg.com.dedhyz.View.Activity.Message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import veltefen.jjsqzg.com.dedhyz.R;

public class MessageInfoActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null then marks the bindings as cleared.
   */
  private MessageInfoActivity target;

  /**
   * Kept so unbind can detach the click listener it set.
   */
  private View topPrevView;

  @UiThread
  public MessageInfoActivity_ViewBinding(MessageInfoActivity target) {
    // Passing the decor view lets every id in the activity's content be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageInfoActivity_ViewBinding(final MessageInfoActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or has another type; the quoted text names the field
    // in that error.
    target.mMessage = Utils.findRequiredViewAsType(source, R.id.message, "field 'mMessage'", TextView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.time, "field 'mTime'", TextView.class);
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'mRootView'", RelativeLayout.class);
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mTopTitle'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.top_prev, "method 'Prev'");
    topPrevView = view;
    // The debouncing listener guards Prev against repeated rapid clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Prev();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageInfoActivity target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from keeping references to its views after unbinding.
    target.mMessage = null;
    target.mTime = null;
    target.mRootView = null;
    target.mTopTitle = null;

    // Removing the listener drops the view's reference to the activity through the click handler.
    topPrevView.setOnClickListener(null);
    topPrevView = null;
  }
}
