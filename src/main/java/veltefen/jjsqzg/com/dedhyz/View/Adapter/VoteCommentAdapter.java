/*
 * Shows vote comments in a RecyclerView. An item whose parentlist JSON string is not empty fills
 * its header from the first parsed ReplyComment, and the remaining entries become indented reply
 * lines in mReplyBox. An item with an empty parentlist uses its own fields for the header and
 * hides the reply box. Creation times are parsed with the pattern yyyy-MM-dd HH:mm:ss and shown as
 * elapsed time followed by 前. Item clicks pass through the adapter, which acts as the shared click
 * listener and reads the position back from the view tag, to an optional OnItemClickListener.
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

import veltefen.jjsqzg.com.dedhyz.Controller.Common.Comm;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.TextUtil;
import veltefen.jjsqzg.com.dedhyz.Controller.Wiget.GlideTransform.GlideCircleTransform;
import veltefen.jjsqzg.com.dedhyz.Field.ReplyComment;
import veltefen.jjsqzg.com.dedhyz.Field.VoteComment;
import veltefen.jjsqzg.com.dedhyz.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class VoteCommentAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    Context context;
    /**
     * Starts empty so getItemCount returns 0 before setData; setData may replace it with null,
     * which getItemCount also counts as 0.
     */
    List<VoteComment.DataBean> list = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener = null;

    public VoteCommentAdapter(Context context) {
        this.context = context;
    }

    /**
     * Takes a raw List and keeps the reference; each element must be a VoteComment.DataBean,
     * otherwise the cast in onBindViewHolder fails.
     */
    public void setData(List list) {
        this.list = list;
        notifyDataSetChanged();
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.vote_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long mTime = System.currentTimeMillis();
        int viewType = getItemViewType(position);
        final ViewHolder viewholder = (ViewHolder) holder;
        // All items share the adapter as their listener; the tag stores the position at bind time
        // and onClick reads it back.
        viewholder.itemView.setOnClickListener(this);
        viewholder.itemView.setTag(position);

        VoteComment.DataBean comment = list.get(position);
        //判断是否有回复
        if (!TextUtils.isEmpty(comment.getParentlist())) {
            List<ReplyComment> commentList = JSON.parseArray(comment.getParentlist(), ReplyComment.class);
            // Requires the parsed array to hold at least one element.
            ReplyComment replyComment = commentList.get(0);
            Glide.with(context)
                    .load(replyComment.getHeadImage())
                    .transform(new GlideCircleTransform(context))
                    .placeholder(R.mipmap.user_avatar)
                    .error(R.mipmap.user_avatar)
                    .into(viewholder.mVoteIcon);
            if (TextUtil.isNotEmpty(replyComment.getContent())) {
                viewholder.mVoteContent.setText(replyComment.getContent());
            } else {
                viewholder.mVoteContent.setText("");
            }
            if (TextUtil.isNotEmpty(replyComment.getUserName())) {
                viewholder.mVoteName.setText(replyComment.getUserName());
            } else {
                viewholder.mVoteName.setText("");
            }
            if (TextUtil.isNotEmpty(replyComment.getCreattime())) {
                // formatTime yields null when the string does not match the pattern; that value is
                // passed to Comm.timeRemaining together with the current time.
                viewholder.mVoteTime.setText(Comm.timeRemaining(mTime, formatTime(replyComment.getCreattime())) + "前");
            } else {
                viewholder.mVoteTime.setText("");
            }
            // Joins community, floor and house names with single spaces.
            viewholder.mVoteAddress.setText(replyComment.getCommunityName() + " " + replyComment.getFloorName() + " " + replyComment.getHouseName());
            //剔除顶级评论
            commentList.remove(0);
            viewholder.mReplyBox.setVisibility(View.VISIBLE);
            // Recycled holders still carry reply lines from earlier binds, so the box is cleared
            // before new lines are added.
            viewholder.mReplyBox.removeAllViews();
            int size = commentList.size();
            for (int i = 0; i < size; i++) {
                // Inflated without a parent, so layout params are set explicitly; setMargins takes
                // pixels, giving 3 px above and below each line.
                View mView = LayoutInflater.from(context).inflate(R.layout.vote_reply_item, null, false);
                TextView reply_content = (TextView) Comm.getView(mView, R.id.reply_content);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(0, 3, 0, 3);
                mView.setLayoutParams(layoutParams);
                ReplyComment reply = commentList.get(i);
                // Each reply line is indented by three full-width spaces, followed by "name:
                // content".
                reply_content.setText("　　　" + reply.getUserName() + ": " + reply.getContent());
                viewholder.mReplyBox.addView(mView);
            }
        } else {
            Glide.with(context)
                    .load(comment.getHeadImage())
                    .transform(new GlideCircleTransform(context))
                    .placeholder(R.mipmap.user_avatar)
                    .error(R.mipmap.user_avatar)
                    .into(viewholder.mVoteIcon);
            if (TextUtil.isNotEmpty(comment.getContent())) {
                viewholder.mVoteContent.setText(comment.getContent());
            } else {
                viewholder.mVoteContent.setText("");
            }
            if (TextUtil.isNotEmpty(comment.getUserName())) {
                viewholder.mVoteName.setText(comment.getUserName());
            } else {
                viewholder.mVoteName.setText("");
            }
            if (TextUtil.isNotEmpty(comment.getCreattime())) {
                viewholder.mVoteTime.setText(Comm.timeRemaining(mTime, formatTime(comment.getCreattime())) + "前");
            } else {
                viewholder.mVoteTime.setText("");
            }
            viewholder.mVoteAddress.setText(comment.getCommunityName() + " " + comment.getFloorName() + " " + comment.getHouseName());
            // With no replies the box is hidden and emptied, so a recycled row shows no old
            // replies.
            viewholder.mReplyBox.setVisibility(View.GONE);
            viewholder.mReplyBox.removeAllViews();
        }
    }

    /**
     * Parses with the same pattern as the display. A ParseException is caught and printed, and
     * null is returned.
     */
    private Long formatTime(String s) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Long old_time = null;
        try {
            old_time = format.parse(s).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return old_time;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero items.
        return list != null ? list.size() : 0;
    }

    @Override
    public void onClick(View v) {
        if (mOnItemClickListener != null) {
            // The tag holds the Integer position set in onBindViewHolder and is unboxed here.
            mOnItemClickListener.onItemClick(v, (int) v.getTag());
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }
    public interface OnItemClickListener {
        public void onItemClick(View view , int postion);
    }

    /**
     * Inner holder whose annotated fields are filled by ButterKnife.bind through
     * VoteCommentAdapter$ViewHolder_ViewBinding.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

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
        @BindView(R.id.reply_box)
        LinearLayout mReplyBox;

        /**
         * Declares its own itemView field, hiding the base class field, and sets it to the same
         * view.
         */
        View itemView;

        public ViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            ButterKnife.bind(this, itemView);

        }
    }
}
