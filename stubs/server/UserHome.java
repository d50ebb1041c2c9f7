// Part of stubs/server, the stand-in for the app's backend: the user service (api.ashx on
// user.api...) calls of the start and the home tab: the version check (MainActivity,
// UserSetingActivity), the home menu grid (MainGridFragment), the unread messages
// (HomeFragment's dot) and the door locks of the bound house (MainActivity's lock tab).
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

final class UserHome implements Area {

    @Override
    public void register(Routes routes) {
        routes.ashx("user", "base", "version", this::version);
        routes.ashx("user", "getappmodals", null, this::appModals);
        routes.ashx("user", "user", "mymsg", this::myMessages);
        routes.ashx("user", "user", "mylock", this::myLocks);
    }

    /** Update: data is the newest version {version, url, content}, which the app compares with its own. */
    private Object version(Req r) {
        return r.ok(r.db.object("version"));
    }

    /**
     * HomeGridModalEntity: the menu modules that the community has turned on (its Modals, by
     * nFlag, in that order), of the app type asked for (apptype 1 is this app).
     */
    private Object appModals(Req r) throws Fail {
        JSONObject community = r.db.community(r.need("communityid"));
        if (community == null) throw Fail.none("社区");
        String appType = r.str("apptype", "1");
        JSONArray data = new JSONArray();
        for (Object flag : Db.array(community, "Modals")) {
            JSONObject m = Db.find(r.db.list("appModals"), "nFlag", flag);
            if (m != null && (m.get("apptype") == null || Db.same(m.get("apptype"), appType))) {
                data.add(Db.copy(m, "apptype"));
            }
        }
        return r.ok(data);
    }

    /**
     * MessageInfo: the user's messages, newest first, only unread ones (isread 0) or read ones
     * when isread is sent (-1: all, as MessageActivity asks), one page (pageindex, pagesize).
     */
    private Object myMessages(Req r) throws Fail {
        JSONObject user = r.needUser();
        String isread = r.str("isread");
        List<JSONObject> mine = new ArrayList<>();
        for (JSONObject m : Db.where(r.db.list("messages"), "MemberID", user.get("MemberID"))) {
            if (isread == null || isread.isEmpty() || "-1".equals(isread) || Db.same(m.get("isread"), isread)) mine.add(Db.copy(m, "MemberID"));
        }
        mine.sort((a, b) -> String.valueOf(b.get("sendtime")).compareTo(String.valueOf(a.get("sendtime"))));
        return r.ok(r.page(mine));
    }

    /** Lock: the locks of the community of the user's house; only for a user whose house is authenticated. */
    private Object myLocks(Req r) throws Fail {
        JSONObject house = PropertyService.house(r, r.needUser());
        JSONObject community = r.db.community(house.get("CommunityID"));
        return r.ok(Db.array(community, "Locks"));
    }
}
