/*
 * Binds shopping cart entries to rows that switch between a display panel and a quantity edit
 * panel. Each row shows count, name, unit price, first image and product details. It registers the
 * plus, minus and delete buttons as child clicks for the owning screen to handle. The select
 * button flips the entry's checked flag and posts a ShopCartCheckEvent; the icon itself changes
 * only when the row is bound again.
 */
package veltefen.jjsqzg.com.dedhyz.View.Adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import veltefen.jjsqzg.com.dedhyz.Controller.Event.ShopCartCheckEvent;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.ImagUtil;
import veltefen.jjsqzg.com.dedhyz.Field.ShopCartEntity;
import veltefen.jjsqzg.com.dedhyz.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ShoppingCartGoodsAdapter extends BaseQuickAdapter<ShopCartEntity.ResultBean.TBCartDetailsBean, BaseViewHolder> {

    private OrderListGoodsAdapter adapter;
    private List<ShopCartEntity.ResultBean.TBCartDetailsBean> list = new ArrayList<>();
    private boolean is_show_checkbox = false;

    public ShoppingCartGoodsAdapter(int layoutResId, List data) {
        super(layoutResId,data);
        list = data;
    }

    /**
     * Stores the flag and rebinds every row.
     */
    public void showAllCheckBox(boolean isShow){
        is_show_checkbox = isShow;
        notifyDataSetChanged();
    }


    @Override
    protected void convert(BaseViewHolder helper, ShopCartEntity.ResultBean.TBCartDetailsBean item) {

        // The unit price falls back to the sales value when the SKU price is 0, so an SKU price of
        // 0 with sales of 12.5 shows 单价:¥12.5.
        helper.setText(R.id.tv_goods_info_edit_num,item.getCount()+" ")
                .setText(R.id.tv_goods_info_title,item.getProductName()+" ")
                .setText(R.id.tv_goods_info_price,"单价:¥"+(item.getSkuprice()!=0?item.getSkuprice():item.getSales()))
                .setText(R.id.tv_goods_info_count,"数量 * "+item.getCount());
                // No image is loaded when the list is null or empty, so a recycled row can keep
                // the previous entry's picture.
                if(item.getTB_Imgs()!=null && item.getTB_Imgs().size()>0) {
                    ImagUtil.setRound(mContext, item.getTB_Imgs().get(0).getMainImg() + "", (ImageView) helper.getView(R.id.iv_goods_pic),5);
                }
        helper.setText(R.id.tv_goods_info_sku,item.getCM_ProductDetails());
        helper.setText(R.id.tv_goods_info_edit_sku1,item.getCM_ProductDetails());

        // These ids are routed to the adapter's item child click listener rather than handled
        // here.
        helper.addOnClickListener(R.id.tv_goods_info_edit_plus);
        helper.addOnClickListener(R.id.tv_goods_info_edit_sub);
        helper.addOnClickListener(R.id.tv_goods_info_edit_delete);

        //根据选中状态设置图标
        if(item.isIs_checked()){
            ((Button) helper.getView(R.id.ck_shopping_trolley_select)).setBackgroundResource(R.mipmap.icon_check_ok);
        }else{
            ((Button) helper.getView(R.id.ck_shopping_trolley_select)).setBackgroundResource(R.mipmap.icon_check);
        }
        //判断点击事件
        helper.getView(R.id.ck_shopping_trolley_select).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //反向选择状态
                item.setIs_checked(!item.isIs_checked());
                //发送选择状态更改
                EventBus.getDefault().post(new ShopCartCheckEvent(helper.getPosition(),item.getPosition()));
            }
        });

        //是否显示编辑数量界面
        if(item.isShow_edit()){
            // Edit mode hides the display panel and shows the edit panel; each branch sets both
            // panels because rows are recycled.
            helper.getView(R.id.ll_good_info).setVisibility(View.GONE);
            helper.getView(R.id.ll_good_info_edit).setVisibility(View.VISIBLE);
        }else{
            helper.getView(R.id.ll_good_info).setVisibility(View.VISIBLE);
            helper.getView(R.id.ll_good_info_edit).setVisibility(View.GONE);
        }

    }

}
