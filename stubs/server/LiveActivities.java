// Part of stubs/server, the stand-in for the app's backend: the forum service's community
// activities (api.ashx on userbbs.api..., act=vote): a community's list (LiveActivityFragment), one
// activity (ActivityDetailActivity, ActivityVoteActivity), a new one (ActivityReleaseActivity), a
// vote or sign-up (ActivityVoteActivity) and the comments (VoteCommentActivity).
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

final class LiveActivities implements Area {
    static final String TIME = "yyyy-MM-dd HH:mm:ss";
    private static final String[] TIMES = {"actionStartTime", "voteStartTime", "voteEndTime", "singStartTime", "singEndTime"};
    private static final String[] WAYS = {"仅限本小区用户参与", "仅限本小区业主参与", "仅限本小区认证用户参与", "仅限本小区用户参与"};

    @Override
    public void register(Routes routes) {
        routes.ashx("bbs", "vote", "list", this::list);
        routes.ashx("bbs", "vote", "info", this::info);
        routes.ashx("bbs", "vote", "add", this::add);
        routes.ashx("bbs", "vote", "reg", this::reg);
        routes.ashx("bbs", "vote", "replylist", this::replies);
        routes.ashx("bbs", "vote", "reply", this::reply);
    }

    /** An activity record; a time that the data file gives as a number is that many days from the server's start. */
    private static JSONObject times(Db db, JSONObject a) {
        for (String t : TIMES) {
            if (a.get(t) instanceof Number) a.put(t, Db.time(db.started + (long) (a.getDoubleValue(t) * 86400000L), TIME));
        }
        return a;
    }

    /** The activity of dataid. */
    private static JSONObject activity(Req r) throws Fail {
        JSONObject a = r.db.find("liveActivities", "id", r.needInt("dataid"));
        if (a == null) throw Fail.none("活动");
        return times(r.db, a);
    }

