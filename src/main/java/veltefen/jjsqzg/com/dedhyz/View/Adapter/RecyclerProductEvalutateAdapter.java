/*
 * Binds one product review per row: a circular avatar, the reviewer's name and formatted time,
 * then the review body parsed from the item's CM_Json string into an Evaluate object. The first
 * entry of that parsed list supplies the photos, a "|"-separated path string shown in a
 * three-column grid, and the main text. That first entry is then removed, and the entries left
 * feed a nested reply list. Tapping a photo calls startIntent, which records each grid cell's size
 * and position and opens ImagePreviewActivity at the tapped index.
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
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.preview.ImagePreviewActivity;

import veltefen.jjsqzg.com.dedhyz.Controller.Common.Comm;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.Logger;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.TextUtil;
import veltefen.jjsqzg.com.dedhyz.Controller.Wiget.GlideTransform.GlideCircleTransform;
import veltefen.jjsqzg.com.dedhyz.Controller.Wiget.LayoutManager.WrapGridLayoutManager;
import veltefen.jjsqzg.com.dedhyz.Field.ProductEvalutateInfo;
import veltefen.jjsqzg.com.dedhyz.Field.ShopComment;
import veltefen.jjsqzg.com.dedhyz.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RecyclerProductEvalutateAdapter extends BaseQuickAdapter<ProductEvalutateInfo.ResultBean, BaseViewHolder> {

    public RecyclerProductEvalutateAdapter() {

        super(R.layout.product_evalutate_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductEvalutateInfo.ResultBean item) {

        final ImageView icon = helper.getView(R.id.comment_icon);

        // The placeholder shows while loading and the same image replaces a failed load;
        // CenterCrop runs before the circle transform, so the square crop is what gets rounded.
        Glide.with(mContext).load(item.getHeadImageUrl())
                .placeholder(R.mipmap.user_avatar) //占位图设置
                .error(R.mipmap.user_avatar) //出现异常时设置图片
                .transform(new CenterCrop(mContext), new GlideCircleTransform(mContext))
                .into(icon);

        // An empty name is written as "" rather than skipped, so a recycled row never keeps the
        // previous reviewer's name; the time below follows the same rule.
        if (TextUtil.isNotEmpty(item.getNickName())) {

            helper.setText(R.id.comment_name, item.getNickName());
        } else {

            helper.setText(R.id.comment_name, "");
        }

        if (TextUtil.isNotEmpty(item.getCM_CreateTime())) {

            helper.setText(R.id.comment_time, TextUtil.timeFormat(item.getCM_CreateTime()));
        } else {

            helper.setText(R.id.comment_time, "");
        }

        // The JSON is parsed again on every bind, so removing entries from the parsed list later
        // changes only this fresh copy, never the stored string.
        String CM_Json = item.getCM_Json();

        ShopComment.ResultBean.ResBean.Evaluate comment = JSON.parseObject(CM_Json,
                ShopComment.ResultBean.ResBean.Evaluate.class);

        // A null parse result or an empty entry list goes to the else branch, which clears the
        // row.
        if (comment != null && !TextUtil.isEmptyList(comment.getEvaluate())) {

            List<ShopComment.ResultBean.ResBean.Evaluate.EvaluateBean> evaluate = comment.getEvaluate();

            if (!TextUtil.isEmptyList(evaluate)) {

                RecyclerView photoRecyclerView = helper.getView(R.id.comment_img_box);
                photoRecyclerView.setLayoutManager(new WrapGridLayoutManager(mContext, 3));
                RecyclerCommentListImageAdapter photoAdapter = new RecyclerCommentListImageAdapter();

                List<ImageInfo> imageInfoList = new ArrayList<>();
                List<String> imgList = new ArrayList<>();

                int imgLength;

                // Only the first entry's path feeds the photo grid. split takes a regex, so the
                // bar is escaped; "a.jpg||b.jpg" splits to ["a.jpg", "", "b.jpg"], and the empty
                // piece is skipped below, leaving two images.
                String path_1 = evaluate.get(0).getPath();

                // A null path gives an empty array, so the grid gets an empty adapter instead of
                // throwing.
                String[] split = path_1 == null ? new String[0] : path_1.split("\\|");

                imgLength = split.length;

                for (String aSplit : split) {

                    if (!TextUtils.isEmpty(aSplit)) {

                        ImageInfo info = new ImageInfo();

                        String url = "" + aSplit;

                        // imgList and imageInfoList grow together, so a grid position is also the
                        // matching index into imageInfoList when the preview opens.
                        imgList.add(url);

                        info.setThumbnailUrl(url);

                        info.setBigImageUrl(url);

                        imageInfoList.add(info);
                    }

                }

                photoAdapter.setNewData(imgList);

                photoRecyclerView.setAdapter(photoAdapter);

                // The click position is passed on as the preview's starting image.
                photoAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        startIntent(mContext, imageInfoList, photoRecyclerView, position);
                    }

                });

                if (TextUtil.isEmpty(evaluate.get(0).getContent())) {

                    helper.setText(R.id.comment_content, "暂无评论内容");

                } else {

                    helper.setText(R.id.comment_content, evaluate.get(0).getContent());
                }


                RecyclerView commentList = helper.getView(R.id.comment_list_item);

                commentList.setLayoutManager(new LinearLayoutManager(mContext));

                RecyclerCommentAdapter commentAdapter = new RecyclerCommentAdapter(item.getNickName());

                Logger.i("evaluate", "" + evaluate.size());

                // The first entry was already shown as the photos and main text, so removing it
                // leaves only the follow-up entries; three parsed entries give two reply rows.
                evaluate.remove(0);

                Logger.i("evaluate", "" + evaluate.size());

                commentList.setAdapter(commentAdapter);

                commentAdapter.setNewData(evaluate);
            }

        } else {

            // Both nested lists are detached so a recycled row shows no photos or replies from an
            // earlier review.
            helper.setText(R.id.comment_content, "暂无评论内容");
            ((RecyclerView) helper.getView(R.id.comment_img_box)).setAdapter(null);
            ((RecyclerView) helper.getView(R.id.comment_list_item)).setAdapter(null);
        }
    }


    /**
     * 打开图片查看器
     */
    private void startIntent(Context mContext, List<ImageInfo> imglist, RecyclerView photoRecyclerView, int position) {
        // 设置图片动画加载开始坐标和加载完成后坐标，过程中的宽高等
        for (int i = 0; i < imglist.size(); i++) {
            // Each image gets the size and window position of its grid cell, which the preview
            // uses as the start of its opening animation.
            ImageInfo info = imglist.get(i);
            View imageView = photoRecyclerView.getChildAt(i);
            // getChildAt returns null when fewer cells are attached than there are images; the
            // whole method then returns and no preview opens.
            if (imageView == null) {
                return;
            }

        /* 设置动画的起始点的宽度和高度 */
            info.imageViewWidth = imageView.getWidth();
            info.imageViewHeight = imageView.getHeight();

            int[] points = new int[2];
            imageView.getLocationInWindow(points);
            info.imageViewX = points[0];
            // The status bar height is subtracted so Y is measured from below the status bar, not
            // from the window top.
            info.imageViewY = points[1] - Comm.getStatusHeight(mContext);

        }
        Intent intent = new Intent(mContext, ImagePreviewActivity.class);

        Bundle bundle = new Bundle();
        bundle.putSerializable("IMAGE_INFO", (Serializable) imglist);
        bundle.putInt("CURRENT_ITEM", position);
        intent.putExtras(bundle);
        // The next line casts mContext to Activity, so this adapter must be bound with an Activity
        // context; the 0, 0 transition turns off the default activity animation.
        mContext.startActivity(intent);
        ((Activity) mContext).overridePendingTransition(0, 0);

    }
}
