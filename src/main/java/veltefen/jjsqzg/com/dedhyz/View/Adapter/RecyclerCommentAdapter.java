/*
 * Formats one entry of a comment's reply thread as a single styled line in R.id.content. Entries
 * of type 1 are prefixed with the commenter name given to the constructor. Any other type gets the
 * merchant-reply label, and only that label is tinted with main_color.
 */
package veltefen.jjsqzg.com.dedhyz.View.Adapter;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import veltefen.jjsqzg.com.dedhyz.Controller.Util.TextUtil;
import veltefen.jjsqzg.com.dedhyz.Field.ShopComment;
import veltefen.jjsqzg.com.dedhyz.R;

/**
 * 功能：商家商品点评回复列表子视图适配器
 */

class RecyclerCommentAdapter extends BaseQuickAdapter<ShopComment.ResultBean.ResBean.Evaluate.EvaluateBean,BaseViewHolder>{

    private String userName;

    public RecyclerCommentAdapter(String userName){
        super(R.layout.shop_comment_item);
        this.userName=userName;
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopComment.ResultBean.ResBean.Evaluate.EvaluateBean item) {
        String content="";
        SpannableStringBuilder style;
        if(item.getType()==1){
            content+=userName+": ";
            content+=item.getContent();
            style=new SpannableStringBuilder(content);
        }else{
            content+="商家回复: ";
            // end is taken before the body is appended, so the span covers only the label. With
            // the 6-character label "商家回复: " the span runs from 0 to 6.
            int end=content.length();
            content+=item.getContent();
            style=new SpannableStringBuilder(content);
            style.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.main_color)),0,end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        if(TextUtil.isNotEmpty(style)){
            helper.setText(R.id.content,style);
        }
    }
}
