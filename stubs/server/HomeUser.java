// Part of stubs/server, the stand-in for the app's backend: the user service (api.ashx on
// user.api...) calls of the home tab's screens: the region pickers (SelectCityActivity), the
// communities of a region and the user's authenticated communities and houses
// (LocationCityActivity), reading and deleting messages (MessageActivity, MessageInfoActivity)
// and complaints (ComplaintActivity).
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

final class HomeUser implements Area {

    @Override
    public void register(Routes routes) {
        routes.ashx("user", "base", "provinces", r -> regions(r, "0", "ProvinceID", "ProvinceName"));
        routes.ashx("user", "base", "city", r -> regions(r, r.need("dataid"), "CityID", "CityName"));
        routes.ashx("user", "base", "area", r -> regions(r, r.need("dataid"), "CountyID", "CountyName"));
        routes.ashx("user", "community", "comlist", this::communities);
        routes.ashx("user", "user", "community", this::myCommunities);
        routes.ashx("user", "user", "getmyhouse", this::myHouses);
        routes.ashx("user", "user", "readmsg", this::readMessage);
        routes.ashx("user", "user", "msginfo", this::messageInfo);
        routes.ashx("user", "user", "delmsg", this::deleteMessage);
        routes.ashx("user", "report", null, this::report);
    }

    /** The regions under the parent (provinces under "0"), under the id and name keys of the level. */
    private Object regions(Req r, String parent, String id, String name) {
        JSONArray data = new JSONArray();
        for (JSONObject g : Db.where(r.db.list("regions"), "ParentId", parent)) {
            JSONObject c = new JSONObject(true);
            c.put(id, g.get("Id"));
            c.put(name, g.get("Name"));
            data.add(c);
        }
        return r.ok(data);
    }

    /**
     * Community: the communities of the region (dataid, an area or a city) whose name holds the
     * keywords, nearest to lat/lon first when they are sent, one page (pageIndex, pageSize).
     */
    private Object communities(Req r) throws Fail {
        String region = r.need("dataid");
        String keywords = r.str("keywords", "").trim();
        double lat = r.decimal("lat", 0), lon = r.decimal("lon", 0);
        List<JSONObject> out = new ArrayList<>();
        for (Object o : r.db.list("communities")) {
            JSONObject c = (JSONObject) o;
            if ((Db.same(c.get("AreaID"), region) || Db.same(c.get("CityID"), region))
                    && c.getString("CommunityName").contains(keywords)) out.add(community(c));
        }
        if (lat != 0 || lon != 0) {
            out.sort((a, b) -> Double.compare(distance(a, lat, lon), distance(b, lat, lon)));
        }
        return r.ok(r.page(out));
    }

    private static double distance(JSONObject c, double lat, double lon) {
        double dy = c.getDoubleValue("Latitude") - lat, dx = c.getDoubleValue("Longitude") - lon;
        return dx * dx + dy * dy;
    }

    /** Community.DataBean's fields of a community. */
    private static JSONObject community(JSONObject c) {
        JSONObject d = new JSONObject(true);
        for (String k : new String[]{"CommunityID", "CommunityName", "Address", "PropertyCompanyID", "Longitude", "Latitude"}) {
            d.put(k, c.getString(k));
        }
        return d;
    }

    /** The house the user is bound to with its community, when authenticated or isauth is not 1; else null. */
    private static JSONObject myHouse(Req r, JSONObject user) throws Fail {
        JSONObject house = r.db.house(user.get("HouseID"));
        return house == null || (r.integer("isauth", 0) == 1 && !Db.same(user.get("IsAuth"), 1)) ? null : house;
    }

    /** Community: the communities of the user's (authenticated, isauth 1) houses. */
    private Object myCommunities(Req r) throws Fail {
        JSONObject house = myHouse(r, r.needUser());
        JSONArray data = new JSONArray();
        if (house != null) data.add(community(r.db.community(house.get("CommunityID"))));
        return r.ok(data);
    }

    /** AuthHouseEntity: the user's (authenticated, isauth 1) houses, every field as text. */
    private Object myHouses(Req r) throws Fail {
        JSONObject user = r.needUser();
        JSONObject house = myHouse(r, user);
        JSONArray data = new JSONArray();
        if (house != null) {
            JSONObject h = new JSONObject(true);
            for (String k : house.keySet()) h.put(k, house.getString(k));
            h.put("MemberID", user.getString("MemberID"));
            h.put("isAuth", user.getString("IsAuth"));
            h.put("isOwner", user.getString("IsOwner"));
            data.add(h);
        }
        JSONObject o = r.ok(data);
        o.put("RecordCount", data.size());
        return o;
    }

    /** The user's message dataid. */
    private static JSONObject message(Req r, JSONObject user) throws Fail {
        for (JSONObject m : Db.where(r.db.list("messages"), "id", r.need("dataid"))) {
            if (Db.same(m.get("MemberID"), user.get("MemberID"))) return m;
        }
        throw Fail.none("消息");
    }

    /** BackResult: marks the message (dataid) read. */
    private Object readMessage(Req r) throws Fail {
        message(r, r.needUser()).put("isread", "1");
        return r.ok(null);
    }

    /** One message (dataid) with its content. */
    private Object messageInfo(Req r) throws Fail {
        return r.ok(Db.copy(message(r, r.needUser()), "MemberID"));
    }

    /** BackResult: deletes the message dataid, or all of the user's messages for dataid 0. */
    private Object deleteMessage(Req r) throws Fail {
        JSONObject user = r.needUser();
        if ("0".equals(r.need("dataid"))) {
            r.db.list("messages").removeIf(m -> Db.same(((JSONObject) m).get("MemberID"), user.get("MemberID")));
        } else {
            r.db.list("messages").remove(message(r, user));
        }
        return r.ok(null);
    }

    /**
     * ComplainEntity: act1 common gives the complaint reasons; act1 add stores a complaint of the
     * user about the thing dataid of the type typeid, with the reason picked (title, content,
     * contentid), which it needs.
     */
    private Object report(Req r) throws Fail {
        JSONObject user = r.needUser();
        if ("common".equals(r.str("act1"))) return r.ok(r.db.list("complainReasons"));
        if (!"add".equals(r.str("act1"))) throw Fail.param("act1");
        if (r.str("content", "").trim().isEmpty() || r.integer("contentid", 0) == 0) throw new Fail(2, "请选择投诉原因");
        JSONObject c = new JSONObject(true);
        c.put("id", r.db.nextId("complaints", "id"));
        c.put("MemberID", user.get("MemberID"));
        c.put("typeid", r.needInt("typeid"));
        c.put("dataid", r.need("dataid"));
        c.put("contentid", r.integer("contentid", 0));
        c.put("title", r.str("title"));
        c.put("content", r.str("content"));
        c.put("time", Db.time(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));
        r.db.list("complaints").add(c);
        JSONArray data = new JSONArray();
        data.add(c);
        return r.ok(data);
    }
}
