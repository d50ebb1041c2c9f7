/*
 * Shows recharge options as a grid of price cells backed by a list of HomeGrid. Callers add
 * entries with the chainable addItem overloads, then call notifyData, which sorts them by money in
 * ascending order and redraws. Binding writes the face value and the selling price into each cell,
 * and can force each cell's width to a share of the width from Comm.getWmWidth. The cell's
 * HomeGrid is kept in its tag, so a tap hands that object to the registered HomeGridItemLinster.
 */
package veltefen.jjsqzg.com.dedhyz.View.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.socks.library.KLog;

import veltefen.jjsqzg.com.dedhyz.Controller.Common.Comm;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.TextUtil;
import veltefen.jjsqzg.com.dedhyz.Field.HomeGrid;
import veltefen.jjsqzg.com.dedhyz.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class RecyclerMobileRechargeGridAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    private Context mContext;
    private List<HomeGrid> homeGridList;
    /**
     * Width forcing happens only when isCustomWidth is true and widthCount is not -1, and
     * setCustomWidthCount sets both.
     */
    private Boolean isCustomWidth = false;
    private int widthCount = -1;
    private HomeGridItemLinster homeGridItemLinster;


    public RecyclerMobileRechargeGridAdapter(Context m) {
        this.mContext = m;
        homeGridList = new ArrayList<>();

    }

    public void notifyData() {

        // Sorts in place by money, smallest first, e.g. entries of 50, 30 and 100 come out as 30,
        // 50 and 100.
        Collections.sort(homeGridList, new Comparator<HomeGrid>() {
            @Override
            public int compare(HomeGrid o1, HomeGrid o2) {

                int diff = o1.getMoney() - o2.getMoney();
                return diff;
            }
        });

        for (HomeGrid homeGrid : homeGridList) {
            // Logs each entry's money and real money in the sorted order.
            KLog.e("=>>>", homeGrid.getMoney(), homeGrid.getReal_money());
        }
        // The only method here that redraws; addItem and clear change the list without notifying.
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_mobilerechaege_grid_list, parent, false);
        BodyViewHolder bodyViewHolder = new BodyViewHolder(view);
        return bodyViewHolder;

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BodyViewHolder bodyViewHolder = (BodyViewHolder) holder;
        // Replaces the layout params with a width of Comm.getWmWidth divided by widthCount,
        // keeping the current height; integer division truncates, e.g. 1000 / 3 gives 333, and
        // widthCount 0 would throw.
        if (isCustomWidth && widthCount != -1) {
            int height = holder.itemView.getLayoutParams().height;
            ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(Comm.getWmWidth(mContext) / widthCount, height);
            holder.itemView.setLayoutParams(lp);
        }
        HomeGrid item = homeGridList.get(position);

        // Shows money with the "元" suffix; the second line prefixes real_money with "售价：".
        bodyViewHolder.price.setText(item.getMoney()+"元");
        bodyViewHolder.priceReal.setText("售价："+item.getReal_money()+"元");

        // The HomeGrid itself is stored as the tag so onClick can pass the object straight to the
        // listener.
        holder.itemView.setTag(item);
        holder.itemView.setOnClickListener(this);

    }

    @Override
    public int getItemCount() {
        return homeGridList.size();
    }

    /**
     * Returns this for chaining; any value other than -1 turns on width forcing for the next
     * binds.
     */
    public RecyclerMobileRechargeGridAdapter setCustomWidthCount(int widthCount) {
        this.isCustomWidth = true;
        this.widthCount = widthCount;
        return this;
    }

    public void addHomeGridItemLinster(HomeGridItemLinster o) {
        this.homeGridItemLinster = o;
    }

    /**
     * Each addItem overload appends one entry without notifying; notifyData must follow to sort
     * and display.
     */
    public RecyclerMobileRechargeGridAdapter addItem(String title, int resourceId, String code) {
        HomeGrid homeGrid = new HomeGrid();
        homeGrid.setTitle(title);
        homeGrid.setResourceId(resourceId);
        homeGrid.setCode(code);
        homeGridList.add(homeGrid);
        return this;
    }

    public RecyclerMobileRechargeGridAdapter addItem(String title, String code) {
        HomeGrid homeGrid = new HomeGrid();
        homeGrid.setTitle(title);

        homeGrid.setCode(code);
        homeGridList.add(homeGrid);
        return this;
    }

    public RecyclerMobileRechargeGridAdapter addItem(String title, String imgUrl, String code) {
        HomeGrid homeGrid = new HomeGrid();
        homeGrid.setTitle(title);
        homeGrid.setImgUrl(imgUrl);
        homeGrid.setCode(code);
        homeGridList.add(homeGrid);
        return this;
    }

    public RecyclerMobileRechargeGridAdapter addItem(String title, String imgUrl, String code, int type) {
        HomeGrid homeGrid = new HomeGrid();
        homeGrid.setTitle(title);
        homeGrid.setImgUrl(imgUrl);
        homeGrid.setCode(code);
        homeGrid.setType(type);
        homeGridList.add(homeGrid);
        return this;
    }

    /**
     * The only overload that sets money and real_money, the two values onBindViewHolder displays.
     */
    public RecyclerMobileRechargeGridAdapter addItem(int money, String real_Money) {
        HomeGrid homeGrid = new HomeGrid();
        homeGrid.setMoney(money);
        homeGrid.setReal_money(real_Money);
        homeGridList.add(homeGrid);
        return this;
    }


    public int getListSize() {
        return homeGridList.size();
    }

    /**
     * Empties the list without a redraw and returns this, so new items can be chained before
     * notifyData.
     */
    public RecyclerMobileRechargeGridAdapter clear() {
        if (!TextUtil.isEmptyList(homeGridList)) {
            homeGridList.clear();
        }
        return this;
    }

    @Override
    public void onClick(View v) {
        HomeGrid home = (HomeGrid) v.getTag();
        // The listener is optional; with none registered the tap is ignored.
        if (homeGridItemLinster != null)

            homeGridItemLinster.Click(home);
    }

    public interface HomeGridItemLinster {
        void Click(HomeGrid homeGrid);
    }


    /**
     * Holds the face-value and selling-price TextViews, which ButterKnife.bind fills in the
     * constructor.
     */
    public class BodyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.mobile_recharege_grid_price)
        TextView price;
        @BindView(R.id.mobile_recharege_grid_price_real)
        TextView priceReal;

        public BodyViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }
}
