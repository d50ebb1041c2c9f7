// Part of stubs/server, the stand-in for the app's backend: neighbour help (shop service, Task_User,
// Task_Store): the open tasks around (LiveHelpListFragment), the service trades (CheckShopTypeActivity),
// a new or re-published task (HelpReleaseActivity), a task's detail with the shops' quotes
// (HelpDetailActivity, UserHelpOrderDetailActivity), the user's own tasks (UserLiveHelpActivity),
// picking a quote, cancelling, and paying a finished task from the wallet.
// State: helpIndustries {id, name, parentid (0: a trade)}; helpTasks (MyHelpOrderInfoEntity.ResultBean
// + MemberID, CM_Lat, CM_Lon, CM_TaskTime; TB_Offer [{CM_OfferId, shopid, CM_Price, CM_Content,
// CM_Path, CM_CreateTime, CM_State 1 quoted / 3 picked}]); a seed time may be HoursAgo instead.
// CM_State: 1 open for quotes, 2 in service, 3 done by the shop and to pay, 4 paid (done), 5 cancelled,
// 6 cancelling (asked while in service). The shops quote and finish in their own app, not here.
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

final class LiveHelp implements Area {
    static final String TIME = "yyyy-MM-dd'T'HH:mm:ss";

    @Override
    public void register(Routes routes) {
        routes.shop("Task_User/QueryTask", this::around);
        routes.shop("Task_Store/QueryIndustry", r -> r.ok(Db.where(r.db.list("helpIndustries"), "parentid",
                r.needInt("type") == 1 ? 0 : r.needInt("parentid"))));
        routes.shop("Task_User/CreateTask", r -> save(r, null));
        routes.shop("Task_User/UpdateTask", r -> save(r, mine(r, r.needUser())));
        routes.shop("Task_Store/QueryTaskDetails", r -> r.ok(detail(r.db, task(r.db, r.needInt("taskid")))));
        routes.shop("Task_User/QueryTaskDetails", r -> r.ok(detail(r.db, mine(r, r.needUser()))));
        routes.shop("Task_User/QueryMyTask", this::myTasks);
        routes.shop("Task_User/CheckedStore", this::pick);
        routes.shop("Task_User/CancelTask", this::cancel);
        routes.shop("Wallet_User/Pay_App_Task", this::pay);
    }

    /** The tasks, each seed time (HoursAgo) turned into CM_CreateTime once. */
    private static JSONArray tasks(Db db) {
        JSONArray all = db.list("helpTasks");
        for (Object o : all) {
            JSONObject t = (JSONObject) o;
            times(db, t);
            for (Object f : Db.array(t, "TB_Offer")) times(db, (JSONObject) f);
        }
        return all;
    }

    private static void times(Db db, JSONObject o) {
        if (o.containsKey("HoursAgo")) o.put("CM_CreateTime", Db.time(db.started - (long) (o.getDoubleValue("HoursAgo") * 3600000L), TIME));
        o.remove("HoursAgo");
    }

    private static JSONObject task(Db db, int id) throws Fail {
        JSONObject t = Db.find(tasks(db), "CM_TaskId", id);
        if (t == null) throw Fail.none("任务");
        return t;
    }

    /** The user's task of taskid. */
    private static JSONObject mine(Req r, JSONObject user) throws Fail {
        JSONObject t = task(r.db, r.needInt("taskid"));
        if (!Db.same(t.get("MemberID"), user.get("MemberID"))) throw Fail.none("任务");
        return t;
    }

    /** A task as the app reads it: its poster, its quotes with their shops, their count. */
    private static JSONObject detail(Db db, JSONObject t) {
        JSONObject o = Db.copy(t, "MemberID");
        JSONObject u = db.find("users", "MemberID", t.get("MemberID"));
        o.put("NickName", u.get("NickName"));
        o.put("HeadImageUrl", u.get("HeadImageUrl"));
        o.put("isAuth", u.get("IsAuth"));
        JSONArray offers = new JSONArray();
        for (Object f : Db.array(t, "TB_Offer")) {
            JSONObject q = Db.copy((JSONObject) f), s = db.store(q.get("shopid"));
            q.put("ShopName", s.get("ShopName"));
            q.put("logo", s.get("Logo"));
            q.put("contactPhone", s.get("ContactPhone"));
            q.put("ispass", s.get("Ispass"));
            q.put("note", s.get("Note"));
            offers.add(q);
        }
        o.put("TB_Offer", offers);
        o.put("CM_OfferCount", offers.size());
        return o;
    }

    /**
     * LiveHelpListEntity: the tasks in state, of trade classid (0 all), within distance km of lat,
     * lon, with their distance; sort 1 the nearest, 2 the highest reward, 3 the newest first; one page.
     */
    private Object around(Req r) throws Fail {
        int state = r.integer("state", 0), trade = r.integer("classid", 0), sort = r.integer("sort", 3);
        double lat = r.decimal("lat", 0), lon = r.decimal("lon", 0), within = r.decimal("distance", 0);
        List<JSONObject> out = new ArrayList<>();
        for (Object o : tasks(r.db)) {
            JSONObject t = (JSONObject) o;
            double km = ShopStores.km(lat, lon, t.getDoubleValue("CM_Lat"), t.getDoubleValue("CM_Lon"));
            if (state != 0 && t.getIntValue("CM_State") != state || trade != 0 && t.getIntValue("CM_ClassId") != trade
                    || within > 0 && km > within) continue;
            JSONObject d = detail(r.db, t);
            d.remove("TB_Offer");
            d.put("CM_Distance", km);
            out.add(d);
        }
        Comparator<JSONObject> newest = (a, b) -> b.getString("CM_CreateTime").compareTo(a.getString("CM_CreateTime"));
        out.sort(sort == 1 ? Comparator.comparingDouble(a -> a.getDoubleValue("CM_Distance"))
                : sort == 2 ? (a, b) -> Double.compare(b.getDoubleValue("CM_Bounty"), a.getDoubleValue("CM_Bounty")) : newest);
        return r.ok(r.page(out));
    }

