/*
 * Shows each comment picture URL as a rounded image in a comment_image_item cell, with one cell
 * for each string in the adapter's data.
 */
package veltefen.jjsqzg.com.dedhyz.View.Adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import veltefen.jjsqzg.com.dedhyz.Controller.Util.GlideUtils;
import veltefen.jjsqzg.com.dedhyz.R;

/**
 * 功能：评论图片列表适配器，每项为一张图片的地址
 */
public class RecyclerCommentListImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public RecyclerCommentListImageAdapter() {
        super(R.layout.comment_image_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView image = helper.getView(R.id.comment_image);
        // mContext comes from BaseQuickAdapter, and GlideUtils.loadRoundImage does the loading and
        // rounding.
        GlideUtils.loadRoundImage(mContext, "" + item, image);
    }
}
