/*
 * Binds shop quotes for a help order to rows showing the logo, name, note, certification status,
 * price, elapsed time, content and a nine-cell grid of pictures. The confirm button's taps are
 * registered with the adapter's child-click listener, so the screen using this adapter handles
 * them.
 */
package veltefen.jjsqzg.com.dedhyz.View.Adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.NineGridView;

import veltefen.jjsqzg.com.dedhyz.Controller.Util.ImagUtil;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.StringUtil;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.TimeUtils;
import veltefen.jjsqzg.com.dedhyz.Field.MyHelpOrderInfoEntity;
import veltefen.jjsqzg.com.dedhyz.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class HelpDeatilQuoteListAdapter extends BaseQuickAdapter<MyHelpOrderInfoEntity.ResultBean.TBOfferBean, BaseViewHolder> {
    public HelpDeatilQuoteListAdapter(List list) {
        super(R.layout.item_help_detail_quote_list, list);
    }


    @Override
    protected void convert(BaseViewHolder helper, MyHelpOrderInfoEntity.ResultBean.TBOfferBean item) {
        ImagUtil.set(mContext, item.getLogo(), helper.getView(R.id.iv_quote_list_pic));
        // An ispass value of exactly 2 shows 已认证 (certified), and any other value shows 未认证. The
        // price reads "报价：" plus the value plus 元. The create time is formatted by StringUtil,
        // passed to TimeUtils with 3, and the result gets 前 appended.
        helper.setText(R.id.tv_quote_list_name, item.getShopName() + " ")
                .setText(R.id.tv_quote_list_shopinfo, item.getNote() + " ")
                .setText(R.id.tv_quote_list_isauth, item.getIspass() == 2 ? "已认证" : "未认证")
                .setText(R.id.tv_quote_list_price, "报价：" + item.getCM_Price() + "元")
                .setText(R.id.tv_quote_list_time, TimeUtils.getFitTimeSpanByNow(StringUtil.getTimeFormat(item.getCM_CreateTime()), 3) + "前")
                .setText(R.id.tv_quote_list_content, item.getCM_Content() + " ");
        String imgs_offer_path = item.getCM_Path();
        // Picture paths are pipe-separated, so "a.jpg|b.jpg" gives two pictures. An empty path
        // gives an empty grid.
        ArrayList<ImageInfo> imgList = new ArrayList<ImageInfo>();
        // A null path would throw here, because isEmpty is called on it directly.
        if (!imgs_offer_path.isEmpty()) {
            List<String> imgs = Arrays.asList(imgs_offer_path.split("\\|"));
            List<String> imgs_new = new ArrayList<>(imgs);
            for (String s : imgs_new) {
                // Each path serves as both the full-size url and the thumbnail url.
                ImageInfo imageInfo = new ImageInfo();
                imageInfo.setBigImageUrl(s);
                imageInfo.setThumbnailUrl(s);
                imgList.add(imageInfo);
            }
        }
        NineGridView nv = helper.getView(R.id.gv_quote_list_pics);
        // A new grid adapter is built on every bind, so a recycled row shows this quote's pictures
        // instead of the previous row's.
        nv.setAdapter(new NineGridViewClickAdapter(mContext, imgList));
        // Registers the confirm button with the adapter's child-click listener, so the click is
        // handled outside this adapter.
        helper.addOnClickListener(R.id.btn_quote_list_sure);
    }

}
