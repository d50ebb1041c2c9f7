// Part of stubs/server, the stand-in for the app's backend: the forum service's community posts
// (api.ashx on userbbs.api..., act=thems): a community's list (LiveDynFragment), an owner's list
// (OwnerMainActivity), one post (MessageDetailActivity), a new one (MessageReleaseActivity), the
// praise (RecyclerLiveDnyAdapter) and the replies (MessageDetailActivity).
// A post's userscope says who sees it: 0 everyone, 1 its author alone, 2 the users living in its
// community; its author always sees it.
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

final class LivePosts implements Area {
    static final String TIME = "yyyy-MM-dd'T'HH:mm:ss";

    @Override
    public void register(Routes routes) {
        routes.ashx("bbs", "thems", "list", this::list);
        routes.ashx("bbs", "thems", "mylist", this::mylist);
        routes.ashx("bbs", "thems", "info", this::info);
        routes.ashx("bbs", "thems", "add", this::add);
        routes.ashx("bbs", "thems", "zai", this::zai);
        routes.ashx("bbs", "thems", "replyList", this::replies);
        routes.ashx("bbs", "thems", "reply", this::reply);
    }

    /** The community the user lives in, or null. */
    private static Object home(Db db, JSONObject user) {
        JSONObject h = user == null ? null : db.house(user.get("HouseID"));
        return h == null ? null : h.get("CommunityID");
    }

    private static boolean visible(Db db, JSONObject post, JSONObject viewer) {
        if (viewer != null && Db.same(viewer.get("MemberID"), post.get("userid"))) return true;
        int scope = post.getIntValue("userscope");
        return scope == 0 || scope == 2 && Db.same(home(db, viewer), post.get("CommunityID"));
    }

    /** The post of dataid, if the user of the token may see it. */
    private static JSONObject post(Req r) throws Fail {
        JSONObject p = r.db.find("livePosts", "id", r.needInt("dataid"));
        if (p == null || !visible(r.db, p, r.user())) throw Fail.none("话题");
        return p;
    }

    /** A user's name as the posts and comments show it: the nickname, else the user name. */
    static String name(JSONObject u) {
        return u == null ? "" : u.getString(u.get("NickName") != null ? "NickName" : "UserName");
    }

    /** LiveDyn.DataBean (MessageDetail.DataBean with ZaiList): the post with its author, pictures (headimg), praises and reply count. */
    private static JSONObject answer(Db db, JSONObject p) {
        JSONObject u = db.find("users", "MemberID", p.get("userid"));
        JSONObject house = u == null ? null : db.house(u.get("HouseID"));
        JSONObject c = db.community(p.get("CommunityID"));
        JSONObject o = new JSONObject(true);
        o.put("id", p.get("id"));
        o.put("userid", p.get("userid"));
        o.put("Content", p.get("Content"));
        o.put("Username", name(u));
        o.put("Userhead", u == null ? "" : u.get("HeadImageUrl"));
        o.put("comname", c == null ? "" : c.get("CommunityName"));
        o.put("buiname", house != null && Db.same(house.get("CommunityID"), p.get("CommunityID")) ? house.get("BuildingNo") : "");
        o.put("Creattime", p.get("Creattime"));
        JSONArray pics = new JSONArray();
        for (Object url : Db.array(p, "pics")) pics.add(new JSONObject().fluentPut("url", url));
        o.put("headimg", pics.toJSONString());
        JSONArray zan = new JSONArray();
        for (Object z : Db.array(p, "zan")) {
            JSONObject who = db.find("users", "MemberID", ((JSONObject) z).get("Userid"));
            zan.add(Db.copy((JSONObject) z).fluentPut("id", zan.size() + 1).fluentPut("themsid", p.get("id"))
                    .fluentPut("Username", name(who)).fluentPut("Userhead", who == null ? "" : who.get("HeadImageUrl")));
        }
        o.put("zailist", zan.toJSONString());
        o.put("renum", Db.where(db.list("postReplies"), "themsid", p.get("id")).size());
        return o;
    }

