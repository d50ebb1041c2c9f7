/*
 * Binds each row of a shop's comment list. It sets the avatar, the nickname, the formatted
 * creation time and a star mark. It then parses the CM_Json string into an Evaluate list. The
 * first entry of that list supplies the comment text and a '|'-separated list of image URLs shown
 * in a 3-column grid. The remaining entries go to RecyclerCommentAdapter as the reply thread.
 * Tapping a grid image measures every grid cell on screen and opens ImagePreviewActivity at the
 * tapped index.
 */
package veltefen.jjsqzg.com.dedhyz.View.Adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.preview.ImagePreviewActivity;

import veltefen.jjsqzg.com.dedhyz.Controller.Common.Comm;
import veltefen.jjsqzg.com.dedhyz.Controller.UiView.StarBar;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.GlideUtils;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.Logger;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.TextUtil;
import veltefen.jjsqzg.com.dedhyz.Controller.Wiget.LayoutManager.WrapGridLayoutManager;
import veltefen.jjsqzg.com.dedhyz.Field.ShopComment;
import veltefen.jjsqzg.com.dedhyz.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 功能：商城评论信息列表适配器
 */

public class RecyclerCommentListAdapter extends BaseQuickAdapter<ShopComment.ResultBean.ResBean,BaseViewHolder> {

    public RecyclerCommentListAdapter(){
        super(R.layout.store_comment_list_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopComment.ResultBean.ResBean item) {
        ImageView icon=helper.getView(R.id.comment_icon);
        GlideUtils.loadAvatar(mContext,""+item.getHeadImageUrl(),icon);
        if(TextUtil.isNotEmpty(item.getNickName())){
            helper.setText(R.id.comment_name,item.getNickName());
        }else{
            helper.setText(R.id.comment_name,"");
        }
        if(TextUtil.isNotEmpty(item.getCM_CreateTime())) {
            helper.setText(R.id.comment_time, TextUtil.timeFormat(item.getCM_CreateTime()));
        }else{
            helper.setText(R.id.comment_time,"");
        }
        StarBar star=helper.getView(R.id.comment_star);
        star.setTouchAble(false);
        // The mark is the average of the attitude and logistics scores, computed in float. For
        // example, scores of 5 and 4 give 4.5.
        star.setStarMark((item.getCM_attitudeStore()+item.getCM_LogisticsStore())/2.0f);
        String cm_json=item.getCM_Json();
        // The JSON is parsed again on every bind, so each row works on a freshly parsed list. This
        // is why the later remove(0) does not disturb the item's stored CM_Json.
        ShopComment.ResultBean.ResBean.Evaluate evaluate=JSON.parseObject(cm_json, ShopComment.ResultBean.ResBean.Evaluate.class);
        if(!(evaluate==null||TextUtil.isEmptyList(evaluate.getEvaluate()))){
            List<ShopComment.ResultBean.ResBean.Evaluate.EvaluateBean> evaluateList=evaluate.getEvaluate();
            if(!TextUtil.isEmptyList(evaluateList)){
                RecyclerView photoRecyclerView=helper.getView(R.id.comment_img_box);
                photoRecyclerView.setLayoutManager(new WrapGridLayoutManager(mContext,3));
                RecyclerCommentListImageAdapter imgAdapter=new RecyclerCommentListImageAdapter();
                // imageInfoList is captured by the click listener. It is filled in the same order
                // as imgList, so an adapter position is also an index into it.
                final List<ImageInfo> imageInfoList=new ArrayList<>();//图片
                List<String> imgList=new ArrayList<>();//由于图片数据是一个字符串，所以需要分割
                // String.split takes a regex, so the pipe must be escaped. Empty pieces are
                // skipped by the check below. For example, "a.jpg||b.jpg|" splits into "a.jpg",
                // "", "b.jpg" (split drops trailing empties), which yields two images.
                final String[] split=evaluateList.get(0).getPath().split("\\|");
                for(String imgStr:split){
                    if(!TextUtils.isEmpty(imgStr)) {
                        String img = "" + imgStr;
                        imgList.add(img);
                        ImageInfo info = new ImageInfo();
                        info.setThumbnailUrl(img);
                        info.setBigImageUrl(img);
                        imageInfoList.add(info);
                    }
                }
                imgAdapter.setNewData(imgList);
                photoRecyclerView.setAdapter(imgAdapter);
                imgAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        startIntent(mContext,imageInfoList,photoRecyclerView,position);
                    }
                });
                if(TextUtil.isNotEmpty(evaluateList.get(0).getContent())){ //判断发表的评论内容是否为空
                    helper.setText(R.id.comment_content,evaluateList.get(0).getContent());
                }else{
                    helper.setText(R.id.comment_content,"");
                }
                RecyclerView commentList=helper.getView(R.id.comment_list_item);
                commentList.setLayoutManager(new LinearLayoutManager(mContext));
                RecyclerCommentAdapter commentAdapter=new RecyclerCommentAdapter(item.getNickName());
                Logger.i("evaluate",evaluateList.size()+"");
                // The first entry's path and content have already been read above. Removing it
                // leaves only the replies for the nested list, so this step must come after those
                // reads and before setNewData.
                evaluateList.remove(0);
                Logger.i("evaluate",evaluateList.size()+"");
                commentList.setAdapter(commentAdapter);
                commentAdapter.setNewData(evaluateList);
            }
        }else{
            // Without a usable Evaluate list, both nested lists are detached, so a recycled row
            // shows no images or replies from the item it showed before.
            helper.setText(R.id.comment_content,"暂无评论内容");
            ((RecyclerView)helper.getView(R.id.comment_img_box)).setAdapter(null);
            ((RecyclerView)helper.getView(R.id.comment_list_item)).setAdapter(null);
        }
    }

    /**
     * Copies each grid cell's size and window position into the ImageInfo at the same index, so
     * child i of the RecyclerView must correspond to image i. The y value has the status bar
     * height subtracted. The list then goes out as a Serializable extra together with the tapped
     * position.
     */
    private void startIntent(Context mContext, List<ImageInfo> imglist, RecyclerView photoRecyclerView, int position){
        for(int i=0;i<imglist.size();i++) {
            ImageInfo info=imglist.get(i);

            View imageView = photoRecyclerView.getChildAt(i);
            if (imageView == null) //对应的子视图不存在时不打开预览
                return;

            info.imageViewWidth = imageView.getWidth();
            info.imageViewHeight = imageView.getHeight();
            int[] points = new int[2];
            imageView.getLocationInWindow(points);
            info.imageViewX = points[0];
            info.imageViewY = points[1] - Comm.getStatusHeight(mContext);
        }
        Intent intent = new Intent(mContext, ImagePreviewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("IMAGE_INFO", (Serializable) imglist);
        bundle.putInt("CURRENT_ITEM", position);
        intent.putExtras(bundle);
        // Starting the preview uses mContext directly. The next line casts it to Activity to turn
        // off the window transition, so this adapter needs an Activity context here.
        mContext.startActivity(intent);
        ((Activity) mContext).overridePendingTransition(0,0);
    }
}
