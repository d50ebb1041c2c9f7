/*
 * Binds RepairFragment's layout views into its fields and sends clicks on three of them to its
 * onViewClicked method. Then unbind clears the fields and listeners again. The constructor looks
 * up each view by id and checks its type, failing if a required view is missing. It keeps the
 * three clickable views in its own fields so unbind can detach their listeners later. unbind may
 * run only once after construction, because a second call throws.
 */
package veltefen.jjsqzg.com.dedhyz.View.Fragment.Index.Repair;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import veltefen.jjsqzg.com.dedhyz.R;

public class RepairFragment_ViewBinding implements Unbinder {
  /**
   * Holds the bound fragment until unbind. A null value marks the bindings as already cleared.
   */
  private RepairFragment target;

  /**
   * Each of these view fields exists only so unbind can remove the click listener it set on that
   * view.
   */
  private View view2131297171;

  private View view2131297169;

  private View view2131297167;

  @UiThread
  public RepairFragment_ViewBinding(final RepairFragment target, View source) {
    this.target = target;

    target.mRootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'mRootView'", RelativeLayout.class);
    target.mRepairItemText = Utils.findRequiredViewAsType(source, R.id.repair_item_text, "field 'mRepairItemText'", TextView.class);
    target.recordImg = Utils.findRequiredViewAsType(source, R.id.record_img, "field 'recordImg'", RecyclerView.class);
    target.mRepairEditmore = Utils.findRequiredViewAsType(source, R.id.repair_editmore, "field 'mRepairEditmore'", EditText.class);
    target.mRepairTextNum = Utils.findRequiredViewAsType(source, R.id.repair_text_num, "field 'mRepairTextNum'", TextView.class);
    target.mTimeDisplay = Utils.findRequiredViewAsType(source, R.id.time_display, "field 'mTimeDisplay'", Chronometer.class);
    target.mMicIcon = Utils.findRequiredViewAsType(source, R.id.mic_icon, "field 'mMicIcon'", ImageView.class);
    target.mTvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'mTvInfo'", TextView.class);
    target.mAudioLayout = Utils.findRequiredViewAsType(source, R.id.audio_layout, "field 'mAudioLayout'", RelativeLayout.class);
    target.mRepairSay = Utils.findRequiredViewAsType(source, R.id.repair_say, "field 'mRepairSay'", TextView.class);
    // The description names both the field and the method, so a missing-id error shows every
    // binding that depends on this view.
    View view = Utils.findRequiredView(source, R.id.repair_listener, "field 'mRepairListener' and method 'onViewClicked'");
    target.mRepairListener = Utils.castView(view, R.id.repair_listener, "field 'mRepairListener'", TextView.class);
    view2131297171 = view;
    // All three clickable views share one handler. The clicked view is passed in, so onViewClicked
    // can tell which one was pressed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // repair_item and repair_button have no fragment field and are bound only for their click
    // handling.
    view = Utils.findRequiredView(source, R.id.repair_item, "method 'onViewClicked'");
    view2131297169 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.repair_button, "method 'onViewClicked'");
    view2131297167 = view;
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
    // The field is read into a local and then nulled before any other work, so a repeated call
    // reaches the exception instead of clearing twice.
    RepairFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRootView = null;
    target.mRepairItemText = null;
    target.recordImg = null;
    target.mRepairEditmore = null;
    target.mRepairTextNum = null;
    target.mTimeDisplay = null;
    target.mMicIcon = null;
    target.mTvInfo = null;
    target.mAudioLayout = null;
    target.mRepairSay = null;
    target.mRepairListener = null;

    // Removing the listeners stops the views from keeping a reference back to the fragment through
    // the anonymous handlers.
    view2131297171.setOnClickListener(null);
    view2131297171 = null;
    view2131297169.setOnClickListener(null);
    view2131297169 = null;
    view2131297167.setOnClickListener(null);
    view2131297167 = null;
  }
}
