// Generated code from Butter Knife. Do not modify!
package veltefen.jjsqzg.com.dedhyz.View.Activity.Index.Live.LiveDyn;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import java.lang.IllegalStateException;
import java.lang.Override;
import veltefen.jjsqzg.com.dedhyz.R;

/**
 * Stores seven views of the screen in the activity's fields and sends clicks on message_send,
 * message_address_box, message_look_box and message_cancel to onViewClicked(View); unbind undoes
 * both.
 */
public class MessageReleaseActivity_ViewBinding implements Unbinder {
  private MessageReleaseActivity target;

  /**
   * Keeps the message_send view for unbind; the next three fields hold message_address_box,
   * message_look_box and message_cancel in that order.
   */
  private View view2131296679;

  private View view2131296660;

  private View view2131296674;

  private View view2131296662;

  /**
   * The decor view is the lookup root, so this must follow setContentView.
   */
  @UiThread
  public MessageReleaseActivity_ViewBinding(MessageReleaseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any missing or wrongly typed view throws IllegalStateException naming the quoted field; target
   * is final for the listener closures.
   */
  @UiThread
  public MessageReleaseActivity_ViewBinding(final MessageReleaseActivity target, View source) {
    this.target = target;

    View view;
    target.mMessageEdit = Utils.findRequiredViewAsType(source, R.id.message_edit, "field 'mMessageEdit'", EditText.class);
    // The layout must declare R.id.record_img as a RecyclerView, because the lookup checks the
    // class.
    target.mRecordImg = Utils.findRequiredViewAsType(source, R.id.record_img, "field 'mRecordImg'", RecyclerView.class);
    target.mMessageAddress = Utils.findRequiredViewAsType(source, R.id.message_address, "field 'mMessageAddress'", TextView.class);
    target.mMessageLook = Utils.findRequiredViewAsType(source, R.id.message_look, "field 'mMessageLook'", TextView.class);
    // The send view is both a field and a click target, so it is found once and then type-checked
    // with castView, and the field and the listener share that one view.
    view = Utils.findRequiredView(source, R.id.message_send, "field 'mMessageSend' and method 'onViewClicked'");
    target.mMessageSend = Utils.castView(view, R.id.message_send, "field 'mMessageSend'", TextView.class);
    view2131296679 = view;
    // Clicks on debounced views are ignored until the main thread runs the re-enable posted by the
    // last accepted click, so a quick double tap on send acts once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Lookup order only decides which missing view is reported first.
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'mRootView'", RelativeLayout.class);
    target.mimage = Utils.findRequiredViewAsType(source, R.id.image1, "field 'mimage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.message_address_box, "method 'onViewClicked'");
    view2131296660 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.message_look_box, "method 'onViewClicked'");
    view2131296674 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.message_cancel, "method 'onViewClicked'");
    view2131296662 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulls all seven activity fields and detaches the four listeners; an override must call super.
   */
  @Override
  @CallSuper
  public void unbind() {
    MessageReleaseActivity target = this.target;
    // Calling unbind a second time throws, since the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMessageEdit = null;
    target.mRecordImg = null;
    target.mMessageAddress = null;
    target.mMessageLook = null;
    target.mMessageSend = null;
    target.mRootView = null;
    target.mimage = null;

    // Detaching each listener drops the view's reference to the captured activity.
    view2131296679.setOnClickListener(null);
    view2131296679 = null;
    view2131296660.setOnClickListener(null);
    view2131296660 = null;
    view2131296674.setOnClickListener(null);
    view2131296674 = null;
    view2131296662.setOnClickListener(null);
    view2131296662 = null;
  }
}
