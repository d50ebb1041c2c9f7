/*
 * Binds the view with id banner in a ShowImagesActivity's decor view to its mHomeTopBanner field,
 * throwing if that view is absent or not a Banner. unbind clears the field, and calling unbind a
 * second time throws IllegalStateException because the stored target was already nulled.
 */
package veltefen.jjsqzg.com.dedhyz.Controller.UiView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.youth.banner.Banner;

import veltefen.jjsqzg.com.dedhyz.R;

public class ShowImagesActivity_ViewBinding implements Unbinder {
    private ShowImagesActivity target;

    @UiThread
    public ShowImagesActivity_ViewBinding(ShowImagesActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShowImagesActivity_ViewBinding(ShowImagesActivity target, View source) {
        this.target = target;

        target.mHomeTopBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mHomeTopBanner'", Banner.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShowImagesActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mHomeTopBanner = null;
    }
}
