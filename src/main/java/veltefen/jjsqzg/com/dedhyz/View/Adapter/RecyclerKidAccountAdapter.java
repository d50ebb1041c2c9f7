/*
 * Shows a list of child accounts inflated from kid_account_item, where each row is a swipe menu
 * with an avatar, a mobile number and an owner label. Rows are appended with addAll and emptied
 * with clear, and both refresh the whole list. Tapping a row's right-hand menu sends the account
 * id stored in that view's tag, together with the row's swipe layout, to the DelClickListener,
 * which must be set before the first tap.
 */
package veltefen.jjsqzg.com.dedhyz.View.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout;

import veltefen.jjsqzg.com.dedhyz.Controller.Util.TextUtil;
import veltefen.jjsqzg.com.dedhyz.Field.KidAccount;
import veltefen.jjsqzg.com.dedhyz.R;

import java.util.ArrayList;
import java.util.List;

public class RecyclerKidAccountAdapter extends RecyclerView.Adapter {
    List<KidAccount.DataBean> list = new ArrayList<>();
    Context mContext;
    private DelClickListener listener;

    public RecyclerKidAccountAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.kid_account_item, parent, false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        KidAccount.DataBean dataBean = list.get(position);
        // An empty value clears the view's current text.
        if (TextUtil.isNotEmpty(dataBean.getStrIsOwner())) {
            viewHolder.kidAccountInteraction.setText(dataBean.getStrIsOwner());
        } else {
            viewHolder.kidAccountInteraction.setText("");
        }
        if (TextUtil.isNotEmpty(dataBean.getMobile())) {
            viewHolder.kidAccountName.setText(dataBean.getMobile());
        } else {
            viewHolder.kidAccountName.setText("");
        }
        // If the avatar URL fails to load, Glide shows the default child avatar icon instead.
        Glide.with(mContext).load(dataBean.getHeadImageUrl()).error(R.mipmap.icon_child_account_avatar).into(viewHolder.kidAccountIcon);

        // The id is stored on the view and read back in onClick, and getId must return a String
        // for the cast there to succeed.
        viewHolder.mRight.setTag(list.get(position).getId());
        viewHolder.mRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This row's swipe layout is passed along with the id, so the receiver can work on
                // the menu that was tapped.
                listener.setOnDelClickListener((String) v.getTag(), viewHolder.mSwipLayout);
            }
        });
    }

    public void setOnDelClickListener(DelClickListener listener) {
        this.listener = listener;
    }

    /**
     * Appends to the rows already held rather than replacing them, so call clear first to show
     * only the new data.
     */
    public void addAll(List<KidAccount.DataBean> dataBeen) {
        list.addAll(dataBeen);
        notifyDataSetChanged();
    }

    /**
     * Removes all rows and refreshes the view.
     */
    public void clear() {
        list.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.kid_account_icon)
        ImageView kidAccountIcon;
        @BindView(R.id.kid_account_name)
        TextView kidAccountName;
        @BindView(R.id.kid_account_interaction)
        TextView kidAccountInteraction;
        @BindView(R.id.right)
        LinearLayout mRight;

        @BindView(R.id.swipLayout)
        EasySwipeMenuLayout mSwipLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields from the matching ids in the row view.
            ButterKnife.bind(this, itemView);
        }
    }

    public interface DelClickListener {
        /**
         * Receives the id of the account whose delete menu was tapped and that row's swipe layout.
         */
        void setOnDelClickListener(String id, EasySwipeMenuLayout view);
    }
}
