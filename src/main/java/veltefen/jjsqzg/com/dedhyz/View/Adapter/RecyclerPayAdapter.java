/*
 * Shows the bills being paid, read by position from the caller's list. Each row reuses the
 * recycler_life_qd_list layout, and onBindViewHolder writes the date, the insName text and the
 * amount into the three TextViews that the holder caches.
 */
package veltefen.jjsqzg.com.dedhyz.View.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import veltefen.jjsqzg.com.dedhyz.Controller.Util.TextUtil;
import veltefen.jjsqzg.com.dedhyz.Field.LifePay;
import veltefen.jjsqzg.com.dedhyz.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The bills being paid on the pay screen: date, name and amount of each, in the bill-list row
 * without its check mark.
 */
public class RecyclerPayAdapter extends RecyclerView.Adapter<RecyclerPayAdapter.ViewHolder> {
    private Context mContext;
    private List<LifePay.DataBean> list;

    public RecyclerPayAdapter(Context context, List<LifePay.DataBean> list) {
        this.mContext = context;
        // A null list becomes an empty one, so getItemCount returns 0 instead of failing.
        this.list = list != null ? list : new ArrayList<LifePay.DataBean>();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.recycler_life_qd_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        LifePay.DataBean dataBean = list.get(position);
        String date = dataBean.getCreateDate();
        if (TextUtil.isNotEmpty(date)) {
            // Only the date part before the time.
            int spaceIndex = date.indexOf(" ");
            // Example: "A B" shows "A"; a value with no space, where indexOf gives -1, is shown
            // whole.
            holder.month.setText(spaceIndex >= 0 ? date.substring(0, spaceIndex) : date);
        } else {
            // Empty text is set rather than skipped, so a recycled row does not keep the previous
            // bill's date; the name below follows the same rule.
            holder.month.setText("");
        }
        if (TextUtil.isNotEmpty(dataBean.getInsName())) {
            holder.name.setText(dataBean.getInsName());
        } else {
            holder.name.setText("");
        }
        // The amount shows as ￥ followed by its string form, with no number formatting.
        holder.price.setText("￥" + dataBean.getAmount());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView month;
        TextView name;
        TextView price;

        ViewHolder(View itemView) {
            super(itemView);
            month = (TextView) itemView.findViewById(R.id.qd_month);
            name = (TextView) itemView.findViewById(R.id.qd_name);
            price = (TextView) itemView.findViewById(R.id.qd_price);
            // Hidden once per inflated row here in the holder, since no bind makes it visible
            // again.
            ImageView check = (ImageView) itemView.findViewById(R.id.qd_check);
            check.setVisibility(View.GONE);
        }
    }
}
