/*
 * Shows vote options with their vote counts and shares. setData swaps in a list and redraws every
 * row. onBindViewHolder turns each share into a whole percent used by both the label and the
 * ProgressBar, and taps go to the listener with the row's current position.
 */
package veltefen.jjsqzg.com.dedhyz.View.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import veltefen.jjsqzg.com.dedhyz.Field.Item;
import veltefen.jjsqzg.com.dedhyz.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The options of a vote, each with its votes and share. A tap hands the row's view and position to
 * the listener, which marks the row's check image (R.id.vote_add_check).
 */
public class RecyclerVoteItemAdapter extends RecyclerView.Adapter<RecyclerVoteItemAdapter.ViewHolder> {

    private Context mContext;
    /**
     * Starts empty, so no rows show before the first setData.
     */
    private List<Item> list = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;

    public RecyclerVoteItemAdapter(Context context) {
        this.mContext = context;
    }

    public void setData(List<Item> list) {
        // The list is kept by reference, not copied; a null list becomes an empty one.
        this.list = list == null ? new ArrayList<Item>() : list;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.recycler_vote_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        Item item = list.get(position);
        // With no votes at all the share is 0/0; it shows as 0%.
        double percent = Double.isNaN(item.getPercent()) ? 0 : item.getPercent();
        // The share is a fraction scaled to a percent and rounded: 0.456 gives 45.6 and shows 46,
        // and 0.125 gives 12.5 and rounds up to 13. Math.round returns a long, hence the cast.
        int percentInt = (int) Math.round(percent * 100);
        holder.mName.setText(item.getName());
        // Example: 3 votes at 46 shows "3票 46%"; the same integer sets the bar, so the text and
        // the bar agree.
        holder.mNum.setText(item.getNum() + "票 " + percentInt + "%");
        holder.mProgress.setProgress(percentInt);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    // getAdapterPosition is read at tap time, so the index stays right after list
                    // changes; it is -1 when the row has been removed.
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
        TextView mNum;
        ProgressBar mProgress;

        ViewHolder(View itemView) {
            super(itemView);
            mName = (TextView) itemView.findViewById(R.id.vote_add_name);
            mNum = (TextView) itemView.findViewById(R.id.vote_add_num);
            mProgress = (ProgressBar) itemView.findViewById(R.id.vote_add_progress);
        }
    }
}
