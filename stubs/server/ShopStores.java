// Part of stubs/server, the stand-in for the app's backend: the shop service's stores: the shops
// around (ShopFragment), a class's shops (GoodClassActivity's list and map), a shop's page with its
// menu by class (StoreDetailActivity, StoreDetailFragment), its comments (StoreCommentFragment, from
// shopEvaluates), the shop search (StoreSearchAcitity) and the shop tab's web page index.html, whose
// discount bands (discountBands {name, lower, upper}) call the tab's Android.ad(json). A store may
// have TB_FullCuts [{CM_Reduce, CM_Money}] and Otherimg (pictures joined by "|").
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class ShopStores implements Area {

    @Override
    public void register(Routes routes) {
        routes.shop("Page/QueryNearbyShop", r -> nearby(r, null));
        routes.shop("Page/QueryShopByClass_", r -> nearby(r, r.need("classid")));
        routes.shop("Page/ShopPage", this::page);
        routes.shop("Page/QueryShopEvaluate", this::evaluations);
        routes.shop("Page/SearchShops", this::search);
        routes.page("index.html", this::index);
    }

    /**
     * NearbyShop: the stores within distance km of lat/lon (with classid: of that goods or around
     * class, ClassId or SQClassId), nearest first, one page. CM_Distance in km, Shopstore the mean
     * mark of the shop's comments, TB_ACTIVIITY its activities (1 full-cut, 2 discount, 3 coupon).
     */
    private Object nearby(Req r, String classId) throws Fail {
        r.need("lat");
        r.need("lon");
        double lat = r.decimal("lat", 0), lon = r.decimal("lon", 0), max = r.decimal("distance", 3);
        List<JSONObject> out = new ArrayList<>();
        for (Object o : r.db.list("stores")) {
            JSONObject s = (JSONObject) o;
            double km = km(lat, lon, s.getDoubleValue("PositionY"), s.getDoubleValue("PositionX"));
            if (km > max || (classId != null && !Db.same(s.get("ClassId"), classId) && !Db.same(s.get("SQClassId"), classId))) continue;
            JSONObject row = new JSONObject(true);
            for (String k : new String[]{"shopid", "ShopName", "Logo", "PositionX", "PositionY", "ServiceType", "Ispass", "Ispay"}) row.put(k, s.get(k));
            row.put("CM_Distance", km);
            row.put("Shopstore", mark(r.db, s));
            List<String> acts = new ArrayList<>();
            if (!Db.array(s, "TB_FullCuts").isEmpty()) acts.add("1");
            for (JSONObject p : Db.where(r.db.list("products"), "shopid", s.get("shopid"))) {
                if (!Db.array(p, "TB_Discount").isEmpty() && !acts.contains("2")) acts.add("2");
            }
            if (!ShopGoods.coupons(r.db, s.get("shopid")).isEmpty()) acts.add("3");
            row.put("TB_ACTIVIITY", String.join("|", acts));
            out.add(row);
        }
        out.sort(Comparator.comparingDouble(a -> a.getDoubleValue("CM_Distance")));
        return r.ok(r.page(out));
    }

    /** The distance in km between two points (latitude, longitude in degrees). */
    static double km(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1), dLon = Math.toRadians(lon2 - lon1);
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLon / 2), 2);
        return 6371 * 2 * Math.asin(Math.sqrt(a));
    }

    /** The mean of the shop's comment marks (attitude and logistics), one decimal; 0 without comments. */
    private static double mark(Db db, JSONObject s) {
        List<JSONObject> es = Db.where(db.list("shopEvaluates"), "shopid", s.get("shopid"));
        double sum = 0;
        for (JSONObject e : es) sum += (e.getIntValue("CM_attitudeStore") + e.getIntValue("CM_LogisticsStore")) / 2.0;
        return es.isEmpty() ? 0 : Math.round(sum / es.size() * 10) / 10.0;
    }

    /** ShopDetial: the shop and its menu, its products (TBProductBean) by their ClassName. */
    private Object page(Req r) throws Fail {
        JSONObject s = r.db.store(r.need("shopid"));
        if (s == null) throw Fail.none("店铺");
        JSONObject out = Db.copy(s, "TB_FullCuts", "ClassId", "SQClassId");
        Map<String, JSONArray> classes = new LinkedHashMap<>();
        for (JSONObject p : Db.where(r.db.list("products"), "shopid", s.get("shopid"))) {
            classes.computeIfAbsent(p.getString("ClassName"), k -> new JSONArray()).add(ShopGoods.product(r.db, p));
        }
        JSONArray menu = new JSONArray();
        classes.forEach((name, ps) -> menu.add(new JSONObject(true).fluentPut("Name", name).fluentPut("TB_Product", ps)));
        out.put("TB_CLASS", menu);
        return r.ok(out);
    }

    /**
     * ShopComment: the number of the shop's comments in all, good (mark 4 or more), neutral (3 or
     * more) and bad, and one page of those of type (0 all, 1 good, 2 neutral, 3 bad), newest first.
     */
    private Object evaluations(Req r) throws Fail {
        int type = r.integer("type", 0);
        int[] n = new int[4];
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject e : Db.where(r.db.list("shopEvaluates"), "shopid", r.need("shopid"))) {
            double mark = (e.getIntValue("CM_attitudeStore") + e.getIntValue("CM_LogisticsStore")) / 2.0;
            int kind = mark >= 4 ? 1 : mark >= 3 ? 2 : 3;
            n[0]++;
            n[kind]++;
            if (type == 0 || type == kind) out.add(0, ShopGoods.comment(r.db, e));
        }
        JSONObject sun = new JSONObject(true).fluentPut("All", n[0]).fluentPut("Good", n[1]).fluentPut("Neutral", n[2]).fluentPut("Bad", n[3]);
        return r.ok(new JSONObject(true).fluentPut("Sun", sun).fluentPut("Res", r.page(out)));
    }

    /** SearchShopEntity: the shops whose name has the title, one page. */
    private Object search(Req r) throws Fail {
        String title = r.need("title");
        List<JSONObject> out = new ArrayList<>();
        for (Object o : r.db.list("stores")) {
            JSONObject s = (JSONObject) o;
            if (!s.getString("ShopName").contains(title)) continue;
            out.add(new JSONObject(true).fluentPut("Id", s.get("shopid")).fluentPut("ShopName", s.get("ShopName"))
                    .fluentPut("Logo", s.get("Logo")).fluentPut("ServiceType", s.get("ServiceType")));
        }
        return r.ok(r.page(out));
    }

    /** The shop tab's page: the pages' index.html text and a link per discount band to Android.ad. */
    private Object index(Req r) {
        JSONObject p = r.db.object("pages").getJSONObject("index.html");
        StringBuilder sb = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>")
                .append(p.getString("title")).append("</title></head><body><p>").append(p.getString("text")).append("</p>");
        for (Object o : r.db.list("discountBands")) {
            JSONObject b = (JSONObject) o;
            String json = new JSONObject(true).fluentPut("lower", b.get("lower")).fluentPut("upper", b.get("upper")).toJSONString();
            sb.append("<p><a href=\"javascript:Android.ad('").append(json.replace("\"", "&quot;")).append("')\">")
                    .append(b.getString("name")).append("</a></p>");
        }
        return Reply.text(200, "text/html", sb.append("</body></html>").toString());
    }
}
