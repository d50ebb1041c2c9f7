/*
 * Displays image tiles from mActionList. Each RecoredPhone's type picks how its tile is drawn: a
 * loaded photo, an add button, or a rounded image with or without the second image view. Taps and
 * long presses pass the tile's RecoredPhone, stored as the item view's tag, to the registered
 * callbacks. Callers change the list through Add, Del, Delatst, clear or setContactBean, none of
 * which notify the RecyclerView. getPhotoPathAll collects the image paths of type 1 items.
 */
package veltefen.jjsqzg.com.dedhyz.View.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import veltefen.jjsqzg.com.dedhyz.Controller.Util.ImagUtil;
import veltefen.jjsqzg.com.dedhyz.Field.RecoredPhone;
import veltefen.jjsqzg.com.dedhyz.R;

import java.util.ArrayList;
import java.util.List;

public class RecordPhoneApapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener, View.OnLongClickListener {
    Context mContext;
    public List<RecoredPhone> mActionList;
    private OnRecyclerClick onRecyclerClick;
    private OnRecyclerLongClick onRecyclerLongClick;
    /**
     * Adapter-wide mode, -1 by default; onBindViewHolder only acts on the value 0.
     */
    private int type = -1;

    public RecordPhoneApapter(Context context) {
        this.mContext = context;
        mActionList = new ArrayList<>();
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_record_update, parent, false);
        MyViewHolder myViewHolder = new MyViewHolder(view);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder viewHolder = (MyViewHolder) holder;
        final RecoredPhone recoredPhone = mActionList.get(position);
        // In mode 0 the upload image is set first, but item types 0 to 3 below all then load or
        // set updateImgX again.
        if (type == 0) {
            viewHolder.updateImgX.setImageResource(R.mipmap.img_upload_img);
        }
        // Type 1 is the only kind whose paths getPhotoPathAll returns.
        if (recoredPhone.getType() == 1) {
            Glide.with(mContext)
                    .load(recoredPhone.getImg())
                    .centerCrop()
                    .into(viewHolder.updateImgX);
            viewHolder.recordImgX.setVisibility(View.GONE);
        } else if (recoredPhone.getType() == 0) {
            // The add tile shows a fixed icon and does not use the item's image path.
            viewHolder.updateImgX.setVisibility(View.VISIBLE);
            viewHolder.updateImgX.setImageResource(R.mipmap.icon_phone_add);
            viewHolder.recordImgX.setVisibility(View.GONE);
        } else if (recoredPhone.getType() == 2) {
            // Types 2 and 3 differ only in whether recordImgX is shown; both hand the image to
            // ImagUtil for rounded drawing.
            viewHolder.recordImgX.setVisibility(View.VISIBLE);
            ImagUtil.setRound(mContext, recoredPhone.getImg(), viewHolder.updateImgX, 1);
        } else if (recoredPhone.getType() == 3) {
            viewHolder.recordImgX.setVisibility(View.GONE);
            ImagUtil.setRound(mContext, recoredPhone.getImg(), viewHolder.updateImgX, 1);
        }

        // The item records its current position, and the tag hands that item to onClick and
        // onLongClick without a list lookup.
        recoredPhone.setPosition(holder.getPosition());
        viewHolder.itemView.setTag(recoredPhone);
        viewHolder.itemView.setOnClickListener(this);
        viewHolder.itemView.setOnLongClickListener(this);
    }

    public void setContactBean(List<RecoredPhone> list) {
        // Replaces the list reference, so later Add and Del calls change the caller's list.
        this.mActionList = list;
    }

    public void setOnRecyclerClick(OnRecyclerClick listener) {
        onRecyclerClick = listener;
    }

    public void setOnRecyclerLongClick(OnRecyclerLongClick listener) {
        onRecyclerLongClick = listener;
    }

    public void Add(RecoredPhone photoBean) {
        mActionList.add(photoBean);
    }

    public List<RecoredPhone> getItemAll() {
        return mActionList;
    }

    /**
     * Only type 1 items contribute, in list order; the result is an empty list when there are
     * none.
     */
    public List<String> getPhotoPathAll() {
        List<String> pathList = new ArrayList<>();
        for (RecoredPhone photo : mActionList) {
            if (photo.getType() == 1)
                pathList.add(photo.getImg());
        }
        return pathList;
    }

    public void Del(RecoredPhone photoBean) {
        // Removes the first element equal to photoBean and leaves the list unchanged if none
        // matches.
        mActionList.remove(photoBean);
    }

    public void Delatst() {
        // The size check means that calling this on an empty list does nothing.
        if (mActionList.size() > 0) {
            mActionList.remove(mActionList.size() - 1);
        }
    }

    public void Del(int index) {
        // Throws IndexOutOfBoundsException for an index outside the list.
        mActionList.remove(index);
    }

    public void clear() {
        mActionList.clear();
    }

    @Override
    public int getItemCount() {
        return mActionList.size();
    }

    @Override
    public void onClick(View v) {
        if (onRecyclerClick != null) {
            onRecyclerClick.OnItemClick((RecoredPhone) v.getTag());
        }
    }

    @Override
    public boolean onLongClick(View v) {
        if (onRecyclerLongClick != null) {
            onRecyclerLongClick.OnItemLongClick((RecoredPhone) v.getTag());
        }
        // Returning false leaves the long press unconsumed, so Android may also deliver a normal
        // click when the press ends.
        return false;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.update_img_x)
        ImageView updateImgX;
        @BindView(R.id.record_img_x)
        ImageView recordImgX;

        public MyViewHolder(View view) {
            super(view);
            // Binds both image fields, which onBindViewHolder uses before it draws any tile.
            ButterKnife.bind(this, view);
        }
    }

    public interface OnRecyclerClick {
        void OnItemClick(RecoredPhone recoredPhone);
    }

    public interface OnRecyclerLongClick {
        void OnItemLongClick(RecoredPhone recoredPhone);
    }
}
