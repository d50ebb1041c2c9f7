/*
 * Generated ButterKnife binding that fills MainGridFragment's pager and indicator-box fields from
 * the inflated view and clears them on unbind. Each view is looked up by ID and cast to its field
 * type, and a missing or mismatched view fails at bind time.
 */
package veltefen.jjsqzg.com.dedhyz.View.Fragment.Index.Item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import veltefen.jjsqzg.com.dedhyz.Controller.Wiget.WrapViewPager;
import veltefen.jjsqzg.com.dedhyz.R;

public class MainGridFragment_ViewBinding implements Unbinder {
    private MainGridFragment target;

    @UiThread
    public MainGridFragment_ViewBinding(MainGridFragment target, View source) {
        this.target = target;
        target.mItemViewPager = Utils.findRequiredViewAsType(source, R.id.itemViewPager, "field 'mItemViewPager'", WrapViewPager.class);
        target.mIndicatorBox = Utils.findRequiredViewAsType(source, R.id.indicatorBox, "field 'mIndicatorBox'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MainGridFragment target = this.target;
        // Clearing target first makes unbind single-use: a second call throws instead of silently
        // passing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mItemViewPager = null;
        target.mIndicatorBox = null;
    }
}
