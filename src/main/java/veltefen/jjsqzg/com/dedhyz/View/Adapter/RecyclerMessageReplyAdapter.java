/*
 * Feeds a RecyclerView with message-reply rows taken from a list of MessageReply.DataBean. setData
 * swaps in the list and redraws; onCreateViewHolder inflates message_replay_item and
 * onBindViewHolder fills avatar, name, relative time, content and an optional quoted-parent box
 * for each row. The row position is kept in the item view's tag so the click callback can report
 * it to the listener set through setOnItemClickListener.
 */
package veltefen.jjsqzg.com.dedhyz.View.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import veltefen.jjsqzg.com.dedhyz.Controller.Common.Comm;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.TextUtil;
import veltefen.jjsqzg.com.dedhyz.Controller.Wiget.GlideTransform.GlideCircleTransform;
import veltefen.jjsqzg.com.dedhyz.Field.MessageReply;
import veltefen.jjsqzg.com.dedhyz.R;

import java.util.ArrayList;
import java.util.List;

public class RecyclerMessageReplyAdapter extends RecyclerView.Adapter {
    Context context;
    /**
     * Starts empty so getItemCount returns 0 until setData is called.
     */
    List<MessageReply.DataBean> list = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener = null;

    public RecyclerMessageReplyAdapter(Context mContext) {
        this.context = mContext;
    }

    public void setData(List<MessageReply.DataBean> list) {
        // Stores the caller's list itself, so later changes to that list show up on the next
        // redraw; it must not be null, since getItemCount calls size on it.
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.message_replay_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        MessageReply.DataBean item = list.get(position);
        String replyParent = item.getParentlist();
        // parentlist holds a JSON array string; only when it is non-empty is the quoted-parent box
        // shown, otherwise the box is hidden so a recycled row does not keep an earlier row's box.
        if (!TextUtils.isEmpty(replyParent)) {
            viewHolder.mReplyBox.setVisibility(View.VISIBLE);

            List<MessageReply.DataBean> replyBeans = JSON.parseArray(replyParent, MessageReply.DataBean.class);
            // Only the first parsed entry is used: an empty array or a blank name gives the
            // fallback "路人", otherwise the name plus a colon, e.g. userName "Li" gives "Li:".
            String replyText = (replyBeans.isEmpty() || TextUtil.isEmpty(replyBeans.get(0).getUserName())) ? "路人" : (replyBeans.get(0).getUserName() + ":");
            viewHolder.mReplyParent.setText(replyText);
        } else {
            viewHolder.mReplyBox.setVisibility(View.GONE);
        }
        if (TextUtil.isNotEmpty(item.getContent())) {
            viewHolder.mContent.setText(item.getContent());
        } else {
            // Blank text is set explicitly because holders are reused, and skipping this would
            // leave the previous row's content visible.
            viewHolder.mContent.setText("");
        }
        if (TextUtil.isNotEmpty(item.getCreattime())) {
            // The raw creattime string goes through Comm.timeBefore, and its result is what the
            // row shows.
            viewHolder.mTime.setText(Comm.timeBefore(item.getCreattime()));
        } else {
            viewHolder.mTime.setText("");
        }
        // Loads the avatar from getHeadImage into the icon, passing it through
        // GlideCircleTransform.
        Glide.with(context).load(item.getHeadImage()).transform(new BitmapTransformation[]{new
                GlideCircleTransform(context)}).into(viewHolder.mIcon);
        if (TextUtil.isNotEmpty(item.getUserName())) {
            viewHolder.mName.setText(item.getUserName());
        } else {
            viewHolder.mName.setText("");
        }
        // The adapter position is stored as the tag and read back on click, so the callback gets
        // the position as of the last bind.
        viewHolder.itemView.setTag(position);
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // No null check is made, so setOnItemClickListener must have been called before
                // any row can be clicked.
                mOnItemClickListener.onItemClick(view, (Integer) view.getTag());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Its fields are assigned by ButterKnife.bind in the constructor, using the ids given in the
     * annotations.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.message_reply_icon)
        ImageView mIcon;
        @BindView(R.id.live_dyn_name)
        TextView mName;
        @BindView(R.id.message_address_time)
        TextView mTime;
        @BindView(R.id.message_reply_content)
        TextView mContent;
        @BindView(R.id.message_reply_parent)
        TextView mReplyParent;
        @BindView(R.id.message_reply_box)
        LinearLayout mReplyBox;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    /**
     * Callback for row taps; position is the index into the list passed to setData.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
