// Part of stubs/server, the stand-in for the app's backend: the shop service's orders (UserFragment,
// UserOrderActivity/OrderFragment, OrderInfoActivity, OrderPayActivity), their after-sales services
// (OrderRefundActivity, QueryRefundOrderActivity, OrderRefundInfoActivity, OrderEditNumActivity),
// evaluations (OrderEvaluateActivity), logistics and the user's dividends (DividendActivity).
// orders: {id, MemberID, shopid, States (1 unpaid, 10 paid, 15 shipped, 20 received, 40 cancelled,
// 45 refunded), CM_OrderType (1 online), CM_OrderServiceState (1 while a service is open),
// CM_ServiceId, CM_IsEvaluate, CourierNo, amount, CM_SendMoney, CM_Remarks, CreatTime, consignee,
// phone, Addr, couponid, TB_Details [{detailsid, pid, skuid, pcice, number}]}; the shop's and the
// products' names and pictures are read from stores and products. services: {CM_ServiceId,
// MemberID, orderid, CM_State (0 asked, 1 refused, 2 agreed, 3 goods sent back, 4 cancelled,
// 6 done), CM_Type (1 refund, 2 return and refund), reason, imgs, CM_CreateTime, LogisticsNum}.
// Evaluations go to shopEvaluates and productEvaluates {shopid / productid, MemberID, orderid,
// CM_CreateTime, CM_attitudeStore, CM_LogisticsStore, CM_Json {evaluate: [{type, content, path}]}}.
// logistics: LogisticsEntity's showapi_res_body by mailNo. shareIncomes: ShareIncome.ResultBean +
// MemberID (DaysAgo for CM_CreateTime).
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;

final class ShopOrders implements Area {
    static final String TIME = "yyyy-MM-dd'T'HH:mm:ss";

    @Override
    public void register(Routes routes) {
        routes.shop("User/QueryMyOrders", this::orders);
        routes.shop("User/QueryOrderDetails", r -> r.ok(answer(r.db, order(r, r.needUser(), r.need("orderid")))));
        routes.shop("User/QueryOrderStateNum", this::stateNum);
        routes.shop("User/CancelOrder", this::cancel);
        routes.shop("User/DelOrder", r -> change(r, new int[]{20, 25, 40, 45}, 0));
        routes.shop("User/RemindShipment", this::remind);
        routes.shop("User/ConfirmOrder", r -> change(r, new int[]{15}, 20));
        routes.shop("Wallet_User/Pay_App", this::payWallet);
        routes.shop("Pay/AliPay_app", r -> payOther(r, "ali"));
        routes.shop("Pay/WechatPay_app", r -> payOther(r, "wx"));
        routes.shop("User/Refund", this::refund);
        routes.shop("User/QueryService", this::services);
        routes.shop("User/QueryAfterSalesProcess", this::service);
        routes.shop("User/FinishService", this::finishService);
        routes.shop("User/SendProduct", this::sendBack);
        routes.shop("User/EvaluateOrder", this::evaluate);
        routes.shop("Tool/QueryLogistics", this::logistics);
        routes.shop("User/QueryShareMoney", this::shareMoney);
        routes.shop("User/QueryShareIncome", this::shareIncome);
    }

    // ---------------------------------------------------------------- orders

    /** The user's address of the id (the user service's addresses), as orders and tasks keep it; 25 when not the user's. */
    static JSONObject address(Db db, JSONObject user, Object id) throws Fail {
        JSONObject a = Db.find(Db.where(db.list("addresses"), "MemberID", user.get("MemberID")), "DeliveryAddressID", id);
        if (a == null) throw new Fail(25, "收货地址错误");
        return a;
    }

    /** The store's DefaultSendMoney, the send money of its orders. */
    static BigDecimal sendMoney(JSONObject store) {
        return new BigDecimal(String.valueOf(store.getDoubleValue("DefaultSendMoney")));
    }

