// Generated code from Butter Knife. Do not modify!
package veltefen.jjsqzg.com.dedhyz.View.Activity.Index.Live.LiveDyn;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import java.lang.IllegalStateException;
import java.lang.Override;
import veltefen.jjsqzg.com.dedhyz.R;

/**
 * Stores the activity's three selection markers in its fields and sends clicks on five views to
 * onViewClicked(View), so the handler can tell them apart by the clicked view's id; unbind
 * reverses both.
 */
public class MessageLookSelectActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind, so a null here means the bindings are already
   * gone.
   */
  private MessageLookSelectActivity target;

  /**
   * Keeps the R.id.look_all view so unbind can detach its listener; the four fields below do the
   * same for look_self, look_estate, address_select and address_cancel.
   */
  private View view2131296643;

  private View view2131296647;

  private View view2131296645;

  private View view2131296333;

  private View view2131296329;

  /**
   * Looks views up under the window's decor view, so it must run after the activity's layout is
   * set or the required lookups fail.
   */
  @UiThread
  public MessageLookSelectActivity_ViewBinding(MessageLookSelectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A missing view, or one of the wrong class, throws IllegalStateException naming the quoted
   * field or method; target is final because the click listeners capture it.
   */
  @UiThread
  public MessageLookSelectActivity_ViewBinding(final MessageLookSelectActivity target,
      View source) {
    this.target = target;

    View view;
    target.mLookAllSelect = Utils.findRequiredViewAsType(source, R.id.look_all_select, "field 'mLookAllSelect'", ImageView.class);
    target.mLookSelfSelect = Utils.findRequiredViewAsType(source, R.id.look_self_select, "field 'mLookSelfSelect'", ImageView.class);
    target.mLookEstateSelect = Utils.findRequiredViewAsType(source, R.id.look_estate_select, "field 'mLookEstateSelect'", ImageView.class);
    // The one local variable is reused for every clickable view, so each result is copied into its
    // field before the next lookup overwrites it.
    view = Utils.findRequiredView(source, R.id.look_all, "method 'onViewClicked'");
    view2131296643 = view;
    // A debounced click is dropped if it arrives before the main thread has run the re-enable
    // posted by the last accepted click, on any debounced view, so a double tap calls
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.look_self, "method 'onViewClicked'");
    view2131296647 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.look_estate, "method 'onViewClicked'");
    view2131296645 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two address views only take clicks and get no field in the activity.
    view = Utils.findRequiredView(source, R.id.address_select, "method 'onViewClicked'");
    view2131296333 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.address_cancel, "method 'onViewClicked'");
    view2131296329 = view;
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
    MessageLookSelectActivity target = this.target;
    // A second unbind throws here, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The local copy keeps the activity reachable so its fields can still be nulled after the
    // binding drops its own reference.
    this.target = null;

    // Nulling the activity's view fields stops it from holding views once it is unbound.
    target.mLookAllSelect = null;
    target.mLookSelfSelect = null;
    target.mLookEstateSelect = null;

    // Removing each listener breaks the path from the view back to the activity that the anonymous
    // listener captured.
    view2131296643.setOnClickListener(null);
    view2131296643 = null;
    view2131296647.setOnClickListener(null);
    view2131296647 = null;
    view2131296645.setOnClickListener(null);
    view2131296645 = null;
    view2131296333.setOnClickListener(null);
    view2131296333 = null;
    view2131296329.setOnClickListener(null);
    view2131296329 = null;
  }
}
