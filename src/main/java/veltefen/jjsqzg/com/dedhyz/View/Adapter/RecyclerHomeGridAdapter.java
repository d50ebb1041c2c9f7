/*
 * Shows home grid cells, each an icon with a title, and reports taps with the tapped HomeGrid.
 * Callers build the list with the addItem overloads, using a local resource id or an image URL,
 * each with a code. setCustomWidthCount can fix each cell's width. onBindViewHolder picks the
 * image source, sets the title and tags the cell view with its HomeGrid, so onClick can hand that
 * object to the HomeGridItemLinster.
 */
package veltefen.jjsqzg.com.dedhyz.View.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import veltefen.jjsqzg.com.dedhyz.Controller.Util.ScreenUtils;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.TextUtil;
import veltefen.jjsqzg.com.dedhyz.Controller.Wiget.GlideTransform.GlideCircleTransform;
import veltefen.jjsqzg.com.dedhyz.Field.HomeGrid;
import veltefen.jjsqzg.com.dedhyz.R;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView 使用对应的设置Grid的适配器
 */

public class RecyclerHomeGridAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    private List<HomeGrid>  homeGridList;
    private Context mContext;
    /**
     * setCustomWidthCount sets both fields; until then, cells keep the size from their own layout.
     */
    private Boolean isCustomWidth=false;//设置Item宽度时用到
    private int widthCount=-1;
    private HomeGridItemLinster homeGridItemLinster;
    public RecyclerHomeGridAdapter(Context context){
        this.mContext=context;
        homeGridList=new ArrayList<>();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view=LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_home_grid_list, parent,false);
        return new BodyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BodyViewHolder bodyViewHolder = (BodyViewHolder) holder;
        if(isCustomWidth&&widthCount!=-1){
            // The width splits the screen evenly: a 1080 px screen with widthCount 4 gives 270 px
            // per cell, and the height is always 70 dp.
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ScreenUtils.getScreenWidth(mContext)/widthCount, ScreenUtils.dp2px(mContext,70));
            holder.itemView.setLayoutParams(layoutParams);
        }
        HomeGrid  homeGrid= homeGridList.get(position);
        // A null URL marks a resource item, which is the case for items added through addItem with
        // an int icon.
        if(homeGrid.getImgUrl()==null){//说明不是网络图
            bodyViewHolder.homeGridImg.setImageResource(homeGrid.getResourceId());
        }else {
            // Center crop runs first and the circle transform second, so the image is cropped to
            // fill the view before the circle transform is applied.
            Glide.with(mContext).load(homeGrid.getImgUrl()).transform(new CenterCrop(mContext),new GlideCircleTransform(mContext)).into(bodyViewHolder.homeGridImg);
        }
        // The title is set only when non-empty. A reused row without a title gets an empty
        // label.
        if(TextUtil.isNotEmpty(homeGrid.getTitle())) bodyViewHolder.homeGridText.setText(homeGrid.getTitle());
        else bodyViewHolder.homeGridText.setText("");

        // The whole HomeGrid is the tag, so onClick needs no position lookup and receives the item
        // as it was bound.
        holder.itemView.setTag(homeGrid);
        holder.itemView.setOnClickListener(this);
    }
    @Override
    public int getItemCount() {
        return homeGridList.size();
    }

    /**
     *根据自定义的数量设置Item的宽度
     * @param widthCount
     */
    public RecyclerHomeGridAdapter setCustomWidthCount(int widthCount){
        this.isCustomWidth=true;
        this.widthCount=widthCount;
        return this;
    }

    /**
     * 添加点击监听事件
     */
    public void addHomeGridItemLinster(HomeGridItemLinster listener){
        this.homeGridItemLinster=listener;
    }

    /**
     * 添加图片资源item
     * @param title
     * @param icon
     * @return
     */
    public RecyclerHomeGridAdapter addItem(String title,int icon,String code){
        HomeGrid  homeGrid=new HomeGrid();
        homeGrid.setTitle(title);
        homeGrid.setResourceId(icon);
        homeGrid.setCode(code);
        homeGridList.add(homeGrid);
        return this;
    }

    /**
     * 添加图片
     * @param title
     * @param imgUrl
     * @return
     */
    public RecyclerHomeGridAdapter addItem(String title,String imgUrl,String code){
        HomeGrid  homeGrid=new HomeGrid();
        homeGrid.setTitle(title);
        homeGrid.setImgUrl(imgUrl);
        homeGrid.setCode(code);
        homeGridList.add(homeGrid);
        return this;
    }

    /**
     *  添加图片
     * @param title
     * @param imgUrl
     * @param code
     * @return
     */
    public RecyclerHomeGridAdapter addItem(String title,String imgUrl,String code,int type){
        HomeGrid  homeGrid=new HomeGrid();
        homeGrid.setTitle(title);
        homeGrid.setImgUrl(imgUrl);
        homeGrid.setCode(code);
        homeGrid.setType(type);
        homeGridList.add(homeGrid);
        return this;
    }

    /**
     * 清除布局
     * @return
     */
    public RecyclerHomeGridAdapter clear(){
        if(!TextUtil.isEmptyList(homeGridList))homeGridList.clear();
        return this;
    }

    @Override
    public void onClick(View v) {
        HomeGrid home = (HomeGrid) v.getTag();
        // Without a listener, a tap does nothing.
        if(homeGridItemLinster!=null) homeGridItemLinster.Click(home);
    }

    public class BodyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.home_grid_img)
        ImageView homeGridImg;
        @BindView(R.id.home_grid_text)
        TextView homeGridText;
        public BodyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
    public interface HomeGridItemLinster{
        void Click(HomeGrid homeGrid);
    }
}
