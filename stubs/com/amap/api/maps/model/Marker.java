// Stand-in for the map SDK's Marker (com.amap.api.maps), part of the map renderer stand-in: a marker
// the map holds and draws, with the object the app attaches to it.
package com.amap.api.maps.model;

public final class Marker {
    private final Runnable redraw;
    private LatLng position;
    private final String title;
    private final BitmapDescriptor icon;
    private boolean visible;
    private boolean infoWindowEnable = true;
    private boolean infoWindowShown;
    private Object object;

    public Marker(MarkerOptions options, Runnable redraw) {
        this.redraw = redraw;
        this.position = options.position;
        this.title = options.title;
        this.icon = options.icon != null ? options.icon : BitmapDescriptorFactory.defaultMarker();
        this.visible = options.visible;
    }

    public LatLng getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setInfoWindowEnable(boolean enable) {
        infoWindowEnable = enable;
        if (!enable) infoWindowShown = false;
        redraw.run();
    }

    public void showInfoWindow() {
        infoWindowShown = infoWindowEnable;
        redraw.run();
    }

    public boolean isInfoWindowShown() {
        return infoWindowShown;
    }

    public void setObject(Object object) {
        this.object = object;
    }

    public Object getObject() {
        return object;
    }
}
