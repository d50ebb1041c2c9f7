// Generated code from Butter Knife. Do not modify!
package veltefen.jjsqzg.com.dedhyz.View.Activity.Index.RepairReport;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import java.lang.IllegalStateException;
import java.lang.Override;
import veltefen.jjsqzg.com.dedhyz.Controller.UiView.StarBar;
import veltefen.jjsqzg.com.dedhyz.R;

/**
 * Stores the rating bar, comment box, title and score box in the activity and sends clicks on
 * top_prev and record_submit to onViewClicked(View).
 */
public class RecordMsgActivity_ViewBinding implements Unbinder {
  private RecordMsgActivity target;

  /**
   * Holds top_prev for unbind; view2131296823 holds record_submit.
   */
  private View view2131297061;

  private View view2131296823;

  /**
   * Uses the decor view as root, so the layout must already be set.
   */
  @UiThread
  public RecordMsgActivity_ViewBinding(RecordMsgActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws IllegalStateException if the view is missing or of the wrong class; target
   * is final for the listeners.
   */
  @UiThread
  public RecordMsgActivity_ViewBinding(final RecordMsgActivity target, View source) {
    this.target = target;

    View view;
    // R.id.record_pfen must be a StarBar in the layout, or the type check throws.
    target.recordPfen = Utils.findRequiredViewAsType(source, R.id.record_pfen, "field 'recordPfen'", StarBar.class);
    target.repairEditmore = Utils.findRequiredViewAsType(source, R.id.repair_editmore, "field 'repairEditmore'", EditText.class);
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", TextView.class);
    target.mScoreBox = Utils.findRequiredViewAsType(source, R.id.score_box, "field 'mScoreBox'", LinearLayout.class);
    // The handler gets the clicked view, which is how it tells top_prev from record_submit.
    view = Utils.findRequiredView(source, R.id.top_prev, "method 'onViewClicked'");
    view2131297061 = view;
    // Debounced, so a second tap on submit before the first click's re-enable has run on the main
    // thread is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.record_submit, "method 'onViewClicked'");
    view2131296823 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulls the four fields and removes both listeners; an override must call super.
   */
  @Override
  @CallSuper
  public void unbind() {
    RecordMsgActivity target = this.target;
    // A repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recordPfen = null;
    target.repairEditmore = null;
    target.topTitle = null;
    target.mScoreBox = null;

    view2131297061.setOnClickListener(null);
    view2131297061 = null;
    view2131296823.setOnClickListener(null);
    view2131296823 = null;
  }
}
