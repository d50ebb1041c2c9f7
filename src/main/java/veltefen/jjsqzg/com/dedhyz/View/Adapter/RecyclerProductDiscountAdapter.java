package veltefen.jjsqzg.com.dedhyz.View.Adapter;

import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import veltefen.jjsqzg.com.dedhyz.Controller.Util.GlideUtils;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.TextUtil;
import veltefen.jjsqzg.com.dedhyz.Field.DiscountProduct;
import veltefen.jjsqzg.com.dedhyz.R;

/**
 * Binds one discounted product card: name, unit, cost, minimum SKU price, a cart click target and
 * a rounded thumbnail from the first main image. The cost line is struck through and shown only
 * when sales differs from cost.
 */
public class RecyclerProductDiscountAdapter extends BaseQuickAdapter<DiscountProduct.ResultBean, BaseViewHolder>{

	public RecyclerProductDiscountAdapter() {
		super(R.layout.store_good_list_item);
	}

	@Override
	protected void convert(BaseViewHolder helper, DiscountProduct.ResultBean item) {
		if(item.getSales() !=(item.getCost())){
			TextView view = helper.getView(R.id.good_item_money_cost);
			// OR-ing STRIKE_THRU_TEXT_FLAG into the current paint flags adds the strike-through
			// without dropping existing flags. The flag is never cleared, but the view is hidden
			// in the other branch.
			view.getPaint().setFlags(view.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
			helper.getView(R.id.good_item_money_cost).setVisibility(View.VISIBLE);
		}else{
			helper.getView(R.id.good_item_money_cost).setVisibility(View.GONE);
		}
		if(TextUtil.isNotEmpty(item.getProductName())) helper.setText(R.id.good_item_name,item.getProductName());
		else helper.setText(R.id.good_item_name,"");
		// The cost text is set on every bind, even when the view is hidden. good_item_cart is
		// registered so cart taps reach the host as a child click.
		helper.setText(R.id.good_item_unit," / "+item.getUnit()).setText(R.id.good_item_money_cost,""+item.getCost()).addOnClickListener(R.id.good_item_cart);
		if(!TextUtil.isEmptyList(item.getMainImg())){
			GlideUtils.loadRoundImage(mContext,""+item.getMainImg().get(0).getImgserver(), (ImageView) helper.getView(R.id.good_item_icon));
		}else{
			GlideUtils.loadRoundImage(mContext,"", (ImageView) helper.getView(R.id.good_item_icon));
		}
		// The main price shown is getSKUprice_Min, with a trailing space, and no currency sign is
		// added here.
		helper.setText(R.id.good_item_money,item.getSKUprice_Min()+" ");
	}
}
