// Part of stubs/server, the stand-in for the app's backend: the shop service's (/api/Page/...)
// lists of the home and shop tabs: seckill products (HomeFragment; asked at pg.api...), group
// products (GrouponListActivity), a product's main images (StorePasswordDialogFragment, from
// MainActivity) and the shop tab's banner and class menus (ShopFragment). Products, SKUs and
// stores come from the data file's products and stores.
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

final class ShopHome implements Area {
    /** TimeUtils.TIME_FORMAT, which HomeFragment parses the seckill times with. */
    static final String TIME = "yyyy-MM-dd'T'HH:mm:ss";

    @Override
    public void register(Routes routes) {
        routes.shop("Page/QuerySeckillProducts", this::seckills);
        routes.shop("Page/QueryGroupProducts", this::groups);
        routes.shop("Page/QueryMainImg", this::mainImages);
        routes.shop("Page/PageMenus", this::menus);
    }

    /**
     * SecondsKill: the seckills not over yet, the earliest first, one page (pagenum, pagesize). A
     * seckill of the data file starts StartsInMinutes after the server started and lasts
     * LastsMinutes; its rows name SKUs of its product, whose price is the original price.
     */
    private Object seckills(Req r) throws Fail {
        long now = System.currentTimeMillis();
        List<JSONObject> out = new ArrayList<>();
        for (Object o : r.db.list("seckills")) {
            JSONObject s = (JSONObject) o;
            long start = r.db.started + s.getLongValue("StartsInMinutes") * 60000L;
            long end = start + s.getLongValue("LastsMinutes") * 60000L;
            JSONObject p = r.db.product(s.get("CM_ProductId"));
            if (end <= now || p == null) continue;
            JSONObject k = new JSONObject(true);
            k.put("CM_SeckillId", s.get("CM_SeckillId"));
            k.put("CM_ProductId", p.get("productid"));
            k.put("CM_StartTime", Db.time(start, TIME));
            k.put("CM_EndTime", Db.time(end, TIME));
            k.put("CM_ProductName", p.get("ProductName"));
            k.put("unit", p.get("Unit"));
            k.put("CM_Sales", s.getIntValue("CM_Sales"));
            k.put("CM_Sun", s.getIntValue("CM_Sun"));
            k.put("mainImg", Db.array(p, "mainImg"));
            JSONArray rows = new JSONArray();
            int highest = 0, lowest = Integer.MAX_VALUE;
            for (Object d : Db.array(s, "TB_Details")) {
                JSONObject detail = (JSONObject) d;
                JSONObject sku = Db.sku(p, detail.get("skuid"));
                if (sku == null) continue;
                JSONObject row = skuAttrs(sku);
                int price = detail.getIntValue("CM_Price");
                int original = (int) Math.round(sku.getDoubleValue("Price"));
                row.put("CM_SeckillDetailsId", detail.get("CM_SeckillDetailsId"));
                row.put("CM_Price", price);
                row.put("CM_OriginalPrice", original);
                row.put("mainImg", Db.array(sku, "TB_Imgs"));
                rows.add(row);
                highest = Math.max(highest, original);
                lowest = Math.min(lowest, price);
            }
            if (rows.isEmpty()) continue;
            k.put("CM_HighestPrice", highest);
            k.put("CM_MinimumPrice", lowest);
            k.put("TB_Details", rows);
            out.add(k);
        }
        out.sort((a, b) -> a.getString("CM_StartTime").compareTo(b.getString("CM_StartTime")));
        return r.ok(r.page(out));
    }

    /**
     * GrouponListEntity: the group-buy activities not ended (TimeEnd is a day), one page (pagenum,
     * pagesize); each row names a SKU of the activity's product, whose price is PriceOld.
     */
    private Object groups(Req r) throws Fail {
        long today = Db.parseTime(Db.time(System.currentTimeMillis(), "yyyy-MM-dd"));
        List<JSONObject> out = new ArrayList<>();
        for (Object o : r.db.list("groups")) {
            JSONObject g = (JSONObject) o;
            JSONObject p = r.db.product(g.get("ProductID"));
            if (p == null || Db.parseTime(g.getString("TimeEnd")) < today) continue;
            JSONObject a = Db.copy(g, "ProductID", "TB_Details");
            a.put("ProductName", p.get("ProductName"));
            a.put("unit", p.get("Unit"));
            a.put("mainImg", Db.array(p, "mainImg"));
            JSONArray rows = new JSONArray();
            for (Object d : Db.array(g, "TB_Details")) {
                JSONObject row = groupRow(g, (JSONObject) d, p);
                if (row == null) continue;
                row.put("ProductID", p.get("productid"));
                row.put("ProductName", p.get("ProductName"));
                rows.add(row);
            }
            a.put("TB_Details", rows);
            out.add(a);
        }
        return r.ok(r.page(out));
    }

    /** ProductImg: the product's main images. */
    private Object mainImages(Req r) throws Fail {
        JSONObject p = r.db.product(r.need("productid"));
        if (p == null) throw Fail.none("商品");
        return r.ok(Db.array(p, "mainImg"));
    }

    /**
     * StoreMain: the shop tab's banner (shopLoops) and its two rows of classes (shopClasses: Kind FW
     * the goods and service classes with their ServiceType, Kind SQ the classes of shops around).
     */
    private Object menus(Req r) {
        JSONArray fw = new JSONArray(), sq = new JSONArray();
        for (Object o : r.db.list("shopClasses")) {
            JSONObject c = (JSONObject) o;
            if ("FW".equals(c.getString("Kind"))) fw.add(Db.copy(c, "Kind"));
            else if ("SQ".equals(c.getString("Kind"))) sq.add(Db.copy(c, "Kind", "ServiceType"));
        }
        JSONObject menus = new JSONObject(true);
        menus.put("TB_FW", fw);
        menus.put("TB_SQ", sq);
        JSONObject result = new JSONObject(true);
        result.put("Loops", r.db.list("shopLoops"));
        result.put("Menus", menus);
        return r.ok(result);
    }

    /** A group-buy's row (TB_Details) for the product p: its SKU at ActivityPrice, or null when p has no such SKU. */
    static JSONObject groupRow(JSONObject g, JSONObject detail, JSONObject p) {
        JSONObject sku = Db.sku(p, detail.get("SkuID"));
        if (sku == null) return null;
        JSONObject row = skuAttrs(sku);
        row.put("ID", detail.get("ID"));
        row.put("ActivityID", g.get("ID"));
        row.put("ActivityPrice", detail.get("ActivityPrice"));
        row.put("PriceOld", sku.get("Price"));
        row.put("SkuID", sku.get("skuid"));
        JSONArray imgs = Db.array(sku, "TB_Imgs");
        row.put("mainImg", imgs.isEmpty() ? Db.array(p, "mainImg") : imgs);
        return row;
    }

    /** A SKU's attribute names and values, in the SkuAttrName1/SkuAttrValue1 form of the activity rows. */
    static JSONObject skuAttrs(JSONObject sku) {
        JSONObject row = new JSONObject(true);
        row.put("SkuAttrName1", sku.getString("SkuOAname"));
        row.put("SkuAttrValue1", sku.getString("SKuONname"));
        row.put("SkuAttrName2", sku.getString("SkuTAname"));
        row.put("SkuAttrValue2", sku.getString("SkuTNname"));
        return row;
    }
}
