/*
 * Wires the views of a help-order detail screen to fields of UserHelpOrderDetailActivity and sends
 * clicks on five of them to the activity's onViewClicked. The constructor finds each view under a
 * source view, casts it to the field's type and assigns it. unbind later clears those same fields
 * and detaches the listeners. The five clickable views are also kept in fields of this class,
 * because unbind still needs them after it has nulled the activity's fields. Binding must happen
 * before any field is read, and unbind may run only once.
 */
package veltefen.jjsqzg.com.dedhyz.View.Activity.User.List.LiveHelp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lzy.ninegrid.NineGridView;

import veltefen.jjsqzg.com.dedhyz.Controller.UiView.CircleImageView;
import veltefen.jjsqzg.com.dedhyz.R;

public class UserHelpOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in. unbind sets it to null, and that is how a second unbind
   * call is detected.
   */
  private UserHelpOrderDetailActivity target;

  /**
   * Holds a view that was given a click listener, so unbind can remove that listener later; the
   * four fields below do the same for the other clickable views.
   */
  private View view2131297476;

  private View view2131296861;

  private View view2131296859;

  private View view2131297631;

  private View view2131296849;

  @UiThread
  public UserHelpOrderDetailActivity_ViewBinding(UserHelpOrderDetailActivity target) {
    // Uses the window's decor view as the search root, so each id is looked up across the
    // activity's whole view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserHelpOrderDetailActivity_ViewBinding(final UserHelpOrderDetailActivity target,
      View source) {
    this.target = target;

    // Reused for each view that needs both a field and a listener: the view is found once, cast
    // into the activity's field, remembered here and then given its listener.
    View view;
    // findRequiredView throws instead of returning null when the id is missing. The message names
    // the field and method, so the error points at the binding that failed.
    view = Utils.findRequiredView(source, R.id.top_prev, "field 'topPrev' and method 'onViewClicked'");
    target.topPrev = Utils.castView(view, R.id.top_prev, "field 'topPrev'", LinearLayout.class);
    view2131297476 = view;
    // The debouncing listener folds quick repeated taps into one call, so a double tap does not
    // run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five clickable views share this one handler, and the activity tells them apart by
        // the view passed in.
        target.onViewClicked(p0);
      }
    });
    // The remaining views are only looked up and cast. findRequiredViewAsType throws if the id is
    // missing or the view is of an incompatible class.
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", TextView.class);
    target.topAction = Utils.findRequiredViewAsType(source, R.id.top_action, "field 'topAction'", TextView.class);
    target.tvDetailReward = Utils.findRequiredViewAsType(source, R.id.tv_detail_reward, "field 'tvDetailReward'", TextView.class);
    target.llDetailRewardContainer = Utils.findRequiredViewAsType(source, R.id.ll_detail_reward_container, "field 'llDetailRewardContainer'", LinearLayout.class);
    target.tvDetailTime = Utils.findRequiredViewAsType(source, R.id.tv_detail_time, "field 'tvDetailTime'", TextView.class);
    target.tvDetailTitle = Utils.findRequiredViewAsType(source, R.id.tv_detail_title, "field 'tvDetailTitle'", TextView.class);
    target.tvDetailContent = Utils.findRequiredViewAsType(source, R.id.tv_detail_content, "field 'tvDetailContent'", TextView.class);
    target.ngvDetailImage = Utils.findRequiredViewAsType(source, R.id.ngv_detail_image, "field 'ngvDetailImage'", NineGridView.class);
    target.rvShopUnselectedQuoteList = Utils.findRequiredViewAsType(source, R.id.rv_shop_unselected_quote_list, "field 'rvShopUnselectedQuoteList'", RecyclerView.class);
    target.rllStateUnselect = Utils.findRequiredViewAsType(source, R.id.rll_state_unselect, "field 'rllStateUnselect'", LinearLayout.class);
    target.ivShopSelectedPic = Utils.findRequiredViewAsType(source, R.id.iv_shop_selected_pic, "field 'ivShopSelectedPic'", CircleImageView.class);
    target.tvShopSelectedName = Utils.findRequiredViewAsType(source, R.id.tv_shop_selected_name, "field 'tvShopSelectedName'", TextView.class);
    target.tvShopSelectedIsauth = Utils.findRequiredViewAsType(source, R.id.tv_shop_selected_isauth, "field 'tvShopSelectedIsauth'", TextView.class);
    target.tvShopSelectedIntro = Utils.findRequiredViewAsType(source, R.id.tv_shop_selected_intro, "field 'tvShopSelectedIntro'", TextView.class);
    target.tvShopSelectedQuoteprice = Utils.findRequiredViewAsType(source, R.id.tv_shop_selected_quoteprice, "field 'tvShopSelectedQuoteprice'", TextView.class);
    target.tvShopSelectedQuoteTime = Utils.findRequiredViewAsType(source, R.id.tv_shop_selected_quote_time, "field 'tvShopSelectedQuoteTime'", TextView.class);
    target.tvShopSelectedContent = Utils.findRequiredViewAsType(source, R.id.tv_shop_selected_content, "field 'tvShopSelectedContent'", TextView.class);
    // Cast to NineGridView, so the activity's rvShopSelectedPics field must be declared as that
    // type or a supertype.
    target.rvShopSelectedPics = Utils.findRequiredViewAsType(source, R.id.rv_shop_selected_pics, "field 'rvShopSelectedPics'", NineGridView.class);
    target.rllStateSelected = Utils.findRequiredViewAsType(source, R.id.rll_state_selected, "field 'rllStateSelected'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_undo_action_call_shop, "field 'llUndoActionCallShop' and method 'onViewClicked'");
    target.llUndoActionCallShop = Utils.castView(view, R.id.ll_undo_action_call_shop, "field 'llUndoActionCallShop'", LinearLayout.class);
    view2131296861 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_service_call, "field 'llServiceCall' and method 'onViewClicked'");
    target.llServiceCall = Utils.castView(view, R.id.ll_service_call, "field 'llServiceCall'", LinearLayout.class);
    view2131296859 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_undo_action_cancle, "field 'tvUndoActionCancle' and method 'onViewClicked'");
    target.tvUndoActionCancle = Utils.castView(view, R.id.tv_undo_action_cancle, "field 'tvUndoActionCancle'", TextView.class);
    view2131297631 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvHelpDetailOffeNum = Utils.findRequiredViewAsType(source, R.id.tv_help_detail_offer_num, "field 'tvHelpDetailOffeNum'", TextView.class);
    target.llUndoneAction = Utils.findRequiredViewAsType(source, R.id.ll_undone_action, "field 'llUndoneAction'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_done_call, "field 'llDoneCall' and method 'onViewClicked'");
    target.llDoneCall = Utils.castView(view, R.id.ll_done_call, "field 'llDoneCall'", LinearLayout.class);
    view2131296849 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears every bound field and click listener so the views can be released along with the
   * activity. A second call throws, because target was already nulled by the first.
   */
  @Override
  @CallSuper
  public void unbind() {
    UserHelpOrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any repeat call fails the check above instead of running a
    // second time.
    this.target = null;

    target.topPrev = null;
    target.topTitle = null;
    target.topAction = null;
    target.tvDetailReward = null;
    target.llDetailRewardContainer = null;
    target.tvDetailTime = null;
    target.tvDetailTitle = null;
    target.tvDetailContent = null;
    target.ngvDetailImage = null;
    target.rvShopUnselectedQuoteList = null;
    target.rllStateUnselect = null;
    target.ivShopSelectedPic = null;
    target.tvShopSelectedName = null;
    target.tvShopSelectedIsauth = null;
    target.tvShopSelectedIntro = null;
    target.tvShopSelectedQuoteprice = null;
    target.tvShopSelectedQuoteTime = null;
    target.tvShopSelectedContent = null;
    target.rvShopSelectedPics = null;
    target.rllStateSelected = null;
    target.llUndoActionCallShop = null;
    target.llServiceCall = null;
    target.tvUndoActionCancle = null;
    target.tvHelpDetailOffeNum = null;
    target.llUndoneAction = null;
    target.llDoneCall = null;

    // Listeners are removed through the saved references because the activity's fields were
    // already cleared above. Each saved reference is dropped right after its listener.
    view2131297476.setOnClickListener(null);
    view2131297476 = null;
    view2131296861.setOnClickListener(null);
    view2131296861 = null;
    view2131296859.setOnClickListener(null);
    view2131296859 = null;
    view2131297631.setOnClickListener(null);
    view2131297631 = null;
    view2131296849.setOnClickListener(null);
    view2131296849 = null;
  }
}
