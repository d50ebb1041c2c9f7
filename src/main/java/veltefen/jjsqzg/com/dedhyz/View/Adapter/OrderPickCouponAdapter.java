/*
 * Binds each candidate platform coupon to a row showing the shop name, the amount and the end
 * time, plus a pick button whose icon follows the item's checked flag. Clicks on the pick button
 * are registered as item-child clicks, so acting on the choice is left to whatever child-click
 * listener the screen sets on this adapter.
 */
package veltefen.jjsqzg.com.dedhyz.View.Adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import veltefen.jjsqzg.com.dedhyz.Controller.Util.StringUtil;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.TextUtil;
import veltefen.jjsqzg.com.dedhyz.Field.OrderSureCouponEntity;
import veltefen.jjsqzg.com.dedhyz.R;

import java.util.List;

/**
 * 确认订单时选择优惠券的时候使用（可能符合条件的优惠券展示）
 */
public class OrderPickCouponAdapter extends BaseQuickAdapter<OrderSureCouponEntity.ResultBean.PlatformCouponsBean, BaseViewHolder> {

    private boolean is_button_click = false;
    private ShoppingCartGoodsAdapter adapter;
    

    /**
     * 可能符合条件的优惠券展示
     * @param layoutResId ：资源文件加载的layout
     * @param data ：数据集合
     */
    public OrderPickCouponAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    public void setNewData(@Nullable List<OrderSureCouponEntity.ResultBean.PlatformCouponsBean> data) {
        super.setNewData(data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderSureCouponEntity.ResultBean.PlatformCouponsBean item) {

        // An empty shop name clears coupon_name.
        if (TextUtil.isNotEmpty(item.getShopName())) {
            helper.setText(R.id.coupon_name, item.getShopName());
        } else {
            helper.setText(R.id.coupon_name, "");
        }
        // CM_Money is concatenated as-is after the yuan sign, and the end time goes through
        // timeFormat.
        helper.setText(R.id.coupon_money, "￥" + item.getCM_Money())
                .setText(R.id.coupon_endtime, "截至:" + timeFormat(item.getCM_EndTime()));

        //点击选择优惠券
        helper.addOnClickListener(R.id.btn_pick_coupon);
        // The icon is set in both branches, so a recycled row never keeps another coupon's checked
        // look.
        if (item.isIs_checked()){
            helper.getView(R.id.btn_pick_coupon).setBackgroundResource(R.mipmap.icon_check_ok);
        }else {
            helper.getView(R.id.btn_pick_coupon).setBackgroundResource(R.mipmap.icon_check);
        }

    }


    /**
     * 对传来的json格式日期来时间，去掉多余部分
     * @param time ：json格式日期
     * @return ：时间
     */
    private String timeFormat(String time) {
        // Replacing T with a space keeps the length, so the last-colon index taken from the
        // original string still applies, and cutting there drops the seconds: yyyy-MM-ddTHH:mm:ss
        // becomes yyyy-MM-dd HH:mm. A non-empty value is expected to contain at least one colon.
        return StringUtil.isEmptyandnull(time) ? "":time.replace("T"," ").substring(0,time.lastIndexOf(":"));
    }
}
