/*
 * Shows one row per cart line of an order, with the product name, a unit price and a count.
 */
package veltefen.jjsqzg.com.dedhyz.View.Adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import veltefen.jjsqzg.com.dedhyz.Field.ShopCartEntity;
import veltefen.jjsqzg.com.dedhyz.R;

import java.util.List;

/**
 * Goods lines of an order being placed: name, unit price and count.
 */
public class OrderListGoodsAdapter extends BaseQuickAdapter<ShopCartEntity.ResultBean.TBCartDetailsBean, BaseViewHolder> {

    /**
     * Takes a raw List, so element types are not checked when the data is passed in.
     */
    public OrderListGoodsAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopCartEntity.ResultBean.TBCartDetailsBean item) {
        // When getSkuprice() is 0 the price shown is getSales() instead; any other value shows the
        // SKU price.
        helper.setText(R.id.tv_goods_info_title, item.getProductName() + " ")
                .setText(R.id.tv_goods_info_price, "单价:¥" + (item.getSkuprice() != 0 ? item.getSkuprice() : item.getSales()))
                .setText(R.id.tv_goods_info_count, "数量 * " + item.getCount());
    }
}
