/*
 * Shows up to three replies of an activity detail in a RecyclerView, or a single empty-state row
 * when there are none. setData swaps in the list and refreshes. getItemCount and getItemViewType
 * both read that list, so when it is null or empty the count is 1 and position 0 gets the empty
 * layout and a ViewHolderOne that binds nothing. Otherwise each row loads the avatar through Glide
 * with a GlideCircleTransform and the user_avatar placeholder, then fills name, time, address and
 * content from the reply at that position.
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

import com.bumptech.glide.Glide;

import veltefen.jjsqzg.com.dedhyz.Controller.Common.Comm;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.TextUtil;
import veltefen.jjsqzg.com.dedhyz.Controller.Wiget.GlideTransform.GlideCircleTransform;
import veltefen.jjsqzg.com.dedhyz.Field.ActivityDetail;
import veltefen.jjsqzg.com.dedhyz.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class RecyclerActivityDetailsAdapter extends RecyclerView.Adapter {
    /**
     * Replaced, not copied, by setData; null is allowed and counts as empty.
     */
    List<ActivityDetail.DataBean.ReplyItemListBean> list = new ArrayList<>();
    Context context;
    private final int TYPE_EMPTY = 0;
    private final int TYPE_NORMAL = 1;

    public RecyclerActivityDetailsAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the caller's list object itself, so later changes the caller makes to it show after
     * the next refresh.
     */
    public void setData(List data) {
        this.list = data;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // The type depends only on whether the list has data, not on position, so every row has
        // the same type.
        return list == null || list.size() == 0 ? TYPE_EMPTY : TYPE_NORMAL;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        View view;
        if (viewType == TYPE_EMPTY){
            view = LayoutInflater.from(context).inflate(R.layout.activity_detail_empty, parent, false);
            holder = new ViewHolderOne(view);
        }else{
            view = LayoutInflater.from(context).inflate(R.layout.vote_item, parent, false);
            holder = new ViewHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long now = System.currentTimeMillis();
        int type = getItemViewType(position);
        if (TYPE_NORMAL == type) {
            ViewHolder viewHolder = (ViewHolder) holder;
            final ActivityDetail.DataBean.ReplyItemListBean comment = list.get(position);
            Glide.with(context).load(comment.getHeadImage()).
                    transform(new GlideCircleTransform(context))
                    .placeholder(R.mipmap.user_avatar).error(R.mipmap.user_avatar).into(viewHolder.mVoteIcon);
            // An empty content or user name clears the TextView, so a recycled holder shows
            // nothing from an earlier reply.
            if (TextUtil.isNotEmpty(comment.getContent())) {
                viewHolder.mVoteContent.setText(comment.getContent());
            } else {
                viewHolder.mVoteContent.setText("");
            }
            if (TextUtil.isNotEmpty(comment.getUserName())) {
                viewHolder.mVoteName.setText(comment.getUserName());
            } else {
                viewHolder.mVoteName.setText("");
            }
            if (TextUtil.isNotEmpty(comment.getCreattime())) {
                // The creation time string is parsed as yyyy-MM-dd HH:mm:ss into epoch millis and
                // passed with the current time to Comm.timeRemaining, and a fixed suffix is
                // appended to the returned text.
                viewHolder.mVoteTime.setText(Comm.timeRemaining(now,formatTime(comment.getCreattime()))+"前");
            } else {
                viewHolder.mVoteTime.setText("");
            }
            viewHolder.mVoteAddress.setText(comment.getCommunityName()+" "+comment.getBuiName());
        }
    }

    /**
     * Parses a yyyy-MM-dd HH:mm:ss string in the default time zone into epoch milliseconds. On a
     * ParseException it prints the stack trace and returns null.
     */
    private Long formatTime(String time) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Long t = null;
        try {
            t = format.parse(time).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return t;
    }


    @Override
    public int getItemCount() {
        // Caps the rows at three: a list of 5 gives 3, and a list of 2 gives 2. A null or empty
        // list gives 1 so the empty-state row can show.
        int size = 3;
        if (list != null && list.size() != 0) {
            size = list.size() <= 3 ? list.size() : 3;
        }else{
            size = 1;
        }
        return size;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.vote_icon)
        ImageView mVoteIcon;
        @BindView(R.id.vote_name)
        TextView mVoteName;
        @BindView(R.id.vote_address)
        TextView mVoteAddress;
        @BindView(R.id.vote_time)
        TextView mVoteTime;
        @BindView(R.id.vote_content)
        TextView mVoteContent;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }


    }

    class ViewHolderOne extends RecyclerView.ViewHolder {
        public ViewHolderOne(View itemView) {
            super(itemView);
        }
    }

}
