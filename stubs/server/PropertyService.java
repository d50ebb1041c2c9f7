// Part of stubs/server, the stand-in for the app's backend: the property service's (api.ashx on
// userwy.api...) repair reports, complaints and hygiene reports with their handling steps and the
// owner's opinion and score (RepairFragment, RecordFragment, RecordDetailActivity,
// RecordMsgActivity), the visitor passes (VisitorPassActivity) and the community's votes
// (VoteActivity, ActivityVoteActivity). All of them for the house the user is authenticated in.
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

final class PropertyService implements Area {
    private static final String TIME = "yyyy-MM-dd HH:mm:ss";
    /** Node types of a record: the owner's report, a reply of the property, the owner's opinion. */
    private static final int REPORT = 0, REPLY = 1, OPINION = 2;

    @Override
    public void register(Routes routes) {
        routes.ashx("wy", "work", "getclass", this::classes);
        routes.ashx("wy", "work", "add", this::add);
        routes.ashx("wy", "work", "getlist", this::records);
        routes.ashx("wy", "work", "info", this::record);
        routes.ashx("wy", "work", "save", this::opinion);
        routes.ashx("wy", "visitors", "add", this::visitor);
        routes.ashx("wy", "vote", "list", this::votes);
        routes.ashx("wy", "vote", "info", this::vote);
        routes.ashx("wy", "vote", "save", this::ballot);
    }

    /** The user's authenticated house (Db.house's names), else the error that asks to authenticate. */
    static JSONObject house(Req r, JSONObject user) throws Fail {
        JSONObject house = r.db.house(user.get("HouseID"));
        if (house == null || !Db.same(user.get("IsAuth"), 1)) throw new Fail(31, "请认证后操作");
        return house;
    }

    private static String now() {
        return Db.time(System.currentTimeMillis(), TIME);
    }

    // ---------------------------------------------------------------- repair records

    /** WorkClass: the categories of the report type (typeid 1 complaint, 2 repair, 3 hygiene) in the user's community. */
    private Object classes(Req r) throws Fail {
        JSONObject house = house(r, r.needUser());
        String type = r.need("typeid");
        JSONArray data = new JSONArray();
        for (JSONObject c : Db.where(r.db.list("workClasses"), "Typeid", type)) {
            if (Db.same(c.get("CommunityID"), house.get("CommunityID"))) data.add(Db.copy(c));
        }
        return r.ok(data);
    }

    /**
     * BackResult: a new record of the type and category, with the text and the files (pictures and
     * a recording) as its first node; text or a file is needed.
     */
    private Object add(Req r) throws Fail {
        JSONObject user = r.needUser();
        JSONObject house = house(r, user);
        JSONObject cls = Db.find(r.db.list("workClasses"), "RepairClassID", r.need("classid"));
        if (cls == null || !Db.same(cls.get("Typeid"), r.need("typeid")) || !Db.same(cls.get("CommunityID"), house.get("CommunityID"))) {
            throw Fail.none("分类");
        }
        String content = r.str("content", "").trim();
        List<Req.Upload> files = r.files("files");
        if (content.isEmpty() && files.isEmpty()) throw new Fail(2, "请输入补充说明或语音留言");
        JSONArray attachment = new JSONArray();
        for (Req.Upload f : files) {
            JSONObject a = new JSONObject(true);
            a.put("UrlPath", r.db.saveUpload(f, r.host));
            attachment.add(a);
        }
        JSONObject record = new JSONObject(true);
        record.put("ProcessID", String.valueOf(r.db.nextId("workRecords", "ProcessID")));
        record.put("MemberID", user.get("MemberID"));
        record.put("Typeid", cls.get("Typeid"));
        record.put("ProcessName", cls.get("RepairClassName"));
        record.put("Title", content);
        record.put("CreatTime", now());
        record.put("Status", 1);
        record.put("nodes", new JSONArray());
        JSONObject first = node(r.db, record, REPORT, 1, content, user);
        first.put("attachment", attachment);
        r.db.list("workRecords").add(record);
        return r.ok(record.get("ProcessID"));
    }

