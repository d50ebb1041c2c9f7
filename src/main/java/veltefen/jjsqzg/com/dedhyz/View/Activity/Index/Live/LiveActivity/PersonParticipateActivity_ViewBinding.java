/*
 * Binds PersonParticipateActivity's annotated view fields and back-button handler, and releases
 * them again. The constructor looks up the title TextView and the RecyclerView, and attaches a
 * debounced click listener to top_prev that calls onViewClicked. unbind clears those fields and
 * detaches the listener, and it may run only once.
 */
package veltefen.jjsqzg.com.dedhyz.View.Activity.Index.Live.LiveActivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import veltefen.jjsqzg.com.dedhyz.R;

public class PersonParticipateActivity_ViewBinding implements Unbinder {
    private PersonParticipateActivity target;

    private View view2131297476;

    @UiThread
    public PersonParticipateActivity_ViewBinding(PersonParticipateActivity target) {
        // With only the activity given, views are looked up from the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PersonParticipateActivity_ViewBinding(final PersonParticipateActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup fails with an error naming the field if the view is absent or of
        // the wrong type.
        target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mTopTitle'", TextView.class);
        target.mPersonRecyclerview = Utils.findRequiredViewAsType(source, R.id.person_recyclerview, "field 'mPersonRecyclerview'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.top_prev, "method 'onViewClicked'");
        // The clicked view is kept so that unbind can remove its listener later.
        view2131297476 = view;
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
        PersonParticipateActivity target = this.target;
        // A second unbind call throws, because target was already set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTopTitle = null;
        target.mPersonRecyclerview = null;

        view2131297476.setOnClickListener(null);
        view2131297476 = null;
    }
}
