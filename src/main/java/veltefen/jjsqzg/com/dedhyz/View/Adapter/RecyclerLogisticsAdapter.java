/*
 * Row adapter for logistics tracking steps, built on BaseQuickAdapter with the logistics_item
 * layout and no initial data. convert colours the row at layout position 0 green with the red ball
 * drawable, and every other row grey with the option icon. It then writes the step text through
 * TextUtil.setTelUrl and sets the time.
 */
package veltefen.jjsqzg.com.dedhyz.View.Adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import veltefen.jjsqzg.com.dedhyz.Controller.Util.TextUtil;
import veltefen.jjsqzg.com.dedhyz.Field.LogisticsEntity;
import veltefen.jjsqzg.com.dedhyz.R;

public class RecyclerLogisticsAdapter extends BaseQuickAdapter<LogisticsEntity.Loginst.ShowapiResBodyBean.DataBean, BaseViewHolder> {

    public RecyclerLogisticsAdapter() {
        super(R.layout.logistics_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, LogisticsEntity.Loginst.ShowapiResBodyBean.DataBean item) {
        // Every row sets both its colours and its icon in one of the two branches, so a recycled
        // row never keeps another row's styling.
        if (helper.getLayoutPosition() == 0) {
            helper.setTextColor(R.id.content, mContext.getResources().getColor(R.color.green))
                    .setTextColor(R.id.time, mContext.getResources().getColor(R.color.green))
                    .setImageResource(R.id.ball, R.drawable.button_red);

        } else {
            helper.setTextColor(R.id.content, Color.GRAY)
                    .setTextColor(R.id.time, Color.GRAY)
                    .setImageResource(R.id.ball, R.mipmap.guilde_option);
        }
        // The step text goes through TextUtil.setTelUrl with the context and the view, rather than
        // a plain setText.
        TextUtil.setTelUrl(mContext, (TextView) helper.getView(R.id.content), item.getContext());
        // Time is written only when non-empty; otherwise the row's time text is cleared.
        if (TextUtil.isNotEmpty(item.getTime())) {
            helper.setText(R.id.time, item.getTime());
        } else {
            helper.setText(R.id.time, "");
        }
    }
}
