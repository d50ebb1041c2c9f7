// Part of stubs/server, the stand-in for the app's backend: the shop service's bill payments and
// recharges through a recharge platform (/api/Recharge/..., /api/RechargePay/...): water,
// electricity and gas companies of a city (wecCompanies, with the account numbers each knows),
// landline and broadband items (fiberItems), phone amounts by number segment (phoneSegments,
// phoneGoods), games with their classes and face values (games); and the traffic-violation
// query (/api/Tool/QueryIllegal, cars). Each pay call makes an unpaid order in rechargeOrders and
// answers what Alipay or WeChat is handed (Wallet.payOrder); the billing stand-ins answer unpaid.
// The platform's lists travel as JSON text in Result, in its own nesting (admin_item_response ...).
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.util.List;

final class Recharge implements Area {

    @Override
    public void register(Routes routes) {
        routes.shop("Recharge/QueryHydroelectric", r -> r.ok(nest(Db.where(r.db.list("wecCompanies"), "city", r.need("city")),
                "admin_item_response", "items", "item", "accounts", "city")));
        routes.shop("Recharge/QueryOpticalFiber", r -> r.ok(nest(r.db.list("fiberItems"), "admin_item_response", "items", "item")));
        routes.shop("Recharge/QueryPhoneGoods", this::phoneGoods);
        routes.shop("Recharge/QueryGames", r -> r.ok(nest(r.db.list("games"), "game_list_response", "games", "game", "classes")));
        routes.shop("Recharge/QeuryGameGoods", r -> r.ok(nest(Db.array(game(r), "classes"), "game_classes_list_response", "classes", "clazz", "items")));
        routes.shop("Recharge/QueryGameValue", r -> r.ok(nest(Db.array(gameClass(r, r.need("classid")), "items"), "game_items_list_response", "items", "item")));
        for (String pay : new String[]{"ali", "wx"}) {
            String prefix = "RechargePay/" + ("ali".equals(pay) ? "AliPay_" : "WechatPay_");
            routes.shop(prefix + "HydroelectricFee", r -> hydroelectric(r, pay));
            routes.shop(prefix + "BroadbandFee", r -> broadband(r, pay));
            routes.shop(prefix + "PhoneFee", r -> phone(r, pay));
            routes.shop(prefix + "GameFee", r -> game(r, pay));
        }
        routes.shop("Tool/QueryIllegal", this::illegal);
    }

    /** The platform's list as JSON text: {top: {mid: {leaf: [records without the fields named]}}}. */
    private static String nest(List<?> records, String top, String mid, String leaf, String... without) {
        JSONArray items = new JSONArray();
        for (Object o : records) items.add(Db.copy((JSONObject) o, without));
        JSONObject m = new JSONObject(true), t = new JSONObject(true), root = new JSONObject(true);
        m.put(leaf, items);
        t.put(mid, m);
        root.put(top, t);
        return root.toJSONString();
    }

    /** An unpaid order of the platform; the answer is what the payment service is handed. */
    private static JSONObject order(Req r, String payType, String kind, String itemId, String account, BigDecimal money, String subject) {
        int n = r.db.nextId("rechargeOrders", "Id");
        JSONObject o = new JSONObject(true);
        o.put("Id", n);
        o.put("OrderId", "RC" + n);
        o.put("Kind", kind);
        o.put("ItemId", itemId);
        o.put("Account", account);
        o.put("Money", money);
        o.put("PayType", payType);
        o.put("State", 0);
        r.db.list("rechargeOrders").add(o);
        return r.ok(Wallet.payOrder("RC" + n, money, subject, payType));
    }

    private static BigDecimal money(Req r) throws Fail {
        r.need("money");
        BigDecimal m = BigDecimal.valueOf(r.decimal("money", 0)).setScale(2, BigDecimal.ROUND_HALF_UP);
        if (m.signum() <= 0) throw Fail.param("money");
        return m;
    }

    /** Water, electricity or gas: the company itemid must know the account (else 4). */
    private Object hydroelectric(Req r, String pay) throws Fail {
        JSONObject c = r.db.find("wecCompanies", "itemId", r.need("itemid"));
        if (c == null) throw Fail.none("缴费单位");
        String account = r.need("account");
        if (!Db.array(c, "accounts").contains(account)) throw Fail.none("缴费户号");
        return order(r, pay, "hydroelectric", c.getString("itemId"), account, money(r), c.getString("itemName"));
    }

