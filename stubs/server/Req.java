// Part of stubs/server, the stand-in for the app's backend: one request as the handlers see it.
// Parameters come from the query string, a url-encoded form or a multipart form (OkGo's GET and
// POST requests); names are matched ignoring case, as the services do. It also checks the sign
// that EncriptCallback adds, finds the user of the token, pages lists and builds the envelopes.
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Predicate;

public final class Req {
    /** The key EncriptCallback signs with. */
    static final String APP_KEY = "YOUR_APP_KEY";

    /** Envelope styles: the shop's {ErrorCode, Result}, the api.ashx services' {status, msg, data}. */
    enum Style { SHOP, ASHX, RAW }

    public final String method;
    public final String host;
    public final String path;
    /** shop, user, wy, bbs, ads or web. */
    public final String service;
    public final Db db;
    final Style style;

    /** Text parameters as sent, in order; the first value of a name is the one used. */
    private final Map<String, List<String>> params = new LinkedHashMap<>();
    private final Map<String, List<String>> byName = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
    private final Map<String, List<Upload>> files = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);

    /** A file of a multipart form. */
    public static final class Upload {
        public final String filename;
        public final String contentType;
        public final byte[] data;

        Upload(String filename, String contentType, byte[] data) {
            this.filename = filename;
            this.contentType = contentType;
            this.data = data;
        }
    }

    Req(String method, String host, String path, String service, Style style, Db db) {
        this.method = method;
        this.host = host;
        this.path = path;
        this.service = service;
        this.style = style;
        this.db = db;
    }

    // ---------------------------------------------------------------- parameters

    /** The first value of the parameter, or null. */
    public String str(String name) {
        List<String> v = byName.get(name);
        return v == null || v.isEmpty() ? null : v.get(0);
    }

    public String str(String name, String def) {
        String v = str(name);
        return v == null ? def : v;
    }

    /** A parameter that must be there and not empty. */
    public String need(String name) throws Fail {
        String v = str(name);
        if (v == null || v.trim().isEmpty()) throw Fail.param(name);
        return v.trim();
    }

    /** A number parameter; a missing or empty one gives def, one that is not a number fails. */
    public int integer(String name, int def) throws Fail {
        String v = str(name);
        if (v == null || v.trim().isEmpty()) return def;
        try {
            return Integer.parseInt(v.trim());
        } catch (NumberFormatException e) {
            throw Fail.param(name);
        }
    }

    public int needInt(String name) throws Fail {
        need(name);
        return integer(name, 0);
    }

    public double decimal(String name, double def) throws Fail {
        String v = str(name);
        if (v == null || v.trim().isEmpty()) return def;
        try {
            return Double.parseDouble(v.trim());
        } catch (NumberFormatException e) {
            throw Fail.param(name);
        }
    }

    /** A parameter that must hold a JSON object. */
    public JSONObject json(String name) throws Fail {
        try {
            return JSON.parseObject(need(name));
        } catch (RuntimeException e) {
            throw Fail.param(name);
        }
    }

    /** Whether a record's time (in its field) is from starttime to before endtime (yyyy-MM-dd), which must be sent. */
    public Predicate<JSONObject> period(String field) throws Fail {
        long from = Db.parseTime(need("starttime")), to = Db.parseTime(need("endtime"));
        if (from < 0 || to < 0) throw Fail.param("starttime/endtime");
        return o -> {
            long t = Db.parseTime(o.getString(field));
            return t >= from && t < to;
        };
    }

    /** The files sent under the name. */
    public List<Upload> files(String name) {
        List<Upload> v = files.get(name);
        return v == null ? Collections.<Upload>emptyList() : v;
    }

    void add(String name, String value) {
        List<String> v = params.get(name);
        if (v == null) params.put(name, v = new ArrayList<>());
        v.add(value);
        List<String> w = byName.get(name);
        if (w == null) byName.put(name, w = new ArrayList<>());
        w.add(value);
    }

    void addFile(String name, Upload file) {
        List<Upload> v = files.get(name);
        if (v == null) files.put(name, v = new ArrayList<>());
        v.add(file);
    }

    /** Adds the pairs of a query string or url-encoded form. */
    void addEncoded(String text) {
        if (text == null || text.isEmpty()) return;
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            add(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return s;
        }
    }

    /** Adds the parts of a multipart form (okhttp's MultipartBody, as OkGo's PostRequest sends files). */
    void addMultipart(byte[] body, String boundary) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] blank = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2;
            int next = indexOf(body, delim, start);
            int headEnd = indexOf(body, blank, start);
            if (next < 0 || headEnd < 0 || headEnd > next) break;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] data = java.util.Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, next - 2));
            String name = null, filename = null, type = null;
            for (String line : head.split("\r\n")) {
                String lower = line.toLowerCase(Locale.ROOT);
                if (lower.startsWith("content-disposition:")) {
                    name = headerParam(line, "name");
                    filename = headerParam(line, "filename");
                } else if (lower.startsWith("content-type:")) {
                    type = line.substring(line.indexOf(':') + 1).trim();
                }
            }
            if (name != null) {
                if (filename != null) addFile(name, new Upload(filename, type, data));
                else add(name, new String(data, StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    private static String headerParam(String line, String key) {
        int i = line.indexOf("; " + key + "=\"");
        if (i < 0) return null;
        int from = i + key.length() + 4;
        int to = line.indexOf('"', from);
        if (to < 0) return null;
        // okhttp escapes these three in part names and file names
        return line.substring(from, to).replace("%22", "\"").replace("%0A", "\n").replace("%0D", "\r");
    }

    private static int indexOf(byte[] data, byte[] what, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - what.length; i++) {
            for (int j = 0; j < what.length; j++) {
                if (data[i + j] != what[j]) continue outer;
            }
            return i;
        }
        return -1;
    }

    // ---------------------------------------------------------------- sign and user

    /**
     * EncriptCallback's sign: the first value of each text parameter but sign, sorted by name
     * ignoring case, joined as k=v&k=v, then &appkey=YOUR_APP_KEY, MD5 in lower-case hex. Checked
     * only when a sign is sent (NormalCallback and OkClient send none).
     */
    void checkSign() throws Fail {
        String sign = str("sign");
        if (sign == null) return;
        Map<String, Object> first = new HashMap<>();
        for (Map.Entry<String, List<String>> e : params.entrySet()) {
            if (!e.getKey().equals("sign")) first.put(e.getKey(), e.getValue().get(0));
        }
        Map<String, Object> sorted = new TreeMap<>((l, r) -> l.toLowerCase().compareTo(r.toLowerCase()));
        sorted.putAll(first);
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, Object> e : sorted.entrySet()) {
            if (sb.length() > 0) sb.append('&');
            sb.append(e.getKey()).append('=').append(e.getValue());
        }
        if (sb.length() > 0) sb.append("&appkey=").append(APP_KEY);
        if (!md5(sb.toString()).equalsIgnoreCase(sign)) throw new Fail(1001, "签名错误");
    }

    static String md5(String text) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The user whose token (user, shop or wallet token) is sent, or null. */
    public JSONObject user() {
        return db.userByToken(str("token"));
    }

    /** The user of the token; without one the answer is the token error, which logs the app out. */
    public JSONObject needUser() throws Fail {
        JSONObject u = user();
        if (u == null) throw Fail.token();
        return u;
    }

    // ---------------------------------------------------------------- answers

    /**
     * One page of the list: the page number is pageindex or pagenum (from 1), the size pagesize,
     * as the callers send them (any case); without them the first 10.
     */
    public JSONArray page(List<?> list) throws Fail {
        int index = integer(str("pageindex") != null ? "pageindex" : "pagenum", 1);
        int size = integer("pagesize", 10);
        if (index < 1 || size < 1) throw Fail.param("pageindex/pagesize");
        JSONArray out = new JSONArray();
        long from = (long) (index - 1) * size;
        for (long i = from; i < list.size() && i < from + size; i++) out.add(list.get((int) i));
        return out;
    }

    /** The success envelope of this request's service around the payload. */
    public JSONObject ok(Object payload) {
        JSONObject o = new JSONObject(true);
        if (style == Style.SHOP) {
            o.put("ErrorCode", 0);
            o.put("Result", payload);
        } else {
            o.put("status", 1);
            o.put("msg", "成功");
            o.put("data", payload);
        }
        return o;
    }

    JSONObject fail(Fail f) {
        JSONObject o = new JSONObject(true);
        if (style == Style.SHOP) {
            o.put("ErrorCode", f.code);
            o.put("Msg", f.getMessage());
        } else {
            o.put("status", 0);
            o.put("msg", f.getMessage());
        }
        return o;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(method).append(' ').append(host).append(path);
        for (Map.Entry<String, List<String>> e : params.entrySet()) sb.append(' ').append(e.getKey()).append('=').append(e.getValue());
        for (Map.Entry<String, List<Upload>> e : files.entrySet()) sb.append(' ').append(e.getKey()).append("=<").append(e.getValue().size()).append(" file(s)>");
        return sb.toString();
    }
}
