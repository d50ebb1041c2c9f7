// Part of stubs/server, the stand-in for the app's backend: the server's state, in memory for the
// server's life. It starts as the content of seed.json (see README.md for its layout); handlers
// read and change its collections in place. Also holds the log-in sessions (token -> user) and
// the uploaded files.
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

public final class Db {
    private static final Random RANDOM = new Random();
    /** The data file's content, changed in place by the handlers. */
    public final JSONObject root;
    /** When this state was loaded; relative times of the data file count from here. */
    public final long started = System.currentTimeMillis();

    private final Map<String, Object> sessions = new HashMap<>();
    private final Map<String, Req.Upload> uploads = new HashMap<>();

    Db(String json) {
        root = JSON.parseObject(json, Feature.OrderedField);
    }

    // ---------------------------------------------------------------- collections

    /** A top-level list of the data file, created empty when it is not there. */
    public JSONArray list(String name) {
        JSONArray a = root.getJSONArray(name);
        if (a == null) root.put(name, a = new JSONArray());
        return a;
    }

    /** A top-level object of the data file, created empty when it is not there. */
    public JSONObject object(String name) {
        JSONObject o = root.getJSONObject(name);
        if (o == null) root.put(name, o = new JSONObject(true));
        return o;
    }

    /** The first record of the list whose field equals the value (compared as text), or null. */
    public static JSONObject find(List<?> list, String field, Object value) {
        if (list == null || value == null) return null;
        for (Object o : list) {
            JSONObject r = (JSONObject) o;
            if (same(r.get(field), value)) return r;
        }
        return null;
    }

    public JSONObject find(String list, String field, Object value) {
        return find(list(list), field, value);
    }

    /** The records of the list whose field equals the value (compared as text). */
    public static List<JSONObject> where(List<?> list, String field, Object value) {
        List<JSONObject> out = new ArrayList<>();
        if (list == null) return out;
        for (Object o : list) {
            JSONObject r = (JSONObject) o;
            if (same(r.get(field), value)) out.add(r);
        }
        return out;
    }

    /** Values equal as text, so that 12 and "12" match, as ids travel both ways. */
    public static boolean same(Object a, Object b) {
        return a != null && b != null && String.valueOf(a).trim().equals(String.valueOf(b).trim());
    }

    /** The next free number of a numeric id field in a list (1 + the highest). */
    public int nextId(String list, String field) {
        int max = 0;
        for (Object o : list(list)) {
            Integer v = ((JSONObject) o).getInteger(field);
            if (v != null && v > max) max = v;
        }
        return max + 1;
    }

    /** A random six-digit code (an SMS code, a visitor's pass). */
    public static String code() {
        return String.format("%06d", RANDOM.nextInt(1000000));
    }

    /** A copy of a record for an answer, so that changing the answer leaves the state alone. */
    public static JSONObject copy(JSONObject record, String... without) {
        JSONObject c = new JSONObject(true);
        c.putAll(record);
        for (String w : without) c.remove(w);
        return c;
    }

    // ---------------------------------------------------------------- users and houses

    /**
     * Starts a session for the user: a new user-service Token, shop ScToken and WalletToken, each of
     * which then finds the user (UserInfo.DataBean names them so).
     */
    public JSONObject newSession(JSONObject user) {
        JSONObject t = new JSONObject(true);
        for (String kind : new String[]{"Token", "ScToken", "WalletToken"}) {
            String token = UUID.randomUUID().toString().replace("-", "");
            sessions.put(token, user.get("MemberID"));
            t.put(kind, token);
        }
        return t;
    }

    /** Ends every session of the user. */
    public void endSessions(JSONObject user) {
        sessions.values().removeIf(id -> same(id, user.get("MemberID")));
    }

    /** The user of a token, or null for none, "null" or an unknown one. */
    public JSONObject userByToken(String token) {
        if (token == null) return null;
        Object id = sessions.get(token.trim());
        return id == null ? null : find("users", "MemberID", id);
    }

    public JSONObject community(Object id) {
        return find("communities", "CommunityID", id);
    }

    /**
     * Where a house is, in UserInfo.DataBean.HouseInfoBean's names (CommunityID, CommunityName,
     * BuildingID, BuildingNo, FloorID, FloorNo, HouseID, HouseNo), or null when no community has it.
     */
    public JSONObject house(Object houseId) {
        if (houseId == null) return null;
        for (Object c : list("communities")) {
            JSONObject com = (JSONObject) c;
            for (Object b : array(com, "Buildings")) {
                JSONObject bui = (JSONObject) b;
                for (Object f : array(bui, "FloorList")) {
                    JSONObject floor = (JSONObject) f;
                    JSONObject h = find(array(floor, "HouseList"), "HouseID", houseId);
                    if (h != null) {
                        JSONObject r = new JSONObject(true);
                        r.put("CommunityID", com.get("CommunityID"));
                        r.put("CommunityName", com.get("CommunityName"));
                        r.put("BuildingID", bui.get("BuildingID"));
                        r.put("BuildingNo", bui.get("BuildingNo"));
                        r.put("FloorID", floor.get("FloorID"));
                        r.put("FloorNo", floor.get("FloorNo"));
                        r.put("HouseID", h.get("HouseID"));
                        r.put("HouseNo", h.get("HouseNo"));
                        return r;
                    }
                }
            }
        }
        return null;
    }

    /** A list field of a record, empty when absent. */
    public static JSONArray array(JSONObject record, String field) {
        JSONArray a = record.getJSONArray(field);
        return a == null ? new JSONArray() : a;
    }

    // ---------------------------------------------------------------- shop

    public JSONObject product(Object productId) {
        return find("products", "productid", productId);
    }

    public JSONObject store(Object shopId) {
        return find("stores", "shopid", shopId);
    }

    /** A SKU of a product (its TB_SKU row), or null. */
    public static JSONObject sku(JSONObject product, Object skuId) {
        return product == null ? null : find(array(product, "TB_SKU"), "skuid", skuId);
    }

    // ---------------------------------------------------------------- files and times

    /** Keeps an uploaded file and gives the address it is served at (http://host/img/upload/...). */
    public String saveUpload(Req.Upload file, String host) {
        String name = file.filename == null ? "" : file.filename;
        int dot = name.lastIndexOf('.');
        String key = "u" + (uploads.size() + 1) + (dot >= 0 ? name.substring(dot).toLowerCase(Locale.ROOT) : "");
        uploads.put(key, file);
        return "http://" + host + "/img/upload/" + key;
    }

    Req.Upload upload(String key) {
        return uploads.get(key);
    }

    /** A time as text in the given pattern (e.g. "yyyy-MM-dd'T'HH:mm:ss", TimeUtils.TIME_FORMAT). */
    public static String time(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.ROOT).format(new Date(millis));
    }

    /** Parses a time written in one of the data file's forms, or -1. */
    public static long parseTime(String text) {
        if (text == null) return -1;
        for (String p : new String[]{"yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"}) {
            try {
                SimpleDateFormat f = new SimpleDateFormat(p, Locale.ROOT);
                f.setLenient(false);
                return f.parse(text.trim()).getTime();
            } catch (java.text.ParseException ignored) {
            }
        }
        return -1;
    }
}
