// Part of stubs/server, the stand-in for the app's backend: the ads service (api.ashx on ads.api...),
// asked by HomeFragment for its ad groups: "A" the banner, "B" the notice line, "C" and "D" the
// pictures.
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

final class AdsHome implements Area {

    @Override
    public void register(Routes routes) {
        routes.ashx("ads", "ads", "list", this::list);
    }

    /**
     * Ads: every ad group with the ads that run now (not stopped or frozen, inside their start and
     * end times) for everyone (Commid 0) or for the community asked for, in iSort order.
     */
    private Object list(Req r) {
        String communityId = r.str("communityid");
        long now = System.currentTimeMillis();
        JSONArray groups = new JSONArray();
        for (Object g : r.db.list("adGroups")) {
            JSONObject group = Db.copy((JSONObject) g);
            List<JSONObject> ads = new ArrayList<>();
            for (Object a : Db.array(group, "Adslist")) {
                JSONObject ad = (JSONObject) a;
                if (Db.same(ad.get("isStop"), 1) || Db.same(ad.get("IsFrozen"), 1)) continue;
                long start = Db.parseTime(ad.getString("dtStartTime"));
                long end = Db.parseTime(ad.getString("dtEndTime"));
                if (start > now || (end >= 0 && end < now)) continue;
                int commid = ad.getIntValue("Commid");
                if (commid != 0 && !Db.same(commid, communityId)) continue;
                ads.add(ad);
            }
            ads.sort((x, y) -> Integer.compare(x.getIntValue("iSort"), y.getIntValue("iSort")));
            group.put("Adslist", ads);
            group.put("iCount", ads.size());
            groups.add(group);
        }
        return r.ok(groups);
    }
}
