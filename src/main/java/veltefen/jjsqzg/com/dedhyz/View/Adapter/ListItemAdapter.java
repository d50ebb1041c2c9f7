/*
 * Builds one centered TextView row per string for a list, reusing a row handed back by the list
 * when it is already a TextView.
 */
package veltefen.jjsqzg.com.dedhyz.View.Adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import veltefen.jjsqzg.com.dedhyz.Controller.Common.Comm;

/**
 * One line of text per item, for the choice lists of the bottom dialogs. getItem hands back the
 * item's text.
 */
public class ListItemAdapter extends BaseListAdapter<String> {

    @Override
    public View getItemView(int position, View convertView, ViewGroup parent) {
        TextView textView;
        if (convertView instanceof TextView) {
            textView = (TextView) convertView;
        } else {
            // Falls back to the parent's context when setData was given a null context.
            Context context = this.context != null ? this.context : parent.getContext();
            textView = new TextView(context);
            // The row height is Comm.dip2px(context, 45); text size and color are set only when
            // the row is new, as reused rows keep them.
            textView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Comm.dip2px(context, 45)));
            textView.setGravity(Gravity.CENTER);
            textView.setTextSize(15);
            textView.setTextColor(Color.parseColor("#333333"));
        }
        // Only the text changes per position, so a reused row shows the new item.
        textView.setText(list.get(position));
        return textView;
    }
}
