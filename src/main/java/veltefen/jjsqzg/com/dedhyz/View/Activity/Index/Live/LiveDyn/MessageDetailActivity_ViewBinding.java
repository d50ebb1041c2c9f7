/*
 * Connects MessageDetailActivity's view fields and click handlers to the views in its layout, and
 * detaches them again when the screen is torn down. The constructor looks up each required view
 * under a root view and stores it in the activity's fields. It registers debounced click listeners
 * that call the activity's complain, back and submit methods. unbind() reverses all of this and
 * may run only once per binding, because the target reference is the marker that binding is still
 * active.
 */
package veltefen.jjsqzg.com.dedhyz.View.Activity.Index.Live.LiveDyn;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;

import veltefen.jjsqzg.com.dedhyz.R;

public class MessageDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(), so a null value means the bindings have already been cleared.
   */
  private MessageDetailActivity target;

  /**
   * Kept only so that unbind() can remove the listener from this view; the same applies to
   * topPrevView and submitView.
   */
  private View topComplainView;

  private View topPrevView;

  private View submitView;

  @UiThread
  public MessageDetailActivity_ViewBinding(MessageDetailActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's window can be
    // found by id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageDetailActivity_ViewBinding(final MessageDetailActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has the wrong type; the quoted field name is used in
    // that error message.
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mTopTitle'", TextView.class);
    target.mIcon = Utils.findRequiredViewAsType(source, R.id.message_detail_icon, "field 'mIcon'", ImageView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.live_dyn_name, "field 'mName'", TextView.class);
    target.mAddress = Utils.findRequiredViewAsType(source, R.id.message_detail_address, "field 'mAddress'", TextView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.message_address_time, "field 'mTime'", TextView.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.message_detail_content, "field 'mContent'", TextView.class);
    target.mLoveBox = Utils.findRequiredViewAsType(source, R.id.message_detail_loveBox, "field 'mLoveBox'", FlexboxLayout.class);
    target.mCommentlist = Utils.findRequiredViewAsType(source, R.id.message_detail_commentlist, "field 'mCommentlist'", RecyclerView.class);
    target.mContentEdit = Utils.findRequiredViewAsType(source, R.id.message_detail_edit, "field 'mContentEdit'", EditText.class);
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'mRootView'", RelativeLayout.class);
    target.mMainRoot = Utils.findRequiredViewAsType(source, R.id.main_root, "field 'mMainRoot'", LinearLayout.class);
    // top_complain is both a bound field and a click target, so it is looked up once as a plain
    // View and then cast for the field.
    view = Utils.findRequiredView(source, R.id.top_complain, "field 'topComplain' and method 'complain'");
    target.topComplain = Utils.castView(view, R.id.top_complain, "field 'topComplain'", ImageView.class);
    topComplainView = view;
    // The debounced listener ignores a rapid second tap, so complain() is not called twice by
    // accident.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.complain();
      }
    });
    // top_prev and message_detail_submit are bound only for clicks, with no field assigned on the
    // activity.
    view = Utils.findRequiredView(source, R.id.top_prev, "method 'back'");
    topPrevView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.message_detail_submit, "method 'submit'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageDetailActivity target = this.target;
    // A second unbind() call fails here instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopTitle = null;
    target.mIcon = null;
    target.mName = null;
    target.mAddress = null;
    target.mTime = null;
    target.mContent = null;
    target.mLoveBox = null;
    target.mCommentlist = null;
    target.mContentEdit = null;
    target.mRootView = null;
    target.mMainRoot = null;
    target.topComplain = null;

    // Removing the listeners drops the anonymous classes that capture target, so the views no
    // longer hold on to the activity.
    topComplainView.setOnClickListener(null);
    topComplainView = null;
    topPrevView.setOnClickListener(null);
    topPrevView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
