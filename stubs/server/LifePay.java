// Part of stubs/server, the stand-in for the app's backend: the property bills of the user's house
// (user service, act=order; LifePayActivity, PayActivity): the fee institutions of the house
// (lifePayClasses: LifePayClass.DataBean + HouseID), its bills (lifePayBills: LifePay.DataBean +
// HouseID, Insid, IsPay) and a payment order for some of them (lifePayOrders), paid by Alipay or
// WeChat, whose stand-ins answer unpaid, so the bills stay unpaid.
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;

final class LifePay implements Area {

    @Override
    public void register(Routes routes) {
        routes.ashx("user", "order", "class", r -> r.ok(copies(r, "lifePayClasses", null)));
        routes.ashx("user", "order", "list", r -> r.ok(copies(r, "lifePayBills", r.str("insid"))));
        routes.ashx("user", "order", "paylist", this::payList);
    }

    /** The records of the user's house (of the institution insid, when given; bills unpaid when ispay is 0). */
    private static JSONArray copies(Req r, String list, String insid) throws Fail {
        Object house = r.needUser().get("HouseID");
        JSONArray out = new JSONArray();
        for (JSONObject o : Db.where(r.db.list(list), "HouseID", house)) {
            if (insid != null && !Db.same(o.get("Insid"), insid)) continue;
            if (o.containsKey("IsPay") && !Db.same(o.get("IsPay"), r.integer("ispay", 0))) continue;
            out.add(Db.copy(o, "HouseID", "IsPay"));
        }
        return out;
    }

    /**
     * A payment order for the unpaid bills dataid (MeterReadingIDs joined by commas) of the user's
     * house: AliPayOrder {signature} for paytype ali, WechatPayOrder's fields for wx.
     */
    private Object payList(Req r) throws Fail {
        JSONObject user = r.needUser();
        String payType = r.need("paytype");
        if (!"ali".equals(payType) && !"wx".equals(payType)) throw Fail.param("paytype");
        BigDecimal sum = BigDecimal.ZERO;
        for (String id : r.need("dataid").split(",")) {
            JSONObject bill = r.db.find("lifePayBills", "MeterReadingID", id.trim());
            if (bill == null || !Db.same(bill.get("HouseID"), user.get("HouseID"))) throw Fail.none("账单" + id);
            if (bill.getIntValue("IsPay") == 1) throw new Fail(21, "账单" + id + "已缴费");
            sum = sum.add(bill.getBigDecimal("Amount"));
        }
        int n = r.db.nextId("lifePayOrders", "Id");
        JSONObject o = new JSONObject(true);
        o.put("Id", n);
        o.put("OrderId", "LP" + n);
        o.put("MemberID", user.get("MemberID"));
        o.put("DataID", r.str("dataid"));
        o.put("Amount", sum);
        o.put("PayType", payType);
        o.put("State", 0);
        r.db.list("lifePayOrders").add(o);
        String text = Wallet.payOrder("LP" + n, sum, "生活缴费", payType);
        JSONObject data = new JSONObject(true);
        if ("ali".equals(payType)) {
            data.put("signature", text);
        } else {
            JSONObject w = JSONObject.parseObject(text);
            data.put("appid", w.get("appId"));
            data.put("partid", w.get("partnerId"));
            data.put("prepayid", w.get("prepayId"));
            data.put("noncestr", w.get("nonceStr"));
            data.put("timestamp", w.get("timeStamp"));
            data.put("sign", w.get("sign"));
        }
        return r.ok(data);
    }
}
