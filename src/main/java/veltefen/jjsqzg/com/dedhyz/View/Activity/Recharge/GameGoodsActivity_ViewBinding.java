/*
 * Connects GameGoodsActivity's annotated fields to the views in its layout and routes taps on the
 * back button, plus, minus and submit views to its onViewClicked. The constructor looks up every
 * view by id, casts it to the field's type and assigns it. It keeps the four clickable views so
 * that unbind can detach their listeners. unbind clears every field and can run only once.
 */
package veltefen.jjsqzg.com.dedhyz.View.Activity.Recharge;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import veltefen.jjsqzg.com.dedhyz.R;

public class GameGoodsActivity_ViewBinding implements Unbinder {
  private GameGoodsActivity target;

  /**
   * The four clickable views are held so unbind can remove their listeners; the field names are
   * used as they stand.
   */
  private View view2131297476;

  private View view2131296736;

  private View view2131296735;

  private View view2131296385;

  @UiThread
  public GameGoodsActivity_ViewBinding(GameGoodsActivity target) {
    // The one-argument form searches the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GameGoodsActivity_ViewBinding(final GameGoodsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the string names the field and method in
    // that error.
    view = Utils.findRequiredView(source, R.id.top_prev, "field 'topPrev' and method 'onViewClicked'");
    target.topPrev = Utils.castView(view, R.id.top_prev, "field 'topPrev'", LinearLayout.class);
    view2131297476 = view;
    // The debouncing listener ignores repeated clicks until it re-enables itself, then forwards
    // the tap to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType finds the view and casts it to the given class in one call.
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", TextView.class);
    target.topAction = Utils.findRequiredViewAsType(source, R.id.top_action, "field 'topAction'", TextView.class);
    target.tvGameName = Utils.findRequiredViewAsType(source, R.id.tv_game_name, "field 'tvGameName'", TextView.class);
    target.etGamegoodsAccount = Utils.findRequiredViewAsType(source, R.id.et_gamegoods_account, "field 'etGamegoodsAccount'", EditText.class);
    target.rvGoodsItems = Utils.findRequiredViewAsType(source, R.id.rv_goods_items, "field 'rvGoodsItems'", RecyclerView.class);
    target.rvGoodsPriceItems = Utils.findRequiredViewAsType(source, R.id.rv_goods_price_items, "field 'rvGoodsPriceItems'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_gamegoods_sub, "field 'ivGamegoodsSub' and method 'onViewClicked'");
    target.ivGamegoodsSub = Utils.castView(view, R.id.iv_gamegoods_sub, "field 'ivGamegoodsSub'", ImageView.class);
    view2131296736 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvGamegoodsNum = Utils.findRequiredViewAsType(source, R.id.tv_gamegoods_num, "field 'tvGamegoodsNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_gamegoods_plus, "field 'ivGamegoodsPlus' and method 'onViewClicked'");
    target.ivGamegoodsPlus = Utils.castView(view, R.id.iv_gamegoods_plus, "field 'ivGamegoodsPlus'", ImageView.class);
    view2131296735 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvGamegoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_gamegoods_price, "field 'tvGamegoodsPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_gamegoods_sure, "field 'btnGamegoodsSure' and method 'onViewClicked'");
    target.btnGamegoodsSure = Utils.castView(view, R.id.btn_gamegoods_sure, "field 'btnGamegoodsSure'", Button.class);
    view2131296385 = view;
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
    GameGoodsActivity target = this.target;
    // A null target means the bindings were already cleared, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.topPrev = null;
    target.topTitle = null;
    target.topAction = null;
    target.tvGameName = null;
    target.etGamegoodsAccount = null;
    target.rvGoodsItems = null;
    target.rvGoodsPriceItems = null;
    target.ivGamegoodsSub = null;
    target.tvGamegoodsNum = null;
    target.ivGamegoodsPlus = null;
    target.tvGamegoodsPrice = null;
    target.btnGamegoodsSure = null;

    // Listeners are removed so the views no longer call back into the activity.
    view2131297476.setOnClickListener(null);
    view2131297476 = null;
    view2131296736.setOnClickListener(null);
    view2131296736 = null;
    view2131296735.setOnClickListener(null);
    view2131296735 = null;
    view2131296385.setOnClickListener(null);
    view2131296385 = null;
  }
}
