/*
 * Binds a seconds-kill product into a home row: the name, market and sale prices with a ¥ prefix,
 * a struck-through market price, and the first main image.
 */
package veltefen.jjsqzg.com.dedhyz.View.Adapter;

import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import veltefen.jjsqzg.com.dedhyz.Controller.Util.GlideUtils;
import veltefen.jjsqzg.com.dedhyz.Field.SecondsKill;
import veltefen.jjsqzg.com.dedhyz.R;

public class RecyclerHomeSecondsAdapter  extends BaseQuickAdapter<SecondsKill.ResultBean,BaseViewHolder> {
    public RecyclerHomeSecondsAdapter() {
        super(R.layout.item_home_seconds_kill);
    }

    @Override
    protected void convert(BaseViewHolder helper, SecondsKill.ResultBean item) {
         // A null item leaves the row's views unchanged.
         if(item!=null){
             helper.setText(R.id.tv_seconds_name,item.getCM_ProductName());
             helper.setText(R.id.tv_seconds_market_price,"¥ "+item.getCM_HighestPrice());
             helper.setText(R.id.tv_seconds_sale_price,"¥ "+item.getCM_MinimumPrice());
             //中间线
             TextView tvMarketPrice = (TextView)helper.getView(R.id.tv_seconds_market_price);
             // The flag is added with OR, so the view keeps its other paint flags.
             tvMarketPrice.setPaintFlags(tvMarketPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
             // With no main images, no load is started and the image view keeps whatever it
             // already shows.
             if(item.getMainImg()!=null&&item.getMainImg().size()!=0){
                GlideUtils.loadImage(mContext,item.getMainImg().get(0).getImgserver(),(ImageView)helper.getView(R.id.iv_seconds_pic));
             }
         }
    }
}
