/*
 * Binds coupon rows: name, amount with a ¥ prefix and formatted end time. The background is picked
 * from the coupon's type and its have flag.
 */
package veltefen.jjsqzg.com.dedhyz.View.Adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import veltefen.jjsqzg.com.dedhyz.Controller.Util.TextUtil;
import veltefen.jjsqzg.com.dedhyz.Field.Coupon;
import veltefen.jjsqzg.com.dedhyz.R;

/**
 * 功能：优惠劵列表适配器
 */

public class RecyclerCouponAdapter extends BaseQuickAdapter<Coupon,BaseViewHolder>{

    /**
     * Only flips the have flag on the stored item. The row changes background only after the
     * caller refreshes it.
     */
    public void setCouponGeted(int position){
        mData.get(position).setHave(true);
    }

    public RecyclerCouponAdapter(){
        super(R.layout.coupon_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, Coupon item) {
        if (TextUtil.isNotEmpty(item.getName()) == true){
            helper.setText(R.id.coupon_name,item.getName());
        }
        helper.setText(R.id.coupon_money,"￥"+item.getMoney());
        if(TextUtil.isNotEmpty(item.getEndTime())){
            helper.setText(R.id.coupon_endtime,"截至:"+TextUtil.timeFormat(item.getEndTime()));
        }
        // Type "1" with have set shows ticket_geted, and any other type with have set shows
        // ticket_use. When have is not set, both cases show ticket_get.
        if("1".equals(item.getType())){
            if(item.getHave()){
                helper.itemView.setBackgroundResource(R.mipmap.ticket_geted);
            }else{
                helper.itemView.setBackgroundResource(R.mipmap.ticket_get);
            }
        }else{
            if(item.getHave()){
                helper.itemView.setBackgroundResource(R.mipmap.ticket_use);
            }else{
                helper.itemView.setBackgroundResource(R.mipmap.ticket_get);
            }
        }
    }
}
