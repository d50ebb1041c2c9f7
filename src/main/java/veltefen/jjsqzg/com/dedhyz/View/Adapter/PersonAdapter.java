/*
 * Lists the people who voted or signed up, one inflated row each with avatar, name and time.
 * setData replaces the list and redraws; each holder looks up its three views once when created,
 * and binding only fills them.
 */
package veltefen.jjsqzg.com.dedhyz.View.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import veltefen.jjsqzg.com.dedhyz.Controller.Util.GlideUtils;
import veltefen.jjsqzg.com.dedhyz.R;
import veltefen.jjsqzg.com.dedhyz.View.Activity.Index.Live.LiveActivity.PersonParticipateActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The people who voted or signed up: avatar, name and time, one row each.
 */
public class PersonAdapter extends RecyclerView.Adapter<PersonAdapter.ViewHolder> {

    private Context mContext;
    /**
     * Never null: starts empty and setData turns null into an empty list.
     */
    private List<PersonParticipateActivity.Person> list = new ArrayList<>();

    public PersonAdapter(Context context) {
        this.mContext = context;
    }

    public void setData(List<PersonParticipateActivity.Person> list) {
        // Kept by reference, not copied.
        this.list = list == null ? new ArrayList<PersonParticipateActivity.Person>() : list;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but attachToRoot false gives the row the parent's layout
        // params while leaving the attaching to RecyclerView.
        View view = LayoutInflater.from(mContext).inflate(R.layout.recycler_person_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        PersonParticipateActivity.Person person = list.get(position);
        // The avatar is loaded through GlideUtils.loadAvatar into the holder's image view.
        GlideUtils.loadAvatar(mContext, person.getIcon(), holder.mIcon);
        holder.mName.setText(person.getName());
        holder.mTime.setText(person.getTime());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Caches the row's three views so binding does not search the layout again.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mIcon;
        TextView mName;
        TextView mTime;

        ViewHolder(View itemView) {
            super(itemView);
            mIcon = (ImageView) itemView.findViewById(R.id.person_icon);
            mName = (TextView) itemView.findViewById(R.id.person_name);
            mTime = (TextView) itemView.findViewById(R.id.person_time);
        }
    }
}
