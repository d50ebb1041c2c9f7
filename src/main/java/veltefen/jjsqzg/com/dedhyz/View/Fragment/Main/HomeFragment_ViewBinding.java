/*
 * Wires the home fragment to its inflated layout. The constructor finds each required view by id,
 * casts it to the field's type and stores it on the fragment. It also attaches debounced click
 * handlers that forward to onCity, onMessage, secondsKill and OnScane. The four clickable views
 * are kept in this object's own fields because unbind needs them to detach listeners after the
 * fragment's references are nulled. Binding and unbinding each run once, in that order, on the UI
 * thread.
 */
package veltefen.jjsqzg.com.dedhyz.View.Fragment.Main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

import veltefen.jjsqzg.com.dedhyz.Controller.Wiget.SecondsKillCountDownTimerView;
import veltefen.jjsqzg.com.dedhyz.Controller.Wiget.VerticalScrollTextView;
import veltefen.jjsqzg.com.dedhyz.R;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; once it is null, any further unbind call throws.
   */
  private HomeFragment target;

  /**
   * Held only so unbind can remove the listener; the same view is also stored as
   * target.homeCityTxt.
   */
  private View homeCityTxtView;

  private View homeMessageView;

  private View rllSecondsKillView;

  /**
   * The scan area has no field on the fragment, so this reference is the only handle unbind has
   * for detaching its listener.
   */
  private View llHomeScanView;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // Done as findRequiredView then castView because the untyped view is needed both for the typed
    // field and for the listener. The description names the field and the method, so an error for
    // a missing id points at both.
    view = Utils.findRequiredView(source, R.id.home_city_txt, "field 'homeCityTxt' and method 'onCity'");
    target.homeCityTxt = Utils.castView(view, R.id.home_city_txt, "field 'homeCityTxt'", TextView.class);
    homeCityTxtView = view;
    // The debouncing listener drops rapid repeat taps, so one double tap does not run onCity
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCity();
      }
    });
    target.mHomeTopBanner = Utils.findRequiredViewAsType(source, R.id.home_top_banner, "field 'mHomeTopBanner'", Banner.class);
    target.scrollTextView = Utils.findRequiredViewAsType(source, R.id.scroll_text, "field 'scrollTextView'", VerticalScrollTextView.class);
    target.mHomeList = Utils.findRequiredViewAsType(source, R.id.home_list, "field 'mHomeList'", RecyclerView.class);
    target.mAdC1 = Utils.findRequiredViewAsType(source, R.id.ad_c1, "field 'mAdC1'", ImageView.class);
    target.mAdC2 = Utils.findRequiredViewAsType(source, R.id.ad_c2, "field 'mAdC2'", ImageView.class);
    target.mAdD1 = Utils.findRequiredViewAsType(source, R.id.ad_D1, "field 'mAdD1'", ImageView.class);
    target.mAdD2 = Utils.findRequiredViewAsType(source, R.id.ad_D2, "field 'mAdD2'", ImageView.class);
    target.mAdD3 = Utils.findRequiredViewAsType(source, R.id.ad_D3, "field 'mAdD3'", ImageView.class);
    target.mAdD4 = Utils.findRequiredViewAsType(source, R.id.ad_D4, "field 'mAdD4'", ImageView.class);
    target.mNewsBox = Utils.findRequiredViewAsType(source, R.id.news_box, "field 'mNewsBox'", LinearLayout.class);
    target.newsSpinner = Utils.findRequiredViewAsType(source, R.id.news_spinner, "field 'newsSpinner'", Spinner.class);
    // Bound as a plain View with no cast, so a view of any type with this id is accepted.
    target.mHomeMessgaeDot = Utils.findRequiredView(source, R.id.home_messgae_dot, "field 'mHomeMessgaeDot'");
    view = Utils.findRequiredView(source, R.id.home_message, "field 'mHomeMessage' and method 'onMessage'");
    target.mHomeMessage = Utils.castView(view, R.id.home_message, "field 'mHomeMessage'", RelativeLayout.class);
    homeMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMessage();
      }
    });
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.rll_seconds_kill, "field 'rllSecondsKill' and method 'secondsKill'");
    target.rllSecondsKill = Utils.castView(view, R.id.rll_seconds_kill, "field 'rllSecondsKill'", RelativeLayout.class);
    rllSecondsKillView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.secondsKill();
      }
    });
    target.mTvSecondCountDown = Utils.findRequiredViewAsType(source, R.id.tv_second_count_down, "field 'mTvSecondCountDown'", SecondsKillCountDownTimerView.class);
    target.mRcSecondsKillItem = Utils.findRequiredViewAsType(source, R.id.rc_seconds_kill_item, "field 'mRcSecondsKillItem'", RecyclerView.class);
    target.mTvSecondNotify = Utils.findRequiredViewAsType(source, R.id.tv_second_notify, "field 'mTvSecondNotify'", TextView.class);
    target.mTvSecondNotifyFinish = Utils.findRequiredViewAsType(source, R.id.tv_second_notify_finish, "field 'mTvSecondNotifyFinish'", TextView.class);
    // Method-only binding: the view gets a click handler but is not stored on the fragment.
    view = Utils.findRequiredView(source, R.id.ll_home_scan, "method 'OnScane'");
    llHomeScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnScane();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields, so a repeated call throws at the check above instead of
    // redoing the work.
    this.target = null;

    // Drops all 20 view references so the fragment holds no views once its hierarchy is destroyed.
    // llHomeScan has no fragment field, so it does not appear here.
    target.homeCityTxt = null;
    target.mHomeTopBanner = null;
    target.scrollTextView = null;
    target.mHomeList = null;
    target.mAdC1 = null;
    target.mAdC2 = null;
    target.mAdD1 = null;
    target.mAdD2 = null;
    target.mAdD3 = null;
    target.mAdD4 = null;
    target.mNewsBox = null;
    target.newsSpinner = null;
    target.mHomeMessgaeDot = null;
    target.mHomeMessage = null;
    target.mRefreshLayout = null;
    target.rllSecondsKill = null;
    target.mTvSecondCountDown = null;
    target.mRcSecondsKillItem = null;
    target.mTvSecondNotify = null;
    target.mTvSecondNotifyFinish = null;

    // The anonymous listeners capture the fragment, so leaving them attached would keep the
    // fragment reachable from these views.
    homeCityTxtView.setOnClickListener(null);
    homeCityTxtView = null;
    homeMessageView.setOnClickListener(null);
    homeMessageView = null;
    rllSecondsKillView.setOnClickListener(null);
    rllSecondsKillView = null;
    llHomeScanView.setOnClickListener(null);
    llHomeScanView = null;
  }
}
