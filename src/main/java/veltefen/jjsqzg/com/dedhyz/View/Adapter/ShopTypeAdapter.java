/*
 * Binds shop category entries to rows of the given layout, showing each name with a trailing space
 * and showing or hiding a divider line from the entry's show_line flag.
 */
package veltefen.jjsqzg.com.dedhyz.View.Adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import veltefen.jjsqzg.com.dedhyz.Field.ShopTypeEntity;
import veltefen.jjsqzg.com.dedhyz.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 分类条目
 */
public class ShopTypeAdapter extends BaseQuickAdapter<ShopTypeEntity.ResultBean, BaseViewHolder> {

    private OrderListGoodsAdapter adapter;
    View tipvView;
    private List<ShopTypeEntity.ResultBean> list = new ArrayList<>();


    /**
     * list refers to the same data list that was handed to the base adapter.
     */
    public ShopTypeAdapter(int layoutResId, List data) {
        super(layoutResId,data);
        list = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopTypeEntity.ResultBean item) {
        helper.setText(R.id.tv_shop_type_name,item.getName()+" ");
        // Both branches set visibility, because recycled rows would otherwise keep the previous
        // entry's state.
        if(item.isShow_line()){
            helper.getView(R.id.v_shop_type_line).setVisibility(View.VISIBLE);
        }else{
            helper.getView(R.id.v_shop_type_line).setVisibility(View.GONE);
        }

    }

}
