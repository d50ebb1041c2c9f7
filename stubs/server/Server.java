// stubs/server: a small working replacement of the app's backend (the shop, user, property, forum
// and ads services, the seckill and the web pages), on the JDK's com.sun.net.httpserver, with its
// state in memory (Db, seeded from seed.json beside this file). The app's URLs stay as written:
// the hosts file beside this file maps their host names to 127.0.0.1 (-Djdk.net.hosts.file), and
// this server answers on 127.0.0.1:80 (http) and :443 (https, with the key in the key store that
// -Djavax.net.ssl.trustStore names, which the app trusts through the same setting). Tests call
// Server.start() in-process; main() starts it alone. See README.md.
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.Locale;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class Server {
    private static final Object LOCK = new Object();
    /** Set once a server of this JVM listens (a second class loader, e.g. another Robolectric sandbox, sees it). */
    private static final String RUNNING = "stubs.server.running";

    private static Db db;
    private static Routes routes;
    private static boolean started;

    private Server() {
    }

    /** Starts the server on 127.0.0.1:80 and, when a key store is set, :443. Safe to call again. */
    public static void start() {
        synchronized (LOCK) {
            if (started) return;
            if (db == null) db = new Db(readSeed());
            routes = new Routes();
            try {
                InetAddress loopback = InetAddress.getByName("127.0.0.1");
                HttpServer http = HttpServer.create(new InetSocketAddress(loopback, 80), 0);
                http.createContext("/", Server::handle);
                http.setExecutor(Executors.newCachedThreadPool(Server::daemon));
                String store = System.getProperty("javax.net.ssl.trustStore");
                HttpsServer https = null;
                if (store != null) {
                    https = HttpsServer.create(new InetSocketAddress(loopback, 443), 0);
                    https.setHttpsConfigurator(new HttpsConfigurator(ssl(store)));
                    https.createContext("/", Server::handle);
                    https.setExecutor(Executors.newCachedThreadPool(Server::daemon));
                }
                http.start();
                if (https != null) https.start();
            } catch (BindException e) {
                if (Boolean.getBoolean(RUNNING)) {
                    started = true;
                    return;
                }
                throw new IllegalStateException("stubs/server: ports 80/443 are taken or need root", e);
            } catch (Exception e) {
                throw new IllegalStateException("stubs/server: cannot start", e);
            }
            System.setProperty(RUNNING, "true");
            started = true;
        }
    }

    /** The state the server answers from (loaded from seed.json at first use). */
    public static Db db() {
        synchronized (LOCK) {
            if (db == null) db = new Db(readSeed());
            return db;
        }
    }

    /** Drops every change and session: the state is seed.json's again. */
    public static void reset() {
        synchronized (LOCK) {
            db = new Db(readSeed());
        }
    }

    public static void main(String[] args) throws InterruptedException {
        start();
        System.out.println("stubs/server: listening on 127.0.0.1:80"
                + (System.getProperty("javax.net.ssl.trustStore") != null ? " and :443" : " (no key store: no https)"));
        new CountDownLatch(1).await();
    }

    private static Thread daemon(Runnable r) {
        Thread t = new Thread(r, "stubs-server");
        t.setDaemon(true);
        return t;
    }

    private static SSLContext ssl(String store) throws Exception {
        char[] pw = System.getProperty("javax.net.ssl.trustStorePassword", "changeit").toCharArray();
        KeyStore ks = KeyStore.getInstance(KeyStore.getDefaultType());
        try (InputStream in = new FileInputStream(store)) {
            ks.load(in, pw);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, pw);
        // Under Robolectric, Conscrypt comes first among the providers for each test, and the JDK's
        // own TLS can't set itself up beside it (its EC groups resolve to Conscrypt, which has no
        // binary curves). So Conscrypt serves when it is there; else the JDK's TLS sets itself up
        // at once (createSSLEngine), before a test installs Conscrypt.
        boolean conscrypt = java.security.Security.getProvider("Conscrypt") != null;
        SSLContext ssl = conscrypt ? SSLContext.getInstance("TLS", "Conscrypt") : SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);
        if (!conscrypt) ssl.createSSLEngine();
        return ssl;
    }

    /** seed.json: -Dserver.seed, else beside the hosts file, else stubs/server/ under the working folder. */
    private static String readSeed() {
        File f = null;
        String p = System.getProperty("server.seed");
        if (p != null) f = new File(p);
        String hosts = System.getProperty("jdk.net.hosts.file");
        if (f == null && hosts != null) f = new File(new File(hosts).getAbsoluteFile().getParentFile(), "seed.json");
        if (f == null || !f.exists()) f = new File("stubs/server/seed.json");
        try {
            return new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException("stubs/server: cannot read " + f.getAbsolutePath(), e);
        }
    }

    private static void handle(HttpExchange ex) throws IOException {
        try {
            String host = ex.getRequestHeaders().getFirst("Host");
            host = host == null ? "" : host.replaceFirst(":\\d+$", "").toLowerCase(Locale.ROOT);
            String path = ex.getRequestURI().getPath();
            String service = Routes.service(host, path);
            byte[] body = readAll(ex.getRequestBody());
            Object out;
            int status = 200;
            synchronized (LOCK) {
                Req r = new Req(ex.getRequestMethod(), host, path, service, Routes.style(service), db);
                r.addEncoded(ex.getRequestURI().getRawQuery());
                String type = ex.getRequestHeaders().getFirst("Content-Type");
                String lower = type == null ? "" : type.toLowerCase(Locale.ROOT);
                if (lower.startsWith("application/x-www-form-urlencoded")) {
                    r.addEncoded(new String(body, StandardCharsets.UTF_8));
                } else if (lower.startsWith("multipart/form-data") && lower.contains("boundary=")) {
                    r.addMultipart(body, type.substring(lower.indexOf("boundary=") + 9).replace("\"", "").trim());
                }
                Routes.Handler h = service == null ? null : routes.find(r);
                if (h == null) {
                    status = 404;
                    out = Reply.html(404, "没有这个页面", r.host + r.path);
                } else {
                    try {
                        r.checkSign();
                        out = h.handle(r);
                    } catch (Fail f) {
                        out = r.fail(f);
                    }
                }
                if (out instanceof Reply) status = ((Reply) out).status;
                if (Boolean.getBoolean("server.log")) System.out.println("stubs/server: " + r + " -> " + status);
            }
            if (out instanceof Reply) {
                send(ex, status, ((Reply) out).type, ((Reply) out).body);
            } else {
                String json = JSON.toJSONString(out, SerializerFeature.DisableCircularReferenceDetect);
                send(ex, status, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }
}