    /** LiveActivity: the community's activities, the newest first, one page (pageindex, pagesize), each with its first picture (pic). */
    private Object list(Req r) throws Fail {
        String community = r.need("communityid");
        if (r.db.community(community) == null) throw Fail.none("社区");
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject a : Db.where(r.db.list("liveActivities"), "CommunityID", community)) {
            JSONObject o = Db.copy(times(r.db, a), "voteRecordList", "singRecordList");
            JSONArray pics = Db.array(a, "piclist");
            o.put("pic", pics.isEmpty() ? "" : pics.get(0));
            out.add(0, o);
        }
        return r.ok(r.page(out));
    }

    /** ActivityDetail: the activity with its options, its votes and sign-ups, and its comments (replyItemList). */
    private Object info(Req r) throws Fail {
        JSONObject a = Db.copy(activity(r));
        a.put("replyItemList", comments(r.db, a.get("id")));
        return r.ok(a);
    }

    /**
     * BackResult: a new activity of the user's community, from ActivityReleaseActivity's form: title,
     * addr, content, typeid (1 vote, 2 sign-up, 3 vote then sign-up, 4 sign-up then vote), orglist
     * (the sponsor), ActionStartTime, the vote options (itemlist of VoteItem) and times (vstarttime,
     * vendtime) unless typeid 2, the sign-up options (singlist of SingItem) and times (sstarttime,
     * sendtime) unless typeid 1, wayType, voteWay, minsing, maxsing and the pictures (file).
     */
    private Object add(Req r) throws Fail {
        JSONObject u = r.needUser();
        JSONObject house = r.db.house(u.get("HouseID"));
        if (house == null) throw new Fail(3, "请先绑定房屋");
        int type = r.needInt("typeid");
        if (type < 1 || type > 4) throw Fail.param("typeid");
        JSONObject a = new JSONObject(true);
        a.put("id", r.db.nextId("liveActivities", "id"));
        a.put("CommunityID", house.get("CommunityID"));
        a.put("MemberID", u.get("MemberID"));
        a.put("typeid", type);
        a.put("title", r.need("title"));
        a.put("describe", r.str("content", ""));
        a.put("actionAddr", r.need("addr"));
        a.put("actionStartTime", time(r, "ActionStartTime"));
        phase(r, a, type != 2, "vote", "itemlist", "voteName", "vstarttime", "vendtime");
        phase(r, a, type != 1, "sing", "singlist", "singName", "sstarttime", "sendtime");
        JSONArray org = new JSONArray();
        if (!r.str("orglist", "").trim().isEmpty()) org.add(new JSONObject(true).fluentPut("name", r.str("orglist").trim()));
        a.put("orgList", org);
        a.put("wayType", r.integer("wayType", 3));
        a.put("voteWay", r.integer("voteWay", 1));
        a.put("minsing", r.integer("minsing", 0));
        a.put("maxsing", r.integer("maxsing", 0));
        JSONArray pics = new JSONArray();
        for (Req.Upload f : r.files("file")) pics.add(r.db.saveUpload(f, r.host));
        a.put("piclist", pics);
        a.put("voteRecordList", new JSONArray());
        a.put("singRecordList", new JSONArray());
        r.db.list("liveActivities").add(a);
        return r.ok(null);
    }

    /** A time sent as the date picker gives it (yyyy-MM-dd HH:mm) or with seconds, kept with seconds. */
    private static String time(Req r, String name) throws Fail {
        String t = r.need(name);
        long ms = Db.parseTime(t.length() == 16 ? t + ":00" : t);
        if (ms < 0) throw Fail.param(name);
        return Db.time(ms, TIME);
    }

    /** The options (numbered from 1) and times of a phase (vote or sing) of a new activity; empty when it has none. */
    private static void phase(Req r, JSONObject a, boolean has, String p, String list, String name, String start, String end) throws Fail {
        JSONArray items = new JSONArray();
        a.put(p + "StartTime", has ? time(r, start) : "");
        a.put(p + "EndTime", has ? time(r, end) : "");
        if (has) {
            if (Db.parseTime(a.getString(p + "EndTime")) <= Db.parseTime(a.getString(p + "StartTime"))) throw new Fail(3, "结束时间须晚于开始时间");
            JSONArray sent;
            try {
                sent = JSON.parseArray(r.need(list));
            } catch (RuntimeException e) {
                throw Fail.param(list);
            }
            for (Object o : sent) {
                String n = ((JSONObject) o).getString(name);
                if (n != null && !n.trim().isEmpty()) items.add(new JSONObject(true).fluentPut("id", items.size() + 1).fluentPut(name, n.trim()));
            }
            if (items.isEmpty()) throw Fail.param(list);
        }
        a.put(p + "ItemList", items);
    }

    /**
     * BackResult: the user votes for (typeid 1) or signs up with (typeid 2) the option item while
     * that phase is open: a vote once (voteWay 2) or once a day (voteWay 1), a sign-up once and up
     * to maxsing (0: no limit). wayType says who takes part: 1 owners, 2 authenticated users, 3
     * users of the activity's community.
     */
    private Object reg(Req r) throws Fail {
        JSONObject u = r.needUser(), a = activity(r);
        boolean vote = r.needInt("typeid") == 1;
        String p = vote ? "vote" : "sing", what = vote ? "投票" : "报名";
        long now = System.currentTimeMillis();
        if (now < Db.parseTime(a.getString(p + "StartTime"))) throw new Fail(3, what + "尚未开始");
        if (now > Db.parseTime(a.getString(p + "EndTime"))) throw new Fail(3, what + "已截止");
        JSONObject item = Db.find(Db.array(a, p + "ItemList"), "id", r.needInt("item"));
        if (item == null) throw Fail.none("选项");
        JSONObject house = r.db.house(u.get("HouseID"));
        int way = a.getIntValue("wayType");
        if (house == null || !Db.same(house.get("CommunityID"), a.get("CommunityID"))
                || way == 1 && u.getIntValue("IsOwner") != 1 || way == 2 && u.getIntValue("IsAuth") != 1) {
            throw new Fail(3, WAYS[way]);
        }
        JSONArray records = a.getJSONArray(p + "RecordList");
        boolean daily = vote && a.getIntValue("voteWay") == 1;
        for (Object o : records) {
            JSONObject x = (JSONObject) o;
            if (Db.same(x.get("MemberID"), u.get("MemberID")) && (!daily || x.getString("creattime").startsWith(Db.time(now, "yyyy-MM-dd")))) {
                throw new Fail(3, daily ? "今天已投过票" : "已" + what);
            }
        }
        if (!vote && a.getIntValue("maxsing") > 0 && records.size() >= a.getIntValue("maxsing")) throw new Fail(3, "报名人数已满");
        JSONObject rec = new JSONObject(true);
        rec.put("MemberID", u.get("MemberID"));
        rec.put("itemid", item.get("id"));
        rec.put("username", u.get("UserName"));
        rec.put("nickname", u.get("NickName"));
        rec.put("headimageurl", u.get("HeadImageUrl"));
        rec.put("creattime", Db.time(now, TIME));
        records.add(rec);
        return r.ok(null);
    }

    /** The activity's comments, the newest first; one with replies carries itself and its replies as parentlist. */
    private static List<JSONObject> comments(Db db, Object id) {
        JSONArray all = db.list("activityComments");
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject c : Db.where(all, "voteid", id)) {
            if (c.getIntValue("replyid") != 0) continue;
            JSONObject o = Db.copy(c);
            List<JSONObject> replies = Db.where(all, "replyid", c.get("id"));
            if (!replies.isEmpty()) {
                JSONArray chain = new JSONArray();
                chain.add(c);
                chain.addAll(replies);
                o.put("parentlist", chain.toJSONString());
            }
            out.add(0, o);
        }
        return out;
    }

    /** VoteComment: one page of the activity's comments (pageindex, pagesize); RecordCount counts them all. */
    private Object replies(Req r) throws Fail {
        List<JSONObject> all = comments(r.db, activity(r).get("id"));
        JSONObject o = r.ok(r.page(all));
        o.put("RecordCount", all.size());
        return o;
    }

    /** BackResult: the user's comment on the activity, or a reply to one of its comments (replyid). */
    private Object reply(Req r) throws Fail {
        JSONObject u = r.needUser(), a = activity(r);
        String content = r.need("content");
        int replyid = r.integer("replyid", 0);
        JSONArray all = r.db.list("activityComments");
        if (replyid != 0 && Db.find(Db.where(all, "voteid", a.get("id")), "id", replyid) == null) throw Fail.none("评论");
        JSONObject house = r.db.house(u.get("HouseID"));
        JSONObject c = new JSONObject(true);
        c.put("id", r.db.nextId("activityComments", "id"));
        c.put("voteid", a.get("id"));
        c.put("userid", u.get("MemberID"));
        c.put("replyid", replyid);
        c.put("Content", content);
        c.put("Creattime", Db.time(System.currentTimeMillis(), TIME));
        c.put("userName", LivePosts.name(u));
        c.put("headImage", u.get("HeadImageUrl"));
        c.put("CommunityName", house == null ? "" : house.get("CommunityName"));
        c.put("BuiName", house == null ? "" : house.get("BuildingNo"));
        c.put("FloorName", house == null ? "" : house.get("FloorNo"));
        c.put("HouseName", house == null ? "" : house.get("HouseNo"));
        all.add(c);
        return r.ok(null);
    }
}
