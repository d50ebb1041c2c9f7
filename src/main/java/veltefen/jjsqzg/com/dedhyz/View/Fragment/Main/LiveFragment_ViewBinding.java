/*
 * Binds the live fragment's pager, tab layout and selectLinear container by id, and routes
 * debounced clicks on live_camera to onViewClicked. The camera view is kept here so unbind can
 * remove its listener after clearing the fragment's fields. These fields are set as soon as
 * ButterKnife.bind returns, which the fragment relies on when it calls initView.
 */
package veltefen.jjsqzg.com.dedhyz.View.Fragment.Main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import veltefen.jjsqzg.com.dedhyz.R;

public class LiveFragment_ViewBinding implements Unbinder {
  private LiveFragment target;

  private View liveCameraView;

  @UiThread
  public LiveFragment_ViewBinding(final LiveFragment target, View source) {
    this.target = target;

    target.mLiveFrame = Utils.findRequiredViewAsType(source, R.id.live_frame, "field 'mLiveFrame'", ViewPager.class);
    target.mCommonTabLayout = Utils.findRequiredViewAsType(source, R.id.commonTabLayout, "field 'mCommonTabLayout'", TabLayout.class);
    target.selectLinear = Utils.findRequiredViewAsType(source, R.id.select_linear, "field 'selectLinear'", RelativeLayout.class);
    View view;
    // live_camera is bound for its click only and has no field on the fragment.
    view = Utils.findRequiredView(source, R.id.live_camera, "method 'onViewClicked'");
    liveCameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared first, so a repeated unbind throws at the check above instead of touching
    // views that were already released.
    this.target = null;

    target.mLiveFrame = null;
    target.mCommonTabLayout = null;
    target.selectLinear = null;

    liveCameraView.setOnClickListener(null);
    liveCameraView = null;
  }
}