    /** One page (pageindex, pagesize) of the posts that the user of the token may see, the newest first. */
    private static Object page(Req r, String field, Object value) throws Fail {
        JSONObject viewer = r.user();
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject p : Db.where(r.db.list("livePosts"), field, value)) {
            if (visible(r.db, p, viewer)) out.add(0, answer(r.db, p));
        }
        JSONObject o = r.ok(r.page(out));
        o.put("RecordCount", out.size());
        return o;
    }

    /** LiveDyn: the community's posts. */
    private Object list(Req r) throws Fail {
        String community = r.need("communityid");
        if (r.db.community(community) == null) throw Fail.none("社区");
        return page(r, "CommunityID", community);
    }

    /** OwnerLiveDyn: the posts of the user userid. */
    private Object mylist(Req r) throws Fail {
        String id = r.need("userid");
        if (r.db.find("users", "MemberID", id) == null) throw Fail.none("用户");
        return page(r, "userid", id);
    }

    /** MessageDetail: one post. */
    private Object info(Req r) throws Fail {
        JSONObject o = answer(r.db, post(r));
        o.put("ZaiList", o.remove("zailist"));
        return r.ok(o);
    }

    /** BackResult: a new post of the user's community: content, userscope, the pictures or the video (files). */
    private Object add(Req r) throws Fail {
        JSONObject u = r.needUser();
        Object community = home(r.db, u);
        if (community == null) throw new Fail(3, "请先绑定房屋");
        String content = r.need("content");
        int scope = r.integer("userscope", 0);
        if (scope < 0 || scope > 2) throw Fail.param("userscope");
        JSONArray pics = new JSONArray();
        for (Req.Upload f : r.files("files")) pics.add(r.db.saveUpload(f, r.host));
        JSONObject p = new JSONObject(true);
        p.put("id", r.db.nextId("livePosts", "id"));
        p.put("CommunityID", community);
        p.put("userid", u.get("MemberID"));
        p.put("Content", content);
        p.put("userscope", scope);
        p.put("Creattime", Db.time(System.currentTimeMillis(), TIME));
        p.put("pics", pics);
        p.put("zan", new JSONArray());
        r.db.list("livePosts").add(p);
        return r.ok(null);
    }

    /** BackResult: the user praises the post, or takes the praise back when it is there. */
    private Object zai(Req r) throws Fail {
        JSONObject u = r.needUser(), p = post(r);
        JSONArray zan = p.getJSONArray("zan");
        if (zan == null) p.put("zan", zan = new JSONArray());
        JSONObject mine = Db.find(zan, "Userid", u.get("MemberID"));
        if (mine != null) zan.remove(mine);
        else zan.add(new JSONObject(true).fluentPut("Userid", u.get("MemberID")).fluentPut("Creattime", Db.time(System.currentTimeMillis(), TIME)));
        return r.ok(null);
    }

    /** MessageReply.DataBean of a reply, with its author and where the author lives. */
    private static JSONObject reply(Db db, JSONObject x) {
        JSONObject u = db.find("users", "MemberID", x.get("userid"));
        JSONObject h = u == null ? null : db.house(u.get("HouseID"));
        JSONObject o = Db.copy(x);
        o.put("userName", name(u));
        o.put("headImage", u == null ? "" : u.get("HeadImageUrl"));
        o.put("CommunityName", h == null ? "" : h.get("CommunityName"));
        o.put("BuiID", h == null ? 0 : h.get("BuildingID"));
        o.put("BuiName", h == null ? "" : h.get("BuildingNo"));
        o.put("FloorName", h == null ? "" : h.get("FloorNo"));
        o.put("HouseName", h == null ? "" : h.get("HouseNo"));
        return o;
    }

    /** MessageReply: the post's replies, the oldest first; a reply to a reply carries that one as parentlist. */
    private Object replies(Req r) throws Fail {
        JSONArray all = r.db.list("postReplies");
        JSONArray out = new JSONArray();
        for (JSONObject x : Db.where(all, "themsid", post(r).get("id"))) {
            JSONObject o = reply(r.db, x);
            JSONObject parent = Db.find(all, "id", x.get("replyid"));
            if (parent != null) o.put("parentlist", new JSONArray().fluentAdd(reply(r.db, parent)).toJSONString());
            out.add(o);
        }
        JSONObject o = r.ok(out);
        o.put("RecordCount", out.size());
        return o;
    }

    /** BackResult: the user's reply (content) to the post, or to one of its replies (replyid). */
    private Object reply(Req r) throws Fail {
        JSONObject u = r.needUser(), p = post(r);
        String content = r.need("content");
        int replyid = r.integer("replyid", 0);
        JSONArray all = r.db.list("postReplies");
        if (replyid != 0 && Db.find(Db.where(all, "themsid", p.get("id")), "id", replyid) == null) throw Fail.none("回复");
        JSONObject x = new JSONObject(true);
        x.put("id", r.db.nextId("postReplies", "id"));
        x.put("themsid", p.get("id"));
        x.put("userid", u.get("MemberID"));
        x.put("replyid", replyid);
        x.put("Content", content);
        x.put("Creattime", Db.time(System.currentTimeMillis(), TIME));
        all.add(x);
        return r.ok(null);
    }
}
