// Stand-in for the map SDK's BitmapDescriptorFactory (com.amap.api.maps), part of the map renderer
// stand-in: marker images from a resource, a view, a bitmap, or a plain pin of a hue.
package com.amap.api.maps.model;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;

public final class BitmapDescriptorFactory {
    public static final float HUE_RED = 0.0f;
    private static Context sContext;

    /** The map view hands its context in, for resources. */
    public static void setContext(Context context) {
        sContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static BitmapDescriptor fromResource(int resId) {
        Bitmap bitmap = sContext == null ? null : BitmapFactory.decodeResource(sContext.getResources(), resId);
        return bitmap == null ? defaultMarker(HUE_RED) : new BitmapDescriptor(bitmap);
    }

    /** A copy: the caller may recycle its bitmap. */
    public static BitmapDescriptor fromBitmap(Bitmap bitmap) {
        if (bitmap == null || bitmap.isRecycled()) return null;
        return new BitmapDescriptor(bitmap.copy(Bitmap.Config.ARGB_8888, false));
    }

    /** The view drawn at the size its layout params give (wrap_content: its own size). */
    public static BitmapDescriptor fromView(View view) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        int wSpec = lp != null && lp.width > 0 ? View.MeasureSpec.makeMeasureSpec(lp.width, View.MeasureSpec.EXACTLY)
                : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int hSpec = lp != null && lp.height > 0 ? View.MeasureSpec.makeMeasureSpec(lp.height, View.MeasureSpec.EXACTLY)
                : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(wSpec, hSpec);
        int w = Math.max(1, view.getMeasuredWidth());
        int h = Math.max(1, view.getMeasuredHeight());
        view.layout(0, 0, w, h);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return new BitmapDescriptor(bitmap);
    }

    public static BitmapDescriptor defaultMarker() {
        return defaultMarker(HUE_RED);
    }

    public static BitmapDescriptor defaultMarker(float hue) {
        int size = 48;
        Bitmap bitmap = Bitmap.createBitmap(size, size + size / 2, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.HSVToColor(new float[]{hue, 0.9f, 0.9f}));
        canvas.drawCircle(size / 2f, size / 2f, size / 2f - 2, paint);
        paint.setStrokeWidth(6);
        canvas.drawLine(size / 2f, size / 2f, size / 2f, size + size / 2f, paint);
        paint.setColor(Color.WHITE);
        canvas.drawCircle(size / 2f, size / 2f, size / 6f, paint);
        return new BitmapDescriptor(bitmap);
    }
}
