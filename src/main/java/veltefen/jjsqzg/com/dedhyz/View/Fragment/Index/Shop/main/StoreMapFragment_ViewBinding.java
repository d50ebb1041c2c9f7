/*
 * Finds the map view with id store_map in the fragment's inflated layout, casts it and assigns it
 * to the fragment, then clears that reference on unbind so the fragment keeps no view after its
 * layout is gone.
 */
package veltefen.jjsqzg.com.dedhyz.View.Fragment.Index.Shop.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;

import veltefen.jjsqzg.com.dedhyz.R;

public class StoreMapFragment_ViewBinding implements Unbinder {
  private StoreMapFragment target;

  @UiThread
  public StoreMapFragment_ViewBinding(StoreMapFragment target, View source) {
    this.target = target;

    target.mStoreMap = Utils.findRequiredViewAsType(source, R.id.store_map, "field 'mStoreMap'", MapView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreMapFragment target = this.target;
    // A null target marks the bindings as already released, so a second unbind call fails here
    // instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStoreMap = null;
  }
}
