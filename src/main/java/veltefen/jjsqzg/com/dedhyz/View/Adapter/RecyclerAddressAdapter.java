/*
 * Lists delivery addresses in a RecyclerView, one recycler_address_list row per entry of the
 * public addresses list. Each bind fills the contact, phone and address text and checks the box
 * when the entry's default flag is 1. It also wires four click listeners that forward to the two
 * listener interfaces when those are set. The owning screen edits the list through addAll, update,
 * removeId, remove and clear; only addAll, update and removeId refresh the view themselves.
 */
package veltefen.jjsqzg.com.dedhyz.View.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import veltefen.jjsqzg.com.dedhyz.Controller.Util.TextUtil;
import veltefen.jjsqzg.com.dedhyz.Field.Address;
import veltefen.jjsqzg.com.dedhyz.Field.City;
import veltefen.jjsqzg.com.dedhyz.R;

import java.util.ArrayList;
import java.util.List;

public class RecyclerAddressAdapter extends RecyclerView.Adapter {
    private Context mContent;
    /**
     * Public and also returned by getData, so outside code can change the rows directly;
     * getItemCount reads its size on each call.
     */
    public List<Address.DataBean> addresses;
    private AddressItemClickLister addressItemClickLister;
    private AddressObjectLister addressObjectLister;

    public RecyclerAddressAdapter(Context context) {
        mContent = context;
        addresses = new ArrayList<>();
    }

    public List<Address.DataBean> getData() {
        return addresses;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_address_list, parent, false);
        BodyViewHolder myViewHolder = new BodyViewHolder(view);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        BodyViewHolder body = (BodyViewHolder) holder;
        final Address.DataBean address = addresses.get(position);
        // An empty field clears the view's text so a recycled row never shows old values.
        if (TextUtil.isNotEmpty(address.getContactUser())) {
            body.addressName.setText(address.getContactUser());
        }else {
            body.addressName.setText("");
        }
        if (TextUtil.isNotEmpty(address.getDetailAddress())) {
            body.addressAddress.setText(address.getDetailAddress());
        }else {
            body.addressAddress.setText("");
        }
        if (TextUtil.isNotEmpty(address.getContactPhone())) {
            body.addressTel.setText(address.getContactPhone());
        }else {
            body.addressTel.setText("");
        }
        // Reports the position the row had when bound; nothing is called until
        // addOnItemClickListener has set a listener.
        body.llAddressContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (addressItemClickLister!=null) {
                    addressItemClickLister.OnItemClick(position);
                }
            }
        });
        // The edit, delete and checkbox taps pass the bound Address.DataBean itself, not a
        // position, to the single AddressObjectLister.
        body.editAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (addressObjectLister!=null) {
                    addressObjectLister.Update(address);
                }
            }
        });
        body.editDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (addressObjectLister!=null) {
                    addressObjectLister.Delete(address);
                }
            }
        });
        body.radioSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (addressObjectLister!=null) {
                    addressObjectLister.Defulat(address);
                }
            }
        });
        // Set on every bind so a recycled checkbox takes this entry's flag: isDefault 1 checks it,
        // and any other value unchecks it.
        if (address.getIsDefault()==1){
            body.radioSelect.setChecked(true);
        }else {
            body.radioSelect.setChecked(false);
        }
    }

    /**
     * Only one listener is kept; a later call replaces the earlier one, and null turns these
     * callbacks off.
     */
    public void addAddressObjectLister(AddressObjectLister listener){
        addressObjectLister = listener;
    }

    public void addOnItemClickListener(AddressItemClickLister listener) {
        addressItemClickLister = listener;

    }

    @Override
    public int getItemCount() {
        return addresses.size();
    }

    /**
     * Appends rather than replaces, so call clear first to show a fresh list.
     */
    public void addAll(List<Address.DataBean> addressList) {
        addresses.addAll(addressList);
        notifyDataSetChanged();
    }

    public void remove(City city) {
        addresses.remove(city);
    }

    /**
     * Does not notify the adapter; a following addAll or notifyDataSetChanged brings the view in
     * line.
     */
    public void clear() {
        addresses.clear();
    }

    /**
     * Removes by index and, like clear, leaves the refresh to the caller.
     */
    public void remove(int index) {
        addresses.remove(index);
    }
    /**
     * Replaces every entry whose getDeliveryAddressID matches that of ads, then refreshes; with no
     * match the list is unchanged.
     */
    public void update(Address.DataBean ads) {
        for (int i=0;i<addresses.size();i++) {
            if (addresses.get(i).getDeliveryAddressID()==ads.getDeliveryAddressID())
            addresses.set(i,ads);
        }
        notifyDataSetChanged();
    }
    /**
     * Removes the element at each index where the id matches during the walk, then refreshes the
     * whole view.
     */
    public void removeId(int id) {
        for (int i=0;i<addresses.size();i++) {
            if (addresses.get(i).getDeliveryAddressID()==id)
                addresses.remove(i);
        }
        notifyDataSetChanged();
    }

    public class BodyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_address_content)
        LinearLayout llAddressContent;
        @BindView(R.id.address_name)
        TextView addressName;
        @BindView(R.id.address_tel)
        TextView addressTel;
        @BindView(R.id.address_address)
        TextView addressAddress;
        @BindView(R.id.edit_address)
        LinearLayout editAddress;
        @BindView(R.id.edit_del)
        LinearLayout editDel;
        @BindView(R.id.radio_select)
        CheckBox radioSelect;

        public BodyViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receives the row position of a tap on the address content area.
     */
    public interface AddressItemClickLister {
        void OnItemClick(int position);
    }

    /**
     * Receives the bound entry for the edit, delete and checkbox taps, through Update, Delete and
     * Defulat.
     */
    public interface AddressObjectLister {
        void Delete(Address.DataBean address);
        void Update(Address.DataBean address);
        void Defulat(Address.DataBean address);
    }


}
