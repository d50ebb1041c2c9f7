/*
 * Draws a list of class names in which one row, chosen by setSelectPosition, is highlighted in the
 * main color on white. The other rows are black on the line_space color.
 */
package veltefen.jjsqzg.com.dedhyz.View.Adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import veltefen.jjsqzg.com.dedhyz.Controller.Util.TextUtil;
import veltefen.jjsqzg.com.dedhyz.R;

public class RecyclerGoodItemAdapter extends BaseQuickAdapter<String,BaseViewHolder> {
    /**
     * Starts at 0, so the first row is highlighted until a caller picks another.
     */
    private int selectPosition=0;
    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
        // Rebinds every row, which removes the old highlight as well as drawing the new one.
        notifyDataSetChanged();
    }

    public RecyclerGoodItemAdapter() {
        super(R.layout.good_class_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        if (TextUtil.isNotEmpty(item)) helper.setText(R.id.good_class_item_name, item);
        if(selectPosition==helper.getLayoutPosition()){
            helper.setTextColor(R.id.good_class_item_name,mContext.getResources().getColor(R.color.main_color));
            helper.setBackgroundColor(R.id.good_class_item_bg, Color.WHITE);
        }else {
            helper.setTextColor(R.id.good_class_item_name, Color.BLACK);
            helper.setBackgroundColor(R.id.good_class_item_bg, mContext.getResources().getColor(R.color.line_space));
        }
    }
}
