/*
 * Lists feedback types as tappable rows and remembers which one the user picked. Callers fill the
 * list with addItem (a title plus a code) or empty it with clear. onBindViewHolder writes each
 * title, stores the row's position as the tag of its container and registers the adapter as the
 * click handler. onClick reads that tag back and records it in selectIndex. It then rebinds every
 * row so only the picked one gets the highlight color, and passes the view and position to the
 * OnItemClickListener.
 */
package veltefen.jjsqzg.com.dedhyz.View.Adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import veltefen.jjsqzg.com.dedhyz.Controller.Util.TextUtil;
import veltefen.jjsqzg.com.dedhyz.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 反馈类型的储存类
 *
 */

public class RecyclerFreebackType extends RecyclerView.Adapter implements View.OnClickListener{

    /**
     * Position of the picked row; -1 means nothing is picked, so every row is drawn in the plain
     * color.
     */
    public int selectIndex=-1;
    private List<FreebackType>  freebackTypeList;
    private Context mContext;
    private OnItemClickListener mOnItemClickListener = null;
    public RecyclerFreebackType(Context context){
        this.mContext=context;
        freebackTypeList=new ArrayList<>();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view=LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_freeback_type, parent,false);
        return new BodyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BodyViewHolder bodyViewHolder = (BodyViewHolder) holder;
        FreebackType  freebackType= freebackTypeList.get(position);
        if(TextUtil.isNotEmpty(freebackType.getTitle())) bodyViewHolder.feedbackText.setText(freebackType.getTitle());
        // The tag carries the adapter position to onClick, which casts it back to an int.
        bodyViewHolder.feedbackItem.setTag(position);
        bodyViewHolder.feedbackItem.setOnClickListener(this);
        if(selectIndex==position){
            bodyViewHolder.feedbackText.setTextColor(Color.parseColor("#0faae2"));
        }else{
            bodyViewHolder.feedbackText.setTextColor(Color.parseColor("#000000"));
        }

    }

    @Override
    public int getItemCount() {
        return freebackTypeList.size();
    }
    /**
     * Appends without notifying the adapter, so the caller must refresh the RecyclerView after
     * adding; it returns this so calls can be chained.
     */
    public RecyclerFreebackType addItem(String title,String code){
        FreebackType  freebackType=new FreebackType();
        freebackType.setCode(code); freebackType.setTitle(title);
        freebackTypeList.add(freebackType);
        return this;
    }
    public RecyclerFreebackType clear(){
        freebackTypeList.clear();
        return this;
    }

    @Override
    public void onClick(View v) {
        int position= (int) v.getTag();
        selectIndex=position;
        // Rebinding all rows clears the highlight from the previously picked row and applies it to
        // the new one.
        notifyDataSetChanged();
        // There is no null check, so setOnItemClickListener must be called before any row can be
        // clicked.
        mOnItemClickListener.onItemClick(v,position);
    }

    /**
     * 实现点击事件
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public static class FreebackType{
        private  String Title;
        private  String Code;

        public String getTitle() {
            return Title;
        }

        public void setTitle(String title) {
            Title = title;
        }

        public String getCode() {
            return Code;
        }

        public void setCode(String code) {
            Code = code;
        }
    }
    public class BodyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.feedback_text)
        TextView feedbackText;
        @BindView(R.id.feedback_item)
        LinearLayout feedbackItem;
        public BodyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
