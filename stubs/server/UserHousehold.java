// Part of stubs/server, the stand-in for the app's backend: the user service's calls of a user's
// household (api.ashx on user.api...): the house tree of a community and the house authentication
// (UserAutheActivity: BuildingInfo, AuthenFan), the kid accounts of an owner's house
// (UserKidAccountActivity, UserAccountAddActivity: KidAccount) and the delivery addresses
// (UserAddressActivity, UserAddressAddActivity: Address).
// State: houseOwners {HouseID, Mobile} the property's register of owners' phones; kid accounts are
// users of the owner's house whose IsOwner is the relation (2 + AppConstant.RELATION's index);
// addresses {Address.DataBean + MemberID}.
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

final class UserHousehold implements Area {
    private static final String[] RELATION = {"家属", "好友", "租客"};

    @Override
    public void register(Routes routes) {
        routes.ashx("user", "community", "housetree", this::houseTree);
        routes.ashx("user", "user", "house", this::house);
        routes.ashx("user", "user", "vmobile", this::vmobile);
        routes.ashx("user", "user", "vhouse", this::vhouse);
        routes.ashx("user", "user", "child", this::child);
        routes.ashx("user", "user", "addr", this::addr);
    }

    /** BuildingInfo: the community's buildings with their floors and houses. */
    private Object houseTree(Req r) throws Fail {
        JSONObject community = r.db.community(r.need("communityid"));
        if (community == null) throw Fail.none("社区");
        return r.ok(Db.array(community, "Buildings"));
    }

    /** The house asked for (houseid), in AuthenFan.DataBean's names. */
    private static JSONObject houseOf(Req r) throws Fail {
        JSONObject h = r.db.house(r.need("houseid"));
        if (h == null) throw Fail.none("房屋");
        JSONObject d = new JSONObject(true);
        String[][] names = {{"Community", "CommunityID"}, {"CommunityName", "CommunityName"}, {"BuildingID", "BuildingID"},
                {"BuiName", "BuildingNo"}, {"FloorID", "FloorID"}, {"FloorName", "FloorNo"}, {"HouseID", "HouseID"}, {"HouseName", "HouseNo"}};
        for (String[] n : names) d.put(n[0], h.get(n[1]));
        return d;
    }

    /** Binds the user to the house, authenticated, as its owner or not; answers AuthenFan's data. */
    private static JSONObject bind(JSONObject user, JSONObject house, int owner) {
        user.put("HouseID", house.get("HouseID"));
        user.put("IsAuth", 1);
        user.put("IsOwner", owner);
        return house.fluentPut("IsAuth", 1).fluentPut("IsOwner", owner);
    }

    /** The registered owner's phone of the house, or null. */
    private static String ownerPhone(Req r) {
        JSONObject o = r.db.find("houseOwners", "HouseID", r.str("houseid"));
        return o == null ? null : o.getString("Mobile");
    }

    /**
     * The first step: the registered owner of the house is bound to it at once (IsAuth 1); anyone
     * else gets IsAuth 0 and verifies by the owner's phone (vmobile, vhouse).
     */
    private Object house(Req r) throws Fail {
        JSONObject user = r.needUser();
        JSONObject house = houseOf(r);
        if (Db.same(ownerPhone(r), user.get("UserName"))) return r.ok(bind(user, house, 1));
        return r.ok(house.fluentPut("IsAuth", 0).fluentPut("IsOwner", 0));
    }

    /** Sends a code to the owner's phone, when mobile is the one registered for the house. */
    private Object vmobile(Req r) throws Fail {
        r.needUser();
        houseOf(r);
        if (!Db.same(ownerPhone(r), r.need("mobile"))) throw new Fail(2, "该手机号不是业主登记的手机号");
        return UserAccount.vcode(r);
    }

    /** The code sent to the owner's phone binds the user to the house as a member (IsOwner 0); msg SUCCESS. */
    private Object vhouse(Req r) throws Fail {
        JSONObject user = r.needUser();
        JSONObject house = houseOf(r);
        String phone = ownerPhone(r);
        if (phone == null) throw new Fail(1009, "请先获取验证码");
        UserAccount.useCode(r, phone);
        return r.ok(bind(user, house, 0)).fluentPut("msg", "SUCCESS");
    }