    /** Adds a step to the record: NodeID unique among all records' steps. */
    private static JSONObject node(Db db, JSONObject record, int type, int status, String content, JSONObject user) {
        int id = 0;
        for (Object o : db.list("workRecords")) {
            for (Object n : Db.array((JSONObject) o, "nodes")) id = Math.max(id, ((JSONObject) n).getIntValue("NodeID"));
        }
        JSONObject n = new JSONObject(true);
        n.put("NodeID", id + 1);
        n.put("NodeType", type);
        n.put("Status", status);
        n.put("DepName", "");
        n.put("Content", content);
        n.put("CreatTime", now());
        n.put("creatuserid", user.get("MemberID"));
        n.put("Phone", user.get("UserName"));
        record.getJSONArray("nodes").add(n);
        return n;
    }

    /** RecordList: the user's records of the type, newest first, one page (pageindex, pagesize). */
    private Object records(Req r) throws Fail {
        JSONObject user = r.needUser();
        String type = r.need("typeid");
        List<JSONObject> mine = new ArrayList<>();
        for (JSONObject rec : Db.where(r.db.list("workRecords"), "MemberID", user.get("MemberID"))) {
            if (Db.same(rec.get("Typeid"), type)) mine.add(Db.copy(rec, "MemberID", "Typeid", "nodes", "score"));
        }
        mine.sort((a, b) -> b.getString("CreatTime").compareTo(a.getString("CreatTime")));
        return r.ok(r.page(mine));
    }

    /** One of the user's records (dataid), else the error that it is not there. */
    private static JSONObject mine(Req r, JSONObject user) throws Fail {
        JSONObject rec = Db.find(r.db.list("workRecords"), "ProcessID", r.need("dataid"));
        if (rec == null || !Db.same(rec.get("MemberID"), user.get("MemberID"))) throw Fail.none("记录");
        return rec;
    }

    /** RecordDetail: the record with its first node (phone, files), its last node and every step. */
    private Object record(Req r) throws Fail {
        JSONObject rec = mine(r, r.needUser());
        JSONArray nodes = Db.array(rec, "nodes");
        JSONObject data = Db.copy(rec, "MemberID", "Typeid", "nodes");
        data.put("initNode", Db.copy(nodes.getJSONObject(0), "NodeType", "Status", "DepName", "Content", "CreatTime", "creatuserid"));
        data.put("lastNode", Db.copy(nodes.getJSONObject(nodes.size() - 1)));
        JSONArray notes = new JSONArray();
        for (Object n : nodes) notes.add(Db.copy((JSONObject) n, "attachment"));
        data.put("noteList", notes);
        return r.ok(data);
    }

    /**
     * BackResult: the owner's opinion on the property's last reply: isend 0 disagrees (the record
     * goes back to the property), isend 1 agrees and closes it with a score of 1 to 5.
     */
    private Object opinion(Req r) throws Fail {
        JSONObject user = r.needUser();
        JSONObject rec = mine(r, user);
        JSONArray nodes = Db.array(rec, "nodes");
        if (Db.same(rec.get("Status"), 2)) throw new Fail(6, "该记录已解决");
        if (nodes.getJSONObject(nodes.size() - 1).getIntValue("NodeType") != REPLY) throw new Fail(6, "请等待物业处理");
        boolean end = r.needInt("isend") == 1;
        int score = r.integer("score", 0);
        if (end && (score < 1 || score > 5)) throw new Fail(2, "请选择评分");
        String content = r.need("content");
        node(r.db, rec, OPINION, end ? 3 : 1, content, user);
        if (end) {
            rec.put("Status", 2);
            JSONObject s = new JSONObject(true);
            s.put("Score", score);
            s.put("Content", content);
            s.put("AddTime", now());
            rec.put("score", s);
        }
        return r.ok(null);
    }

    // ---------------------------------------------------------------- visitor passes

