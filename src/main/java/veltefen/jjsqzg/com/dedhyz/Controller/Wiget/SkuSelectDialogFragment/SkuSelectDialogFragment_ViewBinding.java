/*
 * Connects SkuSelectDialogFragment's @BindView fields to the views of its inflated layout, and
 * routes clicks on the close icon, submit text and outside space to onViewClicked. The constructor
 * runs when ButterKnife.bind is called in onCreateView, and it fails if a required id is missing
 * or has another view type. unbind is called from onDestroyView. It nulls every bound field,
 * detaches the three click listeners and rejects a second call.
 */
package veltefen.jjsqzg.com.dedhyz.Controller.Wiget.SkuSelectDialogFragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import veltefen.jjsqzg.com.dedhyz.R;

public class SkuSelectDialogFragment_ViewBinding implements Unbinder {
  /**
   * Kept until unbind so that the fragment's fields can be cleared; null marks the binding as
   * released.
   */
  private SkuSelectDialogFragment target;

  /**
   * The three click-bound views are held so that unbind can remove their listeners.
   */
  private View view2131296625;

  private View view2131296646;

  private View view2131296645;

  @UiThread
  public SkuSelectDialogFragment_ViewBinding(final SkuSelectDialogFragment target, View source) {
    this.target = target;

    View view;
    target.mGoodTitle = Utils.findRequiredViewAsType(source, R.id.good_title, "field 'mGoodTitle'", TextView.class);
    target.mGoodPrice = Utils.findRequiredViewAsType(source, R.id.good_price, "field 'mGoodPrice'", TextView.class);
    target.mGoodSelect = Utils.findRequiredViewAsType(source, R.id.good_select, "field 'mGoodSelect'", TextView.class);
    target.mGoodIcon = Utils.findRequiredViewAsType(source, R.id.good_icon, "field 'mGoodIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.good_close, "field 'mGoodClose' and method 'onViewClicked'");
    target.mGoodClose = Utils.castView(view, R.id.good_close, "field 'mGoodClose'", ImageView.class);
    view2131296625 = view;
    // DebouncingOnClickListener ignores repeat clicks in quick succession, so a fast double tap on
    // submit reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mSkuOneType = Utils.findRequiredViewAsType(source, R.id.sku_one_type, "field 'mSkuOneType'", TextView.class);
    target.mSkuOneRecyclerView = Utils.findRequiredViewAsType(source, R.id.sku_one_recyclerView, "field 'mSkuOneRecyclerView'", RecyclerView.class);
    target.mSkuTwoType = Utils.findRequiredViewAsType(source, R.id.sku_two_type, "field 'mSkuTwoType'", TextView.class);
    target.mSkuTwoRecyclerView = Utils.findRequiredViewAsType(source, R.id.sku_two_recyclerView, "field 'mSkuTwoRecyclerView'", RecyclerView.class);
    target.mSkuListContainer = Utils.findRequiredViewAsType(source, R.id.sku_list_container, "field 'mSkuListContainer'", ScrollView.class);
    // The same local is reused for each clickable view, so each one is copied into its field
    // before the local is overwritten.
    view = Utils.findRequiredView(source, R.id.good_submit, "field 'mGoodSubmit' and method 'onViewClicked'");
    target.mGoodSubmit = Utils.castView(view, R.id.good_submit, "field 'mGoodSubmit'", TextView.class);
    view2131296646 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.good_space, "field 'mGoodSpace' and method 'onViewClicked'");
    target.mGoodSpace = Utils.castView(view, R.id.good_space, "field 'mGoodSpace'", RelativeLayout.class);
    view2131296645 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SkuSelectDialogFragment target = this.target;
    // target is set to null first so that a second unbind reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the fragment drop its references to views from the destroyed layout.
    target.mGoodTitle = null;
    target.mGoodPrice = null;
    target.mGoodSelect = null;
    target.mGoodIcon = null;
    target.mGoodClose = null;
    target.mSkuOneType = null;
    target.mSkuOneRecyclerView = null;
    target.mSkuTwoType = null;
    target.mSkuTwoRecyclerView = null;
    target.mSkuListContainer = null;
    target.mGoodSubmit = null;
    target.mGoodSpace = null;

    // Removing the listeners stops the views from holding the fragment through the anonymous click
    // handlers.
    view2131296625.setOnClickListener(null);
    view2131296625 = null;
    view2131296646.setOnClickListener(null);
    view2131296646 = null;
    view2131296645.setOnClickListener(null);
    view2131296645 = null;
  }
}
