/*
 * Binds each city bean to a row by writing its city name into item_name. The caller supplies the
 * row layout, and setNewData passes the list straight to the superclass.
 */
package veltefen.jjsqzg.com.dedhyz.View.Adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import veltefen.jjsqzg.com.dedhyz.Field.ProviderUtil;
import veltefen.jjsqzg.com.dedhyz.R;

import java.util.List;

public class CarBillCityAdapter extends BaseQuickAdapter<ProviderUtil.CityBean.ResultBean.ZJBean.CitysBean, BaseViewHolder> {

    /**
     * The list is raw-typed, and the layout passed in must contain an item_name view.
     */
    public CarBillCityAdapter(int layoutResId, List data) {

        super(layoutResId, data);
    }

    @Override
    public void setNewData(@Nullable List<ProviderUtil.CityBean.ResultBean.ZJBean.CitysBean> data) {
        super.setNewData(data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProviderUtil.CityBean.ResultBean.ZJBean.CitysBean item) {
        helper.setText(R.id.item_name, item.getCity_name());
    }
}
