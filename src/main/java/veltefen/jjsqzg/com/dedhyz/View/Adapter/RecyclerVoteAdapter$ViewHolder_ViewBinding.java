/*
 * Connects an environment_item row's views to a RecyclerVoteAdapter.ViewHolder and routes clicks
 * on its more area to the holder's onViewClicked. The constructor looks up each required view by
 * id and casts it to the field's type. It attaches a click listener to the more area only. unbind
 * reverses this by clearing the holder fields, detaching that listener and dropping the link to
 * the holder.
 */
package veltefen.jjsqzg.com.dedhyz.View.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import veltefen.jjsqzg.com.dedhyz.R;

public class RecyclerVoteAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RecyclerVoteAdapter.ViewHolder target;

  private View moreView;

  @UiThread
  public RecyclerVoteAdapter$ViewHolder_ViewBinding(final RecyclerVoteAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.environment_more, "field 'mMore' and method 'onViewClicked'");
    target.mMore = Utils.castView(view, R.id.environment_more, "field 'mMore'", RelativeLayout.class);
    // The more view is kept here only so unbind can remove its listener after the holder's fields
    // are cleared.
    moreView = view;
    // The debouncing listener drops further taps until it re-enables itself, which keeps a quick
    // double tap from reaching onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTime = Utils.findRequiredViewAsType(source, R.id.environment_time, "field 'mTime'", TextView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.environment_title, "field 'mTitle'", TextView.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.environment_content, "field 'mContent'", TextView.class);
    target.mEndTime = Utils.findRequiredViewAsType(source, R.id.environment_result, "field 'mEndTime'", TextView.class);
    target.mRecomplaint = Utils.findRequiredViewAsType(source, R.id.environment_recomplaint, "field 'mRecomplaint'", TextView.class);
    target.mConfirm = Utils.findRequiredViewAsType(source, R.id.environment_confirm, "field 'mConfirm'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecyclerVoteAdapter.ViewHolder target = this.target;
    // A second unbind throws here instead of running on fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMore = null;
    target.mTime = null;
    target.mTitle = null;
    target.mContent = null;
    target.mEndTime = null;
    target.mRecomplaint = null;
    target.mConfirm = null;

    moreView.setOnClickListener(null);
    moreView = null;
  }
}