    /**
     * A new unpaid online order of the user at the store (with its send money), to the address,
     * with the request's remarks; its lines are added with addLine.
     */
    static JSONObject newOrder(Req r, JSONObject user, JSONObject store, BigDecimal amount, JSONObject addr) {
        JSONObject o = new JSONObject(true);
        o.put("id", String.valueOf(r.db.nextId("orders", "id")));
        o.put("MemberID", user.get("MemberID"));
        o.put("shopid", store.get("shopid"));
        o.put("States", 1);
        o.put("CM_OrderType", 1);
        o.put("CM_OrderServiceState", 0);
        o.put("CM_IsEvaluate", 0);
        o.put("amount", amount);
        o.put("CM_SendMoney", sendMoney(store));
        o.put("CM_Remarks", r.str("remarks", ""));
        o.put("CreatTime", Db.time(System.currentTimeMillis(), TIME));
        o.put("consignee", addr.get("ContactUser"));
        o.put("phone", addr.get("ContactPhone"));
        o.put("Addr", addr.get("DetailAddress"));
        o.put("TB_Details", new JSONArray());
        return o;
    }

    static void addLine(JSONObject order, JSONObject product, JSONObject sku, int number) {
        JSONArray lines = order.getJSONArray("TB_Details");
        JSONObject d = new JSONObject(true);
        d.put("detailsid", Integer.parseInt(order.getString("id")) * 100 + lines.size() + 1);
        d.put("pid", product.get("productid"));
        d.put("skuid", sku.get("skuid"));
        d.put("pcice", sku.get("Price"));
        d.put("number", number);
        lines.add(d);
    }

    /** Takes (sign -1) or gives back (1) an order line's number from its SKU's stock. */
    static void stock(Db db, JSONObject line, int sign) {
        JSONObject sku = Db.sku(db.product(line.get("pid")), line.get("skuid"));
        if (sku != null) sku.put("Stock", sku.getIntValue("Stock") + sign * line.getIntValue("number"));
    }

    /** The user's order id, else 4. */
    private static JSONObject order(Req r, JSONObject user, String id) throws Fail {
        JSONObject o = r.db.find("orders", "id", id);
        if (o == null || !Db.same(o.get("MemberID"), user.get("MemberID"))) throw Fail.none("订单");
        return o;
    }

    /**
     * An order as OrderInfo.ResultBean and OrderDetails.ResultBean read it: with the shop's ShopName,
     * logo, contactPhone and the lines (TB_List, TB_Details) with the products' names and pictures.
     */
    private static JSONObject answer(Db db, JSONObject o) {
        JSONObject a = Db.copy(o, "MemberID", "couponid");
        JSONObject s = db.store(o.get("shopid"));
        a.put("ShopName", s == null ? "" : s.get("ShopName"));
        a.put("logo", s == null ? "" : s.get("Logo"));
        a.put("contactPhone", s == null ? "" : s.get("ContactPhone"));
        a.put("CM_ServiceState", o.getIntValue("CM_OrderServiceState"));
        a.put("NowTime", Db.time(System.currentTimeMillis(), TIME));
        JSONArray lines = new JSONArray();
        for (Object d : Db.array(o, "TB_Details")) {
            JSONObject l = Db.copy((JSONObject) d), p = db.product(l.get("pid"));
            JSONObject sku = Db.sku(p, l.get("skuid"));
            if (p != null) {
                l.put("ProductName", p.get("ProductName"));
                l.put("pname", p.get("ProductName"));
                l.put("mdetails", p.get("Mdetails"));
                l.put("mainimg", Db.array(p, "mainImg"));
            }
            if (sku != null) l.put("skuUserName", ShopCart.skuName(sku));
            lines.add(l);
        }
        a.put("TB_Details", lines);
        a.put("TB_List", lines);
        return a;
    }

