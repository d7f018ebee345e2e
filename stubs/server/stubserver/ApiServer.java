// Replacement for the app's backend API (the store's HTTP server), used by the tests and the start
// launcher. Core: HTTP plumbing, envelope, request keys, paging, in-memory state, files (OSS puts).
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

public final class ApiServer {

    interface Handler {
        Object handle(Req r) throws Exception;
    }

    /** A wrong request: answered with returnCode 0 and this message. */
    static final class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;

        ApiError(String msg) {
            super(msg);
        }
    }

    private static final class Route {
        final String method;
        final String path;
        final String[] parts;
        final Handler handler;

        Route(String method, String path, Handler handler) {
            this.method = method;
            this.path = path;
            this.parts = path.split("/");
            this.handler = handler;
        }
    }

    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final HttpServer http;
    private final List<Route> routes = new ArrayList<>();
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private final Map<String, String> fileTypes = new ConcurrentHashMap<>();
    final Map<String, String> tokens = new HashMap<>();
    final Map<String, String> captchas = new HashMap<>();
    JsonObject db;

    private ApiServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        db = loadSeed(port());
        files.put("/files/app-release.apk", apkBytes());
        fileTypes.put("/files/app-release.apk", "application/vnd.android.package-archive");
        StaffApi.register(this);
        CustomerApi.register(this);
        ServiceApi.register(this);
        OrderApi.register(this);
        CloudShopApi.register(this);
    }

    public static ApiServer start(int port) {
        try {
            ApiServer server = new ApiServer(port);
            server.http.start();
            return server;
        } catch (IOException e) {
            throw new IllegalStateException("cannot start the API server", e);
        }
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/app/";
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** The live state (tables by name); tests may read it. */
    public JsonObject state() {
        return db;
    }

    /** The last captcha texted to the mobile (the SMS the user would read), or null. */
    public synchronized String sentCaptcha(String mobile) {
        return captchas.get(mobile);
    }

    public static void main(String[] args) {
        ApiServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println(server.baseUrl());
    }

    // ---------------------------------------------------------------- routes

    void post(String path, Handler h) {
        routes.add(new Route("POST", path, h));
    }

    void get(String path, Handler h) {
        routes.add(new Route("GET", path, h));
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String method = ex.getRequestMethod();
            String path = ex.getRequestURI().getPath();
            byte[] body = ex.getRequestBody().readAllBytes();
            if ("PUT".equals(method)) {
                putFile(ex, path, body);
                return;
            }
            String apiPath = path.startsWith("/app/") ? path.substring(5) : path.substring(1);
            Map<String, String> vars = new HashMap<>();
            Route route = null;
            for (Route candidate : routes) {
                if (match(candidate, apiPath, vars)) {
                    route = candidate;
                    break;
                }
                vars.clear();
            }
            if (route == null) {
                getFile(ex, method, path);
                return;
            }
            // A token this server never issued (e.g. one from before a restart) is an expired session.
            String token = ex.getRequestHeaders().getFirst("token");
            if (token != null && !token.isEmpty() && !tokens.containsKey(token) && !"user/login".equals(route.path)) {
                send(ex, 401, "text/plain;charset=UTF-8", "登录已过期".getBytes(StandardCharsets.UTF_8));
                return;
            }
            String json;
            synchronized (this) {
                json = gson.toJson(answer(route, method, ex, body, vars));
            }
            send(ex, 200, "application/json;charset=UTF-8", json.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private JsonObject answer(Route route, String method, HttpExchange ex, byte[] body, Map<String, String> vars) {
        if (!route.method.equals(method)) return envelope(0, "请求方式错误，应为 " + route.method, null);
        try {
            Req r = new Req(this, ex, parseParams(ex.getRequestURI().getRawQuery(), body), vars);
            return envelope(1, "success", route.handler.handle(r));
        } catch (ApiError e) {
            return envelope(0, e.getMessage(), null);
        } catch (Exception e) {
            return envelope(0, "请求参数错误：" + e.getMessage(), null);
        }
    }

    private static boolean match(Route route, String path, Map<String, String> vars) {
        String[] parts = path.split("/");
        if (parts.length != route.parts.length) return false;
        for (int i = 0; i < parts.length; i++) {
            String want = route.parts[i];
            if (want.startsWith("{")) {
                vars.put(want.substring(1, want.length() - 1), parts[i]);
            } else if (!want.equals(parts[i])) {
                return false;
            }
        }
        return true;
    }

    private JsonObject envelope(int code, String msg, Object payload) {
        JsonObject o = new JsonObject();
        o.addProperty("returnCode", code);
        o.addProperty("returnMsg", msg);
        o.addProperty("returnStatus", code == 1 ? 1 : 0);
        o.add("returnDataList", payload == null ? JsonNull.INSTANCE
                : payload instanceof JsonElement ? (JsonElement) payload : gson.toJsonTree(payload));
        return o;
    }

    private JsonObject parseParams(String rawQuery, byte[] body) {
        JsonObject p = new JsonObject();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                if (pair.isEmpty()) continue;
                int eq = pair.indexOf('=');
                String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
                String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
                p.addProperty(k, v);
            }
        }
        String text = new String(body, StandardCharsets.UTF_8).trim();
        if (text.startsWith("{")) {
            for (Map.Entry<String, JsonElement> e : JsonParser.parseString(text).getAsJsonObject().entrySet()) {
                p.add(e.getKey(), e.getValue());
            }
        }
        return p;
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        boolean head = "HEAD".equals(ex.getRequestMethod());
        if (head) ex.getResponseHeaders().set("Content-Length", String.valueOf(bytes.length));
        ex.sendResponseHeaders(status, head ? -1 : bytes.length == 0 ? -1 : bytes.length);
        if (!head && bytes.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
        }
        ex.close();
    }

    // ---------------------------------------------------------------- files (OSS puts, images, APK)

    /** OSS PutObject, path style for an IP endpoint: PUT /bucket/object. */
    private void putFile(HttpExchange ex, String path, byte[] body) throws Exception {
        // Any PUT path is stored as given, and neither an Authorization signature nor a
        // Content-MD5 request header is checked. Real OSS PutObject answers 403 on a wrong
        // signature and InvalidDigest when the body does not match the sent Content-MD5.
        files.put(path, body);
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        fileTypes.put(path, type == null ? "application/octet-stream" : type);
        String md5 = String.format("%032X", new BigInteger(1, MessageDigest.getInstance("MD5").digest(body)));
        ex.getResponseHeaders().set("ETag", "\"" + md5 + "\"");
        ex.getResponseHeaders().set("x-oss-request-id", UUID.randomUUID().toString().replace("-", "").toUpperCase());
        ex.getResponseHeaders().set("Content-MD5", java.util.Base64.getEncoder()
                .encodeToString(MessageDigest.getInstance("MD5").digest(body)));
        send(ex, 200, "application/xml", new byte[0]);
    }

    /** Stored files by path; any other .png/.jpg path gets a generated solid-colour picture. */
    private void getFile(HttpExchange ex, String method, String path) throws IOException {
        boolean read = "GET".equals(method) || "HEAD".equals(method);
        byte[] bytes = read ? files.get(path) : null;
        String type = fileTypes.get(path);
        String lower = path.toLowerCase();
        // A missing .png, .jpg or .jpeg path gets a generated picture here. An OSS GET of an
        // object that was never put answers 404 with a NoSuchKey error.
        if (bytes == null && read && (lower.endsWith(".png") || lower.endsWith(".jpg") || lower.endsWith(".jpeg"))) {
            bytes = picture(path);
            type = "image/png";
        }
        if (bytes == null && read && (lower.endsWith(".html") || lower.endsWith("/testreport"))) {
            String html;
            synchronized (this) {
                html = webPage(path, parseParams(ex.getRequestURI().getRawQuery(), new byte[0]));
            }
            bytes = html.getBytes(StandardCharsets.UTF_8);
            type = "text/html;charset=UTF-8";
        }
        if (bytes == null) {
            send(ex, 404, "text/plain", ("not found: " + path).getBytes(StandardCharsets.UTF_8));
            return;
        }
        send(ex, 200, type, bytes);
    }

    /** The web pages the app opens: inspection report, notice, activity (plain HTML from the state). */
    private String webPage(String path, JsonObject query) {
        String title;
        StringBuilder body = new StringBuilder();
        Matcher report = Pattern.compile(".*/services/([^/]+)/testreport").matcher(path);
        if (report.matches()) {
            JsonObject result = new ServiceApi(this).detectResult(find("detects", "serviceId", report.group(1)), report.group(1));
            JsonObject detect = result.get("detect").isJsonObject() ? result.getAsJsonObject("detect") : new JsonObject();
            title = "车辆检测报告";
            body.append("<p>检测时间：").append(str(detect, "createtime")).append("</p><p>综合得分：").append(str(detect, "points")).append("</p><ul>");
            for (JsonElement e : result.getAsJsonArray("errordes")) body.append("<li>").append(e.getAsString()).append("</li>");
            body.append("</ul>");
        } else if (path.endsWith("notice.html")) {
            JsonObject notice = find("notices", "id", str(query, "id"));
            if (notice != null && !str(query, "userId").isEmpty() && !strings(notice, "readBy").contains(str(query, "userId"))) {
                arr(notice, "readBy").add(str(query, "userId"));
            }
            title = notice == null ? "公告不存在" : str(notice, "title");
            body.append("<p>").append(str(notice, "issueTime")).append("</p>");
        } else {
            title = "页面";
            for (JsonObject a : rows("activities")) {
                if (str(a, "href").endsWith(path)) {
                    title = str(a, "name");
                    body.append("<p>").append(str(a, "activityIntro")).append("</p>");
                }
            }
        }
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>" + title
                + "</h1>" + body + "</body></html>";
    }

    /** A 64x64 PNG of one colour picked from the name (written by hand: no AWT needed). */
    private static byte[] picture(String name) throws IOException {
        int size = 64;
        int[] palette = {0x4f86c6, 0xd9534f, 0x5cb85c, 0xf0ad4e, 0x8e6cc0, 0x3fb3b0, 0xc0a060, 0x7a7a7a};
        int rgb = palette[Math.floorMod(name.hashCode(), palette.length)];
        byte[] raw = new byte[size * (1 + size * 3)];
        for (int y = 0, i = 0; y < size; y++) {
            raw[i++] = 0;
            for (int x = 0; x < size; x++) {
                raw[i++] = (byte) (rgb >> 16);
                raw[i++] = (byte) (rgb >> 8);
                raw[i++] = (byte) rgb;
            }
        }
        ByteArrayOutputStream zipped = new ByteArrayOutputStream();
        try (DeflaterOutputStream z = new DeflaterOutputStream(zipped)) {
            z.write(raw);
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
        chunk(png, "IHDR", ByteBuffer.allocate(13).putInt(size).putInt(size).put((byte) 8).put((byte) 2).put((byte) 0).put((byte) 0).put((byte) 0).array());
        chunk(png, "IDAT", zipped.toByteArray());
        chunk(png, "IEND", new byte[0]);
        return png.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        CRC32 crc = new CRC32();
        crc.update(type.getBytes(StandardCharsets.US_ASCII));
        crc.update(data);
        out.write(ByteBuffer.allocate(4).putInt(data.length).array());
        out.write(type.getBytes(StandardCharsets.US_ASCII));
        out.write(data);
        out.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }

    private static byte[] apkBytes() {
        byte[] b = new byte[64 * 1024];
        for (int i = 0; i < b.length; i++) b[i] = (byte) (i * 31);
        b[0] = 'P';
        b[1] = 'K';
        return b;
    }

    // ---------------------------------------------------------------- seed

    /** Fresh copy of the seed; ${base} becomes the server root, ${date:N}/${time:N} today plus N days. */
    private static JsonObject loadSeed(int port) throws IOException {
        String text;
        try (InputStream in = ApiServer.class.getResourceAsStream("/stubserver/seed.json")) {
            text = in != null ? new String(in.readAllBytes(), StandardCharsets.UTF_8)
                    : Files.readString(Paths.get("stubs/server/stubserver/seed.json"));
        }
        text = text.replace("${base}", "http://127.0.0.1:" + port + "/");
        Matcher m = Pattern.compile("\\$\\{(date|time):(-?\\d+)}").matcher(text);
        StringBuilder sb = new StringBuilder();
        while (m.find()) {
            LocalDate d = LocalDate.now().plusDays(Integer.parseInt(m.group(2)));
            m.appendReplacement(sb, m.group(1).equals("date") ? d.format(DAY) : d.format(DAY) + " 10:30:00");
        }
        m.appendTail(sb);
        return JsonParser.parseString(sb.toString()).getAsJsonObject();
    }

    // ---------------------------------------------------------------- state helpers

    List<JsonObject> rows(String table) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : table(table)) list.add(e.getAsJsonObject());
        return list;
    }

    List<JsonObject> rows(String table, Predicate<JsonObject> filter) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject o : rows(table)) if (filter.test(o)) list.add(o);
        return list;
    }

    JsonArray table(String name) {
        if (!db.has(name)) db.add(name, new JsonArray());
        return db.getAsJsonArray(name);
    }

    JsonObject find(String table, String key, String value) {
        if (value == null || value.isEmpty()) return null;
        for (JsonObject o : rows(table)) if (value.equals(str(o, key))) return o;
        return null;
    }

    JsonObject need(String table, String key, String value, String what) {
        JsonObject o = find(table, key, value);
        if (o == null) throw new ApiError(what + "不存在：" + value);
        return o;
    }

    JsonObject insert(String table, JsonObject row) {
        table(table).add(row);
        return row;
    }

    String nextId(String prefix) {
        int n = db.has("seq") ? db.get("seq").getAsInt() + 1 : 1;
        db.addProperty("seq", n);
        return prefix + (90000 + n);
    }

    static String now() {
        return LocalDateTime.now().format(TIME);
    }

    static String today() {
        return LocalDate.now().format(DAY);
    }

    static String day(String dateTime) {
        return dateTime == null || dateTime.length() < 10 ? "" : dateTime.substring(0, 10);
    }

    /** The string value of a key: "" when absent or null; whole numbers without ".0". */
    static String str(JsonObject o, String key) {
        if (o == null || !o.has(key) || o.get(key).isJsonNull()) return "";
        JsonElement e = o.get(key);
        if (!e.isJsonPrimitive()) return e.toString();
        JsonPrimitive p = e.getAsJsonPrimitive();
        if (p.isNumber()) {
            double d = p.getAsDouble();
            if (d == Math.rint(d) && Math.abs(d) < 1e15) return String.valueOf((long) d);
        }
        return p.getAsString();
    }

    static double num(JsonObject o, String key) {
        String s = str(o, key);
        try {
            return s.isEmpty() ? 0 : Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static int integer(JsonObject o, String key) {
        return (int) num(o, key);
    }

    static boolean bool(JsonObject o, String key) {
        String s = str(o, key);
        return s.equals("true") || s.equals("1");
    }

    static JsonArray arr(JsonObject o, String key) {
        if (o == null || !o.has(key) || !o.get(key).isJsonArray()) {
            JsonArray a = new JsonArray();
            if (o != null) o.add(key, a);
            return a;
        }
        return o.getAsJsonArray(key);
    }

    static List<String> strings(JsonObject o, String key) {
        List<String> list = new ArrayList<>();
        for (JsonElement e : arr(o, key)) list.add(e.isJsonNull() ? "" : e.getAsString());
        return list;
    }

    /** Builds an object from key, value pairs. */
    JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            o.add((String) kv[i], v == null ? JsonNull.INSTANCE
                    : v instanceof JsonElement ? (JsonElement) v : gson.toJsonTree(v));
        }
        return o;
    }

    /** Copies the listed keys that the source has. */
    static JsonObject pick(JsonObject src, String... keys) {
        JsonObject o = new JsonObject();
        for (String k : keys) if (src.has(k)) o.add(k, src.get(k).deepCopy());
        return o;
    }

    static JsonArray list(List<? extends JsonElement> items) {
        JsonArray a = new JsonArray();
        for (JsonElement e : items) a.add(e);
        return a;
    }

    /** An empty filter matches everything; otherwise the value must equal it. */
    static boolean is(String value, String filter) {
        return filter.isEmpty() || value.equals(filter);
    }

    static boolean contains(String haystack, String needle) {
        return needle.isEmpty() || haystack.contains(needle);
    }

    /** Page{data, count, totalPages} from the request's page (1-based) and limit (default 10). */
    JsonObject page(Req r, List<? extends JsonElement> all) {
        int limit = r.i("limit", 10);
        if (limit <= 0) limit = 10;
        int page = Math.max(1, r.i("page", 1));
        int from = Math.min(all.size(), (page - 1) * limit);
        int to = Math.min(all.size(), from + limit);
        JsonObject o = new JsonObject();
        o.add("data", list(all.subList(from, to)));
        o.addProperty("count", all.size());
        o.addProperty("totalPages", (all.size() + limit - 1) / limit);
        return o;
    }

    // ---------------------------------------------------------------- identity

    /** The caller: by the token header (set after login), else the first staff user. */
    JsonObject me(Req r) {
        String userId = tokens.get(r.header("token"));
        JsonObject u = userId == null ? null : find("users", "userId", userId);
        return u != null ? u : rows("users").get(0);
    }

    /** The staff user named by the request (userId, uid, userid, staffAccountId), else the caller. */
    JsonObject user(Req r) {
        for (String k : new String[]{"userId", "uid", "userid", "staffAccountId"}) {
            JsonObject u = find("users", "userId", r.s(k));
            if (u != null) return u;
        }
        return me(r);
    }

    /** The store named by the request (agentId, dealerId, shopId, pid, userId as agent), else the caller's. */
    JsonObject agent(Req r) {
        for (String k : new String[]{"agentId", "dealerId", "shopId", "pid", "userId"}) {
            JsonObject a = find("agents", "id", r.s(k));
            if (a != null) return a;
        }
        return need("agents", "id", str(user(r), "userAgentId"), "门店");
    }

    /** The app sends the MD5 hex of the typed password; the seed stores plain ones, a reset the MD5 it was sent. */
    static boolean passwordMatches(String stored, String sent) {
        if (sent.isEmpty()) return false;
        if (sent.equals(stored)) return true;
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(stored.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, d)).equalsIgnoreCase(sent);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** One request: query and JSON body keys together; path variables; headers. */
    static final class Req {
        final ApiServer server;
        final HttpExchange ex;
        final JsonObject p;
        final Map<String, String> vars;

        Req(ApiServer server, HttpExchange ex, JsonObject p, Map<String, String> vars) {
            this.server = server;
            this.ex = ex;
            this.p = p;
            this.vars = vars;
        }

        /** The first non-empty value among the keys (path variables first), else "". */
        String s(String... keys) {
            for (String k : keys) {
                String v = vars.containsKey(k) ? vars.get(k) : str(p, k).trim();
                if (!v.isEmpty()) return v;
            }
            return "";
        }

        String need(String... keys) {
            String v = s(keys);
            if (v.isEmpty()) throw new ApiError("缺少参数：" + keys[0]);
            return v;
        }

        int i(String key, int def) {
            String v = s(key);
            try {
                return v.isEmpty() ? def : (int) Double.parseDouble(v);
            } catch (NumberFormatException e) {
                throw new ApiError("参数格式错误：" + key);
            }
        }

        JsonArray a(String key) {
            return p.has(key) && p.get(key).isJsonArray() ? p.getAsJsonArray(key) : new JsonArray();
        }

        String header(String name) {
            String v = ex.getRequestHeaders().getFirst(name);
            return v == null ? "" : v.trim();
        }
    }
}
