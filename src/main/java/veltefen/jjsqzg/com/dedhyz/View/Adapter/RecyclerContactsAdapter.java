/*
 * Shows a contact list grouped by pinyin initial. The adapter keeps the caller's list by
 * reference, and Add, Del, clear and setContactBean change or replace it without calling any
 * notify method. Each row shows a letter header only on the first row of its group, the phone
 * number, and the last two characters of the display name inside a colored circle. The adapter
 * itself is the click listener: each row's click area carries its ContactBean as a tag, which is
 * passed to the registered callback.
 */
package veltefen.jjsqzg.com.dedhyz.View.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import veltefen.jjsqzg.com.dedhyz.Controller.UiView.CircleView;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.TextUtil;
import veltefen.jjsqzg.com.dedhyz.Field.ContactBean;
import veltefen.jjsqzg.com.dedhyz.R;

import java.util.List;

public class RecyclerContactsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener{

    /**
     * 上下文对象
     */
    Context mContext;
    /**
     * 显示的数据
     */
    List<ContactBean> mActionList;

    public interface OnRecyclerContactsClick{
        void OnItemClick(ContactBean detailBean);
    }
    private OnRecyclerContactsClick onRecyclerContactsClick;

    public RecyclerContactsAdapter(Context context, List<ContactBean> mActions) {
        mContext=context;
        mActionList = mActions;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //ViewHolder绑定布局
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_contacts, parent, false);
        MyViewHolder myViewHolder = new MyViewHolder(itemView);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        //给具有子项的视图依次赋予点击事件
        MyViewHolder viewHolder = (MyViewHolder) holder;
        ContactBean beanAction = mActionList.get(position);
        int section = getSectionForPosition(position);
        //对于当前具有相同拼音的数据，只在该拼音的第一个数据项头上显示拼音
        if (position == getPositionForSection(section)) {
            viewHolder.pinyinLiner.setVisibility(View.VISIBLE);
            if(TextUtil.isNotEmpty(beanAction.getPinyin())){
                viewHolder.pinyinText.setText(beanAction.getPinyin());
            }
        } else {
            viewHolder.pinyinLiner.setVisibility(View.GONE);
        }
        String vStr=beanAction.getDesplayName();
        String nameStr;
        // Only the last two characters are shown. A 3-character name "ABC" becomes "BC", and names
        // of one or two characters are shown whole.
        if(vStr.length()>2){
            nameStr=vStr.substring(vStr.length()-2,vStr.length());
        }else{
            nameStr= vStr;
        }
        viewHolder.circleView.setColor(beanAction.getColor());
        viewHolder.mobileText.setText(beanAction.getPhoneNum());
        viewHolder.nameText.setText(nameStr);
        // Holders are recycled, so the tag is reset on each bind. onClick reads the bean for this
        // row from it.
        viewHolder.contactBookClick.setOnClickListener(this);
        viewHolder.contactBookClick.setTag(beanAction);
    }
    /**
     * Replaces the list reference only. The caller must notify the adapter to redraw.
     */
    public void setContactBean(List<ContactBean> beans){
        mActionList=beans;
    }

    public int getSectionForPosition(int position) {
        return mActionList.get(position).getPinyin().charAt(0);
    }

    /**
     * Scans the list linearly on every bind. It returns -1 when nothing matches, which never
     * equals a position, so the header stays hidden.
     */
    public int getPositionForSection(int section) {
        for (int i = 0; i < mActionList.size(); i++) {
            String sortStr = mActionList.get(i).getPinyin();
            char firstChar = sortStr.toUpperCase().charAt(0);
            if (firstChar == section) {
                return i;
            }
        }
        return -1;
    }

    public void setOnRecyclerContactsClick(OnRecyclerContactsClick o){
        onRecyclerContactsClick=o;
    }

    /**
     * Changes the shared list in place with no notify call.
     */
    public void Add(ContactBean bean){
        mActionList.add(bean);
    }

    public void Del(ContactBean bean){
        mActionList.remove(bean);
    }

    public void Del(int position){
        mActionList.remove(position);
    }

    public void clear(){
        mActionList.clear();
    }

    @Override
    public int getItemCount() {
        return mActionList.size();
    }

    @Override
    public void onClick(View v) {
        if(onRecyclerContactsClick!=null) {
            onRecyclerContactsClick.OnItemClick((ContactBean) v.getTag());
        }
    }

    class MyViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.recyclerview_contacts_circlerView)
        CircleView circleView;
        @BindView(R.id.recyclerview_contacts_pinyin)
        TextView pinyinText;
        @BindView(R.id.recyclerview_contacts_pinyin_liner)
        LinearLayout pinyinLiner;
        @BindView(R.id.recyclerview_contacts_mobile)
        TextView mobileText;
        @BindView(R.id.recyclerview_contacts_name_text)
        TextView nameText;
        @BindView(R.id.recyclerview_contacts_book_click)
        RelativeLayout contactBookClick;

        public MyViewHolder(View view){
            super(view);
            ButterKnife.bind(this,view);
        }
    }

}
