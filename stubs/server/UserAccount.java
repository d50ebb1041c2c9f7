// Part of stubs/server, the stand-in for the app's backend: the user service's account calls
// (api.ashx on user.api..., act=user): log-in (LoginActivity, answered as UserInfo).
package server;

import com.alibaba.fastjson.JSONObject;

final class UserAccount implements Area {

    @Override
    public void register(Routes routes) {
        routes.ashx("user", "user", "login", this::login);
    }

    /**
     * UserInfo: the user whose UserName is the account, when the password is theirs, with new
     * tokens, the house they are bound to (HouseInfo, with IsAuth and IsOwner) and its community.
     */
    private Object login(Req r) throws Fail {
        JSONObject user = r.db.find("users", "UserName", r.need("account"));
        if (user == null || !Db.same(user.get("password"), r.need("password"))) {
            throw new Fail(1, "手机号码或密码错误");
        }
        return r.ok(UserAccount.info(r.db, user));
    }

    /** UserInfo.DataBean of a user, with a new session's tokens. */
    static JSONObject info(Db db, JSONObject user) {
        JSONObject data = Db.copy(user, "password", "IsAuth", "IsOwner");
        data.putAll(db.newSession(user));
        JSONObject house = db.house(user.get("HouseID"));
        if (house != null) {
            house.put("IsAuth", user.get("IsAuth"));
            house.put("IsOwner", user.get("IsOwner"));
            data.put("HouseInfo", house);
            JSONObject community = new JSONObject(true);
            community.put("CommunityID", house.get("CommunityID"));
            community.put("CommunityName", house.get("CommunityName"));
            data.put("Community", community);
        }
        return data;
    }
}
