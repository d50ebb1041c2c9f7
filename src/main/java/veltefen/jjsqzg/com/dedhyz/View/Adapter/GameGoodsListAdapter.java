/*
 * Binds game class options to grid cells that show the class name. A checked item is styled with a
 * main-color border and text, and every other item with a gray border and text1 text. The caller
 * supplies the cell layout, and setNewData passes the list straight to the superclass.
 */
package veltefen.jjsqzg.com.dedhyz.View.Adapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import veltefen.jjsqzg.com.dedhyz.Field.GameGoodsEntity;
import veltefen.jjsqzg.com.dedhyz.R;

import java.util.List;

public class GameGoodsListAdapter extends BaseQuickAdapter<GameGoodsEntity.GameClassesListResponseBean.ClassesBean.ClazzBean, BaseViewHolder> {

    private ShoppingCartGoodsAdapter adapter;
    private boolean is_button_click = false;

    public GameGoodsListAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    public void setNewData(@Nullable List<GameGoodsEntity.GameClassesListResponseBean.ClassesBean.ClazzBean> data) {
        super.setNewData(data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GameGoodsEntity.GameClassesListResponseBean.ClassesBean.ClazzBean item) {
        // The class name goes into the same text view that the face-value grid uses for prices, so
        // both adapters can share one cell layout.
        helper.setText(R.id.mobile_recharege_grid_price, item.getClassName());
        // Both branches set the border and the text color, so a recycled cell never keeps the
        // previous item's selected style. The selection itself comes only from the item's checked
        // flag.
        if (item.isChecked()) {
            helper.getView(R.id.ll_recharege).setBackgroundResource(R.drawable.shape_maincolor_line_white_bg_5corner);
            ((TextView) helper.getView(R.id.mobile_recharege_grid_price)).setTextColor(mContext.getResources().getColor(R.color.main_color));

        } else {
            helper.getView(R.id.ll_recharege).setBackgroundResource(R.drawable.shape_gray_line_white_bg_5corner);
            ((TextView) helper.getView(R.id.mobile_recharege_grid_price)).setTextColor(mContext.getResources().getColor(R.color.text1));

        }


    }

}
