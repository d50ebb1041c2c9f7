/*
 * Wires CompanyPickerActivity's views to its fields and sends clicks on the address label and the
 * back button to its onViewClicked, then undoes all of it in unbind. The one-argument constructor
 * binds against the activity's decor view. The two-argument constructor looks up each view by id
 * and fails if a required view is missing or has the wrong type.
 */
package veltefen.jjsqzg.com.dedhyz.View.Activity.Index.HydroelectricCoal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import veltefen.jjsqzg.com.dedhyz.R;

public class CompanyPickerActivity_ViewBinding implements Unbinder {
  private CompanyPickerActivity target;

  private View topAddressView;

  private View topPrevView;

  @UiThread
  public CompanyPickerActivity_ViewBinding(CompanyPickerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyPickerActivity_ViewBinding(final CompanyPickerActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.top_address, "field 'mTopAddress' and method 'onViewClicked'");
    target.mTopAddress = Utils.castView(view, R.id.top_address, "field 'mTopAddress'", TextView.class);
    topAddressView = view;
    // The debouncing listener drops rapid repeat clicks, so a quick double tap does not open the
    // city picker twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mCompanyEdit = Utils.findRequiredViewAsType(source, R.id.company_edit, "field 'mCompanyEdit'", EditText.class);
    target.mCompanyList = Utils.findRequiredViewAsType(source, R.id.company_list, "field 'mCompanyList'", RecyclerView.class);
    // The back button has no field; its view is kept only so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.top_prev, "method 'onViewClicked'");
    topPrevView = view;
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
    CompanyPickerActivity target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopAddress = null;
    target.mCompanyEdit = null;
    target.mCompanyList = null;

    topAddressView.setOnClickListener(null);
    topAddressView = null;
    topPrevView.setOnClickListener(null);
    topPrevView = null;
  }
}
