package veltefen.jjsqzg.com.dedhyz.View.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import veltefen.jjsqzg.com.dedhyz.Field.WorkClass;
import veltefen.jjsqzg.com.dedhyz.R;

/**
 * Repair categories in RepairFragment's bottom dialog, one name a row. Positions are those of the
 * list given to setData.
 */
public class PopRepairAdapter extends BaseListAdapter<WorkClass.DataBean> {

    @Override
    public View getItemView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            Context context = this.context != null ? this.context : parent.getContext();
            convertView = LayoutInflater.from(context).inflate(R.layout.pop_repair_item_view, parent, false);
        }
        TextView text = (TextView) convertView.findViewById(R.id.pop_repair_item_view_text);
        text.setText(list.get(position).getRepairClassName());
        return convertView;
    }
}