    /** OrderInfo: the user's orders of a tab (type 0 all, 1, 10, 15 of that state, 25 received and not evaluated), newest first. */
    private Object orders(Req r) throws Fail {
        JSONObject user = r.needUser();
        int type = r.integer("type", 0);
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject o : Db.where(r.db.list("orders"), "MemberID", user.get("MemberID"))) {
            int s = o.getIntValue("States");
            boolean in = type == 0 || (type == 25 ? (s == 20 || s == 25) && o.getIntValue("CM_IsEvaluate") == 0 : s == type);
            if (in) out.add(answer(r.db, o));
        }
        out.sort((a, b) -> b.getIntValue("id") - a.getIntValue("id"));
        return r.ok(r.page(out));
    }

    /** OrderStateNum: the number of the user's orders in each state. */
    private Object stateNum(Req r) throws Fail {
        int[] n = new int[6];
        for (JSONObject o : Db.where(r.db.list("orders"), "MemberID", r.needUser().get("MemberID"))) {
            int s = o.getIntValue("States");
            n[0]++;
            if (s == 1) n[1]++;
            if (s == 10) n[2]++;
            if (s == 15) n[3]++;
            if (s == 20 || s == 25) n[4]++;
            if ((s == 20 || s == 25) && o.getIntValue("CM_IsEvaluate") == 0) n[5]++;
        }
        String[] names = {"All", "Unpaid", "NotShipped", "Shipped", "Completed", "NotEvaluated"};
        JSONObject out = new JSONObject(true);
        for (int i = 0; i < names.length; i++) out.put(names[i], n[i]);
        return r.ok(out);
    }

    /** Cancels an unpaid order (16 once paid): its goods go back to stock, its coupon to the user. */
    private Object cancel(Req r) throws Fail {
        JSONObject o = order(r, r.needUser(), r.need("orderid"));
        if (o.getIntValue("States") != 1) throw new Fail(16, "已支付订单无法取消");
        o.put("States", 40);
        for (Object d : Db.array(o, "TB_Details")) stock(r.db, (JSONObject) d, 1);
        JSONObject c = r.db.find("userCoupons", "CM_Id", o.get("couponid"));
        if (c != null) c.put("CM_IsUse", 0);
        return r.ok(null);
    }

    /** Moves an order in one of the states from to the state to (0: deletes it); 17 from another state. */
    private Object change(Req r, int[] from, int to) throws Fail {
        JSONObject o = order(r, r.needUser(), r.need("orderid"));
        if (Arrays.stream(from).noneMatch(s -> s == o.getIntValue("States"))) throw new Fail(17, "对此订单的状态操作异常");
        if (to == 0) r.db.list("orders").remove(o);
        else o.put("States", to);
        return r.ok(null);
    }

    /** Reminds the shop of a paid order (17 in another state), once a day (24). */
    private Object remind(Req r) throws Fail {
        JSONObject o = order(r, r.needUser(), r.need("orderid"));
        if (o.getIntValue("States") != 10) throw new Fail(17, "对此订单的状态操作异常");
        long now = System.currentTimeMillis();
        if (now - o.getLongValue("RemindTime") < 86400000L) throw new Fail(24, "24小时之内只能提醒发货一次");
        o.put("RemindTime", now);
        return r.ok(null);
    }

    /** The user's unpaid orders orderids (ids joined by "|"): 4 for another's, 21 for a paid one. */
    private static List<JSONObject> unpaid(Req r, JSONObject user) throws Fail {
        List<JSONObject> out = new ArrayList<>();
        for (String id : r.need("orderids").split("\\|")) {
            JSONObject o = r.db.find("orders", "id", id);
            if (o == null || (user != null && !Db.same(o.get("MemberID"), user.get("MemberID")))) throw Fail.none("订单");
            if (o.getIntValue("States") != 1) throw new Fail(21, "订单已支付");
            out.add(o);
        }
        return out;
    }

    private static BigDecimal sum(List<JSONObject> orders) {
        BigDecimal t = BigDecimal.ZERO;
        for (JSONObject o : orders) t = t.add(o.getBigDecimal("amount"));
        return t;
    }

    /**
     * WalletPayBack: pays the orders from the wallet with the pay password (Wallet.pay: 1003, 1004);
     * they move to paid. Success is ErrorCode 10000 with the wallet token, as OrderPayActivity reads it.
     */
    private Object payWallet(Req r) throws Fail {
        JSONObject user = r.needUser();
        List<JSONObject> orders = unpaid(r, user);
        Wallet.pay(r.db, user, r.str("paypassword"), sum(orders), "商城订单", r.need("orderids"));
        for (JSONObject o : orders) o.put("States", 10);
        JSONObject out = new JSONObject(true);
        out.put("ErrorCode", 10000);
        out.put("Result", r.str("token"));
        return out;
    }

    /** OrderAliPayInfo / OrderWechatPayInfo: what the payment service is handed for the orders; they stay unpaid. */
    private Object payOther(Req r, String payType) throws Fail {
        List<JSONObject> orders = unpaid(r, null);
        return r.ok(Wallet.payOrder(r.need("orderids").replace('|', '_'), sum(orders), "商城订单", payType));
    }

    // ---------------------------------------------------------------- after-sales services

    /**
     * Asks a refund (type 1) or a return (type 2) of a paid order, with reason and up to three
     * pictures (file): 27 for an offline order, 17 before it is paid or after it ends, 19 while
     * another service is open.
     */
    private Object refund(Req r) throws Fail {
        JSONObject user = r.needUser();
        JSONObject o = order(r, user, r.need("orderid"));
        int type = r.needInt("type"), s = o.getIntValue("States");
        if (type != 1 && type != 2) throw Fail.param("type");
        String reason = r.need("reason");
        if (o.getIntValue("CM_OrderType") == 3) throw new Fail(27, "线下订单无法申请售后");
        if (s != 10 && s != 15 && s != 20 && s != 25) throw new Fail(17, "对此订单的状态操作异常");
        if (o.getIntValue("CM_OrderServiceState") != 0) throw new Fail(19, "售后服务状态异常");
        JSONArray imgs = new JSONArray();
        for (Req.Upload f : r.files("file")) imgs.add(r.db.saveUpload(f, r.host));
        JSONObject v = new JSONObject(true);
        v.put("CM_ServiceId", String.valueOf(r.db.nextId("services", "CM_ServiceId")));
        v.put("MemberID", user.get("MemberID"));
        v.put("orderid", o.get("id"));
        v.put("CM_State", 0);
        v.put("CM_Type", type);
        v.put("reason", reason);
        v.put("imgs", imgs);
        v.put("CM_CreateTime", Db.time(System.currentTimeMillis(), TIME));
        r.db.list("services").add(v);
        o.put("CM_OrderServiceState", 1);
        o.put("CM_ServiceId", v.get("CM_ServiceId"));
        return r.ok(null);
    }

    /** The user's service serviceid, else 4. */
    private static JSONObject service(Req r, JSONObject user) throws Fail {
        JSONObject v = r.db.find("services", "CM_ServiceId", r.need("serviceid"));
        if (v == null || !Db.same(v.get("MemberID"), user.get("MemberID"))) throw Fail.none("售后");
        return v;
    }

    /** OrderRefundListInfo: the user's services, newest first, each with its order's shop and goods. */
    private Object services(Req r) throws Fail {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject v : Db.where(r.db.list("services"), "MemberID", r.needUser().get("MemberID"))) {
            JSONObject a = Db.copy(v, "MemberID", "imgs"), o = r.db.find("orders", "id", v.get("orderid"));
            if (o != null) {
                JSONObject ans = answer(r.db, o);
                a.put("ShopName", ans.get("ShopName"));
                a.put("TB_Details", ans.get("TB_Details"));
            }
            out.add(0, a);
        }
        return r.ok(r.page(out));
    }

    /** RefundInfo: the service with the shop's ContactPhone. */
    private Object service(Req r) throws Fail {
        JSONObject v = service(r, r.needUser()), a = Db.copy(v, "MemberID", "imgs");
        JSONObject o = r.db.find("orders", "id", v.get("orderid")), s = o == null ? null : r.db.store(o.get("shopid"));
        a.put("ContactPhone", s == null ? "" : s.get("ContactPhone"));
        return r.ok(a);
    }

    /** The user cancels a service waiting for the shop or agreed (19 otherwise); the order may ask again. */
    private Object finishService(Req r) throws Fail {
        JSONObject v = service(r, r.needUser());
        if (v.getIntValue("CM_State") != 0 && v.getIntValue("CM_State") != 2) throw new Fail(19, "售后服务状态异常");
        v.put("CM_State", 4);
        JSONObject o = r.db.find("orders", "id", v.get("orderid"));
        if (o != null) o.put("CM_OrderServiceState", 0);
        return r.ok(null);
    }

    /** The waybill logisticsnum of the goods sent back for an agreed return (20 otherwise). */
    private Object sendBack(Req r) throws Fail {
        JSONObject v = service(r, r.needUser());
        String num = r.need("logisticsnum");
        if (v.getIntValue("CM_State") != 2 || v.getIntValue("CM_Type") != 2) throw new Fail(20, "售后服务状态异常");
        v.put("CM_State", 3);
        v.put("LogisticsNum", num);
        return r.ok(null);
    }

    // ---------------------------------------------------------------- evaluations, logistics, dividends

    /**
     * Evaluates a received order once (17 otherwise): the shop (shopeva, logisticsstore and
     * attitudestore from 1 to 5) and each line of json {orderid, producteva: [{detailsid, content}]},
     * with the pictures sent under the line's detailsid.
     */
    private Object evaluate(Req r) throws Fail {
        JSONObject user = r.needUser();
        JSONObject json = r.json("json");
        JSONObject o = order(r, user, json.getString("orderid"));
        int logistics = (int) r.decimal("logisticsstore", 0), attitude = (int) r.decimal("attitudestore", 0);
        if (logistics < 1 || logistics > 5 || attitude < 1 || attitude > 5) throw Fail.param("logisticsstore/attitudestore");
        int s = o.getIntValue("States");
        if ((s != 20 && s != 25) || o.getIntValue("CM_IsEvaluate") != 0) throw new Fail(17, "对此订单的状态操作异常");
        String now = Db.time(System.currentTimeMillis(), TIME);
        List<JSONObject> added = new ArrayList<>();
        for (Object e : Db.array(json, "producteva")) {
            JSONObject pe = (JSONObject) e, line = Db.find(Db.array(o, "TB_Details"), "detailsid", pe.get("detailsid"));
            if (line == null) throw Fail.none("订单商品");
            StringBuilder path = new StringBuilder();
            for (Req.Upload f : r.files(pe.getString("detailsid"))) path.append(path.length() == 0 ? "" : "|").append(r.db.saveUpload(f, r.host));
            added.add(evaluation(user, o, "productid", line.get("pid"), now, logistics, attitude, pe.getString("content"), path.toString()));
        }
        for (JSONObject e : added) r.db.list("productEvaluates").add(e);
        r.db.list("shopEvaluates").add(evaluation(user, o, "shopid", o.get("shopid"), now, logistics, attitude, r.str("shopeva", ""), ""));
        o.put("CM_IsEvaluate", 1);
        return r.ok(null);
    }

    private static JSONObject evaluation(JSONObject user, JSONObject o, String key, Object id, String time, int logistics, int attitude, String content, String path) {
        JSONObject e = new JSONObject(true);
        e.put(key, id);
        e.put("MemberID", user.get("MemberID"));
        e.put("orderid", o.get("id"));
        e.put("CM_CreateTime", time);
        e.put("CM_attitudeStore", attitude);
        e.put("CM_LogisticsStore", logistics);
        JSONObject first = new JSONObject(true).fluentPut("type", 0).fluentPut("content", content).fluentPut("path", path);
        e.put("CM_Json", new JSONObject().fluentPut("evaluate", new JSONArray().fluentAdd(first)).toJSONString());
        return e;
    }

    /** LogisticsEntity: the waybill num's route (Result a JSON text {showapi_res_body}); none yet for one unknown. */
    private Object logistics(Req r) {
        String num = r.str("num", "");
        JSONObject body = r.db.find("logistics", "mailNo", num);
        if (body == null) body = new JSONObject(true).fluentPut("mailNo", num).fluentPut("data", new JSONArray());
        return r.ok(new JSONObject().fluentPut("showapi_res_body", body).toJSONString());
    }

    /** WalletBalance: the sum of the user's dividends. */
    private Object shareMoney(Req r) throws Fail {
        BigDecimal t = BigDecimal.ZERO;
        for (JSONObject i : Db.where(r.db.list("shareIncomes"), "MemberID", r.needUser().get("MemberID"))) t = t.add(i.getBigDecimal("CM_Money"));
        return r.ok(t);
    }

    /** ShareIncome: the user's dividends from starttime to before endtime (yyyy-MM-dd), newest first. */
    private Object shareIncome(Req r) throws Fail {
        Predicate<JSONObject> in = r.period("CM_CreateTime");
        List<JSONObject> out = Wallet.dated(r.db, "shareIncomes", r.needUser());
        out.removeIf(in.negate());
        return r.ok(r.page(out));
    }
}
