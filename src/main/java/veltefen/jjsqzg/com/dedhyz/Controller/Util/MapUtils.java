/*
 * Converts points between WGS-84, GCJ-02 and BD-09 and opens a route in the Baidu, Gaode or
 * Tencent map app, or builds a Gaode web route link. The GCJ-02 shift comes from transform, which
 * applies two offset series only inside a fixed latitude and longitude rectangle. The BD-09 step
 * is a small polar-coordinate nudge of a GCJ-02 point. Results are two-element arrays in {lat,
 * lon} order.
 */
package veltefen.jjsqzg.com.dedhyz.Controller.Util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Coordinate conversion between GPS (WGS-84), Mars (GCJ-02) and Baidu (BD-09), and navigation
 * through the installed map apps or the Gaode web map.
 */
public class MapUtils {
    private static final String PN_BAIDU_MAP = "com.baidu.BaiduMap";
    private static final String PN_GAODE_MAP = "com.autonavi.minimap";
    private static final String PN_TENCENT_MAP = "com.tencent.map";

    private static final double PI = Math.PI;
    private static final double X_PI = Math.PI * 3000.0 / 180.0;
    private static final double A = 6378245.0;
    private static final double EE = 0.00669342162296594323;

    public static boolean isInChina(double lat, double lon) {
        // A bounding rectangle, not a border test: (39.9, 116.4) is inside, while (51.5, -0.1)
        // fails on a longitude below 72.004, and such points get no shift.
        return lon >= 72.004 && lon <= 137.8347 && lat >= 0.8293 && lat <= 55.8271;
    }

    /**
     * GCJ-02 to WGS-84: {lat, lon}.
     */
    public static double[] gcj02_To_Gps84(double lat, double lon) {
        double[] shifted = transform(lat, lon);
        // Inverts the shift in one step, assuming the offset at the GCJ-02 point nearly equals the
        // offset at the true point, so gps ≈ 2·gcj − transform(gcj); outside the rectangle
        // transform returns the input and so does this.
        return new double[]{lat * 2 - shifted[0], lon * 2 - shifted[1]};
    }

    /**
     * GCJ-02 to BD-09: {lat, lon}.
     */
    public static double[] gcj02_To_Bd09(double lat, double lon) {
        // Treats (lon, lat) as a plane vector: radius z and angle theta get small sine and cosine
        // nudges, then fixed offsets of 0.006 and 0.0065 are added; sin(theta) yields latitude
        // because atan2 took lat as its y argument.
        double z = Math.sqrt(lon * lon + lat * lat) + 0.00002 * Math.sin(lat * X_PI);
        double theta = Math.atan2(lat, lon) + 0.000003 * Math.cos(lon * X_PI);
        return new double[]{z * Math.sin(theta) + 0.006, z * Math.cos(theta) + 0.0065};
    }

    private static double[] transform(double lat, double lon) {
        if (!isInChina(lat, lon)) {
            return new double[]{lat, lon};
        }
        double dLat = transformLat(lon - 105.0, lat - 35.0);
        double dLon = transformLon(lon - 105.0, lat - 35.0);
        double radLat = lat / 180.0 * PI;
        double magic = Math.sin(radLat);
        magic = 1 - EE * magic * magic;
        double sqrtMagic = Math.sqrt(magic);
        // The series are evaluated at offsets from (35, 105), then divided by local radii built
        // from A and EE, the longitude one scaled by cos of the latitude, which turns them into
        // degree offsets.
        dLat = (dLat * 180.0) / ((A * (1 - EE)) / (magic * sqrtMagic) * PI);
        dLon = (dLon * 180.0) / (A / sqrtMagic * Math.cos(radLat) * PI);
        return new double[]{lat + dLat, lon + dLon};
    }

    private static double transformLat(double x, double y) {
        double ret = -100.0 + 2.0 * x + 3.0 * y + 0.2 * y * y + 0.1 * x * y + 0.2 * Math.sqrt(Math.abs(x));
        ret += (20.0 * Math.sin(6.0 * x * PI) + 20.0 * Math.sin(2.0 * x * PI)) * 2.0 / 3.0;
        ret += (20.0 * Math.sin(y * PI) + 40.0 * Math.sin(y / 3.0 * PI)) * 2.0 / 3.0;
        ret += (160.0 * Math.sin(y / 12.0 * PI) + 320 * Math.sin(y * PI / 30.0)) * 2.0 / 3.0;
        return ret;
    }

    private static double transformLon(double x, double y) {
        double ret = 300.0 + x + 2.0 * y + 0.1 * x * x + 0.1 * x * y + 0.1 * Math.sqrt(Math.abs(x));
        ret += (20.0 * Math.sin(6.0 * x * PI) + 20.0 * Math.sin(2.0 * x * PI)) * 2.0 / 3.0;
        ret += (20.0 * Math.sin(x * PI) + 40.0 * Math.sin(x / 3.0 * PI)) * 2.0 / 3.0;
        ret += (150.0 * Math.sin(x / 12.0 * PI) + 300.0 * Math.sin(x / 30.0 * PI)) * 2.0 / 3.0;
        return ret;
    }

    public static boolean isBaiduMapExist(Context context) {
        return AppUtils.isAppExist(context, PN_BAIDU_MAP);
    }

    public static boolean isGaodeMapExist(Context context) {
        return AppUtils.isAppExist(context, PN_GAODE_MAP);
    }

    public static boolean isTencentMapExist(Context context) {
        return AppUtils.isAppExist(context, PN_TENCENT_MAP);
    }

    /**
     * Baidu map's driving route to the destination (BD-09), from the current position.
     */
    public static void startNaviWithBaidu(Context context, double lat, double lon) {
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("baidumap://map/direction?destination=" + lat + "," + lon + "&mode=driving"));
        // setPackage limits the intent to this one app; when it is missing startActivity throws
        // ActivityNotFoundException, so the matching isXMapExist check should hold first.
        intent.setPackage(PN_BAIDU_MAP);
        context.startActivity(intent);
    }

    /**
     * Gaode map's route from the start to the destination (both GCJ-02).
     */
    public static void startNaviWithGaode(Context context, double sLat, double sLon, double dLat, double dLon) {
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("amapuri://route/plan/?sourceApplication=" + context.getPackageName()
                        + "&slat=" + sLat + "&slon=" + sLon + "&dlat=" + dLat + "&dlon=" + dLon + "&dev=0&t=0"));
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.setPackage(PN_GAODE_MAP);
        context.startActivity(intent);
    }

    /**
     * Tencent map's driving route from the start to the destination (both GCJ-02).
     */
    public static void startNaviWithTencent(Context context, double sLat, double sLon, double dLat, double dLon) {
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("qqmap://map/routeplan?type=drive&from=我的位置&fromcoord=" + sLat + "," + sLon
                        + "&to=目的地&tocoord=" + dLat + "," + dLon));
        intent.setPackage(PN_TENCENT_MAP);
        context.startActivity(intent);
    }

    /**
     * Gaode's web map with the route from the start to the destination (both GCJ-02).
     */
    public static String getWebUrlWithGaode(double sLat, double sLon, double dLat, double dLon) {
        // Each point here is written longitude first, then latitude, then a label, the reverse of
        // this method's parameter order.
        return "http://uri.amap.com/navigation?from=" + sLon + "," + sLat + ",我的位置&to=" + dLon + "," + dLat
                + ",目的地&mode=car&src=" + "jjcommunity";
    }
}
