/*
 * Looks up the seven views of a RecyclerAddressAdapter.BodyViewHolder in its item view, assigns
 * them to the holder's fields, and clears them again on unbind. The constructor needs all seven
 * ids in source, each of the declared class. unbind drops target before nulling the fields, so a
 * second unbind finds it null and throws.
 */
package veltefen.jjsqzg.com.dedhyz.View.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import veltefen.jjsqzg.com.dedhyz.R;

public class RecyclerAddressAdapter$BodyViewHolder_ViewBinding implements Unbinder {
  private RecyclerAddressAdapter.BodyViewHolder target;

  @UiThread
  public RecyclerAddressAdapter$BodyViewHolder_ViewBinding(RecyclerAddressAdapter.BodyViewHolder target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the id is missing or the view has another
    // class, so the row layout must keep these ids.
    target.llAddressContent = Utils.findRequiredViewAsType(source, R.id.ll_address_content, "field 'llAddressContent'", LinearLayout.class);
    target.addressName = Utils.findRequiredViewAsType(source, R.id.address_name, "field 'addressName'", TextView.class);
    target.addressTel = Utils.findRequiredViewAsType(source, R.id.address_tel, "field 'addressTel'", TextView.class);
    target.addressAddress = Utils.findRequiredViewAsType(source, R.id.address_address, "field 'addressAddress'", TextView.class);
    target.editAddress = Utils.findRequiredViewAsType(source, R.id.edit_address, "field 'editAddress'", LinearLayout.class);
    target.editDel = Utils.findRequiredViewAsType(source, R.id.edit_del, "field 'editDel'", LinearLayout.class);
    target.radioSelect = Utils.findRequiredViewAsType(source, R.id.radio_select, "field 'radioSelect'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecyclerAddressAdapter.BodyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llAddressContent = null;
    target.addressName = null;
    target.addressTel = null;
    target.addressAddress = null;
    target.editAddress = null;
    target.editDel = null;
    target.radioSelect = null;
  }
}
