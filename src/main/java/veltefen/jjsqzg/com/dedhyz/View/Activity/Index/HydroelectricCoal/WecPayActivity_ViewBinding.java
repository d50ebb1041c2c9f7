// Generated code from Butter Knife. Do not modify!
package veltefen.jjsqzg.com.dedhyz.View.Activity.Index.HydroelectricCoal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.github.lguipeng.library.animcheckbox.AnimCheckBox;
import java.lang.IllegalStateException;
import java.lang.Override;
import veltefen.jjsqzg.com.dedhyz.R;

/**
 * Binds WecPayActivity's two AnimCheckBox payment options and its amount text, and sends back and
 * pay taps to one onViewClicked(View).
 */
public class WecPayActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a second unbind then throws.
   */
  private WecPayActivity target;

  private View view2131297061;

  private View view2131296757;

  @UiThread
  public WecPayActivity_ViewBinding(WecPayActivity target) {
    // The decor view is the search root, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WecPayActivity_ViewBinding(final WecPayActivity target, View source) {
    this.target = target;

    View view;
    // castView requires the layout element to be AnimCheckBox from the animcheckbox library; any
    // other class throws IllegalStateException.
    target.mAliCheckbox = Utils.findRequiredViewAsType(source, R.id.ali_checkbox, "field 'mAliCheckbox'", AnimCheckBox.class);
    // The binder does not link the two checkboxes to each other; any choice of one over the other
    // is the activity's job.
    target.mWechatCheckbox = Utils.findRequiredViewAsType(source, R.id.wechat_checkbox, "field 'mWechatCheckbox'", AnimCheckBox.class);
    target.mMoney = Utils.findRequiredViewAsType(source, R.id.money, "field 'mMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.top_prev, "method 'onViewClicked'");
    view2131297061 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The pay view is listener-only, with no field.
    view = Utils.findRequiredView(source, R.id.pay, "method 'onViewClicked'");
    view2131296757 = view;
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
    WecPayActivity target = this.target;
    // Repeat calls throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the three fields that refer to views.
    target.mAliCheckbox = null;
    target.mWechatCheckbox = null;
    target.mMoney = null;

    // Detaches both listeners so the views no longer reach the activity.
    view2131297061.setOnClickListener(null);
    view2131297061 = null;
    view2131296757.setOnClickListener(null);
    view2131296757 = null;
  }
}
