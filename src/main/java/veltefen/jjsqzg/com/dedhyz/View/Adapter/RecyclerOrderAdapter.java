/*
 * Fills each row of an order list: a type badge, shop name, total amount, a nested list of the
 * order's goods, and a set of action buttons and a status label chosen from the order's state.
 * convert sets the badge and simple fields first, then hands off to setButton. Each visible button
 * is registered with addOnClickListener, so taps reach the host through the adapter's child-click
 * callback rather than being handled here. Visibility is decided in layers: the state switch
 * first, then the after-sales override of the label, then a type-3 pass that hides more buttons.
 */
package veltefen.jjsqzg.com.dedhyz.View.Adapter;

import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import veltefen.jjsqzg.com.dedhyz.Controller.Util.TextUtil;
import veltefen.jjsqzg.com.dedhyz.Controller.Wiget.LayoutManager.WrapLinearLayoutManager;
import veltefen.jjsqzg.com.dedhyz.Field.OrderInfo;
import veltefen.jjsqzg.com.dedhyz.R;

public class RecyclerOrderAdapter extends BaseQuickAdapter<OrderInfo.ResultBean, BaseViewHolder> {

	public RecyclerOrderAdapter() {
		super(R.layout.order_all_item);
	}
	@Override
	protected void convert(BaseViewHolder helper, OrderInfo.ResultBean item) {
		// The order type drives both the badge here and the final hiding pass in setButton. Types
		// 4 and 5 get their own label but reuse the offline colour and drawable.
		int type = item.getCM_OrderType();
		switch (type){
			case 1:helper.setText(R.id.order_type,"线上订单").setTextColor(R.id.order_type,mContext.getResources().getColor(R.color.order_type_online))
							.setBackgroundRes(R.id.order_type,R.drawable.order_type_online);break;
			case 2:helper.setText(R.id.order_type,"团购订单").setTextColor(R.id.order_type,mContext.getResources().getColor(R.color.order_type_group))
					.setBackgroundRes(R.id.order_type,R.drawable.order_type_group);break;
			case 3:helper.setText(R.id.order_type,"线下订单").setTextColor(R.id.order_type,mContext.getResources().getColor(R.color.order_type_offline))
					.setBackgroundRes(R.id.order_type,R.drawable.order_type_offline);break;
			case 4:helper.setText(R.id.order_type,"邻里帮订单").setTextColor(R.id.order_type,mContext.getResources().getColor(R.color.order_type_offline))
					.setBackgroundRes(R.id.order_type,R.drawable.order_type_offline);break;
			case 5:helper.setText(R.id.order_type,"限时秒杀").setTextColor(R.id.order_type,mContext.getResources().getColor(R.color.order_type_offline))
					.setBackgroundRes(R.id.order_type,R.drawable.order_type_offline);break;
		}
		// Runs before the remaining fields are set, but it only touches the buttons and the status
		// label, so the order of these steps does not change the result.
		setButton(helper,item,type);
		helper.setText(R.id.order_storeName,TextUtil.isNotEmpty(item.getShopName())?item.getShopName():"");
		// The amount is formatted through keepTwoDouble and prefixed with a yuan sign.
		// good_list_info is registered so that a tap on the goods area reaches the host as a child
		// click.
		helper.setText(R.id.order_amount,"¥"+TextUtil.keepTwoDouble(item.getAmount())).addOnClickListener(R.id.good_list_info);
		// Every bind gives the nested list a new layout manager and a new RecyclerOrderGoodAdapter
		// loaded with this order's TB_List. The nested list therefore always shows the current
		// item's goods, even in a recycled row.
		RecyclerView mGoodList = (RecyclerView)helper.getView(R.id.good_list);
		mGoodList.setLayoutManager(new WrapLinearLayoutManager(mContext));
		RecyclerOrderGoodAdapter adapter = new RecyclerOrderGoodAdapter();
		adapter.setNewData(item.getTB_List());
		mGoodList.setAdapter(adapter);

		// Both branches set the help views explicitly, because a recycled row may still show them
		// from an earlier type-4 order.
		if(item.getCM_OrderType() == 4){
			helper.setVisible(R.id.tv_good_help_title,true);
			helper.setVisible(R.id.tv_good_help_content,true);
		}else{
			helper.setVisible(R.id.tv_good_help_title,false);
			helper.setVisible(R.id.tv_good_help_content,false);
		}
	}
	/**
	 * Picks the status label and the visible buttons from getStates(). setGone(id, true) shows a
	 * view and setGone(id, false) removes it from layout. In states 10, 15, 20 and 25,
	 * CM_OrderServiceState == 0 shows order_after; any other value shows order_after_info instead.
	 */
	private void setButton(BaseViewHolder helper,OrderInfo.ResultBean item,int type){
		String state = "";
		switch (item.getStates()){
			case 1:state = "等待买家付款";helper.setGone(R.id.order_connect,true).addOnClickListener(R.id.order_connect)
						.setGone(R.id.order_cancel,true).addOnClickListener(R.id.order_cancel)
						.setGone(R.id.order_pay,true).addOnClickListener(R.id.order_pay)
						.setGone(R.id.order_delete,false).setGone(R.id.order_find,false)
						.setGone(R.id.order_after,false).setGone(R.id.order_after_info,false)
						.setGone(R.id.order_notify,false).setGone(R.id.order_sure,false)
						.setGone(R.id.order_comment,false);break;
			case 10:state = "等待卖家发货";
					if(item.getCM_OrderServiceState()==0){
						helper.setGone(R.id.order_after,true);
						helper.setGone(R.id.order_after_info,false);
						helper.addOnClickListener(R.id.order_after);
					}else{
						helper.setGone(R.id.order_after,false);
						helper.setGone(R.id.order_after_info,true);
						helper.addOnClickListener(R.id.order_after_info);
					}
					helper.setGone(R.id.order_connect,true).addOnClickListener(R.id.order_connect)
						.setGone(R.id.order_notify,true).addOnClickListener(R.id.order_notify)
						.setGone(R.id.order_cancel,false).setGone(R.id.order_pay,false)
						.setGone(R.id.order_find,false).setGone(R.id.order_sure,false)
						.setGone(R.id.order_comment,false).setGone(R.id.order_delete,false);break;
			case 15:state = "卖家已发货";helper.setGone(R.id.order_find,true);
					helper.addOnClickListener(R.id.order_find);
					if(item.getCM_OrderServiceState()==0){
						helper.setGone(R.id.order_after,true)
								.setGone(R.id.order_after_info,false)
								.addOnClickListener(R.id.order_after);
					}else{
						helper.setGone(R.id.order_after,false)
								.setGone(R.id.order_after_info,true)
								.addOnClickListener(R.id.order_after_info);
					}
					helper.setGone(R.id.order_sure,true).addOnClickListener(R.id.order_sure)
							.setGone(R.id.order_connect,true).addOnClickListener(R.id.order_connect)
							.setGone(R.id.order_notify,false).setGone(R.id.order_cancel,false)
							.setGone(R.id.order_pay,false).setGone(R.id.order_comment,false)
							.setGone(R.id.order_delete,false);break;
			// States 20 and 25 share one branch and get the same label and the same buttons.
			case 20:
			case 25:
				state = "交易成功";
				helper.setGone(R.id.order_delete,true).addOnClickListener(R.id.order_delete)
						.setGone(R.id.order_find,true).addOnClickListener(R.id.order_find);
				if(item.getCM_OrderServiceState()==0){
					helper.setGone(R.id.order_after,true)
							.setGone(R.id.order_after_info,false)
							.addOnClickListener(R.id.order_after);
				}else{
					helper.setGone(R.id.order_after,false)
							.setGone(R.id.order_after_info,true)
							.addOnClickListener(R.id.order_after_info);
				}
				// The comment button appears only while CM_IsEvaluate is 0.
				if(item.getCM_IsEvaluate()==0){
					helper.setGone(R.id.order_comment,true).addOnClickListener(R.id.order_comment);
				}else{
					helper.setGone(R.id.order_comment,false);
				}
				// This runs after the lines above and overrides them. For type 4, find and after
				// are hidden again, but after_info keeps its earlier setting. Example: state 20,
				// type 4, service state 0 shows after, then hides it here, and after_info was
				// already hidden, so neither after-sales button shows.
				if(item.getCM_OrderType() == 4){
					helper.setGone(R.id.order_cancel,false)
							.setGone(R.id.order_notify,false)
							.setGone(R.id.order_find,false)
							.setGone(R.id.order_after,false)
							.setGone(R.id.order_pay,false)
							.setGone(R.id.order_connect,false)
							.setGone(R.id.order_sure,false);
				}else{
					helper.setGone(R.id.order_cancel,false)
							.setGone(R.id.order_notify,false)
							.setGone(R.id.order_pay,false)
							.setGone(R.id.order_connect,false)
							.setGone(R.id.order_sure,false);
				}

				break;
			case 40:state = "交易取消";
					helper.setGone(R.id.order_delete,true).addOnClickListener(R.id.order_delete)
							.setGone(R.id.order_pay,false).setGone(R.id.order_cancel,false)
							.setGone(R.id.order_after,false).setGone(R.id.order_after_info,false)
							.setGone(R.id.order_pay,false).setGone(R.id.order_comment,false)
							.setGone(R.id.order_find,false).setGone(R.id.order_sure,false)
							.setGone(R.id.order_notify,false).setGone(R.id.order_connect,false);
					break;
			case 45:state = "售后已退款";helper.setGone(R.id.order_delete,true).addOnClickListener(R.id.order_delete)
							.setGone(R.id.order_after_info,true).addOnClickListener(R.id.order_after_info)
							.setGone(R.id.order_pay,false).setGone(R.id.order_cancel,false)
							.setGone(R.id.order_after,false).setGone(R.id.order_pay,false)
							.setGone(R.id.order_comment,false).setGone(R.id.order_find,false)
							.setGone(R.id.order_sure,false).setGone(R.id.order_notify,false)
							.setGone(R.id.order_connect,false);
					break;
		}
		// Placed after the switch so that service state 1 replaces whatever label the state chose.
		// Example: state 15 with service state 1 shows the after-sales label while keeping state
		// 15's buttons.
		if(item.getCM_OrderServiceState()==1)state = "申请售后中";
		helper.setText(R.id.order_state,state);
		// Type 3 hides find, after, after_info, pay, notify and sure whatever the state set.
		// Connect, cancel, delete and comment keep the state's choice.
		if(type==3){
			helper.setGone(R.id.order_find,false).setGone(R.id.order_after,false)
					.setGone(R.id.order_after_info,false).setGone(R.id.order_pay,false)
					.setGone(R.id.order_notify,false).setGone(R.id.order_sure,false);
		}
	}
}
