/*
 * ButterKnife binding for RepairReportActivity. The constructor finds four views by id and stores
 * them in the activity's fields, and sends clicks on top_prev to prev through a debouncing
 * listener. unbind clears those fields and the listener.
 */
package veltefen.jjsqzg.com.dedhyz.View.Activity.Index.RepairReport;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import veltefen.jjsqzg.com.dedhyz.R;

public class RepairReportActivity_ViewBinding implements Unbinder {
  private RepairReportActivity target;

  private View topPrevView;

  @UiThread
  public RepairReportActivity_ViewBinding(RepairReportActivity target) {
    // Uses the window's decor view as the root in which the ids are looked up.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RepairReportActivity_ViewBinding(final RepairReportActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the view is missing or has the wrong type; the message names the
    // field.
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mTopTitle'", TextView.class);
    target.mRepairViewPager = Utils.findRequiredViewAsType(source, R.id.repair_viewPager, "field 'mRepairViewPager'", ViewPager.class);
    target.mRepairMain = Utils.findRequiredViewAsType(source, R.id.repair_main, "field 'mRepairMain'", RelativeLayout.class);
    target.mRepairSlidingTabLayout = Utils.findRequiredViewAsType(source, R.id.repair_tabLayout, "field 'mRepairSlidingTabLayout'", TabLayout.class);
    view = Utils.findRequiredView(source, R.id.top_prev, "method 'prev'");
    topPrevView = view;
    // The debouncing listener turns rapid repeated taps into a single call to prev.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.prev(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RepairReportActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopTitle = null;
    target.mRepairViewPager = null;
    target.mRepairMain = null;
    target.mRepairSlidingTabLayout = null;

    // Removing the listener stops the back view from keeping a reference to the activity.
    topPrevView.setOnClickListener(null);
    topPrevView = null;
  }
}
