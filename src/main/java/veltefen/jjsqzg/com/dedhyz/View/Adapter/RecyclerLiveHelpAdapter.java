/*
 * Row adapter for a list of help requests. BaseQuickAdapter inflates recycler_live_help and calls
 * convert with each row's holder and ResultBean. convert fills the offer count, the avatar through
 * GlideUtils, the nickname or a fallback, auth status, bounty, the time since creation, text
 * fields and an image grid. The grid comes from a pipe-separated path string.
 */
package veltefen.jjsqzg.com.dedhyz.View.Adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.NineGridView;

import veltefen.jjsqzg.com.dedhyz.Controller.Util.GlideUtils;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.StringUtil;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.TimeUtils;
import veltefen.jjsqzg.com.dedhyz.Field.LiveHelpListEntity;
import veltefen.jjsqzg.com.dedhyz.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RecyclerLiveHelpAdapter extends BaseQuickAdapter<LiveHelpListEntity.ResultBean, BaseViewHolder> {

    /**
     * The raw list is passed straight to the base adapter along with the row layout.
     */
    public RecyclerLiveHelpAdapter(List data) {
        super(R.layout.recycler_live_help, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveHelpListEntity.ResultBean item) {
        helper.setText(R.id.tv_live_help_offer_num, "已有" + item.getCM_OfferCount() + "人报价");
        GlideUtils.loadThumbnailImage(mContext, item.getHeadImageUrl(), (ImageView) helper.getView(R.id.iv_help_item_icon));
        // A null or empty nickname shows a fallback text. IsAuth 0 shows not verified, and any
        // other value shows verified. The creation time is formatted, then shown as a span up to
        // now with precision 3.
        helper.setText(R.id.tv_help_item_name, StringUtil.isEmptyandnull(item.getNickName()) ? "姓名未知" : item.getNickName())
                .setText(R.id.tv_help_item_auth, item.getIsAuth() == 0 ? "未认证" : "已认证")
                .setText(R.id.tv_help_item_reward, item.getCM_Bounty() + "元/赏金")
                .setText(R.id.tv_help_item_time, TimeUtils.getFitTimeSpanByNow(StringUtil.getTimeFormat(item.getCM_CreateTime()), 3) + "前")
                .setText(R.id.tv_help_item_title, item.getCM_Title() + " ")
                .setText(R.id.tv_help_item_content, item.getCM_Content() + " ")
                .setText(R.id.tv_help_item_address, item.getCM_Address() + " ")
                .setText(R.id.tv_help_item_industry, item.getCM_ClassName() + " ");
        NineGridView mNgv = helper.getView(R.id.ngv_live_grid);
        String imgs_path = item.getCM_Path();
        // A non-empty path fills the grid with its images; an empty path gives the grid an empty
        // list so no earlier images remain.
        if (!StringUtil.isEmptyandnull(imgs_path)) {
            // split takes a regex, so the pipe is escaped. For example, "a|b" yields two images.
            List<String> imgs = Arrays.asList(imgs_path.split("\\|"));
            // Copies into a resizable ArrayList; the copy is only iterated below.
            List<String> imgs_new = new ArrayList<>(imgs);
            ArrayList<ImageInfo> imgList = new ArrayList<>();
            for (String s : imgs_new) {
                    // Each URL serves as both thumbnail and full image.
                    ImageInfo imageInfo = new ImageInfo();
                    imageInfo.setBigImageUrl(s);
                    imageInfo.setThumbnailUrl(s);
                    imgList.add(imageInfo);
                }
            mNgv.setAdapter(new NineGridViewClickAdapter(mContext, imgList));
        } else {
            mNgv.setAdapter(new NineGridViewClickAdapter(mContext, new ArrayList<ImageInfo>()));
        }
    }
}
