/*
 * Builds a grid of icon-and-title cells for JiuGridView from HomeGrid entries that callers add
 * with chained addItem calls, and keeps one cell highlighted. selectId holds the highlighted
 * position; onCreateView inflates a fresh cell for each position and colours it by comparing that
 * position with selectId. A tap passes the entry and its position to the registered listener, then
 * moves selectId and calls notifyData so the cells are rebuilt with the new highlight.
 */
package veltefen.jjsqzg.com.dedhyz.View.Adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import veltefen.jjsqzg.com.dedhyz.Controller.Common.Comm;
import veltefen.jjsqzg.com.dedhyz.Controller.UiView.JiuGridView;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.TextUtil;
import veltefen.jjsqzg.com.dedhyz.Field.HomeGrid;
import veltefen.jjsqzg.com.dedhyz.R;

import java.util.ArrayList;
import java.util.List;

public class LifeGridAdapter extends JiuGridView.JiuGridAdapter {
    private Context mContext;
    private List<HomeGrid> homeGridList;
    private LifeGridItemClickLinstener linstener;
    /**
     * Position of the highlighted cell; starting at 0 highlights the first item even before any
     * tap.
     */
    private int selectId = 0;

    public LifeGridAdapter(Context context) {
        this.mContext = context;
        homeGridList = new ArrayList<>();
    }

    /**
     * Returns this so items can be chained, e.g. addItem(a).addItem(b), and the grid shows them in
     * call order.
     */
    public LifeGridAdapter addItem(String title, int resourceId, String code) {
        HomeGrid homeGrid = new HomeGrid();
        homeGrid.setTitle(title);
        homeGrid.setResourceId(resourceId);
        homeGrid.setCode(code);
        homeGridList.add(homeGrid);
        return this;
    }


    @Override
    public View onCreateView(View view, final int position) {
        View vView = View.inflate(mContext, R.layout.recycler_life_grid_list, null);
        ImageView imageView = (ImageView) vView.findViewById(R.id.home_grid_img);
        TextView titleview = (TextView) vView.findViewById(R.id.home_grid_text);
        // The drawable gets the resource plus both the normal and the highlight colour;
        // setSelected below sets which state the image is in.
        imageView.setImageDrawable(Comm.ImgViewSelect(mContext,homeGridList.get(position).getResourceId(), R.color.green_life, R.color.green_life_red));
        // The cell is freshly inflated, so skipping an empty title leaves the layout's own text
        // rather than another item's text.
        if (TextUtil.isNotEmpty(homeGridList.get(position).getTitle()))
            titleview.setText(homeGridList.get(position).getTitle());
        if(selectId == position){
            titleview.setTextColor(ContextCompat.getColor(mContext, R.color.green_life_red));
            imageView.setSelected(true);
        }else{
            titleview.setTextColor(ContextCompat.getColor(mContext, R.color.green_life));
            imageView.setSelected(false);
        }
        vView.findViewById(R.id.life_click).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (linstener != null) {
                    // The listener runs before selectId changes, so during the callback the old
                    // cell is still the recorded selection.
                    linstener.Click(homeGridList.get(position), position);
                }
                selectId = position;
                // Rebuilds the cells so the old cell loses the highlight colours and the tapped
                // one gains them.
                notifyData();
            }
        });
        return vView;
    }

    @Override
    public int getCount() {
        return homeGridList != null ? homeGridList.size() : 0;
    }

    public void setOnItemClickListener(LifeGridItemClickLinstener listener) {
        linstener = listener;
    }

    public interface LifeGridItemClickLinstener {
        void Click(HomeGrid homeGrid, int position);
    }
}
