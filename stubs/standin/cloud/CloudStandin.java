// Stand-in for the MiLink cloud: an HTTP server on 127.0.0.1 that answers the cloud API behind ApiImpl
// (POST <cloudUrl()>/<group>/<action>, JSON in, {"code","msg","data"} out) and the platform Retrofit
// clients (form posts under <platformUrl()>/oauth2/2.0, /iot/2.0/user/..., /qrcode-generate/;
// product description files GET /iot/product/<modelid>.json from the products table;
// {"errorCode":1,"errorMsg","body"} out), computing every answer from in-memory state (CloudTables).
// Point the app at it with System properties milink.cloud.url / milink.platform.url / milink.time.url (useInApp()).
package standin.cloud;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import static standin.cloud.CloudTables.*;

public final class CloudStandin {
    /** Error codes the app knows: 2 missing argument, 3 refused/unknown, 402 token missing or invalid. */
    static final int BAD_ARGUMENT = 2, REFUSED = 3, TOKEN_INVALID = 402;

    static final class Fail extends Exception {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** One request: p holds the top-level fields (form fields for the platform), body the "body" entry. */
    static final class Req {
        final String path;
        final JsonObject p;
        final JsonElement body;
        long uid;

        Req(String path, JsonObject p, JsonElement body) {
            this.path = path;
            this.p = p;
            this.body = body;
        }

        JsonObject b() {
            return body != null && body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
        }

        JsonArray list() {
            return body != null && body.isJsonArray() ? body.getAsJsonArray() : new JsonArray();
        }

        /** The top-level fields and, when the body is an object, its fields. */
        JsonObject fields() {
            JsonObject f = merge(new JsonObject(), p, "access_token", "body");
            return merge(f, b());
        }
    }

    interface Handler {
        JsonElement handle(Req r) throws Fail;
    }

    private static final Set<String> OPEN = new HashSet<>(java.util.Arrays.asList("basic/queryServer",
            "basic/queryVersion", "basic/smsCode", "basic/queryUserIsExist", "user/login", "user/register",
            "user/passwordFound", "user/thridLogin", "user/thridBind", "user/tokenRefresh", "user/validateToken",
            "bugly/redCodeErrorUpdata", "p/basic/sms", "p/user/login", "p/user/add", "p/qrcodev2"));

    final CloudTables t = new CloudTables();
    final Map<String, Long> tokens = new HashMap<>(), refreshTokens = new HashMap<>(), kicked = new HashMap<>();
    final Map<String, JsonObject> issued = new HashMap<>();
    final Map<String, JsonObject> sms = new HashMap<>();
    final Map<String, byte[]> files = new HashMap<>();
    final Map<String, Handler> handlers = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private final HttpServer server;
    private final ExecutorService executor = Executors.newCachedThreadPool();

    private CloudStandin(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::serve);
        server.setExecutor(executor);
        CloudAccounts.register(this);
        CloudHome.register(this);
        CloudDevices.register(this);
        CloudServices.register(this);
    }

