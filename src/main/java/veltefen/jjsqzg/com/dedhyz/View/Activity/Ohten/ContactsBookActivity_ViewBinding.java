// Generated code from Butter Knife. Do not modify!
package veltefen.jjsqzg.com.dedhyz.View.Activity.Ohten;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import java.lang.IllegalStateException;
import java.lang.Override;
import veltefen.jjsqzg.com.dedhyz.Controller.UiView.SideBarView;
import veltefen.jjsqzg.com.dedhyz.R;

/**
 * Binds ContactsBookActivity's list, side bar and title, and sends taps on top_prev to the
 * no-argument onViewClicked().
 */
public class ContactsBookActivity_ViewBinding implements Unbinder {
  private ContactsBookActivity target;

  /**
   * Kept only so unbind can clear the listener on top_prev.
   */
  private View view2131297061;

  @UiThread
  public ContactsBookActivity_ViewBinding(ContactsBookActivity target) {
    // Uses the decor view as the search root, which is valid only after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContactsBookActivity_ViewBinding(final ContactsBookActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerViewList = Utils.findRequiredViewAsType(source, R.id.recycler_view_list, "field 'recyclerViewList'", RecyclerView.class);
    // R.id.sidrbar must exist and be a SideBarView, or IllegalStateException is thrown at bind
    // time.
    target.sideBarView = Utils.findRequiredViewAsType(source, R.id.sidrbar, "field 'sideBarView'", SideBarView.class);
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", TextView.class);
    // Looked up without a cast because only a listener is set on it; nothing stores it on target.
    view = Utils.findRequiredView(source, R.id.top_prev, "method 'onViewClicked'");
    view2131297061 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is dropped because only this one view can reach the handler.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactsBookActivity target = this.target;
    // target is nulled first, so a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewList = null;
    target.sideBarView = null;
    target.topTitle = null;

    // Detaching the listener breaks the link from the view back to the captured activity.
    view2131297061.setOnClickListener(null);
    view2131297061 = null;
  }
}
