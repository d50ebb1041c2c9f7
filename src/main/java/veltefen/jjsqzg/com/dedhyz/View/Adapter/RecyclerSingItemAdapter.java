/*
 * Lists an activity's sign-up options by their getSingName text and reports taps. A listener set
 * through setOnItemClickListener receives the tapped row's view and its current adapter position.
 */
package veltefen.jjsqzg.com.dedhyz.View.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import veltefen.jjsqzg.com.dedhyz.Field.ActivityDetail;
import veltefen.jjsqzg.com.dedhyz.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The sign-up options of an activity. A tap hands the cell's view and position to the listener,
 * which marks the cell's check image (R.id.item_check).
 */
public class RecyclerSingItemAdapter extends RecyclerView.Adapter<RecyclerSingItemAdapter.ViewHolder> {

    private Context mContext;
    private List<ActivityDetail.DataBean.SingItemListBean> list;
    private OnItemClickListener mOnItemClickListener;

    public RecyclerSingItemAdapter(Context context, List<ActivityDetail.DataBean.SingItemListBean> list) {
        this.mContext = context;
        // A null list becomes an empty one, so the adapter shows nothing instead of failing.
        this.list = list == null ? new ArrayList<ActivityDetail.DataBean.SingItemListBean>() : list;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        // The field is read at tap time, so a listener set after binding still gets taps; while
        // none is set, taps do nothing.
        mOnItemClickListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.recycler_sing_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.mName.setText(list.get(position).getSingName());
        // Each bind sets a fresh listener, replacing the one a recycled row carried from its
        // earlier position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    // getAdapterPosition is read at tap time instead of capturing position, so the
                    // index stays right after items move; it is RecyclerView.NO_POSITION (-1) if
                    // the row was removed.
                    mOnItemClickListener.onItemClick(v, holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView mName;

        ViewHolder(View itemView) {
            super(itemView);
            mName = (TextView) itemView.findViewById(R.id.item_name);
        }
    }
}