    /**
     * BaseEntity: a new task (t null) or the user's open or cancelled task t published again, from
     * HelpReleaseActivity's form: title, content, reward (above 0), tasktime, the user's address
     * (addressid) and phone, the trade (classid) and its service (subclassid), lat, lon and the
     * pictures (files), kept as "url|url|". It is open for quotes (state 1), without quotes.
     */
    private Object save(Req r, JSONObject t) throws Fail {
        JSONObject u = r.needUser();
        double reward = r.decimal("reward", 0);
        if (reward <= 0) throw Fail.param("reward");
        JSONObject addr = ShopOrders.address(r.db, u, r.needInt("addressid"));
        JSONObject trade = Db.find(r.db.list("helpIndustries"), "id", r.needInt("classid"));
        JSONObject service = Db.find(r.db.list("helpIndustries"), "id", r.needInt("subclassid"));
        if (trade == null || service == null || !Db.same(service.get("parentid"), trade.get("id"))) throw Fail.param("classid");
        if (t != null && t.getIntValue("CM_State") != 1 && t.getIntValue("CM_State") != 5) throw new Fail(33, "任务状态异常");
        if (t == null) {
            t = new JSONObject(true);
            t.put("CM_TaskId", r.db.nextId("helpTasks", "CM_TaskId"));
            t.put("MemberID", u.get("MemberID"));
            r.db.list("helpTasks").add(t);
        }
        StringBuilder path = new StringBuilder();
        for (Req.Upload f : r.files("files")) path.append(r.db.saveUpload(f, r.host)).append('|');
        t.put("CM_Title", r.need("title"));
        t.put("CM_Content", r.need("content"));
        t.put("CM_Bounty", reward);
        t.put("CM_TaskTime", r.need("tasktime"));
        t.put("CM_Address", addr.get("DetailAddress"));
        t.put("CM_AddressId", addr.get("DeliveryAddressID"));
        t.put("CM_Phone", r.str("phone", addr.getString("ContactPhone")));
        t.put("CM_ClassId", trade.get("id"));
        t.put("CM_ClassName", trade.get("name"));
        t.put("CM_SubClassId", service.get("id"));
        t.put("CM_SubClassName", service.get("name"));
        t.put("CM_Lat", r.decimal("lat", 0));
        t.put("CM_Lon", r.decimal("lon", 0));
        t.put("CM_Path", path.toString());
        t.put("CM_CreateTime", Db.time(System.currentTimeMillis(), TIME));
        t.put("CM_State", 1);
        t.put("CM_Money", 0);
        t.put("TB_Offer", new JSONArray());
        return r.ok(null);
    }

    /** HelpTaskEntity: the user's tasks made from starttime to before endtime (yyyy-MM-dd), the newest first; one page. */
    private Object myTasks(Req r) throws Fail {
        JSONObject u = r.needUser();
        Predicate<JSONObject> in = r.period("CM_CreateTime");
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject t : Db.where(tasks(r.db), "MemberID", u.get("MemberID"))) {
            if (in.test(t)) out.add(detail(r.db, t));
        }
        out.sort((a, b) -> b.getString("CM_CreateTime").compareTo(a.getString("CM_CreateTime")));
        return r.ok(r.page(out));
    }

    /** BaseEntity: the user picks the quote offerid of an open task; the shop serves it (state 2) for its price. */
    private Object pick(Req r) throws Fail {
        JSONObject u = r.needUser();
        int id = r.needInt("offerid");
        for (JSONObject t : Db.where(tasks(r.db), "MemberID", u.get("MemberID"))) {
            JSONObject q = Db.find(Db.array(t, "TB_Offer"), "CM_OfferId", id);
            if (q == null) continue;
            if (t.getIntValue("CM_State") != 1) throw new Fail(33, "任务状态异常");
            q.put("CM_State", 3);
            t.put("CM_State", 2);
            t.put("CM_Money", q.get("CM_Price"));
            return r.ok(null);
        }
        throw Fail.none("报价");
    }

    /** BaseEntity: an open task is cancelled (5); one in service asks the shop to cancel (6). */
    private Object cancel(Req r) throws Fail {
        JSONObject t = mine(r, r.needUser());
        int state = t.getIntValue("CM_State");
        if (state != 1 && state != 2) throw new Fail(33, "任务状态异常");
        t.put("CM_State", state == 1 ? 5 : 6);
        return r.ok(null);
    }

    /**
     * WalletScanPayInfo: the user pays a task the shop has done (state 3) from the wallet, its
     * service fee and the reward, with the pay password; it is done (4). Result: the wallet token.
     */
    private Object pay(Req r) throws Fail {
        JSONObject u = r.needUser(), t = mine(r, u);
        if (t.getIntValue("CM_State") != 3) throw new Fail(33, "任务状态异常");
        BigDecimal money = t.getBigDecimal("CM_Money").add(t.getBigDecimal("CM_Bounty"));
        JSONObject shop = r.db.store(Db.find(Db.array(t, "TB_Offer"), "CM_State", 3).get("shopid"));
        Wallet.pay(r.db, u, r.str("paypassword"), money, shop.getString("ShopName"), "T" + t.get("CM_TaskId"));
        t.put("CM_State", 4);
        return r.ok(r.str("token"));
    }
}
