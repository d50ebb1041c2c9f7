// Part of stubs/server, the stand-in for the app's backend: the table of areas and the routing of a
// request to its handler, by host and path:
//   /api/<Area>/<Method> on any shop host      -> shop("Area/Method")          envelope {ErrorCode, Result}
//   /api.ashx on user., userwy., userbbs., ads. -> ashx(service, act, cmd)   envelope {status, msg, data}
//   any other path                              -> path("/exact/path" or "/prefix/*"), then page("name.html")
package server;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

public final class Routes {

    /** The areas. A helper adds its area here, one line. */
    static final Area[] AREAS = {
            new UserHome(),
            new UserAccount(),
            new UserHousehold(),
            new AdsHome(),
            new PropertyNews(),
            new ShopHome(),
            new ShopCoupons(),
            new ShopCart(),
            new ShopOrders(),
            new ShopStores(),
            new ShopGoods(),
            new ShopTool(),
            new HomeUser(),
            new HomeTel(),
            new Wallet(),
            new Recharge(),
            new LifePay(),
            new LiveActivities(),
            new LivePosts(),
            new LiveHelp(),
            new PropertyService(),
            new Pages(),
    };

    public interface Handler {
        /** The answer: a JSONObject (see Req.ok), or a Reply; throw Fail for an error answer. */
        Object handle(Req req) throws Exception;
    }

    /** The api.ashx services by the first label of the host name. */
    private static final Map<String, String> ASHX_HOSTS = new HashMap<>();

    static {
        ASHX_HOSTS.put("user", "user");
        ASHX_HOSTS.put("userwy", "wy");
        ASHX_HOSTS.put("userbbs", "bbs");
        ASHX_HOSTS.put("ads", "ads");
    }

    private final Map<String, Handler> shop = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
    private final Map<String, Handler> ashx = new HashMap<>();
    private final Map<String, Handler> paths = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
    private final Map<String, Handler> pages = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);

    Routes() {
        for (Area a : AREAS) a.register(this);
    }

    /** A shop service method, e.g. shop("Page/QueryCoupons", ...) for /api/Page/QueryCoupons. */
    public void shop(String areaMethod, Handler h) {
        put(shop, areaMethod, h);
    }

    /**
     * An api.ashx command: service user, wy (property), bbs (forum) or ads; act and cmd as the
     * caller sends them; cmd null for an act sent without a cmd.
     */
    public void ashx(String service, String act, String cmd, Handler h) {
        put(ashx, key(service, act, cmd), h);
    }

    /** Any other path on any host, exact ("/s6/weather/now") or a prefix ending in "*" ("/img/*"). */
    public void path(String path, Handler h) {
        put(paths, path, h);
    }

    /** A web page by file name ("about_us.html"); "*" is the page for every other name. */
    public void page(String name, Handler h) {
        put(pages, name, h);
    }

    private static void put(Map<String, Handler> map, String key, Handler h) {
        if (map.put(key, h) != null) throw new IllegalStateException("endpoint registered twice: " + key);
    }

    private static String key(String service, String act, String cmd) {
        return (service + " " + act + " " + (cmd == null ? "" : cmd)).toLowerCase(Locale.ROOT);
    }

    /** The service a request goes to: shop, user, wy, bbs, ads, or web; null for an unknown api.ashx host. */
    static String service(String host, String path) {
        if (path.equalsIgnoreCase("/api.ashx")) {
            int dot = host.indexOf('.');
            return ASHX_HOSTS.get((dot < 0 ? host : host.substring(0, dot)).toLowerCase(Locale.ROOT));
        }
        if (path.toLowerCase(Locale.ROOT).startsWith("/api/")) return "shop";
        return "web";
    }

    static Req.Style style(String service) {
        if ("shop".equals(service)) return Req.Style.SHOP;
        if ("web".equals(service)) return Req.Style.RAW;
        return Req.Style.ASHX;
    }

    /** The handler of a request, or null. */
    Handler find(Req r) {
        if ("shop".equals(r.service)) return shop.get(r.path.substring("/api/".length()));
        if (!"web".equals(r.service)) return ashx.get(key(r.service, r.str("act", ""), r.str("cmd")));
        Handler h = paths.get(r.path);
        if (h != null) return h;
        for (Map.Entry<String, Handler> e : paths.entrySet()) {
            String p = e.getKey();
            if (p.endsWith("*") && r.path.regionMatches(true, 0, p, 0, p.length() - 1)) return e.getValue();
        }
        String name = r.path.substring(r.path.lastIndexOf('/') + 1);
        String lower = name.toLowerCase(Locale.ROOT);
        if (lower.endsWith(".html") || lower.endsWith(".htm") || lower.endsWith(".aspx")) {
            h = pages.get(name);
            return h != null ? h : pages.get("*");
        }
        return null;
    }
}
