package veltefen.jjsqzg.com.dedhyz.View.Adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import veltefen.jjsqzg.com.dedhyz.Controller.Common.Comm;

import java.util.ArrayList;
import java.util.List;

/**
 * One line of text per item, for the choice lists of the bottom dialogs. getItem hands back the
 * item's text.
 */
public class ListItemAdapter extends BaseAdapter {
    private List<String> list = new ArrayList<>();
    private Context mContext;

    public void setData(List<String> list, Context context) {
        this.list = list;
        this.mContext = context;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView textView;
        if (convertView instanceof TextView) {
            textView = (TextView) convertView;
        } else {
            Context context = mContext != null ? mContext : parent.getContext();
            textView = new TextView(context);
            textView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Comm.dip2px(context, 45)));
            textView.setGravity(Gravity.CENTER);
            textView.setTextSize(15);
            textView.setTextColor(Color.parseColor("#333333"));
        }
        textView.setText(list.get(position));
        return textView;
    }
}
