/*
 * Binds wallet bill rows. CM_CreateTime is split into a date and an hour:minute part, and the
 * amount is shown after ¥. CM_Type 1 to 4 selects the description, the one-character icon and its
 * colored circle background.
 */
package veltefen.jjsqzg.com.dedhyz.View.Adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import veltefen.jjsqzg.com.dedhyz.Controller.Util.StringUtil;
import veltefen.jjsqzg.com.dedhyz.Field.WalletBillEntity;
import veltefen.jjsqzg.com.dedhyz.R;

import java.util.List;

/*
 * 钱包账单
 */

public class WalletBillAdapter extends BaseQuickAdapter<WalletBillEntity.ResultBean, BaseViewHolder> {


    public WalletBillAdapter(int layout, List data) {
        super(layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WalletBillEntity.ResultBean item) {
        String time = item.getCM_CreateTime();
        // Requires CM_CreateTime to have at least 16 characters, with the date in characters 0–9
        // and HH:mm in 11–15; a yyyy-MM-dd HH:mm:ss string splits into its date and its hour and
        // minute.
        String time1 = time.substring(0, 10);
        String time2 = time.substring(11, 16);
        helper.setText(R.id.tv_wallet_bill_time1, time1).
                setText(R.id.tv_wallet_bill_time2, time2).
                setText(R.id.tv_wallet_bill_money, "¥" + item.getCM_Money());
        // Any type other than 1–4 sets neither the description nor the icon, so the row keeps what
        // a recycled holder showed before.
        if (item.getCM_Type() == 1) {
            ((TextView) helper.getView(R.id.tv_wallet_bill_pic)).setText("充");
            helper.setText(R.id.tv_wallet_bill_info, "钱包充值");
            ((TextView) helper.getView(R.id.tv_wallet_bill_pic)).setBackgroundResource(R.drawable.circle_blue_bg);
        } else if (item.getCM_Type() == 2) {
            ((TextView) helper.getView(R.id.tv_wallet_bill_pic)).setText("花");
            // For type 2 the merchant name follows the prefix only when it is not empty or null.
            helper.setText(R.id.tv_wallet_bill_info, StringUtil.isEmptyandnull(item.getCM_MchName()) ? "示例商家" : "示例商家:" + item.getCM_MchName());
            ((TextView) helper.getView(R.id.tv_wallet_bill_pic)).setBackgroundResource(R.drawable.circle_red_bg);
        } else if (item.getCM_Type() == 3) {
            ((TextView) helper.getView(R.id.tv_wallet_bill_pic)).setText("退");
            helper.setText(R.id.tv_wallet_bill_info, "钱包退款");
            ((TextView) helper.getView(R.id.tv_wallet_bill_pic)).setBackgroundResource(R.drawable.circle_orange_bg);
        } else if (item.getCM_Type() == 4) {
            helper.setText(R.id.tv_wallet_bill_info, "邀请注册红包");
            ((TextView) helper.getView(R.id.tv_wallet_bill_pic)).setText("红");
            ((TextView) helper.getView(R.id.tv_wallet_bill_pic)).setBackgroundResource(R.drawable.circle_orange_bg);
        }
    }
}
