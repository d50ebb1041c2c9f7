// Part of stubs/server, the stand-in for the app's backend: the property service's (api.ashx on
// userwy.api...) news list of a community, shown on the home tab by type.
package server;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

final class PropertyNews implements Area {

    @Override
    public void register(Routes routes) {
        routes.ashx("wy", "news", "list", this::list);
    }

    /** CommunityNews: the community's news of the type (typeid 0: all), newest first, one page (pageIndex, pageSize). */
    private Object list(Req r) throws Fail {
        String community = r.need("CommunityID");
        if (r.db.community(community) == null) throw Fail.none("社区");
        String type = r.str("typeid", "0");
        List<JSONObject> news = new ArrayList<>();
        for (JSONObject n : Db.where(r.db.list("news"), "CommunityID", community)) {
            if ("0".equals(type) || Db.same(n.get("typeid"), type)) news.add(Db.copy(n, "Content"));
        }
        news.sort((a, b) -> String.valueOf(b.get("Toptime")).compareTo(String.valueOf(a.get("Toptime"))));
        return r.ok(r.page(news));
    }
}
