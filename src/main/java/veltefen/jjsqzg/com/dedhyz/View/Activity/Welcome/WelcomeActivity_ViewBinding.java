// Generated code from Butter Knife. Do not modify!
package veltefen.jjsqzg.com.dedhyz.View.Activity.Welcome;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import java.lang.IllegalStateException;
import java.lang.Override;
import veltefen.jjsqzg.com.dedhyz.R;

/**
 * Fills WelcomeActivity's four fields for the root layout, the ViewPager, the position layout and
 * the button; no listeners are set, so unbind only nulls those fields.
 */
public class WelcomeActivity_ViewBinding implements Unbinder {
  private WelcomeActivity target;

  @UiThread
  public WelcomeActivity_ViewBinding(WelcomeActivity target) {
    // Looks up views under the decor view, so the layout must be set first.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The parameter is not final, as no listener captures it.
   */
  @UiThread
  public WelcomeActivity_ViewBinding(WelcomeActivity target, View source) {
    this.target = target;

    // Throws IllegalStateException if an id is missing or a view has another type.
    target.welcomeRelatvie = Utils.findRequiredViewAsType(source, R.id.welcome_relatvie, "field 'welcomeRelatvie'", RelativeLayout.class);
    target.welcomePage = Utils.findRequiredViewAsType(source, R.id.welcome_page, "field 'welcomePage'", ViewPager.class);
    target.welcomePagePotion = Utils.findRequiredViewAsType(source, R.id.welcome_page_potion, "field 'welcomePagePotion'", LinearLayout.class);
    target.welcomeButton = Utils.findRequiredViewAsType(source, R.id.welcome_button, "field 'welcomeButton'", ImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WelcomeActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.welcomeRelatvie = null;
    target.welcomePage = null;
    target.welcomePagePotion = null;
    target.welcomeButton = null;
  }
}
