/*
 * Shows one option dimension of a product's SKUs as a grid of labels, and greys out values that no
 * SKU pairs with the value chosen in the other dimension. The dialog builds two of these over the
 * same SKU list. Type 1 lists first-name values and is narrowed by a second name; type 2 is the
 * reverse. setSelectSKU marks a tapped value. setChangeSku runs when the other grid changes: it
 * rebuilds the still-possible values and drops the selection if it is no longer among them.
 * convert then styles each cell from these two fields.
 */
package veltefen.jjsqzg.com.dedhyz.Controller.Wiget.SkuSelectDialogFragment;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.socks.library.KLog;

import veltefen.jjsqzg.com.dedhyz.Controller.Util.TextUtil;
import veltefen.jjsqzg.com.dedhyz.Field.TBProductBean;
import veltefen.jjsqzg.com.dedhyz.R;

import java.util.ArrayList;
import java.util.List;

public class RecyclerSkuAdapter extends BaseQuickAdapter<String,BaseViewHolder> {
    /**
     * A value of 1 lists getSKuONname values and filters on getSkuTNname; any other value swaps
     * the two.
     */
    private int SkuType;
    private List<TBProductBean.TBSKUBean> tbSkuList;    //skuList
    /**
     * An empty string means no value is selected in this grid.
     */
    private String skuSelect = "";      //选择的Sku
    /**
     * Values of this grid that some SKU pairs with the last value given to setChangeSku; an empty
     * list means no constraint, so every cell stays clickable.
     */
    private List<String> existSkuList = new ArrayList<>(); //剩余的Sku

    public RecyclerSkuAdapter(int skuType, List<String> strings, List<TBProductBean.TBSKUBean> skuList) {
        super(R.layout.dialog_sku_type);
        this.SkuType = skuType;
        this.tbSkuList = skuList;
        setNewData(strings);
    }

    public void setSelectSKU(String SelectSKU){
        skuSelect = SelectSKU;
        notifyDataSetChanged();
    }

    /**
     * Example for type 1 with SKUs (red,S), (red,M), (blue,S): "S" yields [red, blue] and keeps a
     * "red" selection, while "M" yields [red] and clears a "blue" selection.
     */
    public void setChangeSku(String changeSku){
        existSkuList.clear();
        if(SkuType == 1){
            for(TBProductBean.TBSKUBean skuBean : tbSkuList){
                // Blank names are skipped and contains keeps each value once, so the list holds
                // distinct values in SKU order.
                if((skuBean.getSkuTNname().equals(changeSku)) && (!TextUtil.isEmpty(skuBean.getSKuONname())) && (!existSkuList.contains(skuBean.getSKuONname()))){
                    existSkuList.add(skuBean.getSKuONname());
                    KLog.i("skuone",skuBean.getSKuONname());
                }
            }
        }else {
            for(TBProductBean.TBSKUBean skuBean : tbSkuList){
                if((skuBean.getSKuONname().equals(changeSku)) && (!TextUtil.isEmpty(skuBean.getSkuTNname())) && (!existSkuList.contains(skuBean.getSkuTNname()))){
                    existSkuList.add(skuBean.getSkuTNname());
                    KLog.i("skutwo",skuBean.getSkuTNname());
                }
            }
        }

        // The loop leaves i equal to the list size only when the selection is not in the rebuilt
        // list, which includes an empty list, and in that case the selection is cleared.
        int i = 0;
        for(i = 0; i < existSkuList.size(); i++){
            String exitSku = existSkuList.get(i);
            if(skuSelect.equals(exitSku)){
                break;
            }
        }

        if(i == existSkuList.size()){
            skuSelect = "";
        }

        notifyDataSetChanged();
    }

    public String getSelectSku(){
        return skuSelect;
    }

    /**
     * Resets state without notifying, so the grid keeps its old look until the next notify or
     * rebind.
     */
    public void clear(){
        skuSelect = "";
        existSkuList.clear();
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.title,item);
        if(existSkuList.size()>0){
            if(existSkuList.contains(item)){
                if(item.equals(skuSelect)){
                    helper.setBackgroundRes(R.id.title,R.drawable.button_blue);
                    helper.setTextColor(R.id.title, Color.WHITE);
                    helper.itemView.setClickable(true);
                }else {
                    helper.setBackgroundRes(R.id.title,R.drawable.button_gray);
                    helper.setTextColor(R.id.title,Color.BLACK);
                    helper.itemView.setClickable(true);
                }
            }else {
                helper.setBackgroundRes(R.id.title,R.drawable.button_lightgray);
                helper.setTextColor(R.id.title,mContext.getResources().getColor(R.color.gray_c));
                helper.itemView.setClickable(false);
            }
        }else {
            if(item.equals(skuSelect)){
                helper.setBackgroundRes(R.id.title,R.drawable.button_blue);
                helper.setTextColor(R.id.title,Color.WHITE);
                helper.itemView.setClickable(true);
            }else {
                helper.setBackgroundRes(R.id.title,R.drawable.button_gray);
                helper.setTextColor(R.id.title,Color.BLACK);
                helper.itemView.setClickable(true);
            }
        }
    }
}
