// Generated code from Butter Knife. Do not modify!
package veltefen.jjsqzg.com.dedhyz.Controller.Wiget;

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
 * Binding for StorePasswordDialogFragment: fills four view fields and routes clicks on the cancel
 * icon to onMCancelClicked and on the open text to onMTvOpenClicked; unbind clears the fields and
 * both listeners.
 */
public class StorePasswordDialogFragment_ViewBinding implements Unbinder {
  private StorePasswordDialogFragment target;

  private View view2131296533;

  private View view2131297129;

  @UiThread
  public StorePasswordDialogFragment_ViewBinding(final StorePasswordDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // One lookup serves both as the field, after castView checks its type, and as the click
    // source, so the field and the listener share a single view.
    view = Utils.findRequiredView(source, R.id.iv_cancel, "field 'mIvCancel' and method 'onMCancelClicked'");
    target.mIvCancel = Utils.castView(view, R.id.iv_cancel, "field 'mIvCancel'", ImageView.class);
    view2131296533 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMCancelClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_open, "field 'mTvOpen' and method 'onMTvOpenClicked'");
    target.mTvOpen = Utils.castView(view, R.id.tv_open, "field 'mTvOpen'", TextView.class);
    view2131297129 = view;
    // Debounced like the cancel icon, so a quick second tap is ignored while the first is still
    // being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMTvOpenClicked();
      }
    });
    target.mIvPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'mIvPic'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StorePasswordDialogFragment target = this.target;
    // Only the first unbind succeeds; later calls throw. Both stored views lose their listeners,
    // which capture the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvCancel = null;
    target.mTvOpen = null;
    target.mIvPic = null;
    target.mTvTitle = null;

    view2131296533.setOnClickListener(null);
    view2131296533 = null;
    view2131297129.setOnClickListener(null);
    view2131297129 = null;
  }
}