    /**
     * KidAccount and BackResult by cact: list, save (dataid the house, mobile, password, rental)
     * and del (dataid the kid's id); only the authenticated owner of the house may save and delete.
     */
    private Object child(Req r) throws Fail {
        JSONObject user = r.needUser();
        String cact = r.need("cact");
        if (cact.equals("list")) {
            JSONArray data = new JSONArray();
            for (JSONObject u : Db.where(r.db.list("users"), "HouseID", user.get("HouseID"))) {
                if (u.getIntValue("IsOwner") < 2 || !Db.same(user.get("IsAuth"), 1)) continue; // the kids of the user's authenticated house
                data.add(new JSONObject(true).fluentPut("id", String.valueOf(u.get("MemberID"))).fluentPut("Mobile", u.get("UserName"))
                        .fluentPut("HeadImageUrl", u.get("HeadImageUrl")).fluentPut("StrIsOwner", RELATION[u.getIntValue("IsOwner") - 2]));
            }
            return r.ok(data);
        }
        if (!Db.same(user.get("IsAuth"), 1) || !Db.same(user.get("IsOwner"), 1)) throw new Fail(31, "您不是业主,没有子账号权限");
        if (cact.equals("del")) {
            JSONObject kid = r.db.find("users", "MemberID", r.need("dataid"));
            if (kid == null || !Db.same(kid.get("HouseID"), user.get("HouseID")) || kid.getIntValue("IsOwner") < 2) throw Fail.none("子账号");
            r.db.endSessions(kid);
            r.db.list("users").remove(kid);
            return r.ok(null);
        }
        if (!cact.equals("save")) throw Fail.param("cact");
        if (!Db.same(r.need("dataid"), user.get("HouseID"))) throw new Fail(31, "您不是该房屋的业主");
        String mobile = r.need("mobile");
        if (!mobile.matches("1\\d{10}")) throw new Fail(2, "手机号码输入有误");
        if (r.db.find("users", "UserName", mobile) != null) throw new Fail(1005, "该手机号码已注册");
        int rental = r.needInt("rental");
        if (rental < 2 || rental >= 2 + RELATION.length) throw Fail.param("rental");
        UserAccount.newUser(r.db, mobile, r.need("password"), user.get("HouseID"), 1, rental);
        return r.ok(null);
    }

    /**
     * Address and BackResult by cact: list; save (dataid 0 a new one, else the user's address;
     * user, phone, address, the region ids province, city, area; isdefault 1 makes it the only
     * default); del (dataid).
     */
    private Object addr(Req r) throws Fail {
        JSONObject user = r.needUser();
        String cact = r.need("cact");
        JSONArray all = r.db.list("addresses");
        if (cact.equals("list")) {
            JSONArray data = new JSONArray();
            for (JSONObject a : Db.where(all, "MemberID", user.get("MemberID"))) data.add(Db.copy(a, "MemberID"));
            return r.ok(data);
        }
        if (!cact.equals("save") && !cact.equals("del")) throw Fail.param("cact");
        JSONObject a = null;
        if (cact.equals("del") || r.integer("dataid", 0) != 0) {
            a = r.db.find("addresses", "DeliveryAddressID", r.need("dataid"));
            if (a == null || !Db.same(a.get("MemberID"), user.get("MemberID"))) throw Fail.none("地址");
        }
        if (cact.equals("del")) {
            all.remove(a);
            return r.ok(null);
        }
        JSONObject d = new JSONObject(true);
        d.put("DeliveryAddressID", a == null ? r.db.nextId("addresses", "DeliveryAddressID") : a.get("DeliveryAddressID"));
        d.put("MemberID", user.get("MemberID"));
        d.put("ContactUser", r.need("user"));
        d.put("ContactPhone", r.need("phone"));
        StringBuilder detail = new StringBuilder();
        for (String[] n : new String[][]{{"Province", "province"}, {"City", "city"}, {"Area", "area"}}) {
            JSONObject region = r.db.find("regions", "Id", r.need(n[1]));
            if (region == null) throw Fail.param(n[1]);
            d.put(n[0], region.getIntValue("Id"));
            d.put(n[0] + "Name", region.get("Name"));
            detail.append(region.get("Name"));
        }
        d.put("Address", r.need("address"));
        d.put("DetailAddress", detail.append(r.need("address")).toString());
        int isDefault = r.integer("isdefault", 0) == 1 ? 1 : 0;
        d.put("IsDefault", isDefault);
        if (isDefault == 1) for (JSONObject o : Db.where(all, "MemberID", user.get("MemberID"))) o.put("IsDefault", 0);
        if (a == null) all.add(d);
        else a.putAll(d);
        return r.ok(null);
    }
}
