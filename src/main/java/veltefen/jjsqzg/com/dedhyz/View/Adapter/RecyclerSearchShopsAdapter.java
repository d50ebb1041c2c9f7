/*
 * Binds a shop search result: the shop name with a trailing space and the logo loaded rounded
 * through ImagUtil.
 */
package veltefen.jjsqzg.com.dedhyz.View.Adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import veltefen.jjsqzg.com.dedhyz.Controller.Util.ImagUtil;
import veltefen.jjsqzg.com.dedhyz.Field.SearchShopEntity;
import veltefen.jjsqzg.com.dedhyz.R;

import java.util.List;

public class RecyclerSearchShopsAdapter extends BaseQuickAdapter<SearchShopEntity.ResultBean, BaseViewHolder> {

    public RecyclerSearchShopsAdapter(List<SearchShopEntity.ResultBean> data) {

        super(R.layout.store_search_shop_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchShopEntity.ResultBean item) {

        // A null name prints as "null " because it is joined with a string.
        helper.setText(R.id.tv_search_shop_name, item.getShopName() + " ");

        // The logo uses the same rounding value, 5, as the goods search rows.
        ImagUtil.setRound(mContext, item.getLogo(), helper.getView(R.id.iv_search_shop_pic), 5);
    }
}
