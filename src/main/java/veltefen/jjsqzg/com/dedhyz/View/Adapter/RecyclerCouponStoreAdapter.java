/*
 * Lists stores linked to coupons, showing a circular logo, the shop name and the details converted
 * from HTML to plain text.
 */
package veltefen.jjsqzg.com.dedhyz.View.Adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import veltefen.jjsqzg.com.dedhyz.Controller.Util.GlideUtils;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.TextUtil;
import veltefen.jjsqzg.com.dedhyz.Field.CouponStoreListEntity;
import veltefen.jjsqzg.com.dedhyz.R;

import java.util.List;

/**
 * 功能：关于优惠券的商家列表适配器
 */

public class RecyclerCouponStoreAdapter extends BaseQuickAdapter<CouponStoreListEntity.ResultBean,BaseViewHolder>{

    /**
     * Swaps the backing list for the given one and redraws the whole list at once.
     */
    public void setData(List<CouponStoreListEntity.ResultBean> StoreList) {
        mData = StoreList;
        notifyDataSetChanged();
    }

    public RecyclerCouponStoreAdapter(){
        super(R.layout.coupon_store_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponStoreListEntity.ResultBean item) {
        ImageView icon = helper.getView(R.id.store_icon);
        GlideUtils.loadCircleImage(mContext,""+item.getLogo(),icon);
        if(TextUtil.isNotEmpty(item.getShopName())) {
            helper.setText(R.id.store_name,item.getShopName());
        }
        if(TextUtil.isNotEmpty(item.getMdetails())){
            helper.setText(R.id.store_content, TextUtil.htmlToText(item.getMdetails()));
        }
    }
}
