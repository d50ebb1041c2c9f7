/*
 * Lists LifePay.DataBean records in rows inflated from recycler_life_qd_list, and shows each
 * record's date part, name and amount with a yuan sign. setData swaps in a new list and redraws
 * everything. Each bind stores the row's position on its view, and a tap passes that position to
 * the OnItemClickListener, which must be set before the first tap.
 */
package veltefen.jjsqzg.com.dedhyz.View.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import veltefen.jjsqzg.com.dedhyz.Controller.Util.TextUtil;
import veltefen.jjsqzg.com.dedhyz.Field.LifePay;
import veltefen.jjsqzg.com.dedhyz.R;

import java.util.ArrayList;
import java.util.List;

public class RecyclerLifeQdAdapter extends RecyclerView.Adapter {
    List<LifePay.DataBean> list = new ArrayList<>();
    Context mContext;
    private OnItemClickListener mOnItemClickListener = null;

    public RecyclerLifeQdAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void setData(List<LifePay.DataBean> beanList) {
        // The caller's list itself is kept, so later changes to it show up after the next notify
        // call.
        list = beanList;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_life_qd_list, parent, false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        LifePay.DataBean dataBean = list.get(position);
        if (TextUtil.isNotEmpty(dataBean.getCreateDate())) {
            // keep only the date part before the time, or the whole value if it has no time
            int spaceIndex = dataBean.getCreateDate().indexOf(" ");
            viewHolder.mQdMonth.setText(spaceIndex >= 0 ? dataBean.getCreateDate().substring(0, spaceIndex) : dataBean.getCreateDate());
        } else {
            viewHolder.mQdMonth.setText("");
        }
        if (TextUtil.isNotEmpty(dataBean.getInsName())) {
            viewHolder.mQdName.setText(dataBean.getInsName());
        } else {
            viewHolder.mQdName.setText("");
        }
        // The amount is appended as it is, so 12.5 shows as ￥12.5.
        viewHolder.mQdPrice.setText("￥" + dataBean.getAmount());

        // Each bind puts the check icon back to icon_check with a false tag, so a recycled row
        // does not keep another row's check state.
        viewHolder.mQdCheck.setTag(false);
        viewHolder.mQdCheck.setImageResource(R.mipmap.icon_check);
        // Stores the position given to this bind, and onClick reads it back from the tapped view.
        viewHolder.itemView.setTag(position);
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemClickListener.onItemClick(v, (int) v.getTag());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.qd_month)
        TextView mQdMonth;
        @BindView(R.id.qd_name)
        TextView mQdName;
        @BindView(R.id.qd_price)
        TextView mQdPrice;
        @BindView(R.id.qd_check)
        ImageView mQdCheck;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        /**
         * position is the adapter position stored on the tapped row view at its last bind.
         */
        void onItemClick(View view, int position);
    }
}
