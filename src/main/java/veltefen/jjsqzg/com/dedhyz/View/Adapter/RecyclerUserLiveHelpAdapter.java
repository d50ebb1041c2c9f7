/*
 * Binds help request records to rows of recycler_item_user_live_help. Each row shows title,
 * content and bounty text, a status label chosen from the numeric state, and the creation time as
 * an elapsed span ending in 前.
 */
package veltefen.jjsqzg.com.dedhyz.View.Adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import veltefen.jjsqzg.com.dedhyz.Controller.Util.StringUtil;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.TimeUtils;
import veltefen.jjsqzg.com.dedhyz.Field.HelpTaskEntity;
import veltefen.jjsqzg.com.dedhyz.R;

import java.util.List;

/**
 * 用户求助中的 消息列表
 */
public class RecyclerUserLiveHelpAdapter extends BaseQuickAdapter<HelpTaskEntity.ResultBean, BaseViewHolder> {

    public RecyclerUserLiveHelpAdapter(List data) {
        super(R.layout.recycler_item_user_live_help,data);
    }



    @Override
    protected void convert(BaseViewHolder helper, HelpTaskEntity.ResultBean item) {
        // String concatenation turns a null field into the text "null ", so these views always
        // receive a non-null string.
        helper.setText(R.id.tv_item_title,item.getCM_Title()+" ")
            .setText(R.id.tv_item_content,item.getCM_Content()+" ")
            .setText(R.id.tv_item_reward,item.getCM_Bounty()+" ");
        // States 1 to 6 map to labels, and state 1 shows the offer count, so 3 offers become 3人报价;
        // any other value sets nothing, so a recycled row keeps its previous label.
        switch (item.getCM_State()){
            case 1:
                helper.setText(R.id.tv_item_state,item.getCM_OfferCount()+"人报价");
                break;
            case 2:
                helper.setText(R.id.tv_item_state,"进行中");
                break;
            case 3:
                helper.setText(R.id.tv_item_state,"待付款");
                break;
            case 4:
                helper.setText(R.id.tv_item_state,"已完成");
                break;
            case 5:
                helper.setText(R.id.tv_item_state,"已取消");
                break;
            case 6:
                helper.setText(R.id.tv_item_state,"申请取消中");
                break;
        }
        // The raw creation time is reformatted first, then passed with the argument 3 to get the
        // span up to now.
        String time_a = StringUtil.getTimeFormat(item.getCM_CreateTime());
        helper.setText(R.id.tv_item_time, TimeUtils.getFitTimeSpanByNow(time_a, 3) + "前");

    }
}