    public static CloudStandin start(int port) throws IOException {
        CloudStandin s = new CloudStandin(port);
        s.server.start();
        return s;
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** Value for the system property milink.cloud.url. */
    public String cloudUrl() {
        return platformUrl() + "/cloud";
    }

    /** Value for the system property milink.platform.url (replaces scheme and host of the platform URLs). */
    public String platformUrl() {
        return "http://127.0.0.1:" + port();
    }

    /** Sets milink.cloud.url and milink.platform.url to this server. */
    public CloudStandin useInApp() {
        System.setProperty("milink.cloud.url", cloudUrl());
        System.setProperty("milink.platform.url", platformUrl());
        System.setProperty("milink.time.url", cloudUrl());
        return this;
    }

    /** The code sent by the last SMS request for the phone, or null. */
    public synchronized String lastSmsCode(String phone) {
        JsonObject s = sms.get(phone);
        return s == null ? null : text(s, "code");
    }

    /** Id of the user with this account, or 0. */
    public synchronized long userId(String account) {
        JsonObject u = t.first("users", "account", account);
        return u == null ? 0 : num(u, "id");
    }

    /**
     * Adds a row (JSON object text) to a table and returns its id (made when the row has no "id").
     * Tables read by the API: products, commtypes, companies, servers, versions, resources, event_defs,
     * event_types, events, readings, oss_files, aep_communities, communities, private_services,
     * vchip, community_devs, yun_accounts, ipc_lists, ezviz_alarms.
     */
    public synchronized String seed(String table, String json) {
        JsonObject row = JsonParser.parseString(json).getAsJsonObject();
        return text(t.add(table, "id", row), "id");
    }

    /** The rows of a table, for checks. */
    public synchronized List<JsonObject> rows(String table) {
        return t.find(table, r -> true);
    }

    /** Records a meter reading (used by the statistics queries). */
    public synchronized void addReading(String endpointId, long timeSeconds, double value) {
        JsonObject r = new JsonObject();
        r.addProperty("endpoint_id", endpointId);
        r.addProperty("time", timeSeconds);
        r.addProperty("value", value);
        t.add("readings", null, r);
    }

    void on(String path, Handler h) {
        handlers.put(path, h);
    }

    /**
     * A table-driven route: Q lists rows matching the keys the request sends, O gives the first such
     * row (or {}), A adds the fields (or each element of a body list) as rows, M merges the fields into
     * the matching rows, D removes them. User rows carry "uid", so lists are the caller's own.
     */
    void gen(String path, char verb, String table, String... keys) {
        on(path, r -> {
            JsonObject f = r.fields();
            if (r.uid > 0 && !f.has("uid")) f.addProperty("uid", r.uid);
            JsonObject filter = new JsonObject();
            for (String k : keys) if (f.has(k) && !text(f, k).isEmpty()) filter.add(k, f.get(k));
            switch (verb) {
                case 'Q':
                    return list(t.find(table, row -> matches(row, filter)));
                case 'O': {
                    List<JsonObject> rows = t.find(table, row -> matches(row, filter));
                    return rows.isEmpty() ? new JsonObject() : rows.get(0).deepCopy();
                }
                case 'A': {
                    if (r.body != null && r.body.isJsonArray()) {
                        for (JsonElement e : r.list())
                            if (e.isJsonObject()) t.add(table, "id", merge(e.getAsJsonObject().deepCopy(), filter));
                        return JsonNull.INSTANCE;
                    }
                    return t.add(table, keys.length > 0 && !filter.has(keys[0]) ? keys[0] : "id", f).deepCopy();
                }
                case 'M': {
                    List<JsonObject> rows = t.find(table, row -> matches(row, filter));
                    if (filter.size() == 0 || rows.isEmpty()) throw new Fail(REFUSED, "not found");
                    for (JsonObject row : rows) merge(row, f);
                    return JsonNull.INSTANCE;
                }
                default:
                    if (filter.size() == 0 || t.remove(table, row -> matches(row, filter)) == 0)
                        throw new Fail(REFUSED, "not found");
                    return JsonNull.INSTANCE;
            }
        });
    }

    // ---- shared by the handler groups, which run under the server's lock ----

    JsonObject user(long uid) throws Fail {
        JsonObject u = t.first("users", "id", uid);
        if (u == null) throw new Fail(TOKEN_INVALID, "no such user");
        return u;
    }

    JsonObject issueToken(JsonObject user, String expire) {
        String access = UUID.randomUUID().toString().replace("-", "");
        String refresh = UUID.randomUUID().toString().replace("-", "");
        tokens.put(access, num(user, "id"));
        refreshTokens.put(refresh, num(user, "id"));
        JsonObject tk = new JsonObject();
        tk.addProperty("id", num(user, "id"));
        tk.addProperty("access_token", access);
        tk.addProperty("refresh_token", refresh);
        tk.addProperty("private_key", md5(access + refresh).substring(0, 16));
        tk.addProperty("expire_second", expire.isEmpty() ? "2592000" : expire);
        issued.put(access, tk.deepCopy());
        return tk;
    }

    String newSmsCode(String phone, String type) {
        String code = String.format("%06d", random.nextInt(1000000));
        JsonObject s = new JsonObject();
        s.addProperty("code", code);
        s.addProperty("type", type);
        s.addProperty("tranId", UUID.randomUUID().toString());
        sms.put(phone, s);
        return text(s, "tranId");
    }

    /** Checks and uses up the stored SMS code of the phone; the transaction id is checked when sent. */
    void useSmsCode(String phone, String code, String tranId) throws Fail {
        JsonObject s = sms.get(phone);
        if (code.isEmpty()) throw new Fail(BAD_ARGUMENT, "verify code missing");
        if (s == null || !code.equals(text(s, "code")) || !tranId.isEmpty() && !tranId.equals(text(s, "tranId")))
            throw new Fail(REFUSED, "wrong verify code");
        sms.remove(phone);
    }

    /** Keeps a file the cloud serves (a firmware image ...) and gives its URL. */
    public synchronized String putFile(String name, byte[] data) {
        files.put(name, data);
        return platformUrl() + "/files/" + name;
    }

    /** Stores an uploaded (base64) file and gives the URL it is served at. */
    String storeFile(String base64, String kind) throws Fail {
        if (base64.isEmpty()) throw new Fail(BAD_ARGUMENT, "file missing");
        String name = kind + "-" + t.nextId() + ".jpg";
        files.put(name, Base64.getMimeDecoder().decode(base64));
        return platformUrl() + "/files/" + name;
    }

    static String md5(String s) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8)))
                sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static String need(JsonObject o, String... keys) throws Fail {
        for (String k : keys) if (!text(o, k).isEmpty()) return text(o, k);
        throw new Fail(BAD_ARGUMENT, keys[0] + " missing");
    }

    // ---- HTTP ----

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        byte[] raw = ex.getRequestBody().readAllBytes();
        if ("GET".equals(ex.getRequestMethod()) && path.startsWith("/files/")) {
            byte[] f;
            synchronized (this) {
                f = files.get(path.substring(7));
            }
            reply(ex, f == null ? 404 : 200, f == null ? new byte[0] : f);
            return;
        }
        if ("GET".equals(ex.getRequestMethod()) && path.matches("/iot/product/\\w+\\.json")) {
            JsonObject product;
            synchronized (this) {
                product = t.first("products", "modelid", path.substring(13, path.length() - 5));
            }
            reply(ex, product == null ? 404 : 200, product == null ? new byte[0] : product.toString().getBytes(StandardCharsets.UTF_8));
            return;
        }
        boolean cloud = path.startsWith("/cloud/");
        JsonObject answer = new JsonObject();
        try {
            Req r = cloud ? cloudRequest(path.substring(7), raw) : platformRequest(path, raw, ex.getRequestURI().getRawQuery());
            Handler h = handlers.get(r.path);
            if (h == null) {
                reply(ex, 404, ("no route " + path).getBytes(StandardCharsets.UTF_8));
                return;
            }
            JsonElement data;
            synchronized (this) {
                if (!OPEN.contains(r.path)) {
                    Long uid = tokens.get(text(r.p, "access_token"));
                    if (uid == null) throw new Fail(TOKEN_INVALID, "token invalid");
                    if (r.p.has("uid") && num(r.p, "uid") != uid) throw new Fail(401, "user mismatch");
                    r.uid = uid;
                }
                data = h.handle(r);
            }
            answer.addProperty(cloud ? "code" : "errorCode", cloud ? 0 : 1);
            answer.addProperty(cloud ? "msg" : "errorMsg", "");
            answer.add(cloud ? "data" : "body", data == null ? JsonNull.INSTANCE : data);
        } catch (Fail f) {
            answer.addProperty(cloud ? "code" : "errorCode", f.code);
            answer.addProperty(cloud ? "msg" : "errorMsg", f.getMessage());
        } catch (RuntimeException e) {
            answer.addProperty(cloud ? "code" : "errorCode", REFUSED);
            answer.addProperty(cloud ? "msg" : "errorMsg", String.valueOf(e));
        }
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        reply(ex, 200, answer.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static Req cloudRequest(String path, byte[] raw) {
        String s = new String(raw, StandardCharsets.UTF_8).trim();
        JsonObject p = s.isEmpty() ? new JsonObject() : JsonParser.parseString(s).getAsJsonObject();
        return new Req(path, p, p.get("body"));
    }

    /** Platform paths become "p/..." routes; path ids become fields user_id / device_id / op. */
    private static Req platformRequest(String path, byte[] raw, String query) {
        JsonObject p = new JsonObject();
        form(query, p);
        String s = new String(raw, StandardCharsets.UTF_8).trim();
        JsonElement body = null;
        if (s.startsWith("[") || s.startsWith("{")) body = JsonParser.parseString(s);
        else form(s, p);
        String[] seg = path.replaceAll("^/+", "").split("/");
        String route;
        if (path.startsWith("/oauth2/2.0/")) {
            route = "p/" + path.substring(12);
        } else if (seg.length >= 5 && "user".equals(seg[2]) && "feedback".equals(seg[seg.length - 1])) {
            p.addProperty("user_id", seg[3]);
            route = "p/feedback";
        } else if (seg.length >= 8 && "user".equals(seg[2]) && "device".equals(seg[4])) {
            p.addProperty("uid", seg[3]);
            p.addProperty("device_id", seg[5]);
            route = "p/endpoint/" + seg[7];
        } else {
            route = "p/" + seg[seg.length - 1];
        }
        return new Req(route, p, body);
    }

    private static void form(String s, JsonObject into) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            int i = pair.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), StandardCharsets.UTF_8);
            into.addProperty(k, i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
        }
    }

    private static void reply(HttpExchange ex, int status, byte[] out) throws IOException {
        ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }
}
