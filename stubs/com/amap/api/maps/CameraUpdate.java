// Stand-in for the map SDK's CameraUpdate (com.amap.api.maps), part of the map renderer stand-in: a
// change of the camera (a whole position, or only the zoom).
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;

public final class CameraUpdate {
    final CameraPosition position;
    final Float zoom;

    CameraUpdate(CameraPosition position, Float zoom) {
        this.position = position;
        this.zoom = zoom;
    }
}
