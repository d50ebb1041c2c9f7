/*
 * Shows a personal page's posts by handing all list work to one RecyclerLiveDnyAdapter, so rows
 * look and act like the community post list. setData copies the items into that adapter, and this
 * adapter forwards holder creation, binding and count to it.
 */
package veltefen.jjsqzg.com.dedhyz.View.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import veltefen.jjsqzg.com.dedhyz.Field.LiveDyn;
import veltefen.jjsqzg.com.dedhyz.Field.OwnerLiveDyn;

import java.util.ArrayList;
import java.util.List;

/**
 * 个人主页的动态列表：每条动态的行与小区动态列表相同（图片、视频、点赞、评论、进入详情），
 * 由一个 RecyclerLiveDnyAdapter 绘制。
 */
public class OwnwerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used only as a delegate here; the RecyclerView watches this adapter, not rows.
     */
    private final RecyclerLiveDnyAdapter rows;

    public OwnwerAdapter(Context context) {
        rows = new RecyclerLiveDnyAdapter(context);
    }

    public void setData(List<OwnerLiveDyn.DataBean> list) {
        // The copy compiles because OwnerLiveDyn.DataBean is a LiveDyn.DataBean; a null list
        // throws in the ArrayList constructor.
        rows.setData(new ArrayList<LiveDyn.DataBean>(list));
        // rows is not attached to the list, so this notify is what redraws it.
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Holders come from rows and are later bound by rows, so both sides agree on the holder
        // type.
        return rows.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        rows.onBindViewHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        return rows.getItemCount();
    }

    /**
     * Stops the video-frame tasks that the rows started.
     */
    public void cancelAnsytasks() {
        rows.cancelAnsytask();
    }
}
