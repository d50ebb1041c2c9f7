/*
 * Shows a RecyclerView list of records, each row with a creation time, a process name, a title and
 * a status badge, and reports taps on a row's more area by position. Rows come from recordLists,
 * which callers replace with addAll or change through the remove and clear methods. None of these
 * methods notify the RecyclerView, so refreshing is up to the caller. Row views are looked up
 * through ButterKnife in BodyViewHolder.
 */
package veltefen.jjsqzg.com.dedhyz.View.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import veltefen.jjsqzg.com.dedhyz.Controller.Util.TextUtil;
import veltefen.jjsqzg.com.dedhyz.Field.City;
import veltefen.jjsqzg.com.dedhyz.Field.RecordList;
import veltefen.jjsqzg.com.dedhyz.R;

import java.util.ArrayList;
import java.util.List;

public class RecordAdapter extends RecyclerView.Adapter {
    private Context mContent;
    public  String TypeStr;
    private onItemClickListener listener;

    /**
     * Public and replaced outright by addAll, so outside code may hold the very list the adapter
     * reads.
     */
    public List<RecordList.DataBean> recordLists;

    public RecordAdapter(Context context, String number) {
        this.mContent = context;
        this.TypeStr = number;
        recordLists = new ArrayList<>();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.record_item, parent, false);
        BodyViewHolder myViewHolder = new BodyViewHolder(view);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder only creates BodyViewHolder instances.
        BodyViewHolder body = (BodyViewHolder) holder;
        RecordList.DataBean recordList = recordLists.get(position);
        // Status 2 shows the resolved label on gray and 1 the in-progress label on red; any other
        // value changes neither the text nor the background.
        if ("2".equals(recordList.getStatus())) {
            body.recordConfirm.setText("已解决");
            body.recordConfirm.setBackgroundResource(R.drawable.button_gray);
        } else if("1".equals(recordList.getStatus())){
            body.recordConfirm.setText("处理中");
            body.recordConfirm.setBackgroundResource(R.drawable.button_red);
        }
        // Empty fields clear the text, so a reused view shows nothing from an earlier record.
        if (TextUtil.isNotEmpty(recordList.getCreatTime()))
            body.recordTime.setText(recordList.getCreatTime());
        else body.recordTime.setText("");
        if (TextUtil.isNotEmpty(recordList.getProcessName()))
            body.recordTitle.setText(recordList.getProcessName());
        else body.recordTitle.setText("");
        if (TextUtil.isNotEmpty(recordList.getTitle()))
            body.recordContent.setText(recordList.getTitle());
        else body.recordContent.setText("");

        // The position is stored on the view and read back at click time, so the listener receives
        // the position from this row's latest bind.
        body.recordMore.setTag(position);
        body.recordMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 点击事件交由外部处理
                int position = (int) v.getTag();
                if (listener != null) {
                    listener.setOnItemClickListener(position);
                }
            }
        });

    }

    public void setOnItemClickListener(onItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return recordLists.size();
    }

    public void addAll(List<RecordList.DataBean> list) {
        // Replaces the list reference rather than appending, and keeps the passed list as-is.
        recordLists = list;
    }

    public void remove(City city) {
        recordLists.remove(city);
    }

    public void clear() {
        recordLists.clear();
    }

    /**
     * Throws IndexOutOfBoundsException for an index outside the list.
     */
    public void remove(int index) {
        recordLists.remove(index);
    }

    /**
     * Callback for taps on a row's more area; it receives the row's adapter position.
     */
    public interface onItemClickListener {
        void setOnItemClickListener(int position);
    }

    public class BodyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.record_time)
        TextView recordTime;
        @BindView(R.id.record_title)
        TextView recordTitle;
        @BindView(R.id.record_content)
        TextView recordContent;
        @BindView(R.id.record_more)
        RelativeLayout recordMore;
        @BindView(R.id.record_confirm)
        TextView recordConfirm;


        public BodyViewHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields from itemView, which onBindViewHolder relies on before it
            // sets any text.
            ButterKnife.bind(this, itemView);
        }
    }
}
