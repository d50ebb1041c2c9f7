// Part of stubs/server, the stand-in for the app's backend: the web pages that the app opens in its
// web views (AppConstant's pages, the shop's index.html, the news and company pages), plain small
// HTML from the data file's pages and news; and the images that the data file names
// (http://<any host>/img/<name>.png: a plain placeholder of one solid colour per name) or that
// were uploaded (/img/upload/...).
package server;

import com.alibaba.fastjson.JSONObject;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

final class Pages implements Area {
    private static final Map<String, byte[]> IMAGES = new HashMap<>();

    @Override
    public void register(Routes routes) {
        routes.path("/img/*", this::image);
        routes.page("CommunityActivityDetails.html", this::news);
        routes.page("CommpanyInfo.html", this::company);
        routes.page("*", this::page);
    }

    private Object image(Req r) throws IOException {
        String name = r.path.substring("/img/".length());
        if (name.startsWith("upload/")) {
            Req.Upload u = r.db.upload(name.substring("upload/".length()));
            if (u == null) return Reply.html(404, "没有这个图片", r.path);
            return new Reply(200, u.contentType == null ? "application/octet-stream" : u.contentType, u.data);
        }
        synchronized (IMAGES) {
            byte[] png = IMAGES.get(name);
            if (png == null) IMAGES.put(name, png = placeholder(name));
            return new Reply(200, "image/png", png);
        }
    }

    /** A 320x160 PNG of one colour, picked by the name, so that images tell apart. */
    private static byte[] placeholder(String name) throws IOException {
        int w = 320, h = 160;
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        int[] px = new int[w * h];
        Arrays.fill(px, Color.HSBtoRGB((name.hashCode() & 0xffff) / 65536f, 0.45f, 0.85f));
        img.setRGB(0, 0, w, h, px, 0, w);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    /** A news item's page (NewsActivity): newsid. */
    private Object news(Req r) throws Fail {
        JSONObject n = r.db.find("news", "NewsID", r.need("newsid"));
        if (n == null) return Reply.html(404, "新闻不存在");
        return Reply.html(200, n.getString("NewsTitle"), n.getString("Toptime"),
                n.getString(n.containsKey("Content") ? "Content" : "Summary"));
    }

    /** The property company's page of a community (StyleActivity): CommunityID. */
    private Object company(Req r) throws Fail {
        JSONObject c = r.db.community(r.need("CommunityID"));
        if (c == null) return Reply.html(404, "社区不存在");
        JSONObject p = c.getJSONObject("PropertyCompany");
        if (p == null) return Reply.html(200, c.getString("CommunityName"), "本社区暂无物业公司信息");
        return Reply.html(200, p.getString("Name"), c.getString("CommunityName"), p.getString("Intro"),
                "电话: " + p.getString("Tel"));
    }

    /** Any other page, by its file name in the data file's pages. */
    private Object page(Req r) {
        String name = r.path.substring(r.path.lastIndexOf('/') + 1);
        JSONObject p = null;
        for (Map.Entry<String, Object> e : r.db.object("pages").entrySet()) {
            if (e.getKey().equalsIgnoreCase(name)) p = (JSONObject) e.getValue();
        }
        if (p == null) return Reply.html(404, "没有这个页面", r.host + r.path);
        return Reply.html(200, p.getString("title"), p.getString("text"));
    }
}
