/*
 * Binds three views in a MainLockDialog's window to the dialog's fields by resource id, and clears
 * those fields again on unbind. unbind works once per binding: the first call nulls the stored
 * target, so a second call throws IllegalStateException.
 */
package veltefen.jjsqzg.com.dedhyz.Controller.UiView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import veltefen.jjsqzg.com.dedhyz.R;

public class MainLockDialog_ViewBinding implements Unbinder {
    private MainLockDialog target;

    @UiThread
    public MainLockDialog_ViewBinding(MainLockDialog target) {
        // Lookups run against the dialog's decor view, so the dialog's content must already be
        // set; otherwise findRequiredViewAsType throws for the missing ids.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MainLockDialog_ViewBinding(MainLockDialog target, View source) {
        this.target = target;

        target.uiviewDiaologButtonList = Utils.findRequiredViewAsType(source, R.id.uiview_diaolog_button_list, "field 'uiviewDiaologButtonList'", LinearLayout.class);
        target.uirelatvieLayout = Utils.findRequiredViewAsType(source, R.id.uirelatvie_layout, "field 'uirelatvieLayout'", RelativeLayout.class);
        target.uiviewDialogImg = Utils.findRequiredViewAsType(source, R.id.uiview_dialog_img, "field 'uiviewDialogImg'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MainLockDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.uiviewDiaologButtonList = null;
        target.uirelatvieLayout = null;
        target.uiviewDialogImg = null;
    }
}
