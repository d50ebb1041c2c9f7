// Part of stubs/server, the stand-in for the app's backend: the shop service's cart and order making
// (ShoppingCartActivity with its adapters, OrderSureInfoActivity). Cart lines are cartLines
// {MemberID, shopid, productid, skuid (0: the product without a size), num} (User/AddToShopCart
// adds them), each given a CM_CartDetailsId here on first use; a shop's lines are one cart,
// CM_CartId = its shopid. A made order goes to orders (ShopOrders names its fields) and takes the
// lines out of the cart.
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class ShopCart implements Area {

    @Override
    public void register(Routes routes) {
        routes.shop("User/QueryMyCart", this::cart);
        routes.shop("User/ReviceShopCartNum", this::number);
        routes.shop("User/DelCartProduct", r -> {
            r.db.list("cartLines").remove(line(r, r.needUser()));
            return r.ok(null);
        });
        routes.shop("User/GetSettlementInfo", this::settlement);
        routes.shop("User/CreateOrder", this::create);
    }

    /** The user's cart lines, each with its CM_CartDetailsId. */
    static List<JSONObject> lines(Db db, JSONObject user) {
        List<JSONObject> out = Db.where(db.list("cartLines"), "MemberID", user.get("MemberID"));
        for (JSONObject l : out) {
            if (!l.containsKey("CM_CartDetailsId")) l.put("CM_CartDetailsId", db.nextId("cartLines", "CM_CartDetailsId"));
        }
        return out;
    }

    private static JSONObject line(Req r, JSONObject user) throws Fail {
        JSONObject l = Db.find(lines(r.db, user), "CM_CartDetailsId", r.need("cartdetailsid"));
        if (l == null) throw Fail.none("购物车商品");
        return l;
    }

    /** ShopCartEntity: the user's lines by shop, in the order first added; a gone SKU has Sale 0. */
    private Object cart(Req r) throws Fail {
        Map<String, JSONObject> carts = new LinkedHashMap<>();
        for (JSONObject l : lines(r.db, r.needUser())) {
            String shopId = l.getString("shopid");
            JSONObject cart = carts.get(shopId);
            if (cart == null) {
                JSONObject s = r.db.store(shopId);
                if (s == null) continue;
                carts.put(shopId, cart = new JSONObject(true));
                cart.put("CM_CartId", shopId);
                cart.put("CM_Id", s.get("shopid"));
                cart.put("CM_ShopId", s.get("shopid"));
                cart.put("ShopName", s.get("ShopName"));
                cart.put("logo", s.get("Logo"));
                cart.put("ServiceType", s.get("ServiceType"));
                cart.put("MinSendMoney", s.getDoubleValue("MinSendMoney"));
                cart.put("DefaultSendMoney", s.getDoubleValue("DefaultSendMoney"));
                if (!Db.array(s, "TB_FullCuts").isEmpty()) cart.put("TB_FullCuts", new JSONObject().fluentPut("TB_FullCuts", s.get("TB_FullCuts")));
                cart.put("TB_CartDetails", new JSONArray());
            }
            JSONObject p = r.db.product(l.get("productid")), sku = sku(p, l.get("skuid"));
            JSONObject d = new JSONObject(true);
            d.put("CM_CartDetailsId", l.get("CM_CartDetailsId"));
            d.put("CM_CartId", shopId);
            d.put("ProductName", p == null ? "" : p.get("ProductName"));
            JSONArray imgs = new JSONArray();
            if (p != null) for (Object i : Db.array(p, "mainImg")) imgs.add(new JSONObject().fluentPut("mainImg", ((JSONObject) i).get("imgserver")));
            d.put("TB_Imgs", imgs);
            d.put("count", l.getIntValue("num"));
            d.put("Sale", sku == null ? 0 : 1);
            if (sku != null) {
                d.put("sales", p.get("Sales"));
                d.put("discount", discount(p));
                d.put("skuprice", sku.get("Price"));
                d.put("skuOAname", sku.get("SkuOAname"));
                d.put("skuOname", sku.get("SKuONname"));
                d.put("skuTAname", sku.get("SkuTAname"));
                d.put("skuTname", sku.get("SkuTNname"));
                d.put("CM_ProductDetails", skuName(sku));
            }
            cart.getJSONArray("TB_CartDetails").add(d);
        }
        return r.ok(r.page(new ArrayList<>(carts.values())));
    }

    /**
     * The product's SKU skuid, or for skuid 0 the product itself without a size, as a service bought
     * at once is sold: {skuid 0, Price its Sales}, with no stock of its own; null for none.
     */
    static JSONObject sku(JSONObject p, Object skuId) {
        if (p == null || !Db.same(skuId, 0)) return Db.sku(p, skuId);
        return new JSONObject().fluentPut("skuid", 0).fluentPut("Price", p.getBigDecimal("Sales")).fluentPut("Stock", Integer.MAX_VALUE);
    }

    /** A SKU's names as the order shows them, e.g. "规格:2.5kg" or "时长:2小时 人数:1人". */
    static String skuName(JSONObject sku) {
        String one = sku.getString("SkuOAname"), two = sku.getString("SkuTAname");
        String s = one == null || one.isEmpty() ? "" : one + ":" + sku.getString("SKuONname");
        return two == null || two.isEmpty() ? s : s + " " + two + ":" + sku.getString("SkuTNname");
    }

    /** Changes a line's number (at least 1, at most the SKU's stock: 14 above it). */
    private Object number(Req r) throws Fail {
        JSONObject l = line(r, r.needUser());
        int n = r.needInt("number");
        if (n < 1) throw Fail.param("number");
        JSONObject sku = sku(r.db.product(l.get("productid")), l.get("skuid"));
        if (sku == null) throw Fail.none("商品");
        if (n > sku.getIntValue("Stock")) throw new Fail(14, "库存不足");
        l.put("num", n);
        return r.ok(null);
    }

    /** A coupon of the user's, not used and not ended, with its activity's fields, or null. */
    static JSONObject coupon(Db db, JSONObject mine) {
        if (mine.getIntValue("CM_IsUse") != 0) return null;
        for (Object o : db.list("couponActivities")) {
            JSONObject a = (JSONObject) o;
            JSONObject c = Db.find(Db.array(a, "TB_Coupons"), "CM_CouponId", mine.get("CM_CouponId"));
            if (c == null || ShopCoupons.ended(a)) continue;
            JSONObject out = Db.copy(c);
            out.put("CM_ID", mine.get("CM_Id"));
            out.put("CM_ShopId", a.getIntValue("shopid"));
            out.put("CM_StartTime", a.get("CM_StartTime"));
            out.put("CM_EndTime", a.get("CM_EndTime"));
            out.put("CM_ActivityId", a.get("CM_ActivityId"));
            out.put("CM_ActivityName", a.get("CM_ActivityName"));
            return out;
        }
        return null;
    }

    /** A product's discount (TB_Discount [{CM_Discount}], 85: 85%), 0 for none. */
    static int discount(JSONObject p) {
        JSONArray d = p == null ? new JSONArray() : Db.array(p, "TB_Discount");
        return d.isEmpty() ? 0 : d.getJSONObject(0).getIntValue("CM_Discount");
    }

    /** A line's unit price as the cart counts it: its SKU's Price (else the product's Sales) less the discount. */
    static BigDecimal unit(Db db, JSONObject l) {
        JSONObject p = db.product(l.get("productid")), sku = sku(p, l.get("skuid"));
        if (sku == null) return BigDecimal.ZERO;
        BigDecimal u = sku.getDoubleValue("Price") != 0 ? sku.getBigDecimal("Price") : p.getBigDecimal("Sales");
        return discount(p) == 0 ? u : u.multiply(new BigDecimal(discount(p))).divide(new BigDecimal(100));
    }

    /** One shop's lines: Σ unit × number, less the store's full-cut (TB_FullCuts, the last one whose CM_Reduce it reaches). */
    static BigDecimal total(Db db, List<JSONObject> lines) {
        BigDecimal t = BigDecimal.ZERO;
        for (JSONObject l : lines) t = t.add(unit(db, l).multiply(new BigDecimal(l.getIntValue("num"))));
        JSONObject s = lines.isEmpty() ? null : db.store(lines.get(0).get("shopid"));
        JSONArray cuts = s == null ? new JSONArray() : Db.array(s, "TB_FullCuts");
        for (int k = cuts.size() - 1; k >= 0; k--) {
            if (t.compareTo(cuts.getJSONObject(k).getBigDecimal("CM_Reduce")) >= 0) {
                t = t.subtract(cuts.getJSONObject(k).getBigDecimal("CM_Money"));
                break;
            }
        }
        return t.max(BigDecimal.ZERO);
    }

    /**
     * OrderSureCouponEntity: the user's coupons that the carts cartids (shop ids joined by "|") can
     * use: platform coupons whose condition all their goods reach, and each shop's own coupons
     * whose condition its goods reach.
     */
    private Object settlement(Req r) throws Fail {
        JSONObject user = r.needUser();
        BigDecimal sum = BigDecimal.ZERO;
        Map<String, BigDecimal> byShop = new LinkedHashMap<>();
        List<JSONObject> mine = lines(r.db, user);
        for (String shopId : r.need("cartids").split("\\|")) {
            byShop.put(shopId, total(r.db, Db.where(mine, "shopid", shopId)));
            sum = sum.add(byShop.get(shopId));
        }
        JSONArray platform = new JSONArray(), shops = new JSONArray();
        Map<Integer, JSONArray> shopCoupons = new LinkedHashMap<>();
        for (JSONObject t : Db.where(r.db.list("userCoupons"), "MemberID", user.get("MemberID"))) {
            JSONObject c = coupon(r.db, t);
            if (c == null) continue;
            int shop = c.getIntValue("CM_ShopId");
            BigDecimal reach = shop == 0 ? sum : byShop.get(String.valueOf(shop));
            if (reach == null || reach.compareTo(c.getBigDecimal("CM_Condition")) < 0) continue;
            JSONObject store = r.db.store(shop);
            c.put("ShopName", store == null ? "平台通用" : store.get("ShopName"));
            if (shop == 0) platform.add(c);
            else shopCoupons.computeIfAbsent(shop, k -> new JSONArray()).add(c);
        }
        for (Map.Entry<Integer, JSONArray> e : shopCoupons.entrySet()) {
            shops.add(new JSONObject(true).fluentPut("CM_ShopId", e.getKey()).fluentPut("TB_Coupons", e.getValue()));
        }
        JSONObject out = new JSONObject(true);
        out.put("PlatformCoupons", platform);
        out.put("ShopCoupons", shops);
        out.put("TB_Address", new JSONArray());
        return r.ok(out);
    }

    /**
     * OderInfoFeedBackEntity: one order per cart of json {shopcarts: [{cartid, detailsid[],
     * couponid}]}, sent to the address addressid (25 when not the user's), with remarks. An order
     * costs its goods (total), plus the shop's DefaultSendMoney, less its coupon (12 when the coupon is not
     * the user's, used, ended, of another shop, or when the goods, of its shop or of all the carts
     * for a platform coupon, do not reach its condition). The SKUs' stock
     * goes down (14 when short), the coupons are used, the lines leave the cart. Orders: the new
     * orders' ids joined by "|".
     */
    private Object create(Req r) throws Fail {
        JSONObject user = r.needUser();
        JSONObject addr = ShopOrders.address(r.db, user, r.need("addressid"));
        JSONArray carts;
        try {
            carts = JSON.parseObject(r.need("json")).getJSONArray("shopcarts");
        } catch (RuntimeException e) {
            throw Fail.param("json");
        }
        if (carts == null || carts.isEmpty()) throw Fail.param("json");
        List<JSONObject> mine = lines(r.db, user), orders = new ArrayList<>(), usedLines = new ArrayList<>(), usedCoupons = new ArrayList<>();
        List<List<JSONObject>> cartLines = new ArrayList<>();
        for (Object o : carts) {
            List<JSONObject> ls = new ArrayList<>();
            for (Object id : Db.array((JSONObject) o, "detailsid")) {
                JSONObject l = Db.find(mine, "CM_CartDetailsId", id);
                if (l == null || !Db.same(l.get("shopid"), ((JSONObject) o).get("cartid"))) throw Fail.none("购物车商品");
                JSONObject sku = sku(r.db.product(l.get("productid")), l.get("skuid"));
                if (sku == null) throw Fail.none("商品");
                if (sku.getIntValue("Stock") < l.getIntValue("num")) throw new Fail(14, "库存不足");
                ls.add(l);
            }
            if (ls.isEmpty() || r.db.store(((JSONObject) o).get("cartid")) == null) throw Fail.param("json");
            cartLines.add(ls);
            usedLines.addAll(ls);
        }
        BigDecimal all = BigDecimal.ZERO;
        for (List<JSONObject> ls : cartLines) all = all.add(total(r.db, ls));
        for (int i = 0; i < carts.size(); i++) {
            JSONObject cart = carts.getJSONObject(i), store = r.db.store(cart.get("cartid"));
            List<JSONObject> ls = cartLines.get(i);
            BigDecimal goods = total(r.db, ls), amount = goods.add(ShopOrders.sendMoney(store));
            JSONObject taken = null;
            if (cart.getIntValue("couponid") != 0) {
                taken = Db.find(Db.where(r.db.list("userCoupons"), "MemberID", user.get("MemberID")), "CM_Id", cart.get("couponid"));
                JSONObject c = taken == null || usedCoupons.contains(taken) ? null : coupon(r.db, taken);
                boolean platform = c != null && c.getIntValue("CM_ShopId") == 0;
                if (c == null || (!platform && !Db.same(c.get("CM_ShopId"), store.get("shopid")))
                        || (platform ? all : goods).compareTo(c.getBigDecimal("CM_Condition")) < 0) throw new Fail(12, "优惠券不符");
                amount = amount.subtract(c.getBigDecimal("CM_Money")).max(BigDecimal.ZERO);
                usedCoupons.add(taken);
            }
            JSONObject order = ShopOrders.newOrder(r, user, store, amount.setScale(2, RoundingMode.HALF_UP), addr);
            order.put("id", String.valueOf(Integer.parseInt(order.getString("id")) + i));
            order.put("couponid", taken == null ? 0 : taken.get("CM_Id"));
            for (JSONObject l : ls) {
                JSONObject p = r.db.product(l.get("productid"));
                ShopOrders.addLine(order, p, Db.copy(sku(p, l.get("skuid"))).fluentPut("Price", unit(r.db, l)), l.getIntValue("num"));
            }
            orders.add(order);
        }
        StringBuilder ids = new StringBuilder();
        for (JSONObject order : orders) {
            for (Object d : order.getJSONArray("TB_Details")) ShopOrders.stock(r.db, (JSONObject) d, -1);
            r.db.list("orders").add(order);
            ids.append(ids.length() == 0 ? "" : "|").append(order.getString("id"));
        }
        for (JSONObject c : usedCoupons) c.put("CM_IsUse", 1);
        r.db.list("cartLines").removeAll(usedLines);
        return r.ok(new JSONObject().fluentPut("Orders", ids.toString()));
    }
}
