/*
 * Connects the views of ActivityVoteActivity to its fields and routes clicks to its handler
 * methods. Each field is found by id and checked against the expected view type. The submit button
 * calls submit(), and both the back arrow and the setting view call onViewClicked(). All three
 * click views are kept in fields, so unbind can remove their listeners and then release them.
 */
package veltefen.jjsqzg.com.dedhyz.View.Activity.Index.Live.LiveActivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.youth.banner.Banner;

import veltefen.jjsqzg.com.dedhyz.R;

public class ActivityVoteActivity_ViewBinding implements Unbinder {
  private ActivityVoteActivity target;

  private View voteSubmitView;
  private View topPrevView;
  private View voteSettingView;

  /**
   * Uses the window's decor view as the root, so all ids are looked up across the whole activity
   * layout.
   */
  @UiThread
  public ActivityVoteActivity_ViewBinding(ActivityVoteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityVoteActivity_ViewBinding(final ActivityVoteActivity target, View source) {
    this.target = target;

    View view;
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mTopTitle'", TextView.class);
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'mRootView'", RelativeLayout.class);
    target.mTopBanner = Utils.findRequiredViewAsType(source, R.id.vote_top_banner, "field 'mTopBanner'", Banner.class);
    target.mItemList = Utils.findRequiredViewAsType(source, R.id.vote_comment_list, "field 'mItemList'", RecyclerView.class);
    target.mVoteTitle = Utils.findRequiredViewAsType(source, R.id.vote_title, "field 'mVoteTitle'", TextView.class);
    target.mVoteTime = Utils.findRequiredViewAsType(source, R.id.vote_time, "field 'mVoteTime'", TextView.class);
    target.mVoteContent = Utils.findRequiredViewAsType(source, R.id.vote_content, "field 'mVoteContent'", TextView.class);
    // The submit button is found once and used twice: it is cast into the field and given the
    // click listener.
    view = Utils.findRequiredView(source, R.id.vote_submit, "field 'mVoteSubmit' and method 'submit'");
    target.mVoteSubmit = Utils.castView(view, R.id.vote_submit, "field 'mVoteSubmit'", Button.class);
    voteSubmitView = view;
    // The debouncing listener drops rapid repeat taps, which keeps a double tap from sending the
    // submit request twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
    target.mVoteContentBox = Utils.findRequiredViewAsType(source, R.id.vote_content_box, "field 'mVoteContentBox'", LinearLayout.class);
    target.mDetailWebView = Utils.findRequiredViewAsType(source, R.id.detail_webView, "field 'mDetailWebView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.top_prev, "method 'onViewClicked'");
    topPrevView = view;
    // Passing the clicked view lets onViewClicked tell the back arrow from the setting view by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.vote_setting, "method 'onViewClicked'");
    voteSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * A second unbind throws, because target is cleared on the first call.
   */
  @Override
  @CallSuper
  public void unbind() {
    ActivityVoteActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopTitle = null;
    target.mRootView = null;
    target.mTopBanner = null;
    target.mItemList = null;
    target.mVoteTitle = null;
    target.mVoteTime = null;
    target.mVoteContent = null;
    target.mVoteSubmit = null;
    target.mVoteContentBox = null;
    target.mDetailWebView = null;

    // Listeners are removed before the views are dropped, so no click can reach the activity after
    // unbinding.
    voteSubmitView.setOnClickListener(null);
    voteSubmitView = null;
    topPrevView.setOnClickListener(null);
    topPrevView = null;
    voteSettingView.setOnClickListener(null);
    voteSettingView = null;
  }
}
