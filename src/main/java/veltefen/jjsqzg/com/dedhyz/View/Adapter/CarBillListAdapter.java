/*
 * Binds each traffic-violation record to a row of labelled text fields: time, place, offence, file
 * number, points, fine and a handled flag. The caller supplies the row layout, and setNewData
 * passes the list straight to the superclass.
 */
package veltefen.jjsqzg.com.dedhyz.View.Adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import veltefen.jjsqzg.com.dedhyz.Field.CarBillItemEntity;
import veltefen.jjsqzg.com.dedhyz.R;

import java.util.List;

public class CarBillListAdapter extends BaseQuickAdapter<CarBillItemEntity.ResultBean.ListsBean, BaseViewHolder> {
    public CarBillListAdapter(int layoutResId, List data) {

        super(layoutResId, data);
    }


    @Override
    public void setNewData(@Nullable List<CarBillItemEntity.ResultBean.ListsBean> data) {
        super.setNewData(data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CarBillItemEntity.ResultBean.ListsBean item) {
        // The place joins city and area with no separator. A handled value of "0" shows 否 (no),
        // and any other value shows 是 (yes). A null handled value throws a NullPointerException.
        helper.setText(R.id.tv_bill_time, "违章时间：" + item.getDate())
                .setText(R.id.tv_bill_addr, "违章地点：" + item.getWzcity() + item.getArea())
                .setText(R.id.tv_bill_act, "违章行为：" + item.getAct())
                .setText(R.id.tv_bill_num, "文件编书：" + item.getArchiveno())
                .setText(R.id.tv_bill_fen, "扣分：" + item.getFen())
                .setText(R.id.tv_bill_money, "罚款：¥" + item.getMoney())
                .setText(R.id.tv_bill_is_deal, item.getHandled().equals("0") ? "否" : "是");
    }
}
