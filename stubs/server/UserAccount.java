// Part of stubs/server, the stand-in for the app's backend: the user service's account calls
// (api.ashx on user.api..., act=user and base): log-in (LoginActivity, answered as UserInfo), the
// SMS code (RegisterActivity, ResetPassActivity; no SMS goes out, the code stays in accountCodes
// {Mobile, Code}), register, reset and change the password, the profile (nick, sex, birthday,
// head), log-out and feedback (BackResult), the new version's package; and the shop service's invitation code (ShareCode) and
// owner certification (UserAuthEntity, kept in ownerCerts {MemberID, NAuditType, ...}).
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

final class UserAccount implements Area {

    @Override
    public void register(Routes routes) {
        routes.ashx("user", "user", "login", this::login);
        routes.ashx("user", "base", "vcode", UserAccount::vcode);
        routes.ashx("user", "user", "reg", this::reg);
        routes.ashx("user", "user", "chang", this::chang);
        routes.ashx("user", "user", "logout", r -> {
            r.db.endSessions(r.needUser());
            return r.ok(null);
        });
        routes.ashx("user", "base", "feedback", this::feedback);
        routes.path("/download/*", this::download);
        routes.shop("Home/QueryShareCode", this::shareCode);
        routes.shop("User/AuthenticatingState", this::certState);
        routes.shop("User/OwnerCertification", this::certify);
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

    /** A new six-digit code for the mobile, in place of any earlier one. */
    static Object vcode(Req r) throws Fail {
        String mobile = r.need("mobile");
        if (!mobile.matches("1\\d{10}")) throw new Fail(2, "手机号码输入有误");
        JSONArray codes = r.db.list("accountCodes");
        codes.remove(r.db.find("accountCodes", "Mobile", mobile));
        codes.add(new JSONObject(true).fluentPut("Mobile", mobile).fluentPut("Code", Db.code()));
        return r.ok(null).fluentPut("msg", "验证码已发送");
    }

    /** Uses up the code sent to the mobile when vcode is it; a wrong one stays for another try. */
    static void useCode(Req r, String mobile) throws Fail {
        JSONObject c = r.db.find("accountCodes", "Mobile", mobile);
        if (c == null) throw new Fail(1009, "请先获取验证码");
        if (!Db.same(c.get("Code"), r.need("vcode"))) throw new Fail(1008, "验证码错误");
        r.db.list("accountCodes").remove(c);
    }

    /** The new password, given twice the same. */
    private static String password(Req r, String one, String two) throws Fail {
        String p = r.need(one);
        if (!p.equals(r.str(two))) throw new Fail(2, "两次输入密码不一致");
        return p;
    }

    /** A user of the mobile, with its password; wcode, when sent, is the invitation code of the user who invited. */
    private Object reg(Req r) throws Fail {
        String mobile = r.need("mobile");
        if (r.db.find("users", "UserName", mobile) != null) throw new Fail(1005, "该手机号码已注册");
        String pass = password(r, "password", "password1");
        JSONObject inviter = null;
        if (r.str("wcode") != null) {
            for (Object u : r.db.list("users")) if (shareCode((JSONObject) u).equals(r.str("wcode"))) inviter = (JSONObject) u;
            if (inviter == null) throw new Fail(2, "邀请码无效");
        }
        useCode(r, mobile);
        JSONObject u = newUser(r.db, mobile, pass, 0, 0, 0);
        if (inviter != null) u.put("InviterID", inviter.get("MemberID"));
        return r.ok(null);
    }

    /** A new user of the mobile (sex secret, no pay password set) in the house, added to users. */
    static JSONObject newUser(Db db, String mobile, String password, Object houseId, int isAuth, int isOwner) {
        JSONObject u = new JSONObject(true);
        u.put("MemberID", db.nextId("users", "MemberID"));
        u.put("UserName", mobile);
        u.put("password", password);
        u.put("Sex", 2);
        u.put("HouseID", houseId);
        u.put("IsAuth", isAuth);
        u.put("IsOwner", isOwner);
        u.put("Issetup", 0);
        db.list("users").add(u);
        return u;
    }

    /**
     * The changes by cact: restpass (mobile, vcode, pass1, pass2) without log-in; for the user of
     * the token nick (nickname), sex (0 man, 1 woman, 2 secret), birthday (Birthday), head (file;
     * data is its address) and changpass (oldpass, pass1, pass2; the user's sessions end).
     */
    private Object chang(Req r) throws Fail {
        String cact = r.need("cact");
        if (cact.equals("restpass")) {
            JSONObject user = r.db.find("users", "UserName", r.need("mobile"));
            if (user == null) throw new Fail(4, "该手机号码未注册");
            String pass = password(r, "pass1", "pass2");
            useCode(r, user.getString("UserName"));
            user.put("password", pass);
            return r.ok(null);
        }
        JSONObject user = r.needUser();
        switch (cact) {
            case "nick":
                user.put("NickName", r.need("nickname"));
                return r.ok(null);
            case "sex":
                int sex = r.needInt("sex");
                if (sex < 0 || sex > 2) throw Fail.param("sex");
                user.put("Sex", sex);
                return r.ok(null);
            case "birthday":
                long day = Db.parseTime(r.need("Birthday"));
                if (day < 0 || day > System.currentTimeMillis()) throw Fail.param("Birthday");
                user.put("Birthday", Db.time(day, "yyyy-MM-dd"));
                return r.ok(null);
            case "head":
                if (r.files("file").isEmpty()) throw Fail.param("file");
                user.put("HeadImageUrl", r.db.saveUpload(r.files("file").get(0), r.host));
                return r.ok(user.get("HeadImageUrl"));
            case "changpass":
                if (!Db.same(user.get("password"), r.need("oldpass"))) throw new Fail(1, "原密码错误");
                user.put("password", password(r, "pass1", "pass2"));
                r.db.endSessions(user);
                return r.ok(null);
        }
        throw Fail.param("cact");
    }

    private Object feedback(Req r) throws Fail {
        JSONObject f = new JSONObject(true);
        f.put("MemberID", r.needUser().get("MemberID"));
        f.put("classname", r.need("classname"));
        f.put("content", r.need("content"));
        f.put("time", Db.time(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));
        r.db.list("feedbacks").add(f);
        return r.ok(null);
    }

    /**
     * The newest version's package, at the address the version record gives (UserSetingActivity's
     * DownLoadService); no real package exists, so it is a stand-in file that names the version.
     */
    private Object download(Req r) {
        JSONObject v = r.db.object("version");
        if (!String.valueOf(v.get("url")).endsWith(r.host + r.path)) return Reply.html(404, "没有这个文件", r.path);
        return Reply.text(200, "application/vnd.android.package-archive", "stand-in package, version " + v.get("version"));
    }

    /** A user's invitation code, made from the member id. */
    static String shareCode(JSONObject user) {
        return "JJ" + (1000 + user.getIntValue("MemberID"));
    }

    private Object shareCode(Req r) throws Fail {
        JSONObject user = r.db.find("users", "MemberID", r.need("userid"));
        if (user == null) throw Fail.none("用户");
        return r.ok(shareCode(user));
    }

    /** UserAuthEntity: the user's last owner certification, or no Result. */
    private Object certState(Req r) throws Fail {
        JSONObject user = r.needUser();
        JSONObject cert = null;
        for (JSONObject c : Db.where(r.db.list("ownerCerts"), "MemberID", user.get("MemberID"))) cert = c;
        return r.ok(cert == null ? null : Db.copy(cert, "MemberID", "Province", "City", "Area", "Images"));
    }

    /** A new owner certification of the user, waiting for the property's audit (NAuditType 0), with its photos. */
    private Object certify(Req r) throws Fail {
        JSONObject c = new JSONObject(true);
        c.put("MemberID", r.needUser().get("MemberID"));
        c.put("NAuditType", 0);
        String[][] names = {{"HouseOwnerName", "name"}, {"Mobile", "phone"}, {"CommunityName", "community"},
                {"BuildingNo", "building"}, {"FloorNo", "unitnum"}, {"HouseNo", "roomnum"},
                {"Province", "province"}, {"City", "city"}, {"Area", "area"}};
        for (String[] n : names) c.put(n[0], r.need(n[1]));
        JSONArray images = new JSONArray();
        for (Req.Upload f : r.files("file")) images.add(r.db.saveUpload(f, r.host));
        c.put("Images", images);
        r.db.list("ownerCerts").add(c);
        return r.ok(null);
    }
}
