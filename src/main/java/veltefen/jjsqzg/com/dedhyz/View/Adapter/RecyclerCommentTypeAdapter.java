/*
 * Lists review categories as buttons labelled with a name and a count. Each Type object holds its
 * own selected flag, setSelect rewrites those flags, and convert paints the selected button blue
 * and the others gray.
 */
package veltefen.jjsqzg.com.dedhyz.View.Adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import veltefen.jjsqzg.com.dedhyz.R;

/**
 * 功能：评价分类（全部、好评、中评、差评）适配器，显示名称与条数，选中项高亮
 */
public class RecyclerCommentTypeAdapter extends BaseQuickAdapter<RecyclerCommentTypeAdapter.Type, BaseViewHolder> {

    public RecyclerCommentTypeAdapter() {
        super(R.layout.comment_type_item);
    }

    /**
     * Selects the type at position and clears the others.
     */
    public void setSelect(int position) {
        for (int i = 0; i < mData.size(); i++) {
            mData.get(i).setSelect(i == position);
        }
        // Every row is redrawn because two rows can change at once, the old selection and the new
        // one; a position outside the list clears every flag.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, Type item) {
        // Example: name 好评 with num 12 shows as 好评(12).
        helper.setText(R.id.comment_type_name, item.getName() + "(" + item.getNum() + ")");
        // Both branches set the background and the text colour, since a recycled row may still
        // carry the other state.
        if (item.isSelect()) {
            helper.setBackgroundRes(R.id.comment_type_name, R.drawable.button_blue);
            helper.setTextColor(R.id.comment_type_name, Color.WHITE);
        } else {
            helper.setBackgroundRes(R.id.comment_type_name, R.drawable.button_gray);
            helper.setTextColor(R.id.comment_type_name, Color.BLACK);
        }
    }

    /**
     * Plain holder for one category; select is its only mutable field and changes only through
     * setSelect.
     */
    public static class Type {
        private String name;
        private int num;
        private boolean select;

        public Type(String name, int num, boolean select) {
            this.name = name;
            this.num = num;
            this.select = select;
        }

        public String getName() {
            return name;
        }

        public int getNum() {
            return num;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
