// Part of stubs/server, the stand-in for the app's backend: the shop service's goods: a product's
// detail (StoreProductDetailActivity, StoreServerDetailActivity) and comments (ProductEvalutateActivity,
// from productEvaluates), the goods search (StoreSearchAcitity), the discount products
// (ProductDiscountActivity), adding to the cart (cartLines, which ShopCart lists), a service bought
// at once (StoreServerBuyActivity) and a group-buy's detail and order (GroupProductDetailActivity,
// GrouponBuyActivity). Orders are made as ShopOrders keeps them. A product's sale price is Sales,
// its former price Cost, its discount TB_Discount [{CM_Discount}] (85: 8.5折); full-cuts are its
// store's TB_FullCuts, coupons its store's coupon activities.
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

final class ShopGoods implements Area {

    @Override
    public void register(Routes routes) {
        routes.shop("Page/QueryProductDetails", r -> r.ok(product(r.db, product(r))));
        routes.shop("Page/QueryProductEvaluates", this::evaluations);
        routes.shop("Page/SearchProducts", this::search);
        routes.shop("Page/QueryDiscountProducts", this::discounts);
        routes.shop("Page/QueryGroupProductDetails", this::group);
        routes.shop("User/AddToShopCart", this::addToCart);
        routes.shop("User/GetSettlementInfo_", this::settlement);
        routes.shop("User/CreateOrder_", this::order);
        routes.shop("User/CreateGroupByOrder", this::groupOrder);
    }

    private static JSONObject product(Req r) throws Fail {
        JSONObject p = r.db.product(r.need("productid"));
        if (p == null) throw Fail.none("商品");
        return p;
    }

    /**
     * A product as TBProductBean reads it: its SKU price range (Sales without SKUs), its comments'
     * number and the newest one, its discount, its store's full-cuts and coupons.
     */
    static JSONObject product(Db db, JSONObject p) {
        JSONObject a = Db.copy(p, "ClassName");
        double min = Double.MAX_VALUE, max = 0;
        for (Object k : Db.array(p, "TB_SKU")) {
            min = Math.min(min, ((JSONObject) k).getDoubleValue("Price"));
            max = Math.max(max, ((JSONObject) k).getDoubleValue("Price"));
        }
        a.put("SKUprice_Min", max == 0 ? p.getDoubleValue("Sales") : min);
        a.put("SKUprice_Max", max == 0 ? p.getDoubleValue("Sales") : max);
        List<JSONObject> es = Db.where(db.list("productEvaluates"), "productid", p.get("productid"));
        a.put("EvaluateCount", es.size());
        if (!es.isEmpty()) {
            JSONObject e = es.get(es.size() - 1), c = comment(db, e);
            c.put("FirstContent", JSON.parseObject(e.getString("CM_Json")).getJSONArray("evaluate").getJSONObject(0).get("content"));
            c.put("CM_CreateTime", Db.time(Db.parseTime(e.getString("CM_CreateTime")), "yyyy-MM-dd'T'HH:mm:ss.SSS"));
            a.put("TB_Evaluates", c);
        }
        a.put("TB_Discount", Db.array(p, "TB_Discount"));
        JSONObject s = db.store(p.get("shopid"));
        a.put("TB_FullCuts", s == null ? new JSONArray() : Db.array(s, "TB_FullCuts"));
        JSONArray coupons = new JSONArray();
        for (JSONObject c : coupons(db, p.get("shopid"))) coupons.add(new JSONObject().fluentPut("CM_ID", c.get("CM_CouponId")));
        a.put("TB_Coupons", coupons);
        return a;
    }

