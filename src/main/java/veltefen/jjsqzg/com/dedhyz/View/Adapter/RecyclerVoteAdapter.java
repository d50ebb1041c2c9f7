/*
 * Shows vote entries as rows of environment_item, capped at 10 rows by default. Binding fills the
 * title, start time, HTML-stripped details and end time. It marks each vote as closed or open from
 * Comm.overTime and stores the vote id as a tag on the more area. Tapping that area reads the tag
 * back and opens ActivityVoteActivity for that vote. The list is replaced through setData, and the
 * cap through setLimit.
 */
package veltefen.jjsqzg.com.dedhyz.View.Adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import veltefen.jjsqzg.com.dedhyz.Controller.Common.Comm;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.TextUtil;
import veltefen.jjsqzg.com.dedhyz.Field.Vote;
import veltefen.jjsqzg.com.dedhyz.R;
import veltefen.jjsqzg.com.dedhyz.View.Activity.Index.Live.LiveActivity.ActivityVoteActivity;

import java.util.ArrayList;
import java.util.List;

public class RecyclerVoteAdapter extends RecyclerView.Adapter {

    List<Vote.DataBean> list = new ArrayList<>();
    Context mContext;

    /**
     * Upper bound on the rows shown, however many entries the list holds.
     */
    int limit =10;
    public RecyclerVoteAdapter(Context m) {
        this.mContext = m;
    }

    /**
     * The raw List is stored unchecked, so its elements must be Vote.DataBean or onBindViewHolder
     * fails with a ClassCastException.
     */
    public void setData(List list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * No refresh is triggered here, so a new limit shows only after the list is next rebound, for
     * example by setData.
     */
    public void setLimit(int limit) {
        this.limit = limit;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.environment_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        Vote.DataBean vote = list.get(position);


        if (TextUtil.isNotEmpty(vote.getVoteName())) {
            viewHolder.mTitle.setText(vote.getVoteName());
        } else {
            viewHolder.mTitle.setText("");
        }

        if (TextUtil.isNotEmpty(vote.getDetails())) {
            // Html.fromHtml removes the markup, so only the plain text of the details is shown.
            String detail = Html.fromHtml(vote.getDetails()).toString();
            viewHolder.mContent.setText(detail);
        } else {
            viewHolder.mContent.setText("");
        }

        if (TextUtil.isNotEmpty(vote.getStartTime())) {
            viewHolder.mTime.setText(vote.getStartTime());
        } else {
            viewHolder.mTime.setText("");
        }

        if (Comm.overTime(vote.getEndTime())) {
            viewHolder.mConfirm.setText("已截止");
            viewHolder.mConfirm.setBackgroundResource(R.drawable.corners_shape_bg);
        } else {
            viewHolder.mConfirm.setText("投票中");
            viewHolder.mConfirm.setBackgroundResource(R.drawable.button_blue);
        }
        // Drops the last three characters of the end time, so the end time must be non-null and at
        // least three characters long; a 19-character value keeps its first 16.
        viewHolder.mEndTime.setText("截止日期:"+vote.getEndTime().substring(0, vote.getEndTime().length() - 3));
        viewHolder.mRecomplaint.setVisibility(View.GONE);
        // The tag carries the vote id to onViewClicked, since the click handler receives only the
        // view.
        viewHolder.mMore.setTag(Integer.valueOf(vote.getVoteID()));
    }

    @Override
    public int getItemCount() {
        // Shows the smaller of the list size and the limit: 25 entries with a limit of 10 give 10
        // rows, and 4 entries give 4.
        return list.size() >limit?limit:list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.environment_title)
        TextView mTitle;
        @BindView(R.id.environment_time)
        TextView mTime;
        @BindView(R.id.environment_content)
        TextView mContent;
        @BindView(R.id.environment_result)
        TextView mEndTime;
        @BindView(R.id.environment_recomplaint)
        TextView mRecomplaint;
        @BindView(R.id.environment_confirm)
        TextView mConfirm;
        @BindView(R.id.environment_more)
        RelativeLayout mMore;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * The inner class uses the adapter's mContext to start the activity, and the Integer tag
         * set in onBindViewHolder is unboxed back to the id.
         */
        @OnClick(R.id.environment_more)
        public void onViewClicked(View view) {
            switch (view.getId()) {
                case R.id.environment_more:
                    int dataid = (int) view.getTag();
                    mContext.startActivity(new Intent(mContext, ActivityVoteActivity.class)
                            .putExtra("dataid", dataid)
                            .putExtra("activity", "vote")
                            .putExtra("type", "mainvote"));
                    break;
            }
        }
    }
}
