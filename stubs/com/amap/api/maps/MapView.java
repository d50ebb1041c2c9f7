// Stand-in for the map SDK's MapView (com.amap.api.maps), the map renderer: not rebuilt. Draws no map
// tiles: a plain background with a grid, the circles, the markers (with their titles when shown),
// the my-location dot, and zoom buttons, placed by a Web Mercator projection around the camera.
// Dragging pans, the buttons zoom, and a tap on a marker goes to the map's OnMarkerClickListener.
package com.amap.api.maps;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.location.Location;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MyLocationStyle;

import java.util.List;

/**
 * This stub draws no tiles, labels or roads, only a grid under the overlays. The projection uses
 * only the camera's target and zoom, so tilt and bearing are stored but never drawn. One-finger
 * drag and button taps are the only gestures: pinch, double-tap zoom and rotation, which the real
 * view handles, do nothing here.
 */
public class MapView extends FrameLayout {
    private static final double TILE = 256;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private final int touchSlop;
    private AMap map;
    private float downX;
    private float downY;
    private float lastX;
    private float lastY;
    private boolean panning;

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        density = context.getResources().getDisplayMetrics().density;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        BitmapDescriptorFactory.setContext(context);
    }

    public AMap getMap() {
        if (map == null) {
            map = new AMap(new Runnable() {
                @Override
                public void run() {
                    invalidate();
                }
            });
        }
        return map;
    }

    public void onCreate(Bundle savedInstanceState) {
        getMap();
    }

    /**
     * onResume, onPause and onSaveInstanceState do nothing in this stub, whereas the real view
     * uses these lifecycle calls to run its rendering and keep map state. No camera or overlay
     * state survives a recreated activity here.
     */
    public void onResume() {
    }

    public void onPause() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onDestroy() {
        if (map != null) map.destroy();
    }

    // ---- projection ----

    private double worldSize() {
        return TILE * density * Math.pow(2, getMap().getCameraPosition().zoom);
    }

    private PointF world(LatLng p) {
        double size = worldSize();
        double x = (p.longitude + 180) / 360 * size;
        double sin = Math.sin(Math.toRadians(p.latitude));
        sin = Math.max(-0.9999, Math.min(0.9999, sin));
        double y = (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * size;
        return new PointF((float) x, (float) y);
    }

    private PointF toScreen(LatLng p) {
        PointF w = world(p);
        PointF c = world(getMap().getCameraPosition().target);
        return new PointF(getWidth() / 2f + w.x - c.x, getHeight() / 2f + w.y - c.y);
    }

    private LatLng fromScreen(float sx, float sy) {
        double size = worldSize();
        PointF c = world(getMap().getCameraPosition().target);
        double wx = c.x + sx - getWidth() / 2f;
        double wy = c.y + sy - getHeight() / 2f;
        double lon = wx / size * 360 - 180;
        double n = Math.PI - 2 * Math.PI * wy / size;
        double lat = Math.toDegrees(Math.atan(Math.sinh(n)));
        return new LatLng(lat, lon);
    }

    private float metresToPixels(double metres, double latitude) {
        double metresPerPixel = Math.cos(Math.toRadians(latitude)) * 2 * Math.PI * 6378137 / worldSize();
        return (float) (metres / metresPerPixel);
    }

    // ---- drawing ----

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        AMap m = getMap();
        canvas.drawColor(0xFFF2EFE9);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(1);
        paint.setColor(0xFFDDD8CF);
        float step = 64 * density;
        PointF origin = world(m.getCameraPosition().target);
        float offX = -(origin.x - getWidth() / 2f) % step;
        float offY = -(origin.y - getHeight() / 2f) % step;
        for (float x = offX; x < getWidth(); x += step) canvas.drawLine(x, 0, x, getHeight(), paint);
        for (float y = offY; y < getHeight(); y += step) canvas.drawLine(0, y, getWidth(), y, paint);

        for (Circle c : m.getCircles()) {
            if (c.center == null) continue;
            PointF p = toScreen(c.center);
            float r = metresToPixels(c.radius, c.center.latitude);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(c.fillColor);
            canvas.drawCircle(p.x, p.y, r, paint);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(c.strokeWidth);
            paint.setColor(c.strokeColor);
            canvas.drawCircle(p.x, p.y, r, paint);
        }

        List<Marker> markers = m.getMapScreenMarkers();
        for (Marker marker : markers) {
            if (!marker.isVisible() || marker.getPosition() == null) continue;
            RectF r = markerBounds(marker);
            Bitmap icon = marker.getIcon().getBitmap();
            if (icon != null && !icon.isRecycled()) canvas.drawBitmap(icon, null, r, null);
            if (marker.isInfoWindowShown() && marker.getTitle() != null) drawTitle(canvas, marker.getTitle(), r.centerX(), r.top);
        }

        Location location = m.getMyLocation();
        if (location != null) {
            MyLocationStyle style = m.getMyLocationStyle();
            PointF p = toScreen(new LatLng(location.getLatitude(), location.getLongitude()));
            float r = Math.max(8 * density, metresToPixels(location.getAccuracy(), location.getLatitude()));
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(style.getRadiusFillColor());
            canvas.drawCircle(p.x, p.y, r, paint);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(style.getStrokeWidth());
            paint.setColor(style.getStrokeColor());
            canvas.drawCircle(p.x, p.y, r, paint);
            Bitmap icon = style.getMyLocationIcon() != null ? style.getMyLocationIcon().getBitmap() : null;
            if (icon != null && !icon.isRecycled()) {
                canvas.drawBitmap(icon, p.x - icon.getWidth() / 2f, p.y - icon.getHeight() / 2f, null);
            } else {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(0xFF1E88E5);
                canvas.drawCircle(p.x, p.y, 6 * density, paint);
            }
        }

        if (m.getUiSettings().isZoomControlsEnabled()) {
            drawButton(canvas, zoomInBounds(), "+");
            drawButton(canvas, zoomOutBounds(), "-");
        }
    }

    private RectF markerBounds(Marker marker) {
        PointF p = toScreen(marker.getPosition());
        float w = marker.getIcon().getWidth();
        float h = marker.getIcon().getHeight();
        // The icon's bottom centre sits on the point.
        return new RectF(p.x - w / 2, p.y - h, p.x + w / 2, p.y);
    }

    private void drawTitle(Canvas canvas, String title, float cx, float bottom) {
        paint.setTextSize(13 * density);
        float w = paint.measureText(title) + 16 * density;
        float h = 24 * density;
        RectF box = new RectF(cx - w / 2, bottom - h - 4 * density, cx + w / 2, bottom - 4 * density);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
        canvas.drawRoundRect(box, 4 * density, 4 * density, paint);
        paint.setColor(Color.DKGRAY);
        paint.setTextAlign(Paint.Align.CENTER);
        Paint.FontMetrics fm = paint.getFontMetrics();
        canvas.drawText(title, box.centerX(), box.centerY() - (fm.ascent + fm.descent) / 2, paint);
    }

    private RectF zoomInBounds() {
        float s = 40 * density;
        float m = 12 * density;
        return new RectF(getWidth() - m - s, getHeight() - m - 2 * s, getWidth() - m, getHeight() - m - s);
    }

    private RectF zoomOutBounds() {
        float s = 40 * density;
        float m = 12 * density;
        return new RectF(getWidth() - m - s, getHeight() - m - s, getWidth() - m, getHeight() - m);
    }

    private void drawButton(Canvas canvas, RectF r, String label) {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
        canvas.drawRect(r, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(1);
        paint.setColor(Color.GRAY);
        canvas.drawRect(r, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.DKGRAY);
        paint.setTextSize(20 * density);
        paint.setTextAlign(Paint.Align.CENTER);
        Paint.FontMetrics fm = paint.getFontMetrics();
        canvas.drawText(label, r.centerX(), r.centerY() - (fm.ascent + fm.descent) / 2, paint);
    }

    // ---- touch ----

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = event.getX();
                downY = lastY = event.getY();
                panning = false;
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!panning && Math.hypot(event.getX() - downX, event.getY() - downY) > touchSlop) panning = true;
                if (panning) {
                    getMap().panTo(fromScreen(getWidth() / 2f - (event.getX() - lastX), getHeight() / 2f - (event.getY() - lastY)));
                    lastX = event.getX();
                    lastY = event.getY();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (!panning) onTap(event.getX(), event.getY());
                panning = false;
                return true;
            case MotionEvent.ACTION_CANCEL:
                panning = false;
                return true;
        }
        return super.onTouchEvent(event);
    }

    private void onTap(float x, float y) {
        AMap m = getMap();
        if (m.getUiSettings().isZoomControlsEnabled()) {
            if (zoomInBounds().contains(x, y)) {
                m.zoomBy(1);
                return;
            }
            if (zoomOutBounds().contains(x, y)) {
                m.zoomBy(-1);
                return;
            }
        }
        List<Marker> markers = m.getMapScreenMarkers();
        for (int i = markers.size() - 1; i >= 0; i--) {
            Marker marker = markers.get(i);
            if (!marker.isVisible() || marker.getPosition() == null) continue;
            if (markerBounds(marker).contains(x, y)) {
                AMap.OnMarkerClickListener l = m.getOnMarkerClickListener();
                if (l == null || !l.onMarkerClick(marker)) {
                    // Unhandled: the marker's title shows.
                    marker.showInfoWindow();
                }
                return;
            }
        }
    }
}
