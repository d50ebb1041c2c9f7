package veltefen.jjsqzg.com.dedhyz.View.Adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import veltefen.jjsqzg.com.dedhyz.Field.OpticalFiber;
import veltefen.jjsqzg.com.dedhyz.R;

public class RecyclerPhoneRechargeAdapter extends BaseQuickAdapter<OpticalFiber.Optical.AdminItemResponseBean.ItemsBean.ItemBean, BaseViewHolder> {

	public RecyclerPhoneRechargeAdapter() {
		super(R.layout.recycler_mobilerechaege_grid_list);
	}

	@Override
	protected void convert(BaseViewHolder helper, OpticalFiber.Optical.AdminItemResponseBean.ItemsBean.ItemBean item) {
		String name = item.getItemName();
		try{
			// Keeps the text after the two-character marker. Without the marker, the name is kept
			// whole. A null name throws, is caught, and
			// stays null.
			int index = name.indexOf("直充");
			if (index >= 0) {
				name = name.substring(index+2);
			}
		}catch (Exception e){
			e.printStackTrace();
		}
		helper.setText(R.id.mobile_recharege_grid_price,name)
				.setText(R.id.mobile_recharege_grid_price_real,"售价:"+(item.getInPrice()));
	}


}
