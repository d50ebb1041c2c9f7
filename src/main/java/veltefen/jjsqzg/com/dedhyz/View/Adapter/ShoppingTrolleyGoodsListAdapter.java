/*
 * Binds cart entries to read-only rows showing name, unit price, count, first image, and a label
 * built from up to two SKU attribute pairs. setNewData only forwards to the base adapter.
 */
package veltefen.jjsqzg.com.dedhyz.View.Adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import veltefen.jjsqzg.com.dedhyz.Controller.Util.ImagUtil;
import veltefen.jjsqzg.com.dedhyz.Field.ShopCartEntity;
import veltefen.jjsqzg.com.dedhyz.R;

import java.util.List;

public class ShoppingTrolleyGoodsListAdapter extends BaseQuickAdapter<ShopCartEntity.ResultBean.TBCartDetailsBean, BaseViewHolder> {

    private ShoppingCartGoodsAdapter adapter;

    private boolean is_button_click = false;


    public ShoppingTrolleyGoodsListAdapter(int layoutResId, List data) {
        super(layoutResId,data);
    }

    @Override
    public void setNewData(@Nullable List<ShopCartEntity.ResultBean.TBCartDetailsBean> data) {
        super.setNewData(data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopCartEntity.ResultBean.TBCartDetailsBean item) {

        // The price uses the SKU price unless it is 0, in which case it uses the sales value.
        helper.setText(R.id.tv_goods_info_title,item.getProductName()+" ")
                .setText(R.id.tv_goods_info_price,"单价:¥"+(item.getSkuprice()!=0?item.getSkuprice():item.getSales()))
                .setText(R.id.tv_goods_info_count,"数量 * "+item.getCount());
                // Skipped when there are no images, which leaves whatever picture a recycled row
                // showed.
                if(item.getTB_Imgs()!=null && item.getTB_Imgs().size()>0) {
                    ImagUtil.setRound(mContext, item.getTB_Imgs().get(0).getMainImg() + "", (ImageView) helper.getView(R.id.iv_goods_pic),5);
                }

        String sku1;
        // Each pair reads name:value and falls back to 品类未知 when its name is empty or null. Color
        // and Red with no second name give Color:Red 品类未知, and two missing names give a single
        // 品类未知.
        if(!TextUtils.isEmpty(item.getSkuOAname())) {
            sku1 = item.getSkuOAname() + ":" + item.getSkuOname();
        }else{
            sku1 = "品类未知";
        }
        String sku2;
        if(!TextUtils.isEmpty(item.getSkuTAname())) {
            sku2 = item.getSkuTAname() + ":" + item.getSkuTname();
        }else{
            sku2 = "品类未知";
        }
        if(sku1.equals("品类未知") &&sku2.equals("品类未知")){
            helper.setText(R.id.tv_goods_info_sku,sku1);
        }else{
            helper.setText(R.id.tv_goods_info_sku,sku1+" "+sku2);
        }

    }

}
