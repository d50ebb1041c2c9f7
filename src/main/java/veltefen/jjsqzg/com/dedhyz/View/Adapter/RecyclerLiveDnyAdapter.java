/*
 * Feed adapter for a RecyclerView that shows posts: author, round avatar, location, text, relative
 * time, like and comment counts, and either one video thumbnail or an image grid. setData replaces
 * the post list and builds loveList beside it, which holds each post's like count and whether the
 * logged-in user (Constants.userInfo) liked it. onBindViewHolder reads both lists at the same
 * position. Tapping like flips that loveList entry and the row at once, then sends the toggle to
 * the server. Video frame tasks started while binding are recorded so that cancelAnsytask can
 * cancel them.
 */
package veltefen.jjsqzg.com.dedhyz.View.Adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.NineGridView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import veltefen.jjsqzg.com.dedhyz.Controller.Common.Comm;
import veltefen.jjsqzg.com.dedhyz.Controller.Common.okgo.EncriptCallback;
import veltefen.jjsqzg.com.dedhyz.Controller.Conf.ApiUrl;
import veltefen.jjsqzg.com.dedhyz.Controller.Conf.AppConstant;
import veltefen.jjsqzg.com.dedhyz.Controller.Conf.Constants;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.Logger;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.TextUtil;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.ToastUtils;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.VideoBTAnsytask;
import veltefen.jjsqzg.com.dedhyz.Controller.Wiget.GlideTransform.GlideCircleTransform;
import veltefen.jjsqzg.com.dedhyz.Field.BackResult;
import veltefen.jjsqzg.com.dedhyz.Field.ExtraPic;
import veltefen.jjsqzg.com.dedhyz.Field.Item;
import veltefen.jjsqzg.com.dedhyz.Field.LiveDyn;
import veltefen.jjsqzg.com.dedhyz.Field.Zan;
import veltefen.jjsqzg.com.dedhyz.R;
import veltefen.jjsqzg.com.dedhyz.View.Activity.Index.Live.LiveDyn.MessageDetailActivity;
import veltefen.jjsqzg.com.dedhyz.View.Activity.Index.Live.LiveDyn.OwnerMainActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class RecyclerLiveDnyAdapter extends RecyclerView.Adapter {

    /**
     * Context used for Glide loads, starting activities, grid adapters and the network callback.
     */
    Context mContext;

    /**
     * Posts shown by the list. It starts empty, so getItemCount is 0 until setData runs.
     */
    private List<LiveDyn.DataBean> list = new ArrayList<>();

    /**
     * One Item per post, at the same index as in list, holding the like count and the current
     * user's like state.
     */
    private List<Item> loveList = new ArrayList<>();

    /**
     * Every frame-extraction task started while binding. Tasks are only added here and never
     * removed, and cancelAnsytask walks all of them.
     */
    private List<VideoBTAnsytask> ansytasks = new ArrayList<>();

    public RecyclerLiveDnyAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Keeps the caller's list itself rather than a copy, and rebuilds loveList from scratch so
     * both lists have the same length.
     */
    public void setData(List<LiveDyn.DataBean> list) {
        this.list = list;
        loveList = new ArrayList<>();
        int length = list.size();
        Item item;
        for (int i = 0; i < length; i++) {
            boolean islove = false;
            LiveDyn.DataBean temp = list.get(i);
            //对每一项数据中的点赞进行初始化
            List<Zan> score = JSON.parseArray(temp.getZailist(), Zan.class);
            int len = score.size();
            //判断是否点
            for (int j = 0; j < len; j++) {
                // When nobody is logged in, islove stays false for every post.
                if (Constants.userInfo != null&&Constants.userInfo.getMemberID() == score.get(j).getUserid())
                    islove = true;
            }
            // The count is the number of zan entries. For example, three entries, one of whose
            // userid equals the logged-in member ID, give Item(3, true).
            item = new Item(len, islove);

            loveList.add(item);
        }
        // Redraws all rows once both lists are rebuilt.
        notifyDataSetChanged();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_live_dny, parent, false);
        return new BodyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final BodyViewHolder viewHolder = (BodyViewHolder) holder;
        // Position indexes both list and loveList, which setData keeps the same length.
        final LiveDyn.DataBean liveDyn = list.get(position);

        //点赞
        if (loveList.get(position).isLove()) {
            viewHolder.mLoveIcon.setImageResource(R.mipmap.btn_highlight_give_the_thumbs_up);
        } else
            viewHolder.mLoveIcon.setImageResource(R.mipmap.btn_normal_give_the_thumbs_up);
        //文本内容
        if (TextUtil.isNotEmpty(liveDyn.getContent())) {
            // Content, name, address and time are cleared when empty, so a recycled row shows
            // nothing from the previous item.
            viewHolder.mContent.setText(liveDyn.getContent());
        } else {
            viewHolder.mContent.setText("");
        }
        //动态用户名
        if (TextUtil.isNotEmpty(liveDyn.getUsername())) {
            viewHolder.mName.setText(liveDyn.getUsername());
        } else {
            viewHolder.mName.setText("");
        }

        // 动态发表人头像
        Glide.with(mContext)
                .load(liveDyn.getUserhead())
                .error(R.mipmap.icon_child_account_avatar)
                .transform(new GlideCircleTransform(mContext))
                .into(viewHolder.mIcon);
        //动态发表人位置
        if (TextUtil.isNotEmpty(liveDyn.getComname())) {
            // The location is the community name, a space, then the building name. It is shown
            // only when the community name is non-empty.
            viewHolder.mAddress.setText(liveDyn.getComname() + " " + liveDyn.getBuiname());
        } else {
            viewHolder.mAddress.setText("");
        }
        //点赞数量
        viewHolder.mLoveNum.setText(loveList.get(position).getNum() + "");
        //评论数量
        viewHolder.mCommentNum.setText(liveDyn.getRenum() + "");
        //信息发表的时间
        if (TextUtil.isNotEmpty(liveDyn.getCreattime())) {
            // timeFormat strips the raw timestamp's T, Z and O characters before Comm.timeBefore
            // turns it into a relative time.
            viewHolder.mTime.setText
                    (Comm.timeBefore(timeFormat(liveDyn.getCreattime())));
        } else {
            viewHolder.mTime.setText("");
        }

        //信息附件列表
        List<ExtraPic> pic = JSON.parseArray(liveDyn.getHeadimg(), ExtraPic.class);
        // Exactly one attachment ending in .mp4 shows the video area. A single image, or any other
        // count including zero, shows the grid.
        int length = pic.size();
        if (length == 1) {
            if (pic.get(0).getUrl().endsWith(".mp4")) { // 视频
                /**   视频操作   */
                final String url = pic.get(0).getUrl();
                // The frame file lives under AppConstant.JJCommunity and is named by the MD5 of
                // the video URL, so the same URL always maps to the same cached frame.
                final String videoThumb = AppConstant.JJCommunity + File.separator + Comm.MD5(url) + ".jpg";
                File file = new File(videoThumb);
                viewHolder.mNineGridView.setVisibility(View.GONE);
                viewHolder.videoContainer.setVisibility(View.VISIBLE);
                // A placeholder colour is set first, so a recycled row does not keep the previous
                // post's frame while the new one loads.
                viewHolder.videoThumb.setImageResource(R.color.ic_default_bg_color);
                // The row's frame file, so that a task that ends after the holder was rebound to
                // another row leaves the view alone.
                viewHolder.videoThumb.setTag(R.id.live_dyn_video_thumb, videoThumb);
                //启动异步加载视频帧
                if (file.exists()) {
                    // A cached frame is shown straight from disk. Otherwise a VideoBTAnsytask is
                    // given the target path and the image view, and is recorded in ansytasks
                    // before it starts on the URL.
                    viewHolder.videoThumb.setImageURI
                            (Uri.fromFile(file));
                    Logger.i("videothumb", "本地--> " + file.getAbsolutePath());
                } else {
                    VideoBTAnsytask ansytask = new VideoBTAnsytask(mContext, videoThumb, viewHolder.videoThumb);
                    ansytasks.add(ansytask);
                    ansytask.execute(url);
                    Logger.i("videothumb", "取帧--> /n" + url + "/n" + videoThumb);
                }
                viewHolder.videoThumb.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Logger.i("video url", url);
                        Uri uri = Uri.parse(url);
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setDataAndType(uri, "video/*");
                        mContext.startActivity(intent);
                    }
                });
            } else {
                /**   只有一副图片时只显示一张图片  */
                viewHolder.mNineGridView.setVisibility(View.VISIBLE);
                viewHolder.videoContainer.setVisibility(View.GONE);
                // A single image still goes through the grid, with the same URL used as thumbnail
                // and full image.
                List<ImageInfo> imgList = new ArrayList<>();
                String url = pic.get(0).getUrl();
                //生成imgInfo数据
                ImageInfo imgInfo = new ImageInfo();
                imgInfo.setThumbnailUrl(url);
                imgInfo.setBigImageUrl(url);
                imgList.add(imgInfo);
                viewHolder.mNineGridView.setAdapter
                        (new NineGridViewClickAdapter(mContext, imgList));
            }
        } else {
            viewHolder.mNineGridView.setVisibility(View.VISIBLE);
            viewHolder.videoContainer.setVisibility(View.GONE);
            List<ImageInfo> imgList = new ArrayList<>();
            for (int i = 0; i < length; i++) {
                String url = pic.get(i).getUrl();
                //生成imgInfo数据
                ImageInfo imgInfo = new ImageInfo();
                imgInfo.setThumbnailUrl(url);
                imgInfo.setBigImageUrl(url);
                imgList.add(imgInfo);
            }
            // With zero attachments, the grid gets an adapter over an empty list.
            viewHolder.mNineGridView.setAdapter(new NineGridViewClickAdapter(mContext, imgList));
        }
        //点击进入查看详情
        viewHolder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The card and the comment button both open the detail screen, passing the post id
                // as "dataid".
                mContext.startActivity(
                        new Intent(mContext, MessageDetailActivity.class)
                                .putExtra("dataid", liveDyn.getId()));
            }
        });
        //进入评论
        viewHolder.mComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mContext.startActivity(new Intent(mContext, MessageDetailActivity.class)
                .putExtra("dataid", liveDyn.getId()));
            }
        });
        //点击头像进入主页
        viewHolder.mIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The avatar opens the author's page with their userid only when someone is logged
                // in; otherwise a notice toast is shown.
                if (Constants.userInfo != null) {
                    mContext.startActivity(new Intent(mContext, OwnerMainActivity.class)
                            .putExtra("id", liveDyn.getUserid()));
                }
                else {
                    ToastUtils.notify("未登录");
                }
            }
        });
        //点赞
        viewHolder.mLove.setTag(position);
        // The click reads the position back from the mLove tag, so it acts on the loveList entry
        // for the position this holder was last bound to.
        viewHolder.mLove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Constants.userInfo == null){
                    ToastUtils.notify("未登录");
                    return;
                }
                // Logs every like count under tag tagsss, before and after the change.
                for (int i = 0; i < loveList.size(); i++) {
                    Log.i("tagsss", "" + loveList.get(i).getNum());
                }
                Log.i("tagsss", "\n");
                final int pos = (int) viewHolder.mLove.getTag();
                int num;
                final boolean flag;
                // Toggles the entry. For example, Item(5, true) becomes Item(4, false), and
                // Item(5, false) becomes Item(6, true). The icon and count change before the
                // server replies.
                Item old = loveList.get(pos);
                num = old.getNum();
                Item add = new Item();
                if (old.isLove()) {
                    //取消点赞
                    viewHolder.mLoveIcon.setImageResource(R.mipmap.btn_normal_give_the_thumbs_up);
                    num--;
                    flag = false;
                    add.setNum(num);
                    add.setLove(false);
                } else {
                    //点赞
                    viewHolder.mLoveIcon.setImageResource(R.mipmap.btn_highlight_give_the_thumbs_up);
                    num++;
                    flag = true;
                    add.setLove(true);
                    add.setNum(num);
                }
                //直接替换数据
                loveList.remove(pos);
                loveList.add(pos, add);
                viewHolder.mLoveNum.setText(num + "");
                for (int i = 0; i < loveList.size(); i++) {
                    Log.i("tagsss", "" + loveList.get(i).getNum());
                }
                // The request carries only the post id with act thems and cmd zai. It is the same
                // request for like and unlike; flag only chooses which toast appears.
                OkGo.<String>post(ApiUrl.ServerBbsUrl)
                        .params("act", "thems")
                        .params("cmd", "zai")
                        .params("dataid", liveDyn.getId())
                        .execute(new EncriptCallback(mContext) {
                            @Override
                            public void onSuccess(Response<String> response) {
                                super.onSuccess(response);
                                BackResult resultState = JSON.parseObject(response.body(), BackResult.class);
                                // Status 1 means the server accepted the toggle. Any other status
                                // shows the server's message, and the row keeps its new state.
                                if (resultState.getStatus() == 1) {
                                    if (flag) ToastUtils.success("点赞成功");
                                    else ToastUtils.error("取消点赞");
                                } else {
                                    ToastUtils.error(resultState.getMsg());
                                }
                            }
                        });
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Cancels, with cancel(true), every recorded task that is not already cancelled.
     */
    public void cancelAnsytask() {
        for (VideoBTAnsytask ansytask : ansytasks) {
            if (ansytask != null && !ansytask.isCancelled())
                ansytask.cancel(true);
        }
    }

    public String timeFormat(String src) {
        // Every T becomes a space, and every Z and O is removed wherever it appears. For example,
        // "12T30Z" becomes "12 30".
        return src.replaceAll("T", " ").replaceAll("Z", "").replaceAll("O", "");
    }


    /**
     * Row views are filled by ButterKnife.bind in the constructor, through the matching
     * _ViewBinding class.
     */
    public class BodyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.live_dy_love)
        LinearLayout mLove;
        @BindView(R.id.live_dyn_comment)
        LinearLayout mComment;
        @BindView(R.id.live_dyn_name)
        TextView mName;
        @BindView(R.id.live_dyn_address)
        TextView mAddress;
        @BindView(R.id.live_dyn_content)
        TextView mContent;
        @BindView(R.id.live_dyn_icon)
        ImageView mIcon;
        @BindView(R.id.live_dyn_loveIcon)
        ImageView mLoveIcon;
        @BindView(R.id.live_dyn_loveNum)
        TextView mLoveNum;
        @BindView(R.id.live_dyn_commentNum)
        TextView mCommentNum;
        @BindView(R.id.lvie_dyn_time)
        TextView mTime;
        @BindView(R.id.live_dyn_nine_grid_view)
        NineGridView mNineGridView;
        @BindView(R.id.iv_live_play)
        ImageView ivLivePlay;
        @BindView(R.id.live_dyn_video_container)
        RelativeLayout videoContainer;
        @BindView(R.id.live_dyn_video_thumb)
        ImageView videoThumb;
        @BindView(R.id.live_dyn_container)
        LinearLayout container;

        public BodyViewHolder(View itemView) {
            super(itemView);
            // Binding must happen here, before onBindViewHolder uses any field. The returned
            // Unbinder is not kept.
            ButterKnife.bind(this, itemView);
        }
    }
}
