// Part of stubs/server, the stand-in for the app's backend: an answer that is not a JSON
// envelope (an HTML page, an image). Handlers return it as is; anything else they return is sent
// as JSON.
package server;

import java.nio.charset.StandardCharsets;

public final class Reply {
    final int status;
    final String type;
    final byte[] body;

    public Reply(int status, String type, byte[] body) {
        this.status = status;
        this.type = type;
        this.body = body;
    }

    public static Reply text(int status, String type, String body) {
        return new Reply(status, type + "; charset=utf-8", body.getBytes(StandardCharsets.UTF_8));
    }

    /** A plain HTML page with a title and paragraphs; the texts are escaped. */
    public static Reply html(int status, String title, String... paragraphs) {
        StringBuilder sb = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width\"><title>")
                .append(esc(title)).append("</title></head><body><h3>").append(esc(title)).append("</h3>");
        for (String p : paragraphs) {
            if (p != null && !p.isEmpty()) sb.append("<p>").append(esc(p)).append("</p>");
        }
        return text(status, "text/html", sb.append("</body></html>").toString());
    }

    private static String esc(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
