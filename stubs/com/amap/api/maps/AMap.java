// Stand-in for the map SDK's AMap (com.amap.api.maps), the map renderer: not rebuilt. Holds the
// camera, the markers and circles the app adds, the my-location layer fed by the app's
// LocationSource, and reports marker taps; MapView draws it.
package com.amap.api.maps;

import android.location.Location;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;

import java.util.ArrayList;
import java.util.List;

/**
 * In this stub, the camera, overlays and my-location state are only held in memory, and each
 * change runs the redraw callback that MapView supplies. No map engine stands behind it.
 */
public final class AMap {
    public static final int MAP_TYPE_NORMAL = 1;

    private final Runnable redraw;
    private final UiSettings uiSettings;
    private final List<Marker> markers = new ArrayList<>();
    private final List<Circle> circles = new ArrayList<>();
    // Beijing, until the app moves the camera.
    private CameraPosition camera = new CameraPosition(new LatLng(39.9087, 116.3975), 10, 0, 0);
    private MyLocationStyle myLocationStyle = new MyLocationStyle();
    private LocationSource locationSource;
    private boolean myLocationEnabled;
    private boolean movedToFirstFix;
    private Location myLocation;
    private OnMarkerClickListener markerClickListener;

    private final LocationSource.OnLocationChangedListener locationListener = new LocationSource.OnLocationChangedListener() {
        @Override
        public void onLocationChanged(Location location) {
            if (!myLocationEnabled || location == null) return;
            myLocation = location;
            if (myLocationStyle.getMyLocationType() == MyLocationStyle.LOCATION_TYPE_LOCATE && !movedToFirstFix) {
                movedToFirstFix = true;
                camera = new CameraPosition(new LatLng(location.getLatitude(), location.getLongitude()), camera.zoom, camera.tilt, camera.bearing);
            }
            redraw.run();
        }
    };

    AMap(Runnable redraw) {
        this.redraw = redraw;
        this.uiSettings = new UiSettings(redraw);
    }

    /**
     * The map type is ignored, unlike the real AMap, which switches the base map (for example to
     * satellite). Every map looks the same.
     */
    public void setMapType(int type) {
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void moveCamera(CameraUpdate update) {
        if (update.position != null) {
            camera = update.position;
        } else if (update.zoom != null) {
            camera = new CameraPosition(camera.target, update.zoom, camera.tilt, camera.bearing);
        }
        redraw.run();
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options, redraw);
        markers.add(marker);
        redraw.run();
        return marker;
    }

    public Circle addCircle(CircleOptions options) {
        Circle circle = new Circle(options);
        circles.add(circle);
        redraw.run();
        return circle;
    }

    /** Removes the markers and circles (the my-location dot stays). */
    public void clear() {
        markers.clear();
        circles.clear();
        redraw.run();
    }

    /**
     * Unlike the real SDK, which gives only the markers inside the visible screen, this stub
     * returns every added marker, including those off screen.
     */
    public List<Marker> getMapScreenMarkers() {
        return new ArrayList<>(markers);
    }

    List<Circle> getCircles() {
        return circles;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    OnMarkerClickListener getOnMarkerClickListener() {
        return markerClickListener;
    }

    public void setMyLocationStyle(MyLocationStyle style) {
        myLocationStyle = style == null ? new MyLocationStyle() : style;
        redraw.run();
    }

    MyLocationStyle getMyLocationStyle() {
        return myLocationStyle;
    }

    public void setLocationSource(LocationSource source) {
        if (locationSource != null && myLocationEnabled) locationSource.deactivate();
        locationSource = source;
        if (locationSource != null && myLocationEnabled) locationSource.activate(locationListener);
    }

    /** On: the location source is activated and its fixes show as the my-location dot. */
    public void setMyLocationEnabled(boolean enabled) {
        if (enabled == myLocationEnabled) return;
        myLocationEnabled = enabled;
        if (locationSource != null) {
            if (enabled) locationSource.activate(locationListener);
            else locationSource.deactivate();
        }
        if (!enabled) myLocation = null;
        redraw.run();
    }

    public Location getMyLocation() {
        return myLocation;
    }

    /** The map view is destroyed: the location source is let go. */
    void destroy() {
        if (locationSource != null && myLocationEnabled) locationSource.deactivate();
        myLocationEnabled = false;
        locationSource = null;
    }

    void panTo(LatLng target) {
        camera = new CameraPosition(target, camera.zoom, camera.tilt, camera.bearing);
        redraw.run();
    }

    void zoomBy(float delta) {
        camera = new CameraPosition(camera.target, Math.max(3, Math.min(20, camera.zoom + delta)), camera.tilt, camera.bearing);
        redraw.run();
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }
}
