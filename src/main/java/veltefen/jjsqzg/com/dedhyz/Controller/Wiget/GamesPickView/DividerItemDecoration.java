package veltefen.jjsqzg.com.dedhyz.Controller.Wiget.GamesPickView;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * Divider for the letter-indexed pick lists. The orientation is the list's own
 * (LinearLayoutManager.VERTICAL or HORIZONTAL): a vertical list gets a line under each item, a
 * horizontal list a line after each item.
 */
public class DividerItemDecoration extends veltefen.jjsqzg.com.dedhyz.Controller.Wiget.RecyclerDecoration.DividerItemDecoration {

    public static final int VERTICAL_LIST = LinearLayoutManager.VERTICAL;

    public DividerItemDecoration(Context context, int orientation) {
        super(context, orientation == VERTICAL_LIST
                ? veltefen.jjsqzg.com.dedhyz.Controller.Wiget.RecyclerDecoration.DividerItemDecoration.HORIZONTAL
                : veltefen.jjsqzg.com.dedhyz.Controller.Wiget.RecyclerDecoration.DividerItemDecoration.VERTICAL);
    }
}
