/*
 * Wires a UiAlertDialog's title, content and two button views to its fields and sends both
 * buttons' clicks to AlertClick. The button views are also kept here, so unbind can remove their
 * click listeners after clearing the dialog's fields. unbind works once and throws
 * IllegalStateException on a second call.
 */
package veltefen.jjsqzg.com.dedhyz.Controller.UiView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import veltefen.jjsqzg.com.dedhyz.R;

public class UiAlertDialog_ViewBinding implements Unbinder {
    private UiAlertDialog target;

    private View alertOkView;
    private View alertNoView;

    @UiThread
    public UiAlertDialog_ViewBinding(UiAlertDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UiAlertDialog_ViewBinding(final UiAlertDialog target, View source) {
        this.target = target;

        View view;
        target.alertTitle = Utils.findRequiredViewAsType(source, R.id.alert_title, "field 'alertTitle'", TextView.class);
        target.alertContent = Utils.findRequiredViewAsType(source, R.id.alert_content, "field 'alertContent'", TextView.class);
        // One findRequiredView lookup feeds both the field cast and the click wiring. Its
        // description names both uses, so the error for a missing view shows what needed it.
        view = Utils.findRequiredView(source, R.id.alert_ok, "field 'alertOk' and method 'AlertClick'");
        target.alertOk = Utils.castView(view, R.id.alert_ok, "field 'alertOk'", Button.class);
        alertOkView = view;
        // DebouncingOnClickListener ignores clicks that arrive while an earlier click is still
        // pending, so a quick double tap cannot call AlertClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.AlertClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.alert_no, "field 'alertNo' and method 'AlertClick'");
        target.alertNo = Utils.castView(view, R.id.alert_no, "field 'alertNo'", Button.class);
        alertNoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.AlertClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        UiAlertDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.alertTitle = null;
        target.alertContent = null;
        target.alertOk = null;
        target.alertNo = null;

        // Detaching the listeners removes the views' references to the anonymous classes, which
        // hold the dialog through the captured target.
        alertOkView.setOnClickListener(null);
        alertOkView = null;
        alertNoView.setOnClickListener(null);
        alertNoView = null;
    }
}
