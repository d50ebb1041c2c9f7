// Stand-in for the map SDK's Circle (com.amap.api.maps), part of the map renderer stand-in: a circle
// of a radius in metres that the map draws.
package com.amap.api.maps.model;

public final class Circle {
    public final LatLng center;
    public final double radius;
    public final int strokeColor;
    public final int fillColor;
    public final float strokeWidth;

    public Circle(CircleOptions options) {
        center = options.center;
        radius = options.radius;
        strokeColor = options.strokeColor;
        fillColor = options.fillColor;
        strokeWidth = options.strokeWidth;
    }
}
