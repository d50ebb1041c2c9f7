/*
 * Builds a city picker: city names from a string array resource become CityBean rows, and that one
 * list is handed to the IndexBar, the adapter and a sticky-header decoration. onCreate sets the
 * layout and then runs initView once, which needs the layout in place because it finds every view
 * by id. CityBean supplies the text the index library sorts and groups by. CityAdapter shows each
 * row's name and, on a tap, passes that name to finishWithResult under KEY_PICKED_CITY.
 */
package veltefen.jjsqzg.com.dedhyz.View.Activity.Index.HydroelectricCoal;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexPinyinBean;
import com.mcxtzhang.indexlib.IndexBar.widget.IndexBar;
import com.mcxtzhang.indexlib.suspension.SuspensionDecoration;

import veltefen.jjsqzg.com.dedhyz.Controller.Wiget.GamesPickView.DividerItemDecoration;
import veltefen.jjsqzg.com.dedhyz.R;
import veltefen.jjsqzg.com.dedhyz.View.Activity.Base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Letter-indexed list of cities for the recharge and utility screens. The tapped city goes back
 * to the caller as "picked_city" (the name without "市", e.g. "台州").
 */
public class CityPickActivity extends BaseActivity {

    /**
     * Callers must read the result under this same key string.
     */
    public static final String KEY_PICKED_CITY = "picked_city";

    /**
     * One shared list object: the index bar, the adapter and the header decoration all read it, so
     * whatever order the index bar leaves it in is the row order.
     */
    private List<CityBean> mDatas = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before initView, since every findViewById there searches this layout.
        setContentView(R.layout.activity_city_pick);
        initView();
    }

    private void initView() {
        ((TextView) findViewById(R.id.top_title)).setText("选择城市");
        // Back simply finishes; it never calls finishWithResult, so no picked city is handed back
        // on this path.
        findViewById(R.id.top_prev).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Each array entry becomes one row, in array order, until the index bar reorders it. An
        // empty array leaves mDatas empty and the list shows no rows.
        for (String city : getResources().getStringArray(R.array.w_pick_cities)) {
            mDatas.add(new CityBean(city));
        }

        RecyclerView rv = (RecyclerView) findViewById(R.id.city_pick_list);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        rv.setLayoutManager(manager);

        // The index bar fills in each city's pinyin and sorts the list, so it runs before the
        // adapter and the section headers read the list.
        IndexBar indexBar = (IndexBar) findViewById(R.id.city_pick_index);
        // The layout manager is given to the bar so that touching a letter can scroll the list to
        // that letter's rows; the hint TextView shows the letter being pressed.
        indexBar.setmPressedShowTextView((TextView) findViewById(R.id.city_pick_hint))
                .setNeedRealIndex(true)
                .setmLayoutManager(manager)
                .setmSourceDatas(mDatas)
                .invalidate();

        rv.setAdapter(new CityAdapter());
        rv.addItemDecoration(new SuspensionDecoration(this, mDatas));
        rv.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL_LIST));
    }

    /**
     * One city of the list, indexed by its name.
     */
    public static class CityBean extends BaseIndexPinyinBean {
        /**
         * The name exactly as stored in the string array; it is both shown and returned.
         */
        private String city;

        public CityBean(String city) {
            this.city = city;
        }

        public String getCity() {
            return city;
        }

        /**
         * The index library turns this text into pinyin to sort and group by, so the whole city
         * name drives its position and header letter.
         */
        @Override
        public String getTarget() {
            return city;
        }
    }

    private class CityAdapter extends RecyclerView.Adapter<CityAdapter.ViewHolder> {

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Reuses the item_car_bill_name layout, which must hold an item_name TextView;
            // mContext comes from BaseActivity.
            return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_car_bill_name, parent, false));
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // The name is read at bind time and captured as a final local. A recycled holder gets
            // a new listener on rebind, so a tap always sends the name of the row currently shown.
            final String city = mDatas.get(position).getCity();
            holder.name.setText(city);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finishWithResult(KEY_PICKED_CITY, city);
                }
            });
        }

        @Override
        public int getItemCount() {
            // Reads mDatas directly with no copy, so the count matches the list the index bar
            // sorted.
            return mDatas.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            TextView name;

            ViewHolder(View itemView) {
                super(itemView);
                // Found once per holder, so binding a row does no view search.
                name = (TextView) itemView.findViewById(R.id.item_name);
            }
        }
    }
}
