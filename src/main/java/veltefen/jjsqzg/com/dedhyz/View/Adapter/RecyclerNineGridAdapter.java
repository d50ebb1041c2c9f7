/*
 * Fills a grid RecyclerView from a list of picture URLs. onCreateViewHolder inflates
 * recycler_nine_grid_item, the holder caches its ImageView, and onBindViewHolder hands the URL at
 * each position to GlideUtils.
 */
package veltefen.jjsqzg.com.dedhyz.View.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import veltefen.jjsqzg.com.dedhyz.Controller.Util.GlideUtils;
import veltefen.jjsqzg.com.dedhyz.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The pictures of a record as a grid, one image a cell. A null url shows the no-picture image.
 */
public class RecyclerNineGridAdapter extends RecyclerView.Adapter<RecyclerNineGridAdapter.ViewHolder> {

    private Context mContext;
    private List<String> list;

    public RecyclerNineGridAdapter(Context context, List<String> list) {
        this.mContext = context;
        // The caller's list is kept by reference, not copied, so later changes to it show after a
        // notify; a null list becomes an empty one and the grid shows no cells.
        this.list = list == null ? new ArrayList<String>() : list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with false takes the parent's layout params without attaching the row,
        // because RecyclerView attaches it itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.recycler_nine_grid_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        String url = list.get(position);
        if (url == null) {
            holder.mImg.setImageResource(R.mipmap.no_img);
        } else {
            GlideUtils.loadImage(mContext, url, holder.mImg);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mImg;

        ViewHolder(View itemView) {
            super(itemView);
            mImg = (ImageView) itemView.findViewById(R.id.nine_grid_img);
        }
    }
}
