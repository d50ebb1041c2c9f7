/*
 * Binds income rows. The amount gets a "+ " prefix, the creation time is shown as stored with its
 * T separator turned into a space, and the source nickname is prefixed with "来自：".
 */
package veltefen.jjsqzg.com.dedhyz.View.Adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import veltefen.jjsqzg.com.dedhyz.Controller.Util.TextUtil;
import veltefen.jjsqzg.com.dedhyz.Field.ShareIncome;
import veltefen.jjsqzg.com.dedhyz.R;

public class RecyclerDividendAdapter extends BaseQuickAdapter<ShareIncome.ResultBean,BaseViewHolder>{

    public RecyclerDividendAdapter(){
        super(R.layout.recycler_item_dividend);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShareIncome.ResultBean item) {
        helper.setText(R.id.tv_dividend_item_money,"+ "+item.getCM_Money());
        if(TextUtil.isNotEmpty(item.getCM_CreateTime())) {
            // For example, "dateTtime" becomes "date time". Every T in the string is replaced.
            String t = item.getCM_CreateTime().replaceAll("T", " ");
            helper.setText(R.id.tv_dividend_item_time, t);
        }
        String name=item.getNickName();
        if(TextUtil.isNotEmpty(name)){
            helper.setText(R.id.tv_dividend_item_way,"来自："+name);
        }
    }

}