    /** Landline or broadband: an item of fiberItems for a number of 7 to 12 digits, at its price times count. */
    private Object broadband(Req r, String pay) throws Fail {
        JSONObject item = r.db.find("fiberItems", "itemId", r.need("itemid"));
        if (item == null) throw Fail.none("充值商品");
        String account = r.need("account");
        if (!account.matches("\\d{7,12}")) throw Fail.param("account");
        BigDecimal money = money(r);
        if (money.compareTo(item.getBigDecimal("inPrice").multiply(new BigDecimal(r.integer("count", 1)))) != 0) throw Fail.param("money");
        return order(r, pay, "broadband", item.getString("itemId"), account, money, item.getString("itemName"));
    }

    /** The operator of a mobile number, by its first three digits; 2 for a number no operator has. */
    private static JSONObject segment(Req r) throws Fail {
        String phone = r.need("phone");
        JSONObject s = phone.matches("1\\d{10}") ? r.db.find("phoneSegments", "prefix", phone.substring(0, 3)) : null;
        if (s == null) throw Fail.param("phone");
        return s;
    }

    /** {company, goods [{money, real_money}]} as JSON text. */
    private Object phoneGoods(Req r) throws Fail {
        JSONObject result = new JSONObject(true);
        result.put("company", segment(r).get("company"));
        result.put("goods", r.db.list("phoneGoods"));
        return r.ok(result.toJSONString());
    }

    /** A phone recharge of the face value money; the order is for its real_money. */
    private Object phone(Req r, String pay) throws Fail {
        JSONObject s = segment(r);
        JSONObject good = r.db.find("phoneGoods", "money", r.needInt("money"));
        if (good == null) throw Fail.param("money");
        return order(r, pay, "phone", String.valueOf(good.get("money")), r.str("phone"), good.getBigDecimal("real_money"),
                s.getString("company") + good.get("money") + "元");
    }

    private static JSONObject game(Req r) throws Fail {
        JSONObject g = r.db.find("games", "gameId", r.need("gameid"));
        if (g == null) throw Fail.none("游戏");
        return g;
    }

    private static JSONObject gameClass(Req r, String classId) throws Fail {
        for (Object g : r.db.list("games")) {
            JSONObject c = Db.find(Db.array((JSONObject) g, "classes"), "classId", classId);
            if (c != null) return c;
        }
        throw Fail.none("充值方式");
    }

    /** Game items: itemid of class classid, count of them for account, money their face value times count. */
    private Object game(Req r, String pay) throws Fail {
        JSONObject item = Db.find(Db.array(gameClass(r, r.need("classid")), "items"), "itemId", r.need("itemid"));
        if (item == null) throw Fail.none("面额");
        int count = r.integer("count", 1);
        BigDecimal money = money(r);
        if (count < 1 || money.compareTo(item.getBigDecimal("facePriceValue").multiply(new BigDecimal(count))
                .setScale(2, BigDecimal.ROUND_HALF_UP)) != 0) throw Fail.param("money");
        return order(r, pay, "game", item.getString("itemId"), r.need("account"), money, item.getString("itemName") + "x" + count);
    }

    /**
     * CarBillItemEntity as JSON text: the violations of the car carnun of the city, when vinnum and
     * enginenum are the car's (the app sends the engine number as vinnum and the frame number's
     * tail as enginenum; a city whose classa is "0" asks no engine number); resultcode 203 when
     * the car is not found so.
     */
    private Object illegal(Req r) throws Fail {
        JSONObject answer = new JSONObject(true);
        JSONObject car = null;
        boolean engineAsked = true;
        for (Object province : r.db.list("carCities")) {
            for (JSONObject city : Db.where(((JSONObject) province).getJSONArray("citys"), "city_code", r.need("city"))) {
                engineAsked = !"0".equals(city.getString("classa"));
            }
        }
        for (JSONObject c : Db.where(r.db.list("cars"), "carnun", r.need("carnun"))) {
            if (Db.same(c.get("city"), r.need("city")) && (!engineAsked || Db.same(c.get("vinnum"), r.str("vinnum")))
                    && Db.same(c.get("enginenum"), r.str("enginenum"))) car = c;
        }
        if (car == null) {
            answer.put("resultcode", "203");
            answer.put("reason", "车辆信息有误");
            answer.put("error_code", 203603);
        } else {
            JSONObject result = new JSONObject(true);
            result.put("lists", Db.array(car, "lists"));
            answer.put("resultcode", "200");
            answer.put("reason", "查询成功");
            answer.put("error_code", 0);
            answer.put("result", result);
        }
        return r.ok(JSON.toJSONString(answer));
    }
}
