/*
 * Wires StyleActivity's view fields and its back-button click to views found under a source view,
 * by default the window's decor view. The constructor must run after setContentView so the
 * required views already exist; unbind releases them again.
 */
package veltefen.jjsqzg.com.dedhyz.View.Activity.Index.Style;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import veltefen.jjsqzg.com.dedhyz.R;

public class StyleActivity_ViewBinding implements Unbinder {
    private StyleActivity target;

    private View viewTopPrev;

    @UiThread
    public StyleActivity_ViewBinding(StyleActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public StyleActivity_ViewBinding(final StyleActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent or the view is of another type, naming
        // the field in the message.
        target.mStyleWebView = Utils.findRequiredViewAsType(source, R.id.style_webView, "field 'mStyleWebView'", WebView.class);
        target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mTopTitle'", TextView.class);
        target.mRootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'mRootView'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.top_prev, "method 'onViewClicked'");
        viewTopPrev = view;
        // The debouncing listener drops clicks that arrive too close together before it calls
        // onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        StyleActivity target = this.target;
        // A second unbind fails here because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mStyleWebView = null;
        target.mTopTitle = null;
        target.mRootView = null;

        viewTopPrev.setOnClickListener(null);
        viewTopPrev = null;
    }
}
