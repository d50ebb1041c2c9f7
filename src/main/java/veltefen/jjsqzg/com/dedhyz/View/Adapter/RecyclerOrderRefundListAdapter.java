/*
 * Binds one refund request: shop name, three click targets, a status label from CM_State and
 * CM_Type, and a nested list of refunded goods. The nested list gets a new adapter on every bind.
 */
package veltefen.jjsqzg.com.dedhyz.View.Adapter;

import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import veltefen.jjsqzg.com.dedhyz.Controller.Util.TextUtil;
import veltefen.jjsqzg.com.dedhyz.Controller.Wiget.LayoutManager.WrapLinearLayoutManager;
import veltefen.jjsqzg.com.dedhyz.Field.OrderRefundListInfo;
import veltefen.jjsqzg.com.dedhyz.R;

public class RecyclerOrderRefundListAdapter extends BaseQuickAdapter<OrderRefundListInfo.ResultBean, BaseViewHolder> {

	public RecyclerOrderRefundListAdapter() {
		super(R.layout.refund_list_item);
	}

	@Override
	protected void convert(BaseViewHolder helper, OrderRefundListInfo.ResultBean item) {
		// The shop name is written only when non-empty. Otherwise the view keeps whatever text it
		// already had.
		if(TextUtil.isNotEmpty(item.getShopName())) helper.setText(R.id.refund_storeName,item.getShopName());
		helper.addOnClickListener(R.id.good_list_info).addOnClickListener(R.id.refund_info).addOnClickListener(R.id.refund_store);
		String state = "";
		switch (item.getCM_State()){
			case 0:state = "等待商家处理";break;
			case 1:state = "商家拒绝";break;
			// State 2 splits by refund type: type 1 gets one label and type 2 another. Any other
			// type leaves the label empty.
			case 2:
					if(item.getCM_Type()==1){
						state = "等待退款";
					}else if(item.getCM_Type()==2){
						state = "填写运单";
					}
					break;
			case 3:state = "退货中";break;
			case 4:state = "申请取消";break;
			case 6:state = "退款成功";break;
		}
		// CM_State 5, and any value outside the listed cases, shows an empty status.
		helper.setText(R.id.refund_state,state);
		RecyclerView mGoodList = helper.getView(R.id.good_list);
		mGoodList.setLayoutManager(new WrapLinearLayoutManager(mContext));
		RecyclerRefundGoodAdapter adapter = new RecyclerRefundGoodAdapter();
		adapter.setNewData(item.getTB_Details());
		mGoodList.setAdapter(adapter);
	}
}
