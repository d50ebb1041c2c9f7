package veltefen.jjsqzg.com.dedhyz.View.Adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import veltefen.jjsqzg.com.dedhyz.Field.Hydroelectric;
import veltefen.jjsqzg.com.dedhyz.R;

/**
 * 功能：水电费开通界面物业公司维修服务类
 */

public class RecyclerCompaneyPickAdapter extends
        BaseQuickAdapter<Hydroelectric.WECCompany.AdminItemResponseBean.ItemsBean.ItemBean,BaseViewHolder>{

    public RecyclerCompaneyPickAdapter(){
        super(R.layout.pop_repair_item_view);
    }

    @Override
    protected void convert(BaseViewHolder helper, Hydroelectric.WECCompany.AdminItemResponseBean.ItemsBean.ItemBean item) {
        // Spaces are removed before the length is measured. Names longer than 7 characters lose
        // their last 7: a 10-character name keeps 3, and shorter names are shown whole.
        String str=item.getItemName().replaceAll(" ","");
        if(str.length()>7){
            str=str.substring(0,str.length()-7);
        }
        helper.setText(R.id.pop_repair_item_view_text,str);
    }
}