    /**
     * BackResult whose data is the Visitor: a pass for the visitor (name, sex, car number) to the
     * user's house from starttime to endtime, once (frequency 1) or any number of times, with the
     * pass code and the QR code's content.
     */
    private Object visitor(Req r) throws Fail {
        JSONObject user = r.needUser();
        JSONObject house = house(r, user);
        if (!Db.same(r.need("houseid"), house.get("HouseID"))) throw new Fail(31, "请认证后操作");
        String name = r.need("name");
        long start = Db.parseTime(r.need("starttime")), end = Db.parseTime(r.need("endtime"));
        if (start < 0 || end < 0 || start > end) throw new Fail(2, "截止时间或到访时间有误");
        JSONObject v = new JSONObject(true);
        v.put("VisitID", r.db.nextId("visitors", "VisitID"));
        v.put("VisitName", name);
        v.put("Sex", r.str("sex"));
        v.put("CarNo", r.str("carno"));
        v.put("Remark", "1".equals(r.str("frequency")) ? "单次" : "多次");
        v.putAll(house);
        v.put("Creator", user.get("MemberID"));
        v.put("CreateDate", now());
        v.put("validityStart", Db.time(start, TIME));
        v.put("validityEnd", Db.time(end, TIME));
        v.put("pass", Db.code());
        v.put("qrcode", "visitor:" + v.get("VisitID") + ":" + v.get("pass"));
        r.db.list("visitors").add(v);
        return r.ok(Db.copy(v));
    }

    // ---------------------------------------------------------------- votes

    /** Vote: the votes of the user's community, newest first, one page (pageindex, pagesize). */
    private Object votes(Req r) throws Fail {
        JSONObject house = house(r, r.needUser());
        List<JSONObject> votes = new ArrayList<>();
        for (JSONObject v : Db.where(r.db.list("votes"), "CommunityID", house.get("CommunityID"))) {
            votes.add(Db.copy(v, "CommunityID", "list"));
        }
        votes.sort((a, b) -> b.getString("StartTime").compareTo(a.getString("StartTime")));
        return r.ok(r.page(votes));
    }

    /** A vote (dataid) of the user's community, else the error that it is not there. */
    private static JSONObject findVote(Req r, JSONObject user) throws Fail {
        JSONObject v = Db.find(r.db.list("votes"), "VoteID", r.need("dataid"));
        if (v == null || !Db.same(v.get("CommunityID"), house(r, user).get("CommunityID"))) throw Fail.none("投票");
        return v;
    }

    /** VoteDetail: the vote with its items, each with the number of ballots cast for it (totalsum). */
    private Object vote(Req r) throws Fail {
        JSONObject v = findVote(r, r.needUser());
        JSONObject data = Db.copy(v, "CommunityID");
        JSONArray items = new JSONArray();
        for (Object o : Db.array(v, "list")) {
            JSONObject item = Db.copy((JSONObject) o);
            item.put("totalsum", Db.where(r.db.list("voteBallots"), "VoitItemID", item.get("VoitItemID")).size());
            items.add(item);
        }
        data.put("list", items);
        return r.ok(data);
    }

    /** BackResult: the user's ballot for an item (itemid) of the vote, once, while the vote is open. */
    private Object ballot(Req r) throws Fail {
        JSONObject user = r.needUser();
        JSONObject v = findVote(r, user);
        JSONObject item = Db.find(Db.array(v, "list"), "VoitItemID", r.need("itemid"));
        if (item == null) throw Fail.none("选项");
        long now = System.currentTimeMillis();
        if (Db.parseTime(v.getString("StartTime")) > now) throw new Fail(6, "投票尚未开始");
        if (Db.parseTime(v.getString("EndTime")) < now) throw new Fail(6, "投票已截止");
        for (JSONObject b : Db.where(r.db.list("voteBallots"), "MemberID", user.get("MemberID"))) {
            if (Db.same(b.get("VoteID"), v.get("VoteID"))) throw new Fail(5, "您已投过票");
        }
        JSONObject b = new JSONObject(true);
        b.put("VoteID", v.get("VoteID"));
        b.put("VoitItemID", item.get("VoitItemID"));
        b.put("MemberID", user.get("MemberID"));
        b.put("AddTime", Db.time(now, TIME));
        r.db.list("voteBallots").add(b);
        return r.ok(null);
    }
}
