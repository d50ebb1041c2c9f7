/*
 * Connects a RecyclerContactsAdapter.MyViewHolder to its item view. The constructor looks up six
 * views by id and assigns them to the holder's fields. findRequiredViewAsType throws if a view is
 * missing or has the wrong type. unbind() nulls those fields and releases the holder.
 */
package veltefen.jjsqzg.com.dedhyz.View.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import veltefen.jjsqzg.com.dedhyz.Controller.UiView.CircleView;
import veltefen.jjsqzg.com.dedhyz.R;

public class RecyclerContactsAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound. A null value marks the bindings as already cleared.
   */
  private RecyclerContactsAdapter.MyViewHolder target;

  @UiThread
  public RecyclerContactsAdapter$MyViewHolder_ViewBinding(RecyclerContactsAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.circleView = Utils.findRequiredViewAsType(source, R.id.recyclerview_contacts_circlerView, "field 'circleView'", CircleView.class);
    target.pinyinText = Utils.findRequiredViewAsType(source, R.id.recyclerview_contacts_pinyin, "field 'pinyinText'", TextView.class);
    target.pinyinLiner = Utils.findRequiredViewAsType(source, R.id.recyclerview_contacts_pinyin_liner, "field 'pinyinLiner'", LinearLayout.class);
    target.mobileText = Utils.findRequiredViewAsType(source, R.id.recyclerview_contacts_mobile, "field 'mobileText'", TextView.class);
    target.nameText = Utils.findRequiredViewAsType(source, R.id.recyclerview_contacts_name_text, "field 'nameText'", TextView.class);
    target.contactBookClick = Utils.findRequiredViewAsType(source, R.id.recyclerview_contacts_book_click, "field 'contactBookClick'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecyclerContactsAdapter.MyViewHolder target = this.target;
    // A second call to unbind() fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.circleView = null;
    target.pinyinText = null;
    target.pinyinLiner = null;
    target.mobileText = null;
    target.nameText = null;
    target.contactBookClick = null;
  }
}
