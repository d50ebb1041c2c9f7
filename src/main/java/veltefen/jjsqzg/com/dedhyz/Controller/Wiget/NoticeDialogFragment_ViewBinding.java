// Generated code from Butter Knife. Do not modify!
package veltefen.jjsqzg.com.dedhyz.Controller.Wiget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import java.lang.IllegalStateException;
import java.lang.Override;
import veltefen.jjsqzg.com.dedhyz.R;

/**
 * Binding for NoticeDialogFragment: looks up the message text into mTvNoticeMessage and makes the
 * close icon call close(); unbind reverses both.
 */
public class NoticeDialogFragment_ViewBinding implements Unbinder {
  private NoticeDialogFragment target;

  private View view2131296534;

  @UiThread
  public NoticeDialogFragment_ViewBinding(final NoticeDialogFragment target, View source) {
    this.target = target;

    View view;
    // Throws when the layout lacks tv_notice_message or the view is not a TextView, naming the
    // field in the error message.
    target.mTvNoticeMessage = Utils.findRequiredViewAsType(source, R.id.tv_notice_message, "field 'mTvNoticeMessage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'close'");
    view2131296534 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NoticeDialogFragment target = this.target;
    // A second unbind throws. Clearing the listener drops the icon's reference to this fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvNoticeMessage = null;

    view2131296534.setOnClickListener(null);
    view2131296534 = null;
  }
}
