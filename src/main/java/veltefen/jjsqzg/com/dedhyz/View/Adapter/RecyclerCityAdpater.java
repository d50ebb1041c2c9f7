/*
 * Shows a list of City entries in a RecyclerView, one text row each, and reports a tapped row's
 * City to a single CityItemLister. Entries are built by add from a code and a name. add and both
 * remove methods change the list without refreshing it, while clear empties it and refreshes.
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
import veltefen.jjsqzg.com.dedhyz.R;

import java.util.ArrayList;
import java.util.List;

public class RecyclerCityAdpater extends RecyclerView.Adapter {
    private Context mContent;
    /**
     * Backing list; getItemCount and onBindViewHolder read it directly.
     */
    private List<City> mCity;
    private CityItemLister cityItemLister;

    public RecyclerCityAdpater(Context context) {
        mContent = context;
        mCity = new ArrayList<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_city_list, parent, false);
        BodyViewHolder myViewHolder = new BodyViewHolder(view);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Captured by the click listener, so a tap reports the City bound at that time.
        final City city = mCity.get(position);
        BodyViewHolder viewHolder = (BodyViewHolder) holder;
        // An empty name clears the text left on a recycled holder.
        if (TextUtil.isNotEmpty(city.getName())) {
            viewHolder.cityText.setText(city.getName());
        } else {
            viewHolder.cityText.setText("");
        }
        viewHolder.cityItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cityItemLister != null) {
                    // Skipped when no listener has been set through addCityItemLister.
                    cityItemLister.Item(city);
                }
            }
        });
    }

    public void addCityItemLister(CityItemLister listener) {
        cityItemLister = listener;
    }

    @Override
    public int getItemCount() {
        return mCity.size();
    }

    /**
     * Stores code as the id and Data as the name; the caller must notify the adapter for the new
     * row to show.
     */
    public void add(String code, String Data) {
        City c = new City();
        c.setId(code);
        c.setName(Data);
        mCity.add(c);
    }

    public void remove(int index) {
        mCity.remove(index);
    }

    /**
     * Removes the first element equal to city by City's equals; when none matches, the list is
     * unchanged.
     */
    public void remove(City city) {
        mCity.remove(city);
    }

    public class BodyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.city_item)
        RelativeLayout cityItem;
        @BindView(R.id.city_text)
        TextView cityText;

        public BodyViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }

    public interface CityItemLister {
        void Item(City city);
    }

    /**
     * Unlike add and remove, clear refreshes the view itself.
     */
    public void clear() {
        mCity.clear();
        notifyDataSetChanged();
    }
}
