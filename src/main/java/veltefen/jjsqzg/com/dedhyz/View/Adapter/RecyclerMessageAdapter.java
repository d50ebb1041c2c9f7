package veltefen.jjsqzg.com.dedhyz.View.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout;

import veltefen.jjsqzg.com.dedhyz.Controller.Util.TextUtil;
import veltefen.jjsqzg.com.dedhyz.Field.MessageInfo;
import veltefen.jjsqzg.com.dedhyz.R;

import java.util.List;

/**
 * Lists message summaries with a swipe-to-delete menu. Rows whose isread is "0" show an unread
 * dot.
 */
public class RecyclerMessageAdapter extends RecyclerView.Adapter {
    List<MessageInfo.DataBean> list;
    Context mContext;

    public RecyclerMessageAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Keeps the caller's list object, so later clear and delete change that same list.
     */
    public void setData(List list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * clear and delete both need setData to have run first, because list starts out null.
     */
    public void clear() {
        list.clear();
        notifyDataSetChanged();
    }

    /**
     * remove matches by equals, so only the first equal item is dropped.
     */
    public void delete(MessageInfo.DataBean message) {
        list.remove(message);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.message_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        final ViewHolder viewHolder = (ViewHolder) holder;
        MessageInfo.DataBean item = list.get(position);
        if (TextUtil.isNotEmpty(item.getTitle())) {
            viewHolder.mMessageContent.setText(item.getTitle());
        } else {
            viewHolder.mMessageContent.setText("");
        }
        if (TextUtil.isNotEmpty(item.getSendtime())) {
            viewHolder.mMessageTime.setText(item.getSendtime());
        } else {
            viewHolder.mMessageTime.setText("");
        }
        // Only the exact string "0" counts as unread. A null or any other value hides the dot.
        if ("0".equals(item.getIsread())) {
            viewHolder.mMessgaeDot.setVisibility(View.VISIBLE);
        } else {
            viewHolder.mMessgaeDot.setVisibility(View.GONE);
        }
        // The tag carries the row's item, so the listeners read their data back from the view.
        viewHolder.mContent.setTag(item);
        // setOnItemClickListener must have been called before any tap, since the listener is not
        // null-checked. A tap marks the item at the bind-time position as "1" and redraws.
        viewHolder.mContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clicklistener.onItemClickListener((MessageInfo.DataBean) v.getTag());
                viewHolder.mMessgaeDot.setVisibility(View.GONE);
                list.get(position).setIsread("1");
                notifyDataSetChanged();
            }
        });
        viewHolder.mDelMessage.setTag(item);
        viewHolder.mDelMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setOnItemDeleteListener must have been called first. The item is not removed
                // here; the receiver gets the item and this row's swipe layout.
                deleteListener.onItemDeleteListener((MessageInfo.DataBean) v.getTag(), viewHolder.swipeMenuLayout);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Reports zero rows until setData supplies a list.
        return list != null ? list.size() : 0;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.message_content)
        TextView mMessageContent;
        @BindView(R.id.message_time)
        TextView mMessageTime;
        @BindView(R.id.content)
        LinearLayout mContent;
        @BindView(R.id.del_message)
        TextView mDelMessage;
        @BindView(R.id.messgae_dot)
        View mMessgaeDot;
        @BindView(R.id.swipLayout)
        EasySwipeMenuLayout swipeMenuLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    onItemClickListener clicklistener;
    onItemDeleteListener deleteListener;

    public void setOnItemClickListener(onItemClickListener onItemClickListener) {
        clicklistener = onItemClickListener;
    }

    public interface onItemClickListener {
        void onItemClickListener(MessageInfo.DataBean data);
    }

    public void setOnItemDeleteListener(onItemDeleteListener onItemDeleteListener) {
        deleteListener = onItemDeleteListener;
    }

    public interface onItemDeleteListener {
        void onItemDeleteListener(MessageInfo.DataBean data, EasySwipeMenuLayout layout);
    }
}
