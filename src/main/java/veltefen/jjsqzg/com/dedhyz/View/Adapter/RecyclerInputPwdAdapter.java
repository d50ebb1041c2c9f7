/*
 * Supplies a fixed twelve-key numeric keypad to a BaseQuickAdapter, and inflates each key from
 * keyboard_item as a digit, a delete view or a blank. The constructor builds the key values once,
 * and convert binds each cell and tags its view with the key value for click handling.
 */
package veltefen.jjsqzg.com.dedhyz.View.Adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import veltefen.jjsqzg.com.dedhyz.R;

import java.util.ArrayList;
import java.util.List;

public class RecyclerInputPwdAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {

    private List<Integer> inputList;

    public RecyclerInputPwdAdapter() {
        super(R.layout.keyboard_item);
        setInputData();
        setNewData(inputList);
    }

    private void setInputData() {
        inputList = new ArrayList<>();
        inputList.add(7);
        inputList.add(8);
        inputList.add(9);
        inputList.add(4);
        inputList.add(5);
        inputList.add(6);
        inputList.add(1);
        inputList.add(2);
        inputList.add(3);
        // -1 is a blank cell and -2 the delete key; taken three per row, the order reads 7 8 9, 4
        // 5 6, 1 2 3, blank 0 delete.
        inputList.add(-1);
        inputList.add(0);
        inputList.add(-2);
    }

    @Override
    protected void convert(BaseViewHolder helper, Integer item) {
        // This is reset first because a recycled view may still be non-clickable from an earlier
        // -1 cell.
        helper.itemView.setClickable(true);
        if (item > 0 && item <= 9) {
            helper.setGone(R.id.del, false)
                    .setGone(R.id.num, true)
                    .setText(R.id.num, item + "");
        } else if (item == -1) {
            helper.setGone(R.id.del, false)
                    .setGone(R.id.num, false);
            helper.itemView.setClickable(false);
        } else if (item == -2) {
            helper.setGone(R.id.del, true)
                    .setGone(R.id.num, false);
        } else if (item == 0) {
            helper.setGone(R.id.del, false)
                    .setGone(R.id.num, true)
                    .setText(R.id.num, "0");
        }

        // The key value is stored on the cell view, so a click handler reading the tag gets 0 to
        // 9, -1 or -2 as listed above.
        helper.itemView.setTag(item);
    }
}
