package veltefen.jjsqzg.com.dedhyz.Controller.Wiget.LayoutManager;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * Linear layout manager that measures to its content, for lists nested in scrolling screens and
 * in other lists' rows.
 */
public class WrapLinearLayoutManager extends LinearLayoutManager {

    public WrapLinearLayoutManager(Context context) {
        super(context);
        setAutoMeasureEnabled(true);
    }

    public WrapLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
        setAutoMeasureEnabled(true);
    }
}
