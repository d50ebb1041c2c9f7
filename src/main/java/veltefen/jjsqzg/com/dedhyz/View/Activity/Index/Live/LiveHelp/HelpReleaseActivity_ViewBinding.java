/*
 * Connects HelpReleaseActivity's annotated fields to views found under a root view, and routes
 * clicks on five views (cancel, submit, work, time and address) to the activity's onViewClicked.
 * Each view that gets a listener is also kept in a field, so that unbind can detach the listener
 * later. The one-argument constructor uses the activity window's decor view as the root. unbind
 * works once: it drops the target, nulls every bound field and removes the five listeners, and a
 * second call throws IllegalStateException.
 */
package veltefen.jjsqzg.com.dedhyz.View.Activity.Index.Live.LiveHelp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import veltefen.jjsqzg.com.dedhyz.R;

public class HelpReleaseActivity_ViewBinding implements Unbinder {
  private HelpReleaseActivity target;

  /**
   * Holds the tv_help_cancel view so that unbind can remove its click listener.
   */
  private View view2131297535;

  private View view2131297547;

  private View view2131297196;

  private View view2131297195;

  private View view2131297193;

  @UiThread
  public HelpReleaseActivity_ViewBinding(HelpReleaseActivity target) {
    // Looks views up from the window's decor view, so the content view must already be set;
    // onCreate calls setContentView before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HelpReleaseActivity_ViewBinding(final HelpReleaseActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an exception if the id is missing from the layout or the
    // view has another type.
    target.mTvHelpTime = Utils.findRequiredViewAsType(source, R.id.tv_help_time, "field 'mTvHelpTime'", TextView.class);
    target.mRvPhotosList = Utils.findRequiredViewAsType(source, R.id.rv_photos_list, "field 'mRvPhotosList'", RecyclerView.class);
    target.mTvHelpAddress = Utils.findRequiredViewAsType(source, R.id.tv_help_address, "field 'mTvHelpAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_help_cancel, "field 'tvHelpCancel' and method 'onViewClicked'");
    target.tvHelpCancel = Utils.castView(view, R.id.tv_help_cancel, "field 'tvHelpCancel'", TextView.class);
    view2131297535 = view;
    // A debouncing listener drops a second click that arrives in the same burst before it reaches
    // onViewClicked. This comes on top of the ClickUtils check in the submit branch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_help_submit, "field 'tvHelpSubmit' and method 'onViewClicked'");
    target.tvHelpSubmit = Utils.castView(view, R.id.tv_help_submit, "field 'tvHelpSubmit'", TextView.class);
    view2131297547 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etHelpTitle = Utils.findRequiredViewAsType(source, R.id.et_help_title, "field 'etHelpTitle'", EditText.class);
    target.etHelpReward = Utils.findRequiredViewAsType(source, R.id.et_help_reward, "field 'etHelpReward'", EditText.class);
    target.etTaskContent = Utils.findRequiredViewAsType(source, R.id.et_task_content, "field 'etTaskContent'", EditText.class);
    target.selectText = Utils.findRequiredViewAsType(source, R.id.select_text, "field 'selectText'", TextView.class);
    target.tvHelpWork = Utils.findRequiredViewAsType(source, R.id.tv_help_work, "field 'tvHelpWork'", TextView.class);
    // The work, time and address rows get the same listener, so onViewClicked tells them apart by
    // view id.
    view = Utils.findRequiredView(source, R.id.rl_help_work, "field 'rlHelpWork' and method 'onViewClicked'");
    target.rlHelpWork = Utils.castView(view, R.id.rl_help_work, "field 'rlHelpWork'", RelativeLayout.class);
    view2131297196 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.selectText2 = Utils.findRequiredViewAsType(source, R.id.select_text2, "field 'selectText2'", TextView.class);
    target.rlHelpReward = Utils.findRequiredViewAsType(source, R.id.rl_help_reward, "field 'rlHelpReward'", RelativeLayout.class);
    target.selectText3 = Utils.findRequiredViewAsType(source, R.id.select_text3, "field 'selectText3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_help_time, "field 'rlHelpTime' and method 'onViewClicked'");
    target.rlHelpTime = Utils.castView(view, R.id.rl_help_time, "field 'rlHelpTime'", RelativeLayout.class);
    view2131297195 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.selectText4 = Utils.findRequiredViewAsType(source, R.id.select_text4, "field 'selectText4'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_help_address, "field 'rlHelpAddress' and method 'onViewClicked'");
    target.rlHelpAddress = Utils.castView(view, R.id.rl_help_address, "field 'rlHelpAddress'", RelativeLayout.class);
    view2131297193 = view;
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
    HelpReleaseActivity target = this.target;
    // Guards against double unbinding. target is cleared on the next line, so any later call lands
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the activity no longer refers to the views after unbinding.
    target.mTvHelpTime = null;
    target.mRvPhotosList = null;
    target.mTvHelpAddress = null;
    target.tvHelpCancel = null;
    target.tvHelpSubmit = null;
    target.etHelpTitle = null;
    target.etHelpReward = null;
    target.etTaskContent = null;
    target.selectText = null;
    target.tvHelpWork = null;
    target.rlHelpWork = null;
    target.selectText2 = null;
    target.rlHelpReward = null;
    target.selectText3 = null;
    target.rlHelpTime = null;
    target.selectText4 = null;
    target.rlHelpAddress = null;

    // Listeners are removed through the fields kept here, because the activity's own view fields
    // were nulled above.
    view2131297535.setOnClickListener(null);
    view2131297535 = null;
    view2131297547.setOnClickListener(null);
    view2131297547 = null;
    view2131297196.setOnClickListener(null);
    view2131297196 = null;
    view2131297195.setOnClickListener(null);
    view2131297195 = null;
    view2131297193.setOnClickListener(null);
    view2131297193 = null;
  }
}
