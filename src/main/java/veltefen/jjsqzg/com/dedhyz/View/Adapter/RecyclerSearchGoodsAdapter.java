/*
 * Binds one search result per row: the product name, the minimum SKU price, the brand, the first
 * picture rounded, and four activity badges. The badges come from a JSON string on the item that
 * is parsed on each bind. All badges are hidden first, and each one is shown only when its flag is
 * 1.
 */
package veltefen.jjsqzg.com.dedhyz.View.Adapter;

import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.socks.library.KLog;

import veltefen.jjsqzg.com.dedhyz.Controller.Util.ImagUtil;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.TextUtil;
import veltefen.jjsqzg.com.dedhyz.Field.SearchDataEntity;
import veltefen.jjsqzg.com.dedhyz.R;

import java.util.List;

public class RecyclerSearchGoodsAdapter extends BaseQuickAdapter<SearchDataEntity.ResponseBean.DocsBean, BaseViewHolder> {
    /**
     * The list given here becomes the adapter's backing data.
     */
    public RecyclerSearchGoodsAdapter(List<SearchDataEntity.ResponseBean.DocsBean> data) {
        super(R.layout.store_search_goods, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchDataEntity.ResponseBean.DocsBean item) {
        // Name and brand write "" when empty so recycled rows lose the previous result's text.
        if(TextUtil.isNotEmpty(item.getProductname())) {
            helper.setText(R.id.tv_search_goods, item.getProductname());
        } else {
            helper.setText(R.id.tv_search_goods, "");
        }
        // The lowest SKU price is shown after "¥" with a trailing space; a null value prints as
        // "null".
        helper.setText(R.id.tv_search_good_price, "¥" + item.getSkuprice_min() + " ");
        if (TextUtil.isNotEmpty(item.getBrandname())) {
            helper.setText(R.id.tv_search_good_other, item.getBrandname());
        } else {
            helper.setText(R.id.tv_search_good_other, "");
        }
        // productpics may hold several URLs joined by commas; only the first is loaded, so
        // "p1.jpg,p2.jpg" loads "p1.jpg". It is read outside the try below, so it must not be
        // null.
        if(item.getProductpics().contains(",")){
            String[] x=item.getProductpics().split(",");
            // The last argument, 5, is the rounding value passed to ImagUtil.setRound.
            ImagUtil.setRound(mContext, x[0], helper.getView(R.id.imageView2), 5);
            KLog.e(x[0]);
        }else{
            ImagUtil.setRound(mContext, item.getProductpics(), helper.getView(R.id.imageView2), 5);
            KLog.e(item.getProductpics());
        }
        // Jsonactivityinfo is a JSON string. Any failure while parsing or binding it is caught and
        // printed, so the rest of the row still binds. A null result leaves the badges hidden.
        helper.getView(R.id.iv_search_discount).setVisibility(View.GONE);
        helper.getView(R.id.iv_search_fullcut).setVisibility(View.GONE);
        helper.getView(R.id.iv_search_coupons).setVisibility(View.GONE);
        helper.getView(R.id.iv_search_group).setVisibility(View.GONE);
        try {
            String infos=item.getJsonactivityinfo();
            KLog.e(infos);
            SearchDataEntity.GoodsActivityInfo acinfo= JSONObject.parseObject(infos,SearchDataEntity.GoodsActivityInfo.class);
            if(acinfo!=null){
                // Only a flag equal to 1 shows a badge; any other value, such as 0 or 2, hides it.
                // The else branches repeat the reset above, so the outcome does not depend on the
                // order the flags are checked.
                if(acinfo.getDiscount()==1){                 //打折
                    helper.getView(R.id.iv_search_discount).setVisibility(View.VISIBLE);
                }else {
                    helper.getView(R.id.iv_search_discount).setVisibility(View.GONE);
                }
                if(acinfo.getFullcut()==1){   //满减
                    helper.getView(R.id.iv_search_fullcut).setVisibility(View.VISIBLE);
                }else {
                    helper.getView(R.id.iv_search_fullcut).setVisibility(View.GONE);
                }
                if(acinfo.getCoupons()==1){    //优惠券
                    helper.getView(R.id.iv_search_coupons).setVisibility(View.VISIBLE);
                }else {
                    helper.getView(R.id.iv_search_coupons).setVisibility(View.GONE);
                }
                if(acinfo.getGroup()==1){      //拼团
                    helper.getView(R.id.iv_search_group).setVisibility(View.VISIBLE);
                }else {
                    helper.getView(R.id.iv_search_group).setVisibility(View.GONE);
                }
            }
        }catch(Exception e){
            e.printStackTrace();
        }
    }

}
