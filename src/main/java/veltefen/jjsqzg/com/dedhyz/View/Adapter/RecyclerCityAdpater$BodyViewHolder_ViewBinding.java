/*
 * Finds the city row's text view and clickable layout by id in source and stores them on a
 * RecyclerCityAdpater.BodyViewHolder. unbind nulls them again, and a second unbind throws because
 * target is already cleared.
 */
package veltefen.jjsqzg.com.dedhyz.View.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import veltefen.jjsqzg.com.dedhyz.R;

public class RecyclerCityAdpater$BodyViewHolder_ViewBinding implements Unbinder {
  private RecyclerCityAdpater.BodyViewHolder target;

  @UiThread
  public RecyclerCityAdpater$BodyViewHolder_ViewBinding(RecyclerCityAdpater.BodyViewHolder target, View source) {
    this.target = target;

    // Throws with the quoted field name if the layout lacks the id or holds another view class.
    target.cityText = Utils.findRequiredViewAsType(source, R.id.city_text, "field 'cityText'", TextView.class);
    target.cityItem = Utils.findRequiredViewAsType(source, R.id.city_item, "field 'cityItem'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecyclerCityAdpater.BodyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cityText = null;
    target.cityItem = null;
  }
}
