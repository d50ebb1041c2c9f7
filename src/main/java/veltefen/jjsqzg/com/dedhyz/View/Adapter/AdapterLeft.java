/*
 * Renders a list of strings in which the row at one position is highlighted with a white
 * background and main-color text, while every other row gets the line_space background and black
 * text.
 */
package veltefen.jjsqzg.com.dedhyz.View.Adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import veltefen.jjsqzg.com.dedhyz.Controller.Util.TextUtil;
import veltefen.jjsqzg.com.dedhyz.R;

public class AdapterLeft extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * Starts at 0, so the first row is highlighted before setSelection is ever called.
     */
    private int mSelection = 0;

    public AdapterLeft() {
        super(R.layout.item_left);
    }

    public void setSelection(int position){
        mSelection = position;
        // The whole list is redrawn, so the previously highlighted row is repainted unselected
        // along with the newly selected one.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // An empty or null item clears the text view.
        if (TextUtil.isNotEmpty(item)){
            helper.setText(R.id.text_content,item);
        }else{
            helper.setText(R.id.text_content,"");
        }
        if (helper.getLayoutPosition() == mSelection){
            helper.setBackgroundColor(R.id.text_content, Color.WHITE);
            helper.setTextColor(R.id.text_content,mContext.getResources().getColor(R.color.main_color));
        }else{
            helper.setBackgroundColor(R.id.text_content, mContext.getResources().getColor(R.color.line_space));
            helper.setTextColor(R.id.text_content,Color.BLACK);
        }

    }
}
