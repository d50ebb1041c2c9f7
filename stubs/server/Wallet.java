// Part of stubs/server, the stand-in for the app's backend: the wallet (shop service, Wallet_User,
// Wallet_Tool, Pay/*_Wallet): balance, bills, the pay password with its SMS code, recharge orders
// (paid through the billing stand-ins, which answer unpaid) and paying a shop's scanned pay code.
// State: wallets {MemberID, Balance, PayPassword}, walletBills (WalletBillEntity.ResultBean +
// MemberID; a seed bill may give DaysAgo instead of CM_CreateTime), walletCodes {Phone, Code, Type},
// walletRecharges, walletScanOrders (QrStringEntity.ResultBean + State 0 unpaid / 1 paid).
// Other areas pay from the wallet with Wallet.pay.
package server;

import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.util.List;
import java.util.function.Predicate;

final class Wallet implements Area {
    static final String TIME = "yyyy-MM-dd'T'HH:mm:ss";

    @Override
    public void register(Routes routes) {
        routes.shop("Wallet_User/QueryBalance", r -> r.ok(of(r.db, r.needUser()).getBigDecimal("Balance")));
        routes.shop("Wallet_User/QueryBill", this::bills);
        routes.shop("Wallet_Tool/SendCode", this::sendCode);
        routes.shop("Wallet_User/InspectVcode", r -> {
            code(r, r.needUser());
            return r.ok(null);
        });
        routes.shop("Wallet_User/SetPaymentPwd", this::setPassword);
        routes.shop("Pay/AliPay_Wallet", r -> recharge(r, "ali"));
        routes.shop("Pay/WechatPay_Wallet", r -> recharge(r, "wx"));
        routes.shop("Wallet_Shop/PayCode", this::payCode);
        routes.shop("Wallet_User/Pay_Scan", this::payScan);
    }

    /** The user's wallet, made empty (balance 0, no pay password) on first use. */
    static JSONObject of(Db db, JSONObject user) {
        JSONObject w = db.find("wallets", "MemberID", user.get("MemberID"));
        if (w == null) {
            w = new JSONObject(true);
            w.put("MemberID", user.get("MemberID"));
            w.put("Balance", BigDecimal.ZERO);
            w.put("PayPassword", "");
            db.list("wallets").add(w);
        }
        return w;
    }

    /**
     * Pays money from the user's wallet: 1003 for a wrong (or unset) pay password, 1004 when the
     * balance is too low; else the balance goes down and a bill (CM_Type 2) names mch and orderId.
     */
    static JSONObject pay(Db db, JSONObject user, String password, BigDecimal money, String mch, String orderId) throws Fail {
        JSONObject w = of(db, user);
        String pass = w.getString("PayPassword");
        if (pass == null || pass.isEmpty() || !pass.equals(password)) throw new Fail(1003, "支付密码错误");
        BigDecimal balance = w.getBigDecimal("Balance");
        if (money.signum() <= 0) throw Fail.param("money");
        if (balance.compareTo(money) < 0) throw new Fail(1004, "余额不足");
        w.put("Balance", balance.subtract(money));
        return bill(db, user, 2, money, mch, orderId);
    }

    /** Adds a bill: CM_Type 1 recharge, 2 payment, 3 refund, 4 red packet (1, 3, 4 are income). */
    static JSONObject bill(Db db, JSONObject user, int type, BigDecimal money, String mch, String orderId) {
        JSONObject b = new JSONObject(true);
        b.put("CM_User_BillId", String.valueOf(db.nextId("walletBills", "CM_User_BillId")));
        b.put("MemberID", user.get("MemberID"));
        b.put("CM_CreateTime", Db.time(System.currentTimeMillis(), TIME));
        b.put("CM_IsIncome", type == 2 ? 0 : 1);
        b.put("CM_MchName", mch);
        b.put("CM_Money", money);
        b.put("CM_OrderId", orderId);
        b.put("CM_PayType", 1);
        b.put("CM_Type", type);
        db.list("walletBills").add(b);
        return b;
    }

    /**
     * The user's records of the list (walletBills, shareIncomes) as answers, newest first: without
     * MemberID, with CM_CreateTime (a seed record's from DaysAgo).
     */
    static List<JSONObject> dated(Db db, String list, JSONObject user) {
        List<JSONObject> out = Db.where(db.list(list), "MemberID", user.get("MemberID"));
        out.replaceAll(b -> {
            JSONObject c = Db.copy(b, "MemberID", "DaysAgo");
            if (b.containsKey("DaysAgo")) c.put("CM_CreateTime", Db.time(db.started - b.getLongValue("DaysAgo") * 86400000L, TIME));
            return c;
        });
        out.sort((a, b) -> b.getString("CM_CreateTime").compareTo(a.getString("CM_CreateTime")));
        return out;
    }

    /** WalletBillEntity: the user's bills from starttime to before endtime (yyyy-MM-dd), newest first. */
    private Object bills(Req r) throws Fail {
        JSONObject user = r.needUser();
        Predicate<JSONObject> in = r.period("CM_CreateTime");
        List<JSONObject> out = dated(r.db, "walletBills", user);
        out.removeIf(in.negate());
        return r.ok(r.page(out));
    }

