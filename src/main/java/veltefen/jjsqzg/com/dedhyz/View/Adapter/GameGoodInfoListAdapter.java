/*
 * Binds face-value options to grid cells that show the price in 元. A checked item is styled with a
 * main-color border and text, and every other item with a gray border and text1 text. The caller
 * supplies the cell layout, and setNewData passes the list straight to the superclass.
 */
package veltefen.jjsqzg.com.dedhyz.View.Adapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import veltefen.jjsqzg.com.dedhyz.Field.GameGoodInfoEntity;
import veltefen.jjsqzg.com.dedhyz.R;

import java.util.List;

public class GameGoodInfoListAdapter extends BaseQuickAdapter<GameGoodInfoEntity.GameItemsListResponseBean.ItemsBean.ItemBean, BaseViewHolder> {

    private ShoppingCartGoodsAdapter adapter;
    private boolean is_button_click = false;

    public GameGoodInfoListAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    public void setNewData(@Nullable List<GameGoodInfoEntity.GameItemsListResponseBean.ItemsBean.ItemBean> data) {
        super.setNewData(data);
    }


    @Override
    protected void convert(BaseViewHolder helper, GameGoodInfoEntity.GameItemsListResponseBean.ItemsBean.ItemBean item) {

        // The face value gets 元 appended, so 50 shows as "50元".
        helper.setText(R.id.mobile_recharege_grid_price, item.getFacePriceValue() + "元");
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
