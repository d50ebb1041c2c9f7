// Generated code from Butter Knife. Do not modify!
package veltefen.jjsqzg.com.dedhyz.View.Activity.Index.RepairReport;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import java.lang.IllegalStateException;
import java.lang.Override;
import veltefen.jjsqzg.com.dedhyz.R;

/**
 * Stores the list, refresh layout, both answer buttons, the opinion box, root and title in the
 * activity, and sends clicks on detail_disagree, detail_agree and top_prev to onViewClicked(View),
 * which tells them apart by the clicked view.
 */
public class RecordDetailActivity_ViewBinding implements Unbinder {
  private RecordDetailActivity target;

  /**
   * Holds the detail_disagree view for unbind; view2131296414 holds detail_agree and
   * view2131297061 holds top_prev.
   */
  private View view2131296416;

  private View view2131296414;

  private View view2131297061;

  /**
   * Searches the window's decor view, so the content view must be set first.
   */
  @UiThread
  public RecordDetailActivity_ViewBinding(RecordDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A missing or wrongly typed view throws IllegalStateException naming the quoted field; target
   * is final for the three listeners.
   */
  @UiThread
  public RecordDetailActivity_ViewBinding(final RecordDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'mRootView'", LinearLayout.class);
    target.mDetailList = Utils.findRequiredViewAsType(source, R.id.detail_list, "field 'mDetailList'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    // detail_disagree is both a field and a click target, so it is found once and then
    // type-checked with castView.
    view = Utils.findRequiredView(source, R.id.detail_disagree, "field 'mDetailDisagree' and method 'onViewClicked'");
    target.mDetailDisagree = Utils.castView(view, R.id.detail_disagree, "field 'mDetailDisagree'", TextView.class);
    view2131296416 = view;
    // Debounced: a tap that comes before the last accepted click's re-enable runs on the main
    // thread is dropped, so one tap cannot send both agree and disagree in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound like detail_disagree: one lookup feeds both the field and the listener.
    view = Utils.findRequiredView(source, R.id.detail_agree, "field 'mDetailAgree' and method 'onViewClicked'");
    target.mDetailAgree = Utils.castView(view, R.id.detail_agree, "field 'mDetailAgree'", TextView.class);
    view2131296414 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // detail_opinion must be a RelativeLayout in the layout, since the lookup checks the class.
    target.mDetailOpinion = Utils.findRequiredViewAsType(source, R.id.detail_opinion, "field 'mDetailOpinion'", RelativeLayout.class);
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mTopTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.top_prev, "method 'onViewClicked'");
    view2131297061 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulls the seven activity fields and detaches the three listeners; an override must call super.
   */
  @Override
  @CallSuper
  public void unbind() {
    RecordDetailActivity target = this.target;
    // Throws on a second call, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRootView = null;
    target.mDetailList = null;
    target.mRefreshLayout = null;
    target.mDetailDisagree = null;
    target.mDetailAgree = null;
    target.mDetailOpinion = null;
    target.mTopTitle = null;

    // Removing the listeners drops the views' references to the captured activity.
    view2131296416.setOnClickListener(null);
    view2131296416 = null;
    view2131296414.setOnClickListener(null);
    view2131296414 = null;
    view2131297061.setOnClickListener(null);
    view2131297061 = null;
  }
}
