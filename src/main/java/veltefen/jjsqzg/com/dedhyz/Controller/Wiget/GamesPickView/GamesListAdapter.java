/*
 * Shows one row per game name and turns a tap on a row into a GamePickEvent on the default
 * EventBus, carrying that game's id and name, so a subscriber elsewhere learns the choice without
 * holding this adapter. The adapter keeps the caller's list itself rather than a copy, and a null
 * list shows as no rows.
 */
package veltefen.jjsqzg.com.dedhyz.Controller.Wiget.GamesPickView;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import veltefen.jjsqzg.com.dedhyz.Controller.Event.GamePickEvent;
import veltefen.jjsqzg.com.dedhyz.Field.GamesListEntity;
import veltefen.jjsqzg.com.dedhyz.R;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Rows of game names for the letter-indexed game list. Tapping a row posts a GamePickEvent with
 * the game's id and name.
 */
public class GamesListAdapter extends RecyclerView.Adapter<GamesListAdapter.ViewHolder> {
    private LayoutInflater mInflater;
    private List<GamesListEntity.GameListResponseBean.GamesBean.GameBean> mDatas;

    public GamesListAdapter(Context context, List<GamesListEntity.GameListResponseBean.GamesBean.GameBean> datas) {
        mInflater = LayoutInflater.from(context);
        mDatas = datas;
    }

    public GamesListAdapter setDatas(List<GamesListEntity.GameListResponseBean.GamesBean.GameBean> datas) {
        // Only swaps the reference: nothing is redrawn until the caller invokes one of the
        // adapter's notify methods, and returning the adapter lets that call be chained.
        mDatas = datas;
        return this;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mInflater.inflate(R.layout.item_car_bill_name, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Captured as final so the listener posts the game bound here; a recycled holder gets a
        // new listener on its next bind, so it does not report its previous game.
        final GamesListEntity.GameListResponseBean.GamesBean.GameBean game = mDatas.get(position);
        holder.tvName.setText(game.getGameName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new GamePickEvent(game.getGameId(), game.getGameName()));
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas != null ? mDatas.size() : 0;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;

        public ViewHolder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.item_name);
        }
    }
}
