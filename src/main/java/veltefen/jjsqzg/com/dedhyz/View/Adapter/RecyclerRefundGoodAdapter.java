/*
 * Binds one product line of a refund order: the name, the SKU text with HTML turned into plain
 * text, the price after "¥", the quantity after "x", and the first main image loaded rounded
 * through GlideUtils.
 */
package veltefen.jjsqzg.com.dedhyz.View.Adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import veltefen.jjsqzg.com.dedhyz.Controller.Util.GlideUtils;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.TextUtil;
import veltefen.jjsqzg.com.dedhyz.Field.OrderRefundListInfo;
import veltefen.jjsqzg.com.dedhyz.R;

class RecyclerRefundGoodAdapter extends BaseQuickAdapter<OrderRefundListInfo.ResultBean.TBDetailsBean, BaseViewHolder> {

    public RecyclerRefundGoodAdapter() {

        super(R.layout.order_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderRefundListInfo.ResultBean.TBDetailsBean item) {

        // Empty values are written as "" so a recycled row does not keep the last product's text.
        if (TextUtil.isNotEmpty(item.getProductName())) {

            helper.setText(R.id.order_name, item.getProductName());
        } else {

            helper.setText(R.id.order_name, "");
        }

        if (TextUtil.isNotEmpty(item.getSkuUserName())) {

            helper.setText(R.id.order_describ, TextUtil.htmlToText(item.getSkuUserName()));
        } else {

            helper.setText(R.id.order_describ, "");
        }

        // The price and number are joined as they are, so a null price shows as "¥null".
        helper.setText(R.id.order_price, "¥" + item.getPcice())
                .setText(R.id.order_num, "x" + item.getNumber());

        final ImageView icon = helper.getView(R.id.order_icon);

        if (!TextUtil.isEmptyList(item.getMainImg())) {

            // Only the first image in the list is used.
            GlideUtils.loadRoundImage(mContext, "" + item.getMainImg().get(0).getImgserver(), icon);

        } else {

            // With no images the loader is still called with an empty URL, so the icon is always
            // loaded again.
            GlideUtils.loadRoundImage(mContext, "", icon);
        }

    }
}
