package veltefen.jjsqzg.com.dedhyz.View.Adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import veltefen.jjsqzg.com.dedhyz.Controller.Util.TextUtil;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.TimeUtils;
import veltefen.jjsqzg.com.dedhyz.Controller.Wiget.GlideTransform.GlideRoundTransform;
import veltefen.jjsqzg.com.dedhyz.Field.CommunityNews;
import veltefen.jjsqzg.com.dedhyz.R;

public class RecyclerHomeListApater  extends BaseQuickAdapter<CommunityNews.DataBean,BaseViewHolder> {
    public RecyclerHomeListApater() {
        super(R.layout.recycler_home_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommunityNews.DataBean item) {
        if(TextUtil.isNotEmpty(item.getNewsTitle())) helper.setText(R.id.news_title, item.getNewsTitle()+"");
        else helper.setText(R.id.news_title, "");
        helper.setText(R.id.news_type, item.getClassname() + " ");
        // Toptime is parsed with TimeUtils.TIME_FORMAT and shown as a span relative to now. An
        // empty span clears the time text.
        long timemillis = TimeUtils.string2Millis(item.getToptime(), TimeUtils.TIME_FORMAT);
        String time = TimeUtils.getFriendlyTimeSpanByNow(timemillis);
        helper.setText(R.id.news_time, TextUtil.isNotEmpty(time) ? time : "");
        // news_empty shows while loading and when the load fails. The round transform is applied
        // after the center crop, in the order given.
        Glide.with(mContext).load(item.getPicurl()).
                transform(new CenterCrop(mContext), new GlideRoundTransform(mContext))
                .placeholder(R.mipmap.news_empty).error(R.mipmap.news_empty)
                .into((ImageView)helper.getView(R.id.news_logo));
    }
}
