// Generated code from Butter Knife. Do not modify!
package veltefen.jjsqzg.com.dedhyz.View.Activity.User.List.Address;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import java.lang.IllegalStateException;
import java.lang.Override;
import veltefen.jjsqzg.com.dedhyz.R;

/**
 * Binds the address form's title, name and phone-style inputs, address text, check box, street
 * input and root layout, and routes four clickable views to one handler until unbind.
 */
public class UserAddressAddActivity_ViewBinding implements Unbinder {
  private UserAddressAddActivity target;

  /**
   * Each of the four fields keeps one clickable view for listener removal in unbind.
   */
  private View view2131296327;

  private View view2131297061;

  private View view2131297202;

  private View view2131296940;

  @UiThread
  public UserAddressAddActivity_ViewBinding(UserAddressAddActivity target) {
    // Uses the decor view as the root, so the content view must be set beforehand.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserAddressAddActivity_ViewBinding(final UserAddressAddActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw IllegalStateException naming the quoted field on a missing id or
    // wrong class; all seven must exist in the layout.
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", TextView.class);
    target.userAddressName = Utils.findRequiredViewAsType(source, R.id.user_address_name, "field 'userAddressName'", EditText.class);
    target.userAddressTpl = Utils.findRequiredViewAsType(source, R.id.user_address_tpl, "field 'userAddressTpl'", EditText.class);
    target.userAddressTxt = Utils.findRequiredViewAsType(source, R.id.user_address_txt, "field 'userAddressTxt'", TextView.class);
    // Must be a CheckBox; another class at this id fails the cast inside the lookup.
    target.mCheck = Utils.findRequiredViewAsType(source, R.id.check, "field 'mCheck'", CheckBox.class);
    target.userJiedao = Utils.findRequiredViewAsType(source, R.id.user_jiedao, "field 'userJiedao'", EditText.class);
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'mRootView'", RelativeLayout.class);
    // Both address_add and user_address_add are looked up as separate ids; each gets its own
    // listener and field.
    view = Utils.findRequiredView(source, R.id.address_add, "method 'onViewClicked'");
    view2131296327 = view;
    // Clicks are debounced with a flag shared by all four listeners, so two taps within one frame,
    // even on different controls, fire only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener calls onViewClicked with the view handed to doClick, so the handler must
        // branch on that argument.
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
    // Third control on the shared handler.
    view = Utils.findRequiredView(source, R.id.user_address_add, "method 'onViewClicked'");
    view2131297202 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Fourth control on the shared handler.
    view = Utils.findRequiredView(source, R.id.select_dizhi, "method 'onViewClicked'");
    view2131296940 = view;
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
    UserAddressAddActivity target = this.target;
    // Throws on a second unbind, since target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All seven field references are dropped so target holds no views after unbind.
    target.topTitle = null;
    target.userAddressName = null;
    target.userAddressTpl = null;
    target.userAddressTxt = null;
    target.mCheck = null;
    target.userJiedao = null;
    target.mRootView = null;

    // Each listener is detached before its field is nulled; the listeners capture target, so
    // removal breaks that link.
    view2131296327.setOnClickListener(null);
    view2131296327 = null;
    view2131297061.setOnClickListener(null);
    view2131297061 = null;
    view2131297202.setOnClickListener(null);
    view2131297202 = null;
    view2131296940.setOnClickListener(null);
    view2131296940 = null;
  }
}
