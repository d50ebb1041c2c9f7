/*
 * Lists the delivery price per shop on the order confirmation screen, with one row per
 * ShopSenderPriceEntity showing the shop name and the price after a ¥ sign.
 */
package veltefen.jjsqzg.com.dedhyz.View.Adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import veltefen.jjsqzg.com.dedhyz.Field.ShopSenderPriceEntity;
import veltefen.jjsqzg.com.dedhyz.R;

import java.util.List;

public class OrderSureSenderPriceListAdapter extends BaseQuickAdapter<ShopSenderPriceEntity, BaseViewHolder> {

    private boolean is_button_click = false;
    private ShoppingCartGoodsAdapter adapter;
    

    public OrderSureSenderPriceListAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    public void setNewData(@Nullable List<ShopSenderPriceEntity> data) {
        super.setNewData(data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopSenderPriceEntity item) {
        // Both values go through string concatenation, so a null name or price shows as the text
        // null; the trailing space pads each text.
        helper.setText(R.id.tv_order_sure_sender_price_shopname,item.getShop_name()+" ")
                .setText(R.id.tv_order_sure_sender_price_money,"¥"+item.getSender_price()+" ");
    }


}
