// Part of stubs/server, the stand-in for the app's backend: the property service's (api.ashx on
// userwy.api...) telephone list of a community (TelActivity).
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

final class HomeTel implements Area {

    @Override
    public void register(Routes routes) {
        routes.ashx("wy", "phone", "class", this::phones);
    }

    /** Telephone: the community's phone groups, each with its numbers (PhoneList). */
    private Object phones(Req r) throws Fail {
        String community = r.need("CommunityID");
        if (r.db.community(community) == null) throw Fail.none("社区");
        JSONArray data = new JSONArray();
        for (JSONObject g : Db.where(r.db.list("phoneGroups"), "CommunityID", community)) data.add(Db.copy(g, "CommunityID"));
        return r.ok(data);
    }
}
