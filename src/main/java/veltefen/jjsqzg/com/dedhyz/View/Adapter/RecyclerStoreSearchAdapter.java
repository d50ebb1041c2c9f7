/*
 * Shows search suggestion strings in a list, one row per string inflated from store_search_item,
 * with the string placed in search_text.
 */
package veltefen.jjsqzg.com.dedhyz.View.Adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import veltefen.jjsqzg.com.dedhyz.Controller.Util.TextUtil;
import veltefen.jjsqzg.com.dedhyz.R;

public class RecyclerStoreSearchAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


    public RecyclerStoreSearchAdapter() {
        super(R.layout.store_search_item);
    }


    @Override
    protected void convert(BaseViewHolder helper, String item) {


        // Empty strings are skipped, so a recycled row keeps whatever text it showed before.
        if (TextUtil.isNotEmpty(item)) {
            helper.setText(R.id.search_text, item);

        }


    }


}
