package veltefen.jjsqzg.com.dedhyz.Controller.Wiget.LayoutManager;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * Grid layout manager that measures to its content, for grids nested in scrolling screens and in
 * other lists' rows.
 */
public class WrapGridLayoutManager extends GridLayoutManager {

    public WrapGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
        setAutoMeasureEnabled(true);
    }
}
