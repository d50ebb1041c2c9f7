/*
 * Mirrors the first-dimension SKU chip adapter for the second dimension. setChangeSku takes the
 * chosen first-dimension value and lists the second-dimension values paired with it in the stored
 * beans. It then drops a selection that is not among them and redraws. convert enables only listed
 * values while the list is non-empty and highlights the selected one.
 */
package veltefen.jjsqzg.com.dedhyz.View.Adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.socks.library.KLog;

import veltefen.jjsqzg.com.dedhyz.Controller.Util.TextUtil;
import veltefen.jjsqzg.com.dedhyz.Field.ShopDetial;
import veltefen.jjsqzg.com.dedhyz.R;

import java.util.ArrayList;
import java.util.List;

public class RecyclerSkuTwoAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private List<String> skuList;
    /**
     * The empty string means no selection; setChangeSku calls equals on it, so null must not be
     * stored here before that call.
     */
    private String selectSku = "";
    private List<ShopDetial.ResultBean.TBCLASSBean.TBProductBean.TBSKUBean> dataList;
    /**
     * Values allowed under the first dimension's current choice; when it is empty every chip stays
     * enabled.
     */
    private List<String> existSkuList = new ArrayList<>();

    public RecyclerSkuTwoAdapter() {
        super(R.layout.sku_type);
    }

    // 设置SKU 类型
    public void setData(List<String> skuList, List<ShopDetial.ResultBean.TBCLASSBean.TBProductBean.TBSKUBean> list) {

        // dataList is read by setChangeSku, so this call has to come first.
        this.skuList = skuList;
        this.dataList = list;

        setNewData(skuList);
    }

    // 设置选中SKU
    public void setSelectSKU(String sku) {

        this.selectSku = sku;

        notifyDataSetChanged();
    }

    /**
     * 当选中第一个SKU时，找到与这个SKU关联的的第二个SKU类型
     * 先找到是哪个SKU,然后从dataList中，找出所有的SKUName ，存到existSkuList中
     */
    public void setChangeSku(String changeSku) {

        existSkuList.clear();

        // 获取数据
        for (ShopDetial.ResultBean.TBCLASSBean.TBProductBean.TBSKUBean skuBean : dataList) {

            // Beans (Red,S), (Red,M), (Blue,S) with changeSku "Red" give [S, M]; a duplicate pair
            // adds its name only once.
            if (skuBean.getSKuONname().equals(changeSku)) {

                if (!TextUtil.isEmpty(skuBean.getSkuTNname())) {

                    if (!existSkuList.contains(skuBean.getSkuTNname())) {

                        existSkuList.add(skuBean.getSkuTNname());
                        KLog.i("skutwo", skuBean.getSkuTNname());
                    }
                }
            }

        }

        // 判断已选择的是否存在，如果不存在则初始状态
        int temp = 0;

        // With [S, M] and "L" selected the loop ends at 2, which equals the size, so the selection
        // is cleared; an empty list ends at 0 and also clears it.
        for (temp = 0; temp < existSkuList.size(); temp++) {

            String s = existSkuList.get(temp);

            if (this.selectSku.equals(s)) {

                break;
            }
        }
        if (temp == existSkuList.size()) {

            this.selectSku = "";
        }

        notifyDataSetChanged();
    }


    public String getSelectSku() {
        return selectSku;
    }

    /**
     * Resets the selection and lifts every restriction, but the caller must refresh the view for
     * it to show.
     */
    public void clear() {

        selectSku = "";

        existSkuList.clear();
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

        // An empty value leaves the previous title text in place.
        if (TextUtil.isNotEmpty(item)) {

            helper.setText(R.id.title, item);
        }

        // While a restriction exists, values outside it are drawn light grey and made unclickable,
        // the selected allowed value is blue on white text, and the rest are grey.
        if (existSkuList.size() > 0) {

            if (existSkuList.contains(item)) {

                if (item.equals(selectSku)) {

                    helper.setBackgroundRes(R.id.title, R.drawable.button_blue);
                    helper.setTextColor(R.id.title, Color.WHITE);
                    helper.itemView.setClickable(true);

                } else {

                    helper.setBackgroundRes(R.id.title, R.drawable.button_gray);
                    helper.setTextColor(R.id.title, Color.BLACK);
                    helper.itemView.setClickable(true);
                }

            } else {

                helper.setBackgroundRes(R.id.title, R.drawable.button_lightgray);
                helper.setTextColor(R.id.title, mContext.getResources().getColor(R.color.gray_c));
                helper.itemView.setClickable(false);
            }

        } else {

            // With no restriction only the selected value is highlighted, and every chip stays
            // clickable.
            if (item.equals(selectSku)) {

                helper.setBackgroundRes(R.id.title, R.drawable.button_blue);
                helper.setTextColor(R.id.title, Color.WHITE);
                helper.itemView.setClickable(true);

            } else {

                helper.setBackgroundRes(R.id.title, R.drawable.button_gray);
                helper.setTextColor(R.id.title, Color.BLACK);
                helper.itemView.setClickable(true);
            }
        }
    }
}
