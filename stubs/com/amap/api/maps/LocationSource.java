// Stand-in for the map SDK's LocationSource (com.amap.api.maps), part of the map renderer stand-in:
// the app's own source of position fixes, activated when the map's my-location layer is turned on.
package com.amap.api.maps;

import android.location.Location;

public interface LocationSource {
    void activate(OnLocationChangedListener listener);

    void deactivate();

    interface OnLocationChangedListener {
        void onLocationChanged(Location location);
    }
}
