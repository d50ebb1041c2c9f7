// Generated code from Butter Knife. Do not modify!
package veltefen.jjsqzg.com.dedhyz.View.Activity.Main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import java.lang.IllegalStateException;
import java.lang.Override;
import veltefen.jjsqzg.com.dedhyz.Controller.UiView.NavigationTabView;
import veltefen.jjsqzg.com.dedhyz.R;

/**
 * Fills MainActivity's uiviewNavigtionTab and mRootView from the layout and nulls them on unbind;
 * it attaches no click handlers.
 */
public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Searches from the window's decor view, so it has to run after the activity's content view is
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // Throws IllegalStateException naming the field if the id is absent or the view is not a
    // NavigationTabView.
    target.uiviewNavigtionTab = Utils.findRequiredViewAsType(source, R.id.uiview_navigtionTab, "field 'uiviewNavigtionTab'", NavigationTabView.class);
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'mRootView'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // The first unbind nulls target, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.uiviewNavigtionTab = null;
    target.mRootView = null;
  }
}
