/*
 * Binds one goods line inside an order: product name, SKU text, price, quantity and a rounded
 * thumbnail. The image comes from the first entry of getMainImg when that list is non-empty.
 * Otherwise GlideUtils is still called, with an empty address.
 */
package veltefen.jjsqzg.com.dedhyz.View.Adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import veltefen.jjsqzg.com.dedhyz.Controller.Util.GlideUtils;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.TextUtil;
import veltefen.jjsqzg.com.dedhyz.Field.OrderInfo;
import veltefen.jjsqzg.com.dedhyz.R;

public class RecyclerOrderGoodAdapter extends BaseQuickAdapter<OrderInfo.ResultBean.TBListBean, BaseViewHolder> {

	public RecyclerOrderGoodAdapter() {
		super(R.layout.order_item);
	}



	@Override
	protected void convert(BaseViewHolder helper, OrderInfo.ResultBean.TBListBean item) {
		// Name and description are shown when non-empty, otherwise cleared.
		helper.setText(R.id.order_name,TextUtil.isNotEmpty(item.getProductName()) ? item.getProductName() : "");
		helper.setText(R.id.order_describ,TextUtil.isNotEmpty(item.getSkuUserName()) ? item.getSkuUserName() : "");
		// The price is shown as returned, behind a yuan sign, with no two-decimal formatting. The
		// quantity gets an x prefix.
		helper.setText(R.id.order_price,"¥"+item.getPcice()).setText(R.id.order_num,"x"+item.getNumber());
		if(!TextUtil.isEmptyList(item.getMainImg())){
			GlideUtils.loadRoundImage(mContext,""+item.getMainImg().get(0).getImgserver(), (ImageView) helper.getView(R.id.order_icon));
		}else{
			GlideUtils.loadRoundImage(mContext,"", (ImageView) helper.getView(R.id.order_icon));
		}

	}
}