    /** The coupons of the store's coupon activities not ended. */
    static List<JSONObject> coupons(Db db, Object shopId) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject a : Db.where(db.list("couponActivities"), "shopid", shopId)) {
            if (a.getIntValue("type") != 2 || ShopCoupons.ended(a)) continue;
            for (Object c : Db.array(a, "TB_Coupons")) out.add((JSONObject) c);
        }
        return out;
    }

    /** A comment (of shopEvaluates or productEvaluates) with its writer's NickName and HeadImageUrl. */
    static JSONObject comment(Db db, JSONObject e) {
        JSONObject c = Db.copy(e, "MemberID", "orderid", "shopid", "productid");
        JSONObject u = db.find("users", "MemberID", e.get("MemberID"));
        c.put("NickName", u == null ? "" : u.get("NickName"));
        c.put("HeadImageUrl", u == null ? "" : u.get("HeadImageUrl"));
        return c;
    }

    /** ProductEvalutateInfo: one page of the product's comments, newest first. */
    private Object evaluations(Req r) throws Fail {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject e : Db.where(r.db.list("productEvaluates"), "productid", product(r).get("productid"))) out.add(0, comment(r.db, e));
        return r.ok(r.page(out));
    }

    /**
     * ResultStringEntity: the products whose name has the title (of the shop shopid, 0 all), one
     * page, as the search index's JSON text {response: {docs: [SearchDataEntity's DocsBean]}}.
     */
    private Object search(Req r) throws Fail {
        String title = r.need("title"), shopId = r.str("shopid", "0");
        List<JSONObject> docs = new ArrayList<>();
        for (Object o : r.db.list("products")) {
            JSONObject p = (JSONObject) o, s = r.db.store(p.get("shopid"));
            if (!p.getString("ProductName").contains(title) || s == null || (!"0".equals(shopId) && !Db.same(shopId, p.get("shopid")))) continue;
            JSONObject a = product(r.db, p), d = new JSONObject(true);
            StringBuilder pics = new StringBuilder();
            for (Object i : Db.array(p, "mainImg")) pics.append(pics.length() == 0 ? "" : ",").append(((JSONObject) i).getString("imgserver"));
            JSONObject info = new JSONObject(true);
            info.put("discount", a.getJSONArray("TB_Discount").isEmpty() ? 0 : 1);
            info.put("fullcut", a.getJSONArray("TB_FullCuts").isEmpty() ? 0 : 1);
            info.put("coupons", a.getJSONArray("TB_Coupons").isEmpty() ? 0 : 1);
            info.put("group", Db.find(r.db.list("groups"), "ProductID", p.get("productid")) == null ? 0 : 1);
            d.put("id", p.get("productid"));
            d.put("productname", p.get("ProductName"));
            d.put("skuprice_min", a.get("SKUprice_Min"));
            d.put("brandname", s.get("ShopName"));
            d.put("productpics", pics.toString());
            d.put("jsonactivityinfo", info.toJSONString());
            d.put("issale", true);
            d.put("servicetype", s.get("ServiceType"));
            d.put("commpanyid", p.get("shopid"));
            docs.add(d);
        }
        JSONObject found = new JSONObject().fluentPut("response", new JSONObject().fluentPut("docs", r.page(docs)));
        return r.ok(found.toJSONString());
    }

    /** DiscountProduct: the products discounted from lowerlimit to upperlimit, the greatest discount first, one page. */
    private Object discounts(Req r) throws Fail {
        double lower = r.decimal("lowerlimit", 0), upper = r.decimal("upperlimit", 100);
        List<JSONObject> out = new ArrayList<>();
        for (Object o : r.db.list("products")) {
            JSONObject p = (JSONObject) o, s = r.db.store(p.get("shopid"));
            JSONArray d = Db.array(p, "TB_Discount");
            if (d.isEmpty() || s == null || d.getJSONObject(0).getDoubleValue("CM_Discount") < lower
                    || d.getJSONObject(0).getDoubleValue("CM_Discount") > upper) continue;
            out.add(product(r.db, p).fluentPut("ServiceType", s.get("ServiceType")));
        }
        out.sort((a, b) -> a.getJSONArray("TB_Discount").getJSONObject(0).getIntValue("CM_Discount")
                - b.getJSONArray("TB_Discount").getJSONObject(0).getIntValue("CM_Discount"));
        return r.ok(r.page(out));
    }

    /**
     * Adds to the token's user's cart json (CartSku): each of its skus {skuid, count} (issku "1"),
     * else its count of the product without a size (skuid 0, ShopCart.sku), to the user's line of
     * that SKU or a new cartLines line. 11 for a SKU not the product's, 14 when a line would pass the
     * SKU's stock.
     */
    private Object addToCart(Req r) throws Fail {
        JSONObject user = r.needUser(), json = r.json("json");
        JSONObject p = r.db.product(json.get("productid"));
        if (p == null) throw Fail.none("商品");
        JSONArray skus = "1".equals(json.getString("issku")) ? Db.array(json, "skus")
                : new JSONArray().fluentAdd(new JSONObject().fluentPut("skuid", 0).fluentPut("count", json.get("count")));
        if (skus.isEmpty()) throw new Fail(11, "该商品不存在此规格");
        List<JSONObject> mine = Db.where(Db.where(r.db.list("cartLines"), "MemberID", user.get("MemberID")), "productid", p.get("productid"));
        List<Object[]> adds = new ArrayList<>();
        for (Object o : skus) {
            JSONObject k = (JSONObject) o, sku = ShopCart.sku(p, k.get("skuid"));
            if (sku == null) throw new Fail(11, "该商品不存在此规格");
            if (k.getIntValue("count") < 1) throw Fail.param("count");
            JSONObject line = Db.find(mine, "skuid", sku.get("skuid"));
            int num = k.getIntValue("count") + (line == null ? 0 : line.getIntValue("num"));
            if (num > sku.getIntValue("Stock")) throw new Fail(14, "库存不足");
            adds.add(new Object[]{line, sku, num});
        }
        for (Object[] a : adds) {
            JSONObject line = (JSONObject) a[0];
            if (line == null) {
                line = new JSONObject(true).fluentPut("MemberID", user.get("MemberID")).fluentPut("shopid", p.get("shopid"))
                        .fluentPut("productid", p.get("productid")).fluentPut("skuid", ((JSONObject) a[1]).get("skuid"));
                r.db.list("cartLines").add(line);
            }
            line.put("num", a[2]);
        }
        return r.ok(null);
    }

    /**
     * ProductReduceEntity: what buying the product productid at its store shopid at once gives: its
     * discount, the store's full-cuts and DefaultSendMoney, the user's coupons (ShopCart.coupon) of
     * the platform and of the store whose condition its price reaches.
     */
    private Object settlement(Req r) throws Fail {
        JSONObject user = r.needUser(), p = product(r), s = r.db.store(p.get("shopid"));
        if (s == null || !Db.same(s.get("shopid"), r.need("shopid"))) throw Fail.none("店铺");
        JSONObject out = new JSONObject(true);
        JSONArray d = Db.array(p, "TB_Discount"), platform = new JSONArray(), shop = new JSONArray();
        if (!d.isEmpty()) out.put("Discount", d.get(0));
        out.put("TB_FullCuts", Db.array(s, "TB_FullCuts"));
        for (JSONObject t : Db.where(r.db.list("userCoupons"), "MemberID", user.get("MemberID"))) {
            JSONObject c = ShopCart.coupon(r.db, t);
            if (c == null || c.getDoubleValue("CM_Condition") > p.getDoubleValue("Sales")) continue;
            if (c.getIntValue("CM_ShopId") == 0) platform.add(c.fluentPut("ShopName", "平台通用"));
            else if (Db.same(c.get("CM_ShopId"), s.get("shopid"))) shop.add(c.fluentPut("ShopName", s.get("ShopName")));
        }
        out.put("PlatformCoupons", platform);
        out.put("ShopCoupons", shop);
        out.put("MinSendMoney", s.getDoubleValue("MinSendMoney"));
        out.put("DefaultSendMoney", s.getDoubleValue("DefaultSendMoney"));
        return r.ok(out);
    }

    /**
     * CreateOrderResult: an order of the product of json (StoreServerProduct) bought at once, count
     * times its Sales, as StoreServerBuyActivity counts it: less its discount, less the first full-cut
     * it passes, plus the send money, less the user's coupon couponid (12 when not usable), to the
     * user's address addressid (25 otherwise).
     */
    private Object order(Req r) throws Fail {
        JSONObject user = r.needUser(), json = r.json("json"), addr = ShopOrders.address(r.db, user, r.need("addressid"));
        JSONObject p = r.db.product(json.get("productid")), s = p == null ? null : r.db.store(p.get("shopid"));
        if (s == null) throw Fail.none("商品");
        int count = Math.max(1, json.getIntValue("count"));
        BigDecimal price = p.getBigDecimal("Sales"), goods = price.multiply(new BigDecimal(count));
        JSONArray d = Db.array(p, "TB_Discount");
        if (!d.isEmpty()) goods = goods.multiply(d.getJSONObject(0).getBigDecimal("CM_Discount")).divide(new BigDecimal(100));
        for (Object f : Db.array(s, "TB_FullCuts")) {
            if (goods.compareTo(((JSONObject) f).getBigDecimal("CM_Reduce")) > 0) {
                goods = goods.subtract(((JSONObject) f).getBigDecimal("CM_Money")).max(BigDecimal.ZERO);
                break;
            }
        }
        BigDecimal amount = goods.add(ShopOrders.sendMoney(s));
        JSONObject taken = null;
        if (json.getIntValue("couponid") != 0) {
            taken = Db.find(Db.where(r.db.list("userCoupons"), "MemberID", user.get("MemberID")), "CM_Id", json.get("couponid"));
            JSONObject c = taken == null ? null : ShopCart.coupon(r.db, taken);
            if (c == null || (c.getIntValue("CM_ShopId") != 0 && !Db.same(c.get("CM_ShopId"), s.get("shopid")))
                    || price.compareTo(c.getBigDecimal("CM_Condition")) < 0) throw new Fail(12, "优惠券不符");
            amount = amount.subtract(c.getBigDecimal("CM_Money")).max(BigDecimal.ZERO);
            taken.put("CM_IsUse", 1);
        }
        amount = amount.setScale(2, RoundingMode.HALF_UP);
        JSONObject o = ShopOrders.newOrder(r, user, s, amount, addr);
        o.put("couponid", taken == null ? 0 : taken.get("CM_Id"));
        ShopOrders.addLine(o, p, ShopCart.sku(p, 0), count);
        r.db.list("orders").add(o);
        return r.ok(new JSONObject(true).fluentPut("Orders", o.get("id")).fluentPut("Money", amount));
    }

    /** The group-buy groupid, or 4. */
    private static JSONObject group(Req r, String id) throws Fail {
        JSONObject g = r.db.find("groups", "ID", id);
        if (g == null || r.db.product(g.get("ProductID")) == null) throw Fail.none("团购");
        return g;
    }

    /** A group-buy's end: the end of its TimeEnd day. */
    private static long end(JSONObject g) {
        return Db.parseTime(g.getString("TimeEnd")) + 86400000L - 1000;
    }

    /**
     * GrouponProductDetail: the group-buy groupid with its product, its times (yyyy-MM-dd HH:mm:ss),
     * its rows (the SKUs at ActivityPrice), the store's DefaultSendMoney and the product's newest comment.
     */
    private Object group(Req r) throws Fail {
        JSONObject g = group(r, r.need("groupid")), p = r.db.product(g.get("ProductID")), s = r.db.store(p.get("shopid"));
        JSONObject a = product(r.db, p), out = new JSONObject(true);
        for (String k : new String[]{"ID", "SaleToNum", "GuestNumReal"}) out.put(k, g.get(k));
        for (String k : new String[]{"ProductName", "Unit", "Mdetails", "ContactPhone", "EvaluateCount", "mainImg"}) out.put(k, a.get(k));
        out.put("Productid", p.get("productid"));
        out.put("TimeStar", Db.time(Db.parseTime(g.getString("TimeStar")), "yyyy-MM-dd HH:mm:ss"));
        out.put("TimeEnd", Db.time(end(g), "yyyy-MM-dd HH:mm:ss"));
        out.put("DefaultSendMoney", s == null ? 0 : s.getDoubleValue("DefaultSendMoney"));
        JSONArray rows = new JSONArray();
        for (Object o : Db.array(g, "TB_Details")) {
            JSONObject row = ShopHome.groupRow(g, (JSONObject) o, p);
            if (row != null) rows.add(row);
        }
        out.put("TB_ActivityListGroupBuy_Product", rows);
        JSONObject e = a.getJSONObject("TB_Evaluates");
        if (e != null) {
            JSONObject json = JSON.parseObject(e.getString("CM_Json"));
            json.getJSONArray("evaluate").getJSONObject(0).put("time", Db.time(Db.parseTime(e.getString("CM_CreateTime").substring(0, 19)), "yyyy-MM-dd'T'HH:mm:ss.0000000Z"));
            out.put("TB_Evaluates", new JSONObject(true).fluentPut("NickName", e.get("NickName")).fluentPut("HeadImageUrl", e.get("HeadImageUrl")).fluentPut("CM_Json", json.toJSONString()));
        }
        return r.ok(out);
    }

    /**
     * GroupOrderResult: joins the group-buy of json {groupbyid, detailsid, count}: an order of count
     * of the row's SKU at ActivityPrice plus the store's send money, to the user's address addressid
     * (25 otherwise). 6 outside its times, 14 past SaleToNum or the SKU's stock.
     */
    private Object groupOrder(Req r) throws Fail {
        JSONObject user = r.needUser(), json = r.json("json"), addr = ShopOrders.address(r.db, user, r.need("addressid"));
        JSONObject g = group(r, json.getString("groupbyid")), detail = Db.find(Db.array(g, "TB_Details"), "ID", json.get("detailsid"));
        JSONObject p = r.db.product(g.get("ProductID")), sku = detail == null ? null : Db.sku(p, detail.get("SkuID")), s = r.db.store(p.get("shopid"));
        if (sku == null || s == null) throw Fail.none("团购商品");
        long now = System.currentTimeMillis();
        if (now < Db.parseTime(g.getString("TimeStar")) || now > end(g)) throw new Fail(6, "该活动不存在或已删除");
        int count = json.getIntValue("count");
        if (count < 1) throw Fail.param("count");
        if (g.getIntValue("HaveSaledNum") + count > g.getIntValue("SaleToNum") || count > sku.getIntValue("Stock")) throw new Fail(14, "库存不足");
        BigDecimal amount = detail.getBigDecimal("ActivityPrice").multiply(new BigDecimal(count)).add(ShopOrders.sendMoney(s));
        JSONObject o = ShopOrders.newOrder(r, user, s, amount, addr);
        ShopOrders.addLine(o, p, sku, count);
        o.getJSONArray("TB_Details").getJSONObject(0).put("pcice", detail.get("ActivityPrice"));
        o.put("groupid", g.get("ID"));
        ShopOrders.stock(r.db, o.getJSONArray("TB_Details").getJSONObject(0), -1);
        r.db.list("orders").add(o);
        g.put("HaveSaledNum", g.getIntValue("HaveSaledNum") + count);
        g.put("GuestNumReal", g.getIntValue("GuestNumReal") + 1);
        return r.ok(new JSONObject(true).fluentPut("Orders", o.get("id")).fluentPut("Money", amount));
    }
}
