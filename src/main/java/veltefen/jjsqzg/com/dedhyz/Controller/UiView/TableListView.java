/*
 * Shows groups of TableList rows as a vertical stack of white cards. Callers add each group with
 * addTableList and then call initialse, which inflates one row per entry and separates cards with
 * a bottom margin. Each row's clickable area carries its TableList as a tag, and onClick passes
 * that entry to the TableListClickListener. notifyDataAfterClearCache rewrites one entry's tag
 * text and rebuilds every card.
 */
package veltefen.jjsqzg.com.dedhyz.Controller.UiView;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import veltefen.jjsqzg.com.dedhyz.Controller.Common.Comm;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.Logger;
import veltefen.jjsqzg.com.dedhyz.Field.TableList;
import veltefen.jjsqzg.com.dedhyz.R;

import java.util.ArrayList;
import java.util.List;

public class TableListView extends LinearLayout implements View.OnClickListener {
    private Context mContext;
    /**
     * Each inner list becomes one card, in the same top-to-bottom order.
     */
    private List<ArrayList<TableList>> arrayLists;
    private TableListClickListener listClickListener;

    public TableListView(Context context) {
        this(context, null);

    }

    public TableListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TableListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        setOrientation(VERTICAL);
        initView();
    }

    private void initView() {
        arrayLists = new ArrayList<>();
    }

    public void addTableList(ArrayList<TableList> t) {
        arrayLists.add(t);
    }

    public void setTableListClickListener(TableListClickListener l) {
        this.listClickListener = l;
    }

    /**
     * Appends views without removing existing ones. A second call therefore repeats every card
     * unless removeAllViews runs first, as notifyDataAfterClearCache does.
     */
    public void initialse() {

        for (int i = 0; i < arrayLists.size(); i++) {
            ArrayList<TableList> lists = arrayLists.get(i);
            LinearLayout linearLayout = new LinearLayout(mContext);
            linearLayout.setOrientation(VERTICAL);
            LayoutParams layoutParams = new LayoutParams(-1, -2);
            linearLayout.setBackgroundColor(Color.WHITE);
            // Every card but the last gets a bottom margin of Comm.dip2px of 5. With three groups,
            // only cards 0 and 1 get it.
            if (i < arrayLists.size() - 1) {
                layoutParams.setMargins(0, 0, 0, Comm.dip2px(mContext, 5));
            }
            Logger.i("table",arrayLists.size()+"");
            for (int j = 0; j < lists.size(); j++) {
                // The flag is true only for the group's last row, where j equals lists.size() - 1.
                linearLayout.addView(setDrawView(lists.get(j), j < lists.size() - 1 ? false : true));
            }
            addView(linearLayout, layoutParams);

        }
    }


    public void notifyDataAfterClearCache(int groupNum,int LineNum)
    {
        // groupNum and LineNum index the group and the row, so values out of range throw
        // IndexOutOfBoundsException. Rows keep no link back to their TextViews, so the new 0KB
        // text appears only after the full rebuild.
        arrayLists.get(groupNum).get(LineNum).setTag("0KB");
        removeAllViews();
        initialse();
    }

    private View setDrawView(TableList list, boolean isEnd) {
        // Inflated with a null parent, so the row is given its own params here: full width and
        // Comm.dip2px of 40 high.
        View view = LayoutInflater.from(mContext).inflate(R.layout.table_list_view_item_01, null, false);
        LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Comm.dip2px(mContext, 40));
        view.setLayoutParams(layoutParams);
        TextView tableTitle = Comm.getView(view, R.id.table_title);
        tableTitle.setText(list.getName());
        ImageView imageView = Comm.getView(view, R.id.table_img);
        // A resource id of 0 means no icon, and a null tag means no tag text. In both cases the
        // view is set to GONE, so it takes up no space.
        if (list.getRes() == 0) {
            imageView.setVisibility(GONE);
        } else {
            imageView.setImageResource(list.getRes());
        }
        TextView tableTag = Comm.getView(view, R.id.table_tag);
        if (list.getTag() == null) {
            tableTag.setVisibility(GONE);
        } else {
            tableTag.setText(list.getTag());
        }
        RelativeLayout tableRelat = Comm.getView(view, R.id.table_relat);
        // Only table_relat listens for clicks. Its tag is the TableList that onClick casts back.
        tableRelat.setTag(list);
        tableRelat.setOnClickListener(this);


        return view;
    }

    @Override
    public void onClick(View v) {
        TableList list = (TableList) v.getTag();
        if (listClickListener != null) {
            listClickListener.Click(list);
        }
    }

    public interface TableListClickListener {
        public void Click(TableList list);
    }

}
