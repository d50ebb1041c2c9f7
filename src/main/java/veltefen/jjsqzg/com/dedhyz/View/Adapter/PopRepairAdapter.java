package veltefen.jjsqzg.com.dedhyz.View.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import veltefen.jjsqzg.com.dedhyz.Field.WorkClass;
import veltefen.jjsqzg.com.dedhyz.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Repair categories in RepairFragment's bottom dialog, one name a row. Positions are those of the
 * list given to setData.
 */
public class PopRepairAdapter extends BaseAdapter {

    private List<WorkClass.DataBean> list = new ArrayList<>();
    private Context mContext;

    public void setData(List<WorkClass.DataBean> list, Context context) {
        this.list = list == null ? new ArrayList<WorkClass.DataBean>() : list;
        this.mContext = context;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public WorkClass.DataBean getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            Context context = mContext != null ? mContext : parent.getContext();
            convertView = LayoutInflater.from(context).inflate(R.layout.pop_repair_item_view, parent, false);
        }
        TextView text = (TextView) convertView.findViewById(R.id.pop_repair_item_view_text);
        text.setText(list.get(position).getRepairClassName());
        return convertView;
    }
}
