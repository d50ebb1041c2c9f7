/*
 * Lists contacts from Telephone.DataBean entries, each row showing a name with one nested sub-row
 * per phone number below it. onBindViewHolder fills the name and then builds the sub-rows through
 * setItemData, which inflates tel_item again, hides its header part and shows its number part.
 * Tapping a sub-row asks for confirmation in an alert and, on OK, opens the dialer with that
 * number. The data is swapped only through setData, which refreshes the whole list.
 */
package veltefen.jjsqzg.com.dedhyz.View.Adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import veltefen.jjsqzg.com.dedhyz.Controller.Common.Comm;
import veltefen.jjsqzg.com.dedhyz.Controller.UiView.UiAlertDialog;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.TextUtil;
import veltefen.jjsqzg.com.dedhyz.Field.Telephone;
import veltefen.jjsqzg.com.dedhyz.R;

import java.util.ArrayList;
import java.util.List;

public class RecyclerTelAdapter extends RecyclerView.Adapter {

    /**
     * Starts empty, so getItemCount returns 0 before setData is called; setData then keeps the
     * caller's list itself rather than a copy.
     */
    List<Telephone.DataBean> list = new ArrayList<>();
    Context mContext;
    public RecyclerTelAdapter(Context m) {
        this.mContext = m;
    }

    public void setData(List<Telephone.DataBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.tel_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates this adapter's ViewHolder.
        ViewHolder viewHolder = (ViewHolder) holder;
        Telephone.DataBean mTelephone = list.get(position);
        if (TextUtil.isNotEmpty(mTelephone.getName())) {
            viewHolder.telName.setText(mTelephone.getName());
        } else {
            viewHolder.telName.setText("");
        }

        // Holders are recycled, so earlier phone sub-rows must be removed first or they would pile
        // up under the new name; getPhoneList must not return null or the loop throws.
        viewHolder.telItem02.removeAllViews();
        for (Telephone.DataBean.PhoneListBean listBean : mTelephone.getPhoneList()) {
            viewHolder.telItem02.addView(setItemData(listBean));
        }
    }

    private View setItemData(Telephone.DataBean.PhoneListBean bean) {
        // A fresh copy of the row layout serves as the sub-row; with no parent given here it stays
        // detached until addView in onBindViewHolder.
        View view = LayoutInflater.from(mContext).inflate(R.layout.tel_item,null,false);
        view.findViewById(R.id.tel_item_01).setVisibility(View.GONE);
        view.findViewById(R.id.tel_item_02).setVisibility(View.VISIBLE);
        TextView telTitle = (TextView) Comm.getView(view,R.id.tel_title);
        TextView telPhone = (TextView) Comm.getView(view,R.id.tel_phone);
        LinearLayout telClick = (LinearLayout) Comm.getView(view, R.id.tel_item_click);

        if (TextUtil.isNotEmpty(bean.getName())) {
            telTitle.setText(bean.getName());
        }

        if (TextUtil.isNotEmpty(bean.getPhone())) {
            telPhone.setText(bean.getPhone());
        }

        // ACTION_DIAL only fills the number into the dialer, so the user still places the call;
        // any alert result other than ALERT_OK does nothing.
        telClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Comm.AlertTip(mContext, "是否拨打号码：" + bean.getPhone(), new UiAlertDialog.UiAlertDialogLinster() {
                    @Override
                    public void Click(int type) {
                        if (type == UiAlertDialog.ALERT_OK) {
                            mContext.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"+bean.getPhone())));
                        }
                    }
                });
            }
        });

        return view;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tel_name)
        TextView telName;
        @BindView(R.id.tel_item_01)
        LinearLayout telItem01;
        @BindView(R.id.tel_title)
        TextView telTitle;
        @BindView(R.id.tel_phone)
        TextView telPhone;
        @BindView(R.id.tel_item_02)
        LinearLayout telItem02;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
