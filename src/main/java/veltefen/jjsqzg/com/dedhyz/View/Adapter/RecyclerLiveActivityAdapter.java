/*
 * Shows live activity entries in a `RecyclerView`. Each row has a Glide-loaded picture, a title, a
 * phase label and a countdown. The phase and countdown come from comparing the entry's vote,
 * sign-up and event start times with the clock at bind time, so a row only updates when it is
 * bound again. `setData` swaps in a new list and redraws every row. Tapping a picture opens the
 * detail screen only when `Constants.userInfo` is set.
 */
package veltefen.jjsqzg.com.dedhyz.View.Adapter;

import android.content.Context;
import android.content.Intent;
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
import veltefen.jjsqzg.com.dedhyz.Controller.Conf.Constants;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.TextUtil;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.ToastUtils;
import veltefen.jjsqzg.com.dedhyz.Field.LiveActivity;
import veltefen.jjsqzg.com.dedhyz.R;
import veltefen.jjsqzg.com.dedhyz.View.Activity.Index.Live.LiveActivity.ActivityDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class RecyclerLiveActivityAdapter extends RecyclerView.Adapter {

    /**
     * The context is used for inflating rows, for Glide loads and for starting the detail
     * activity. The list starts empty, so the count is 0 until `setData` is called.
     */
    Context context;
    List<LiveActivity.DataBean> list = new ArrayList<>();

    public RecyclerLiveActivityAdapter(Context context) {
        this.context = context;
    }

    /**
     * The caller's list is kept by reference, not copied. It must not be null, because
     * `getItemCount` calls `size` on it.
     */
    public void setData(List list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Passing `parent` with `false` gives the row the parent's layout params without attaching
        // it; `RecyclerView` attaches it itself.
        View view = LayoutInflater.from(context).inflate(R.layout.recycler_live_activity, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        long now = System.currentTimeMillis();
        // `onCreateViewHolder` only creates this adapter's `ViewHolder`, so the cast holds.
        ViewHolder holder1 = (ViewHolder) holder;
        final LiveActivity.DataBean bean = list.get(position);
        Glide.with(context).load(bean.getPic())
                .centerCrop()
                .crossFade()
                .into(holder1.mImg);

        int typeid = bean.getTypeid();

        // -1 marks a time the entry does not provide. Since `now` is always larger, `now < -1` is
        // false, and the chain below treats a missing time as already passed. For example, a
        // `typeid` 1 entry with no vote times shows "投票已结束" / "已截止".
        long voteStartTime = -1;
        long voteEndTime = -1;
        long singStartTime = -1;
        long singEndTime = -1;
        long actionStartTime = -1;

        if (TextUtil.isNotEmpty(bean.getVoteStartTime())) {
            voteStartTime = Comm.formatTime(bean.getVoteStartTime());
        }
        if (TextUtil.isNotEmpty(bean.getVoteEndTime())) {
            voteEndTime = Comm.formatTime(bean.getVoteEndTime());
        }
        if (TextUtil.isNotEmpty(bean.getSingStartTime())) {
            singStartTime = Comm.formatTime(bean.getSingStartTime());
        }
        if (TextUtil.isNotEmpty(bean.getSingEndTime())) {
            singEndTime = Comm.formatTime(bean.getSingEndTime());
        }
        if (TextUtil.isNotEmpty(bean.getActionStartTime())) {
            actionStartTime = Comm.formatTime(bean.getActionStartTime());
        }
        // Each chain tests the deadlines in the order the phases happen, so the first deadline
        // still ahead of `now` picks the label. Example: for `typeid` 1, with the vote start
        // passed and the vote end one hour away, the row shows "投票中..." and
        // `Comm.timeLeft(voteEndTime, now)`.
        if (typeid == 1) {//投票
            if (now < voteStartTime) {//准备投票
                holder1.mName.setText("投票准备中");
                if (voteStartTime != -1) {
                    holder1.mTime.setText("距离投票开始:" + Comm.timeLeft(voteStartTime, now));
                }
            } else if (now < voteEndTime) {//投票中
                holder1.mName.setText("投票中...");
                if (voteEndTime != -1) {
                    holder1.mTime.setText("投票剩余" + Comm.timeLeft(voteEndTime, now));
                }
            } else {//投票结束
                holder1.mName.setText("投票已结束");
                holder1.mTime.setText("已截止");
            }
        } else if (typeid == 3) {//活动
            if (now < voteStartTime) {//准备投票
                holder1.mName.setText("投票准备中");
                if (voteStartTime != -1) {
                    holder1.mTime.setText("距离投票开始:" + Comm.timeLeft(voteStartTime, now));
                }
            } else if (now < voteEndTime) {//投票中
                holder1.mName.setText("投票中...");
                if (voteEndTime != -1) {
                    holder1.mTime.setText("投票剩余" + Comm.timeLeft(voteEndTime, now));
                }
            } else if (now < singStartTime) {//投票已结束
                holder1.mName.setText("投票已结束");
                if (singStartTime != -1) {
                    holder1.mTime.setText("距离报名开始:" + Comm.timeLeft(singStartTime, now));
                }
            } else if (now < singEndTime) {//报名中
                holder1.mName.setText("报名中...");
                if (singEndTime != -1) {
                    holder1.mTime.setText("报名剩余" + Comm.timeLeft(singEndTime, now));
                }
            } else if (now < actionStartTime) {//活动准备中
                holder1.mName.setText("活动准备中");
                if (actionStartTime != -1) {
                    holder1.mTime.setText("距离活动开始:" + Comm.timeLeft(actionStartTime, now));
                }
            } else {//活动结束
                holder1.mName.setText("活动已结束");
                holder1.mTime.setText("已截止");
            }
        } else if (typeid == 2) {//报名
            if (now < singStartTime) {//准备报名
                holder1.mName.setText("报名准备中");
                if (singStartTime != -1) {
                    holder1.mTime.setText("距离报名开始:" + Comm.timeLeft(singStartTime, now));
                }
            } else if (now < singEndTime) {//报名中
                holder1.mName.setText("报名中...");
                if (singEndTime != -1) {
                    holder1.mTime.setText("报名剩余" + Comm.timeLeft(singEndTime, now));
                }
            } else {//报名结束
                holder1.mName.setText("报名已结束");
                holder1.mTime.setText("已截止");
            }
        } else if (typeid == 4) {//先报名，后投票
            if (now < singStartTime) {//准备报名
                holder1.mName.setText("准备中");
                if (singStartTime != -1) {
                    holder1.mTime.setText("距离报名开始:" + Comm.timeLeft(singStartTime, now));
                }
            } else if (now < singEndTime) {//报名中
                holder1.mName.setText("报名中...");
                if (singEndTime != -1) {
                    holder1.mTime.setText("报名剩余" + Comm.timeLeft(singEndTime, now));
                }
            } else if (now < voteStartTime) {//报名已结束
                holder1.mName.setText("报名已结束");
                if (voteStartTime != -1) {
                    holder1.mTime.setText("距离投票开始:" + Comm.timeLeft(voteStartTime, now));
                }
            } else if (now < voteEndTime) {//投票中
                holder1.mName.setText("投票中...");
                if (voteEndTime != -1) {
                    holder1.mTime.setText("投票剩余" + Comm.timeLeft(voteEndTime, now));
                }
            } else if (now < actionStartTime) {//活动准备中
                holder1.mName.setText("活动准备中");
                if (actionStartTime != -1) {
                    holder1.mTime.setText("距离活动开始:" + Comm.timeLeft(actionStartTime, now));
                }
            } else {//活动结束
                holder1.mName.setText("活动已结束");
                holder1.mTime.setText("已截止");
            }
        }
        // An empty title clears the TextView's existing text.
        if (TextUtil.isNotEmpty(bean.getTitle())) {
            holder1.mTitle.setText(bean.getTitle());
        } else {
            holder1.mTitle.setText("");
        }

        // Each bind sets a new listener over the old one. A recycled holder therefore opens the
        // entry it is currently bound to.
        holder1.mImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Constants.userInfo == null) {
                    ToastUtils.notify("未登录");
                    return;
                }
                // The detail screen receives the entry's `id` and `typeid` as extras.
                context.startActivity(new Intent(context, ActivityDetailActivity.class)
                        .putExtra("id", bean.getId())
                        .putExtra("typeid", bean.getTypeid()));
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    /**
     * The holder is an inner class. The annotated fields are non-private so that
     * `ButterKnife.bind` can fill them through the binding class.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.recycler_live_activity_img)
        ImageView mImg;
        @BindView(R.id.recycler_live_activity_title)
        TextView mTitle;
        @BindView(R.id.recycler_live_activity_name)
        TextView mName;
        @BindView(R.id.recycler_live_activity_time)
        TextView mTime;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
