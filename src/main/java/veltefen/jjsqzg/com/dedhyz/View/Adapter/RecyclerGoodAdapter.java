/*
 * Binds one nearby shop into a store list row: distance text, star rating, logo, name, and badges
 * for activities and two status flags. convert first builds the distance label and then fills the
 * fixed fields. It then parses the pipe-separated activity codes into three flags that decide
 * which promotion badges appear. Each badge is explicitly set shown or gone on every bind, so a
 * recycled row never keeps a badge from the shop it showed before.
 */
package veltefen.jjsqzg.com.dedhyz.View.Adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import veltefen.jjsqzg.com.dedhyz.Controller.Conf.Constants;
import veltefen.jjsqzg.com.dedhyz.Controller.UiView.StarBar;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.GlideUtils;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.Logger;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.StringUtil;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.TextUtil;
import veltefen.jjsqzg.com.dedhyz.Field.NearbyShop;
import veltefen.jjsqzg.com.dedhyz.R;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RecyclerGoodAdapter extends BaseQuickAdapter<NearbyShop.ResultBean,BaseViewHolder> {
    public RecyclerGoodAdapter() {
        super(R.layout.store_list_item);
    }

    @Override
    protected void convert(BaseViewHolder helper,NearbyShop.ResultBean nearbyShop) {
        // This label is kept as the distance text when Constants.location is null.
        String src = "千里之外";
        if(Constants.location!=null) {
            double d = 1000 * nearbyShop.getCM_Distance();
            // CM_Distance is scaled by 1000 to get meters. For example, 2.34 returns to 2.34 after
            // the divide and rounds half up to 2.3 with the 千米 suffix. A value of 0.456 becomes
            // 456.0 and is truncated to 456 with the 米 suffix.
            if (nearbyShop.getCM_Distance() >= 1) {
                d /= 1000;
                float length = new BigDecimal(d).setScale(1, BigDecimal.ROUND_HALF_UP).floatValue();
                src = length + "千米";
            } else {
                int length = (int) d;
                src = length + "米";
            }
        }

        String mark=nearbyShop.getShopstore()+"";
        if (TextUtil.isEmpty(mark )) {mark="0.0";}
        StarBar starBar = helper.getView(R.id.store_item_star);starBar.setTouchAble(false);starBar.setStarMark(Float.valueOf(mark));
        String icon = nearbyShop.getLogo() + "";
        ImageView imageView = helper.getView(R.id.store_item_icon);GlideUtils.loadRoundImage(mContext, icon, 10, imageView);
        helper.setText(R.id.store_item_title, TextUtil.isNotEmpty(nearbyShop.getShopName()) ? nearbyShop.getShopName()+"" : "");

        helper.setText(R.id.store_item_address, "距离")
                .setText(R.id.store_item_score, mark)
                .setText(R.id.store_item_length, src);


        boolean ishave_manjian=false;
        boolean ishave_zhekou=false;
        boolean ishave_youhui=false;
        String tb_activiity = nearbyShop.getTB_ACTIVIITY();

        if (!StringUtil.isEmptyandnull(tb_activiity)) {
            List<String> tb_activiityList = new ArrayList<>();
            try {
                // split takes a regex, so the pipe is escaped; "1|3" yields the codes "1" and "3".
                String[] stringArr = tb_activiity.split("\\|");
                tb_activiityList = Arrays.asList(stringArr);
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (!TextUtil.isEmptyList(tb_activiityList)) {
                for (String tb_activiitys:tb_activiityList) {
                    Logger.i("reduce",tb_activiitys);
                    // Code 1 sets the full-cut badge, 2 the discount badge and 3 the coupon badge;
                    // any other code is ignored.
                    switch (tb_activiitys){
                        case "1":
                            ishave_manjian=true;
                            break;
                        case "2":
                            ishave_zhekou=true;
                            break;
                        case "3":ishave_youhui=true;
                            break;
                    }
                }
            }
        }
        /**
         * 将对应的活动显示或者隐藏
         */
        if(ishave_manjian){
            helper.setVisible(R.id.store_item_fullcut,true);
        }else {
            // setGone with false hides the view as GONE, so it takes no space in the row.
            helper.setGone(R.id.store_item_fullcut, false);
        }
        if(ishave_zhekou){
            helper.setVisible(R.id.store_item_discount,true);
        }else{
            helper.setGone(R.id.store_item_discount,false);
        }if(ishave_youhui){
            helper.setVisible(R.id.store_item_coupon, true);
        }else {
            helper.setGone(R.id.store_item_coupon,false);
        }
        // Only the value 2 shows these badges; any other Ispass or Ispay value hides them.
        if (nearbyShop.getIspass() == 2) {
            helper.setVisible(R.id.store_item_ren, true);
        } else {
            helper.setGone(R.id.store_item_ren, false);
        }
        if (2 ==nearbyShop.getIspay()) {
            helper.setVisible(R.id.store_item_bao, true);
        } else {
            helper.setGone(R.id.store_item_bao, false);
        }
    }
}
