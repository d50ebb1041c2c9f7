/*
 * Binds a group-buy product into a list row: price text, old price, title, last main image, sold
 * count, total and unit. The price part walks TB_Details. A detail with SkuID 0 sets a single
 * price with an optional struck-through old price. Details with another SkuID feed a minimum and a
 * maximum that are shown as a range.
 */
package veltefen.jjsqzg.com.dedhyz.View.Adapter;

import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import veltefen.jjsqzg.com.dedhyz.Controller.Util.GlideUtils;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.TextUtil;
import veltefen.jjsqzg.com.dedhyz.Field.GrouponListEntity;
import veltefen.jjsqzg.com.dedhyz.R;

import java.util.List;

public class RecyclerGrouponAdapter extends BaseQuickAdapter<GrouponListEntity.ResultBean,BaseViewHolder> {
    public RecyclerGrouponAdapter() {
        super(R.layout.groupon_list_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, GrouponListEntity.ResultBean item) {
        // These start values are replaced by the first SKU price: any non-negative price beats -1
        // as a maximum, and any price below Integer.MAX_VALUE beats it as a minimum.
        double money_max=-1;
        double money_min=Integer.MAX_VALUE;
        boolean have_sku=false;

        List<GrouponListEntity.ResultBean.TBDetailsBean>  tb_Details=item.getTB_Details();
        if(TextUtil.isNotEmptyList(tb_Details)){
            for (GrouponListEntity.ResultBean.TBDetailsBean tb_details:tb_Details) {
                if(tb_details.getSkuID()==0){
                    // have_sku is overwritten on every detail, so the range is shown only when the
                    // last detail in the list has a nonzero SkuID.
                    have_sku=false;
                    // Equal prices mean there is no discount, so the old price is hidden.
                    if(tb_details.getPriceOld()==tb_details.getActivityPrice()){
                        helper.getView(R.id.money_coast).setVisibility(View.GONE);
                    }else {
                        helper.getView(R.id.money_coast).setVisibility(View.VISIBLE);
                        TextView cost = helper.getView(R.id.money_coast);
                        cost.setPaintFlags(cost.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                        helper.setText(R.id.money_coast,tb_details.getPriceOld()+" ");
                    }
                    helper.setText(R.id.money, "" + tb_details.getActivityPrice() + "");
                }else{
                    have_sku=true;
                    double money=tb_details.getActivityPrice();
                    if(money>money_max) money_max=money;
                    if(money<money_min) money_min=money;
                }
            }
            // For example, SKU prices 12.5, 9.9 and 15 give a money text running from 9.9 to 15,
            // each formatted by keepTwoDouble, and the old price is hidden.
            if(have_sku){
                helper.getView(R.id.money_coast).setVisibility(View.GONE);
                helper.setText(R.id.money,TextUtil.keepTwoDouble(money_min)+" - "+TextUtil.keepTwoDouble(money_max));
            }
        }else {
            helper.getView(R.id.money_coast).setVisibility(View.GONE);
            helper.setText(R.id.money, "");
        }

        helper.setText(R.id.title, TextUtil.isNotEmpty(item.getProductName()) ? item.getProductName() : "");
        List<GrouponListEntity.ResultBean.MainImgBean>  mainImg=item.getMainImg();
        ImageView imageView = helper.getView(R.id.icon);
        if (!TextUtil.isEmptyList(mainImg)){
            // The image comes from the last entry of the list.
            GlideUtils.loadRoundImage(mContext,""+mainImg.get(mainImg.size()-1).getImgserver(),imageView);
        }else {
            imageView.setImageResource(R.mipmap.no_img);
        }
        helper.setText(R.id.num_sales,""+item.getHaveSaledNum())
        .setText(R.id.num_all, "" + item.getSaleToNum())
        .setText(R.id.unit, " / " + item.getUnit());
    }

}
