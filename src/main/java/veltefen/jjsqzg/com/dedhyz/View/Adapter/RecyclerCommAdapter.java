/*
 * Shows communities in a RecyclerView and lets the caller search them by name substring. addAll
 * fills two lists: communities holds what is shown and communities2 keeps the full set, and Search
 * rebuilds the shown list from the full one. Each row shows the name and address, shows the join
 * icon unless PropertyCompanyID is "0", and reports a tap to the CommunityListen that was set.
 */
package veltefen.jjsqzg.com.dedhyz.View.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import veltefen.jjsqzg.com.dedhyz.Controller.Util.TextUtil;
import veltefen.jjsqzg.com.dedhyz.Field.Community;
import veltefen.jjsqzg.com.dedhyz.R;

import java.util.ArrayList;
import java.util.List;

public class RecyclerCommAdapter extends RecyclerView.Adapter {
    private Context mContent;
    /**
     * Rows currently shown; getItemCount and onBindViewHolder read it.
     */
    private List<Community.DataBean> communities;
    /**
     * Full set from every addAll call, read only by Search. remove and clear leave it unchanged,
     * so an entry removed from the view returns on the next Search whose key matches its name.
     */
    private List<Community.DataBean> communities2;
    private CommunityListen cityItemLister;
    private String SearchText = "";

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_community_list, parent, false);
        BodyViewHolder myViewHolder = new BodyViewHolder(view);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final Community.DataBean city = communities.get(position);
        BodyViewHolder viewHolder = (BodyViewHolder) holder;
        if (TextUtil.isNotEmpty(city.getCommunityName())) {
            viewHolder.communityName.setText(city.getCommunityName());
        } else {
            viewHolder.communityName.setText("");
        }
        if (TextUtil.isNotEmpty(city.getAddress())) {
            viewHolder.communityTag.setText(city.getAddress());
        } else {
            viewHolder.communityTag.setText("");
        }
        // Compares as a string, so only the exact value "0" hides the icon; null or any other
        // value shows it.
        if ("0".equals(city.getPropertyCompanyID())) {
            viewHolder.communityIsJoin.setVisibility(View.GONE);
        } else {
            viewHolder.communityIsJoin.setVisibility(View.VISIBLE);
        }
        viewHolder.communityItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cityItemLister != null) {
                    cityItemLister.Item(city);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return communities.size();
    }

    public RecyclerCommAdapter(Context context) {
        mContent = context;
        communities = new ArrayList<Community.DataBean>();
        communities2 = new ArrayList<Community.DataBean>();
    }

    public void addCommunityListen(CommunityListen listener) {
        cityItemLister = listener;
    }

    public void addAll(List<Community.DataBean> dataList) {
        communities.addAll(dataList);
        communities2.addAll(dataList);
        notifyDataSetChanged();
    }

    public void remove(Community community) {
        if (communities != null) {
            communities.remove(community);
        }
    }

    /**
     * Clears only the shown list and does not refresh; the next Search refills it from
     * communities2.
     */
    public void clear() {
        if (communities != null) {
            communities.clear();
        }
    }

    public void Search(String Key) {
        SearchText = Key;
        communities.clear();
        for (Community.DataBean c : communities2) {
            // A null name counts as empty text, and indexOf is case-sensitive. With names Sun Park
            // and Moon Park, the key Park keeps both, park keeps none, and an empty key keeps all.
            if ((c.getCommunityName() == null ? "" : c.getCommunityName()).indexOf(SearchText) != -1) {
                // Skips an entry equal to one already added, so the same entry added twice by
                // addAll shows once after a Search.
                if (!communities.contains(c)) {
                    communities.add(c);
                }
            }
        }
        notifyDataSetChanged();
    }

    public void remove(int index) {
        if (communities != null) {
            communities.remove(index);
        }
    }

    public class BodyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.community_name)
        TextView communityName;
        @BindView(R.id.community_tag)
        TextView communityTag;
        @BindView(R.id.community_item)
        LinearLayout communityItem;
        @BindView(R.id.community_is_join)
        ImageView communityIsJoin;

        public BodyViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }

    public interface CommunityListen {
        void Item(Community.DataBean city);
    }
}
