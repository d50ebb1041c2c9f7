/*
 * Builds the share-target grid on top of BaseListAdapter, whose list and context supply each
 * label. Each cell is a TextView showing the label, with an icon above it chosen by position.
 */
package veltefen.jjsqzg.com.dedhyz.View.Adapter;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import veltefen.jjsqzg.com.dedhyz.Controller.Util.Logger;
import veltefen.jjsqzg.com.dedhyz.R;

public class RecyclerShareAdapter extends BaseListAdapter<String> {
    @Override
    public View getItemView(int position, View convertView, ViewGroup parent) {
        // A given convertView is reused; the inflated root must be a TextView because of the cast
        // below.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.layout_share_item, parent, false);
        }
        String data = list.get(position);
        TextView tv = (TextView) convertView;
        tv.setText(data);
        Drawable drawable = null;
        Logger.i("share", "position=" + position);
        // The icon depends on the position, not on the label, so the label list must stay in the
        // order of these six drawables. A position above 5 sets no icon, so a recycled view keeps
        // the one it had.
        switch (position) {
            case 0:
                drawable = context.getResources().getDrawable(R.mipmap.qq);
                // The drawable goes in the top slot at its own size, which puts the icon above the
                // text.
                tv.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
                break;
            case 1:
                drawable = context.getResources().getDrawable(R.mipmap.wechat);
                tv.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
                break;
            case 2:
                drawable = context.getResources().getDrawable(R.mipmap.wechat_room);
                tv.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
                break;
            case 3:
                drawable = context.getResources().getDrawable(R.mipmap.sina);
                tv.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
                break;
            case 4:
                drawable = context.getResources().getDrawable(R.mipmap.code_icon);
                tv.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
                break;
            case 5:
                drawable = context.getResources().getDrawable(R.mipmap.multi_pic_wechatroom_icon);
                tv.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
                break;

        }

        return convertView;
    }
}
