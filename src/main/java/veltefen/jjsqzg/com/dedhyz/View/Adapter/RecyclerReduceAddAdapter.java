/*
 * Shows a list of reduction rows, each with an icon, a name and an amount taken from a
 * ReduceEntity that the caller builds.
 */
package veltefen.jjsqzg.com.dedhyz.View.Adapter;

import android.support.annotation.IdRes;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import veltefen.jjsqzg.com.dedhyz.Controller.Util.TextUtil;
import veltefen.jjsqzg.com.dedhyz.R;

public class RecyclerReduceAddAdapter extends BaseQuickAdapter<RecyclerReduceAddAdapter.ReduceEntity, BaseViewHolder> {

    public RecyclerReduceAddAdapter() {

        super(R.layout.reduce_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReduceEntity item) {

        // An empty name or amount leaves its text view untouched, so a recycled row can keep the
        // text it showed before.
        if (TextUtil.isNotEmpty(item.getReduceName())) {

            helper.setText(R.id.reduce_text, item.getReduceName());
        }

        if (TextUtil.isNotEmpty(item.getReduceMoney())) {

            helper.setText(R.id.reduce_money, item.getReduceMoney());
        }


        // resid is given to setImageResource as the drawable for the row's icon.
        helper.setImageResource(R.id.reduce_icon, item.getResid());
    }

    /**
     * Holds one row's values, set only through the constructor and exposed read-only.
     */
    public static class ReduceEntity {

        @IdRes
        int resid;
        String reduceName;
        String reduceMoney;

        public ReduceEntity(int resid, String reduceName, String reduceMoney) {
            super();
            this.resid = resid;
            this.reduceName = reduceName;
            this.reduceMoney = reduceMoney;
        }

        public int getResid() {
            return resid;
        }

        public String getReduceName() {
            return reduceName;
        }

        public String getReduceMoney() {
            return reduceMoney;
        }


    }
}
