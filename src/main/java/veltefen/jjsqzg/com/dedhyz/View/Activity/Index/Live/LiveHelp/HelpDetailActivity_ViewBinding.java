/*
 * Connects HelpDetailActivity's annotated fields and click handlers to the views in its layout.
 * The constructor looks up each view by id, stores it in the activity's field and, for the five
 * clickable ones, keeps the view and attaches a debouncing listener that calls the activity's
 * handler. unbind reverses this: it clears the fields, detaches the listeners and marks the
 * binding as cleared, so it can run only once.
 */
package veltefen.jjsqzg.com.dedhyz.View.Activity.Index.Live.LiveHelp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lzy.ninegrid.NineGridView;

import veltefen.jjsqzg.com.dedhyz.R;

public class HelpDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is how a second unbind is detected.
   */
  private HelpDetailActivity target;

  /**
   * These five views are kept only so unbind can detach their listeners after the activity's
   * fields have been cleared.
   */
  private View viewTopPrev;
  private View viewDetailPhone;
  private View viewDetailConnect;
  private View viewDetailHelp;
  private View viewComplain;

  @UiThread
  public HelpDetailActivity_ViewBinding(HelpDetailActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set when this
    // runs; the activity calls ButterKnife.bind after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HelpDetailActivity_ViewBinding(final HelpDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mTopTitle'", TextView.class);
    target.mNgvDetailImage = Utils.findRequiredViewAsType(source, R.id.ngv_detail_image, "field 'mNgvDetailImage'", NineGridView.class);
    // Clickable views follow a fixed order: find, cast into the field, keep the view, then attach
    // the listener.
    view = Utils.findRequiredView(source, R.id.top_prev, "field 'topPrev' and method 'onViewClicked'");
    target.topPrev = Utils.castView(view, R.id.top_prev, "field 'topPrev'", LinearLayout.class);
    viewTopPrev = view;
    // The debouncing listener ignores further clicks until the next frame, so a quick double tap
    // does not start the same action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.topAction = Utils.findRequiredViewAsType(source, R.id.top_action, "field 'topAction'", TextView.class);
    target.ivDetailIcon = Utils.findRequiredViewAsType(source, R.id.iv_detail_icon, "field 'ivDetailIcon'", ImageView.class);
    target.tvDetailName = Utils.findRequiredViewAsType(source, R.id.tv_detail_name, "field 'tvDetailName'", TextView.class);
    target.tvDetailAuth = Utils.findRequiredViewAsType(source, R.id.tv_detail_auth, "field 'tvDetailAuth'", TextView.class);
    target.tvDetailAddress = Utils.findRequiredViewAsType(source, R.id.tv_detail_address, "field 'tvDetailAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_detail_phone, "field 'ivDetailPhone' and method 'onViewClicked'");
    target.ivDetailPhone = Utils.castView(view, R.id.iv_detail_phone, "field 'ivDetailPhone'", ImageView.class);
    viewDetailPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDetailReward = Utils.findRequiredViewAsType(source, R.id.tv_detail_reward, "field 'tvDetailReward'", TextView.class);
    target.llDetailRewardContainer = Utils.findRequiredViewAsType(source, R.id.ll_detail_reward_container, "field 'llDetailRewardContainer'", LinearLayout.class);
    target.tvDetailTime = Utils.findRequiredViewAsType(source, R.id.tv_detail_time, "field 'tvDetailTime'", TextView.class);
    target.tvDetailTitle = Utils.findRequiredViewAsType(source, R.id.tv_detail_title, "field 'tvDetailTitle'", TextView.class);
    target.tvDetailContent = Utils.findRequiredViewAsType(source, R.id.tv_detail_content, "field 'tvDetailContent'", TextView.class);
    target.tvHelpDetailIndustry = Utils.findRequiredViewAsType(source, R.id.tv_help_detail_industry, "field 'tvHelpDetailIndustry'", TextView.class);
    target.tvHelpDetailDistance = Utils.findRequiredViewAsType(source, R.id.tv_help_detail_distance, "field 'tvHelpDetailDistance'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_detail_connect, "field 'ivDetailConnect' and method 'onViewClicked'");
    target.ivDetailConnect = Utils.castView(view, R.id.iv_detail_connect, "field 'ivDetailConnect'", ImageView.class);
    viewDetailConnect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_detail_help, "field 'tvDetailHelp' and method 'onViewClicked'");
    target.tvDetailHelp = Utils.castView(view, R.id.tv_detail_help, "field 'tvDetailHelp'", TextView.class);
    viewDetailHelp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view is bound to both onViewClicked overloads, so a single listener serves both.
    view = Utils.findRequiredView(source, R.id.iv_complain, "field 'ivComplain', method 'onViewClicked', and method 'onViewClicked'");
    target.ivComplain = Utils.castView(view, R.id.iv_complain, "field 'ivComplain'", ImageView.class);
    viewComplain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The view-taking handler runs first and does the work; the no-argument one runs after it.
        target.onViewClicked(p0);
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HelpDetailActivity target = this.target;
    // A second unbind, or one after the bindings were cleared, fails here instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's fields are cleared first, then each kept view's listener is removed, so no
    // view keeps a reference to the activity through its listener.
    target.mTopTitle = null;
    target.mNgvDetailImage = null;
    target.topPrev = null;
    target.topAction = null;
    target.ivDetailIcon = null;
    target.tvDetailName = null;
    target.tvDetailAuth = null;
    target.tvDetailAddress = null;
    target.ivDetailPhone = null;
    target.tvDetailReward = null;
    target.llDetailRewardContainer = null;
    target.tvDetailTime = null;
    target.tvDetailTitle = null;
    target.tvDetailContent = null;
    target.tvHelpDetailIndustry = null;
    target.tvHelpDetailDistance = null;
    target.ivDetailConnect = null;
    target.tvDetailHelp = null;
    target.ivComplain = null;

    viewTopPrev.setOnClickListener(null);
    viewTopPrev = null;
    viewDetailPhone.setOnClickListener(null);
    viewDetailPhone = null;
    viewDetailConnect.setOnClickListener(null);
    viewDetailConnect = null;
    viewDetailHelp.setOnClickListener(null);
    viewDetailHelp = null;
    viewComplain.setOnClickListener(null);
    viewComplain = null;
  }
}
