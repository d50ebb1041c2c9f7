// Stand-in for the map SDK's UiSettings (com.amap.api.maps), part of the map renderer stand-in: the
// map's controls; the zoom buttons are shown by MapView.
package com.amap.api.maps;

public final class UiSettings {
    private final Runnable changed;
    private boolean zoomControlsEnabled = true;

    UiSettings(Runnable changed) {
        this.changed = changed;
    }

    public void setZoomControlsEnabled(boolean enabled) {
        zoomControlsEnabled = enabled;
        changed.run();
    }

    public boolean isZoomControlsEnabled() {
        return zoomControlsEnabled;
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
    }
}
