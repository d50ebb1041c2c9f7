/*
 * Binds each province bean to a row by writing its province name into item_name. The caller
 * supplies the row layout, and setNewData passes the list straight to the superclass.
 */
package veltefen.jjsqzg.com.dedhyz.View.Adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import veltefen.jjsqzg.com.dedhyz.Field.ProviderUtil;
import veltefen.jjsqzg.com.dedhyz.R;

import java.util.List;

public class CarBillProvinceAdapter extends BaseQuickAdapter<ProviderUtil.ProvinceBean, BaseViewHolder> {

    /**
     * The list is raw-typed, and the layout passed in must contain an item_name view.
     */
    public CarBillProvinceAdapter(int layoutResId, List data) {

        super(layoutResId, data);
    }

    @Override
    public void setNewData(@Nullable List<ProviderUtil.ProvinceBean> data) {
        super.setNewData(data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProviderUtil.ProvinceBean item) {
        helper.setText(R.id.item_name, item.getProvince_name());
    }
}
