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
        helper.setText(R.id.news_type, item.getClassname() + " ");
        // Toptime is parsed with TimeUtils.TIME_FORMAT and shown as a span relative to now. The
        // time text is set only when the span is non-empty.
        long timemillis = TimeUtils.string2Millis(item.getToptime(), TimeUtils.TIME_FORMAT);
        String time = TimeUtils.getFriendlyTimeSpanByNow(timemillis);
        if (TextUtil.isNotEmpty(time)) helper.setText(R.id.news_time,time);
        // news_empty shows while loading and when the load fails. The round transform is applied
        // before the center crop, in the order given.
        Glide.with(mContext).load(item.getPicurl()).
                transform(new GlideRoundTransform(mContext), new CenterCrop(mContext))
                .placeholder(R.mipmap.news_empty).error(R.mipmap.news_empty)
                .into((ImageView)helper.getView(R.id.news_logo));
    }
}
