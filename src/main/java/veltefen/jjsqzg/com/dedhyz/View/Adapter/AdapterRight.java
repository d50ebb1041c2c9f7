/*
 * Binds product rows for a shop list: name, unit, minimum SKU price, a rounded icon from the first
 * main image, and an original price. The original price is struck through and shown only when it
 * differs from the sales value. The cart button's taps are registered with the adapter's
 * child-click listener rather than handled here.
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
import veltefen.jjsqzg.com.dedhyz.Field.ShopDetial;
import veltefen.jjsqzg.com.dedhyz.R;

public class AdapterRight extends BaseQuickAdapter<ShopDetial.ResultBean.TBCLASSBean.TBProductBean, BaseViewHolder> {
    public AdapterRight() {
        super(R.layout.store_good_list_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopDetial.ResultBean.TBCLASSBean.TBProductBean item) {

        if (item.getSales() != item.getCost()) {
            TextView cost = helper.getView(R.id.good_item_money_cost);
            // OR-ing the flag keeps the existing paint flags. The flag stays set on a recycled
            // row, but the other branch hides this view.
            cost.setPaintFlags(cost.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            helper.getView(R.id.good_item_money_cost).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.good_item_money_cost).setVisibility(View.GONE);
        }
        if (TextUtil.isNotEmpty(item.getProductName())) {
            helper.setText(R.id.good_item_name, item.getProductName());
        } else {
            helper.setText(R.id.good_item_name, "");
        }
        // The unit gets a " / " prefix, so a unit of "kg" reads " / kg". The cost value is turned
        // into text by appending an empty string.
        helper.setText(R.id.good_item_unit, " / " + item.getUnit()).setText(R.id.good_item_money_cost, item.getCost() + "")
                .addOnClickListener(R.id.good_item_cart);

        // Only the first image is used. With no images, the loader still gets the icon view, with
        // an empty string in place of a url.
        if (item.getMainImg() != null && item.getMainImg().size() > 0) {
            GlideUtils.loadRoundImage(mContext, item.getMainImg().get(0).getImgserver() + "", ((ImageView) helper.getView(R.id.good_item_icon)));
        } else {
            GlideUtils.loadRoundImage(mContext, "", ((ImageView) helper.getView(R.id.good_item_icon)));
        }
        // The minimum SKU price is shown with a trailing space.
        helper.setText(R.id.good_item_money, item.getSKUprice_Min() + " ");
    }

}
