/*
 * ButterKnife view binding for `LifePayActivity`. The constructor looks up each view by id and
 * stores it in the activity's fields. It also wires three clickable views to debounced listeners
 * that call `onViewClicked` or `pay`. `unbind` detaches those listeners and nulls every bound
 * field; calling it again throws.
 */
package veltefen.jjsqzg.com.dedhyz.View.Activity.Index.LifePay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import veltefen.jjsqzg.com.dedhyz.Controller.UiView.JiuGridView;
import veltefen.jjsqzg.com.dedhyz.R;

public class LifePayActivity_ViewBinding implements Unbinder {
  private LifePayActivity target;

  private View lifePrveView;
  private View lifeMoreView;
  private View lifepayPayView;

  @UiThread
  public LifePayActivity_ViewBinding(LifePayActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LifePayActivity_ViewBinding(final LifePayActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an error naming the field if the id is missing or the view
    // has another type.
    target.lifeList = Utils.findRequiredViewAsType(source, R.id.life_list, "field 'lifeList'", JiuGridView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.nrong_list, "field 'recyclerView'", RecyclerView.class);
    target.totalPrice = Utils.findRequiredViewAsType(source, R.id.lifepay_total, "field 'totalPrice'", TextView.class);
    target.mLifeCity = Utils.findRequiredViewAsType(source, R.id.life_city, "field 'mLifeCity'", TextView.class);
    target.mLifeCommunity = Utils.findRequiredViewAsType(source, R.id.life_community, "field 'mLifeCommunity'", TextView.class);
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'mRootView'", RelativeLayout.class);
    target.mEmptyText = Utils.findRequiredViewAsType(source, R.id.empty_text, "field 'mEmptyText'", TextView.class);
    // Clickable views are kept in fields so `unbind` can detach their listeners; the debouncing
    // listener ignores rapid repeated clicks.
    view = Utils.findRequiredView(source, R.id.life_prve, "method 'onViewClicked'");
    lifePrveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.life_more, "method 'onViewClicked'");
    lifeMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.lifepay_pay, "method 'pay'");
    lifepayPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.pay();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LifePayActivity target = this.target;
    // The first call nulls `target`, so a second call takes this branch.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lifeList = null;
    target.recyclerView = null;
    target.totalPrice = null;
    target.mLifeCity = null;
    target.mLifeCommunity = null;
    target.mRootView = null;
    target.mEmptyText = null;

    // Listeners are removed before the views are dropped, so the views no longer call into the
    // activity.
    lifePrveView.setOnClickListener(null);
    lifePrveView = null;
    lifeMoreView.setOnClickListener(null);
    lifeMoreView = null;
    lifepayPayView.setOnClickListener(null);
    lifepayPayView = null;
  }
}
