/*
 * Binds complaint options to item_complaint rows, each showing a title and a check mark drawn from
 * the item's own checked flag.
 */
package veltefen.jjsqzg.com.dedhyz.View.Adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import veltefen.jjsqzg.com.dedhyz.Field.Complain.ComplainEntity;
import veltefen.jjsqzg.com.dedhyz.R;

import java.util.List;

public class ComlplainAdapter extends BaseQuickAdapter<ComplainEntity.DataBean, BaseViewHolder> {
    public ComlplainAdapter(List data) {
        // The row layout is fixed here, so callers pass only the data list.
        super(R.layout.item_complaint, data);
    }

    @Override
    public void setNewData(@Nullable List<ComplainEntity.DataBean> data) {
        super.setNewData(data);
    }


    @Override
    protected void convert(BaseViewHolder helper, ComplainEntity.DataBean item) {
        helper.setText(R.id.tv_complain_name, item.getTitle());
        // The check mark is only a background drawable taken from the item's flag. Toggling a row
        // means changing the flag and then refreshing the adapter.
        if (item.is_checked()) {
            helper.getView(R.id.cb_complain).setBackgroundResource(R.drawable.ssdk_oks_classic_check_checked);
        } else {
            helper.getView(R.id.cb_complain).setBackgroundResource(R.drawable.ssdk_oks_classic_check_default);
        }
    }
}