    /**
     * The SMS code for the pay password (type 4 set, 5 change) to a user's phone; no SMS goes out
     * here, the code stays in walletCodes.
     */
    private Object sendCode(Req r) throws Fail {
        String phone = r.need("phone");
        if (r.db.find("users", "UserName", phone) == null) throw Fail.none("用户");
        r.db.list("walletCodes").remove(r.db.find("walletCodes", "Phone", phone));
        JSONObject c = new JSONObject(true);
        c.put("Phone", phone);
        c.put("Code", Db.code());
        c.put("Type", r.str("type"));
        r.db.list("walletCodes").add(c);
        return r.ok(null);
    }

    /** The code sent to the user's phone, when it is the one given: 1009 none sent, 1008 another. */
    private static JSONObject code(Req r, JSONObject user) throws Fail {
        JSONObject c = r.db.find("walletCodes", "Phone", user.get("UserName"));
        if (c == null) throw new Fail(1009, "未获取验证码");
        if (!Db.same(c.get("Code"), r.str("code"))) throw new Fail(1008, "验证码错误");
        return c;
    }

    /** Sets the pay password (six digits, twice the same) with the code sent; the user's Issetup becomes 1. */
    private Object setPassword(Req r) throws Fail {
        JSONObject user = r.needUser();
        JSONObject code = code(r, user);
        String pass = r.need("password");
        if (!pass.equals(r.str("againpwd"))) throw new Fail(3, "两次密码不同");
        if (!pass.matches("\\d{6}")) throw Fail.param("password");
        of(r.db, user).put("PayPassword", pass);
        user.put("Issetup", 1);
        r.db.list("walletCodes").remove(code);
        return r.ok(null);
    }

    /**
     * A recharge order of money (at least 0.01) to pay by Alipay (the signed order text) or WeChat
     * (WechatRequest's JSON); it stays unpaid until the payment service says otherwise.
     */
    private Object recharge(Req r, String payType) throws Fail {
        JSONObject user = r.needUser();
        BigDecimal money = BigDecimal.valueOf(r.decimal("money", 0));
        if (money.compareTo(new BigDecimal("0.01")) < 0) throw Fail.param("money");
        JSONObject o = new JSONObject(true);
        int n = r.db.nextId("walletRecharges", "Id");
        String id = "WR" + n;
        o.put("Id", n);
        o.put("OrderId", id);
        o.put("MemberID", user.get("MemberID"));
        o.put("Money", money);
        o.put("PayType", payType);
        o.put("State", 0);
        o.put("CreateTime", Db.time(System.currentTimeMillis(), TIME));
        r.db.list("walletRecharges").add(o);
        return r.ok(payOrder(id, money, "钱包充值", payType));
    }

    /** What a payment service is handed for an order: Alipay's order text or WeChat's request JSON. */
    static String payOrder(String orderId, BigDecimal money, String subject, String payType) {
        if ("ali".equals(payType)) {
            return "out_trade_no=" + orderId + "&total_amount=" + money + "&subject=" + subject
                    + "&sign=" + Req.md5(orderId + money);
        }
        JSONObject w = new JSONObject(true);
        w.put("appId", "wx_app");
        w.put("partnerId", "1000001");
        w.put("prepayId", "wx" + orderId);
        w.put("nonceStr", Req.md5(orderId).substring(0, 16));
        w.put("timeStamp", String.valueOf(System.currentTimeMillis() / 1000));
        w.put("sign", Req.md5(orderId + money));
        return w.toJSONString();
    }

    /** QrStringEntity: the unpaid order behind a shop's pay code (orders), to pay from the wallet. */
    private Object payCode(Req r) throws Fail {
        r.needUser();
        JSONObject o = r.db.find("walletScanOrders", "orders", r.need("orders"));
        if (o == null) throw Fail.none("订单");
        if (o.getIntValue("State") == 1) throw new Fail(21, "订单已支付");
        return r.ok(Db.copy(o, "State", "MemberID"));
    }

    /** WalletScanPayInfo: pays the scanned order (orderid, money, mchid) from the wallet; Result the vtoken. */
    private Object payScan(Req r) throws Fail {
        JSONObject user = r.needUser();
        JSONObject o = r.db.find("walletScanOrders", "orders", r.need("orderid"));
        if (o == null || !Db.same(o.get("machid"), r.str("mchid"))) throw Fail.none("订单");
        if (o.getIntValue("State") == 1) throw new Fail(21, "订单已支付");
        if (o.getBigDecimal("money").compareTo(BigDecimal.valueOf(r.decimal("money", 0))) != 0) throw Fail.param("money");
        pay(r.db, user, r.str("paypassword"), o.getBigDecimal("money"), o.getString("shopname"), o.getString("orders"));
        o.put("State", 1);
        o.put("MemberID", user.get("MemberID"));
        return r.ok(r.str("vtoken"));
    }
}
