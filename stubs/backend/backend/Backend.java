/*
 * Stand-in for the app's own backend (http://app.example/api/ = Constant.BASE_URL, http://shipping-api.example/ and the
 * hosts of the web pages), which cannot be had here. One in-memory HTTP server: the app reaches it as its HTTP proxy
 * (JVM properties http.proxyHost/http.proxyPort), so each request names the host and path it was meant for.
 * Routes are "host/path" (double slashes folded) mapped to a Handler; each area of the app adds its routes in its
 * own class (Account, ...). Replies are JSON shaped as the app's models read them: returnCode 200 on success, msg, data.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class Backend {

    /** Answers one request: a reply map or list (sent as JSON) or a {@link Raw} body. */
    public interface Handler {
        Object handle(Req r) throws Exception;
    }

    /** A refused request: answered as {returnCode: code, msg}. */
    public static class Refused extends RuntimeException {
        final int code;

        public Refused(int code, String msg) {
            super(msg);
            this.code = code;
        }

        public Refused(String msg) {
            this(400, msg);
        }
    }

    /** A non-JSON reply (web pages, uploaded files). */
    public static class Raw {
        final String type;
        final byte[] bytes;

        public Raw(String type, byte[] bytes) {
            this.type = type;
            this.bytes = bytes;
        }

        public static Raw html(String title, String body) {
            String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>"
                    + title + "</h3>" + body + "</body></html>";
            return new Raw("text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
        }
    }

    public static final String API = "app.example/api/";

    private final Gson gson = new Gson();
    private final Map<String, Handler> routes = new HashMap<>();
    private final Map<String, Store> stores = new HashMap<>();
    private final Map<String, Long> tokens = new HashMap<>();
    private final JsonObject reference;
    private HttpServer server;
    final Account account;

    public Backend() {
        try (InputStreamReader in = new InputStreamReader(Backend.class.getResourceAsStream("reference.json"), StandardCharsets.UTF_8)) {
            reference = new JsonParser().parse(in).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        new Weather(this);
        Reference.install(this);
        account = new Account(this);
        new Docs(this);
        new Monitor(this);
        new Shell(this);
        new Follow(this);
        new ShipTrade(this);
        new Pallets(this);
        new Services(this);
        new Market(this);
        new Engineering(this);
        new Jobs(this);
        new Auction(this);
        new MyPosts(this);
    }

    /** Adds a route; url is "host/path" without scheme, e.g. "shipping-api.example/api/files/list.ns". */
    public void on(String url, Handler h) {
        routes.put(url, h);
    }

    /** Adds a route under http://app.example/api/. */
    public void api(String path, Handler h) {
        on(API + path, h);
    }

    /** The store for one kind of record, made on first use. */
    public synchronized Store store(String kind) {
        return stores.computeIfAbsent(kind, k -> new Store());
    }

    /** One list or object of the data file reference.json. */
    public JsonElement ref(String name) {
        return reference.get(name);
    }

    /** The entry of reference list name whose field key equals value, or null. */
    public JsonObject refFind(String name, String key, String value) {
        for (JsonElement e : (JsonArray) ref(name)) {
            if (e.getAsJsonObject().get(key).getAsString().equals(value)) return e.getAsJsonObject();
        }
        return null;
    }

    public synchronized String newToken(long member) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, member);
        return token;
    }

    /** The member record a token was issued to, or null. */
    public synchronized Map<String, Object> memberOf(String token) {
        Long oid = token == null ? null : tokens.get(token);
        return oid == null ? null : store("member").get(oid);
    }

    /** The SMS code last issued to a phone (tests read it as the user would from the SMS). */
    public synchronized String smsCode(String phone) {
        return account.codes.get(phone);
    }

    public static Map<String, Object> ok(Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("returnCode", 200);
        m.put("msg", "操作成功");
        m.put("data", data);
        return m;
    }

    /** Success without data, with a message. */
    public static Map<String, Object> done(String msg) {
        return fail(200, msg);
    }

    public static Map<String, Object> fail(int code, String msg) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("returnCode", code);
        m.put("msg", msg);
        return m;
    }

    /** Rows for page pageNo (from 1; 0 counts as 1) of limit rows (default 10). */
    public static <T> List<T> page(List<T> rows, Req r) {
        int limit = (int) r.lng("limit", 10);
        int from = (int) Math.max(0, (r.lng("pageNo", 1) - 1) * limit);
        return new ArrayList<>(rows.subList(Math.min(from, rows.size()), Math.min(from + limit, rows.size())));
    }

    public synchronized void start(String host, int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(host, port), 0);
        server.createContext("/", this::exchange);
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void exchange(HttpExchange ex) throws IOException {
        int status = 200;
        Object out;
        try {
            Req r = new Req(this, ex);
            Handler h = routes.get(r.host + r.path);
            if (h == null) {
                status = 404;
                out = fail(404, "没有这个接口: " + r.host + r.path);
            } else {
                synchronized (this) {
                    out = h.handle(r);
                }
            }
        } catch (Refused e) {
            status = e.code == 404 ? 404 : 200;
            out = fail(e.code, e.getMessage());
        } catch (Exception e) {
            status = 500;
            out = fail(500, String.valueOf(e));
        }
        Raw raw = out instanceof Raw ? (Raw) out
                : new Raw("application/json; charset=utf-8", gson.toJson(out).getBytes(StandardCharsets.UTF_8));
        ex.getResponseHeaders().set("Content-Type", raw.type);
        ex.sendResponseHeaders(status, raw.bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(raw.bytes);
        }
    }

    /** Starts the stand-in on 127.0.0.1:port (args[0], default 8088); point the app's http.proxyHost/Port at it. */
    public static void main(String[] args) throws IOException {
        Backend b = new Backend();
        b.start("127.0.0.1", args.length > 0 ? Integer.parseInt(args[0]) : 8088);
        System.out.println("backend stand-in on 127.0.0.1:" + b.port());
    }
}
