// Stand-in for the DuuGe app's backend, which cannot be reached here. One JDK HttpServer on
// 127.0.0.1 serves the app's API under /api/ (envelope {"result","msg","data"}, -222 for a missing
// or stale uid/token pair), the WeChat OAuth host under /wx/, the ring upload, generated images
// (/img/), downloadable files (/files/) and small h5 pages (/h5/). Its state lives in memory and is
// seeded from backend/catalog.json. This core class holds the HTTP plumbing, routing, envelope,
// auth, paging, form/query/multipart parsing and the state; the area classes register the routes.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.Executors;

public final class BackendServer {
    /** The result code that makes the app log the user out. */
    public static final int TOKEN_INVALID = -222;
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final HttpServer http;
    private final String baseUrl;
    private final List<Route> routes = new ArrayList<>();
    private final State state;

    private BackendServer(HttpServer http) {
        this.http = http;
        this.baseUrl = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        this.state = new State(this, loadCatalog(baseUrl));
        AccountApi.register(this);
        HomeApi.register(this);
        DeviceApi.register(this);
        FamilyApi.register(this);
        CourseApi.register(this);
        BookshelfApi.register(this);
        ShopApi.register(this);
        OrderApi.register(this);
        http.createContext("/api/", this::api);
        http.createContext("/wx/", ex -> serve(ex, () -> AccountApi.weChat(this, parse(ex, "/wx/"))));
        http.createContext("/", ex -> serve(ex, () -> Assets.serve(this, parse(ex, "/"))));
        http.setExecutor(Executors.newFixedThreadPool(8));
    }

    /** Starts the server on 127.0.0.1 at {@code port} (0 = any free port). */
    public static BackendServer start(int port) {
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
            BackendServer s = new BackendServer(http);
            http.start();
            return s;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** {@code http://127.0.0.1:<port>/}; the API is under {@code baseUrl() + "api/"}. */
    public String baseUrl() { return baseUrl; }

    /** The in-memory state (users, orders, carts...). Lock it ({@code synchronized}) when changing it. */
    public State state() { return state; }

    private final java.util.Set<String> failing = java.util.concurrent.ConcurrentHashMap.newKeySet();

    /** The next call to the API path {@code path} (as "airfone/alarm/open/add") fails as a server in trouble does: HTTP 500. */
    public void failNext(String path) { failing.add(path); }

    /** The last SMS code made for {@code phone} (no SMS gateway exists), or null. */
    public String lastSmsCode(String phone) {
        synchronized (state) { return state.lastSms.get(phone); }
    }

    /** A WeChat authorization code for the WeChat account {@code openid}, as the WeChat app would hand out. */
    public String issueWeChatCode(String openid) {
        synchronized (state) {
            String code = "wxcode" + state.hex(12);
            state.wxCodes.put(code, openid);
            return code;
        }
    }

    public static void main(String[] args) {
        BackendServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println(s.baseUrl());
    }

    // ---------------------------------------------------------------- routing and envelope

    interface Handler { Object handle(Req r); }

    private static final class Route {
        final String[] segs; final boolean auth; final Handler h;
        Route(String p, boolean auth, Handler h) { this.segs = p.split("/"); this.auth = auth; this.h = h; }
    }

    /** Registers an API path that needs the uid/token headers; "{}" matches one path segment. */
    void route(String pattern, Handler h) { routes.add(new Route(pattern, true, h)); }

    /** Registers an API path that is open without sign-in. */
    void open(String pattern, Handler h) { routes.add(new Route(pattern, false, h)); }

    /** A failed call: answered as {"result":code,"msg":msg}. */
    static final class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;
        ApiError(int code, String msg) { super(msg); this.code = code; }
    }

    static ApiError fail(String msg) { return new ApiError(-1, msg); }

    /** A paged list: the envelope gets pageNumber, pageSize, totalPages, totalRow and lastPage. */
    static final class Page {
        final List<?> rows; final int pageNumber, pageSize, totalPages, totalRow;
        Page(List<?> rows, int pageNumber, int pageSize, int totalPages, int totalRow) {
            this.rows = rows; this.pageNumber = pageNumber; this.pageSize = pageSize;
            this.totalPages = totalPages; this.totalRow = totalRow;
        }
    }

    /** Pages {@code all} by the request's pageNumber (1-based) and pageSize. */
    static Page page(List<?> all, Req r) {
        int n = Math.max(1, r.i("pageNumber", 1));
        int size = r.i("pageSize", 10);
        if (size <= 0) size = 10;
        long from = (long) (n - 1) * size;
        List<?> rows = from >= all.size() ? new ArrayList<>()
                : new ArrayList<>(all.subList((int) from, (int) Math.min(all.size(), from + size)));
        int totalPages = (int) ((all.size() + (long) size - 1) / size);
        return new Page(rows, n, size, totalPages, all.size());
    }

    /** A response outside the envelope. */
    static final class Raw {
        final int status; final String type; final byte[] body;
        final Map<String, String> headers = new LinkedHashMap<>();
        /** A pause after each 16 KB of the body (a slow network), 0 for none. */
        int pauseMs;
        Raw(int status, String type, byte[] body) { this.status = status; this.type = type; this.body = body; }
        static Raw json(int status, Object o) {
            return new Raw(status, "application/json;charset=utf-8", GSON.toJson(o).getBytes(StandardCharsets.UTF_8));
        }
    }

    private void api(HttpExchange ex) {
        serve(ex, () -> {
            Req r = parse(ex, "/api/");
            if (failing.remove(r.path)) return envelope(500, -1, "服务器内部错误", null);
            String[] segs = r.path.split("/");
            for (Route rt : routes) {
                if (!matches(rt.segs, segs, r)) continue;
                synchronized (state) {
                    try {
                        if (rt.auth) {
                            r.user = state.authUser(r.header("uid"), r.header("token"));
                            if (r.user == null) return envelope(200, TOKEN_INVALID, "登录已失效，请重新登录", null);
                        }
                        Object out = rt.h.handle(r);
                        if (out instanceof Raw) return (Raw) out;
                        return envelope(200, 0, "success", out);
                    } catch (ApiError e) {
                        return envelope(200, e.code, e.getMessage(), null);
                    }
                }
            }
            return envelope(404, -1, "接口不存在：" + r.path, null);
        });
    }

    private static boolean matches(String[] pat, String[] segs, Req r) {
        if (pat.length != segs.length) return false;
        List<String> args = new ArrayList<>();
        for (int i = 0; i < pat.length; i++) {
            if (pat[i].equals("{}")) {
                if (segs[i].isEmpty()) return false;
                args.add(segs[i]);
            } else if (!pat[i].equals(segs[i])) return false;
        }
        r.args = args;
        return true;
    }

    static Raw envelope(int status, int result, String msg, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("result", result);
        o.addProperty("msg", msg);
        if (data instanceof Page) {
            Page p = (Page) data;
            o.addProperty("pageNumber", p.pageNumber);
            o.addProperty("pageSize", p.pageSize);
            o.addProperty("totalPages", p.totalPages);
            o.addProperty("totalRow", p.totalRow);
            o.addProperty("lastPage", p.pageNumber >= p.totalPages ? 1 : 0);
            data = p.rows;
        }
        if (data != null) o.add("data", data instanceof JsonElement ? (JsonElement) data : GSON.toJsonTree(data));
        Raw raw = Raw.json(status, o);
        raw.headers.put("Cache-Control", "no-store");
        return raw;
    }

    interface Producer { Raw get() throws IOException; }

    private static void serve(HttpExchange ex, Producer p) {
        try {
            Raw raw;
            try {
                raw = p.get();
            } catch (RuntimeException e) {
                e.printStackTrace();
                raw = envelope(500, -1, "服务器内部错误", null);
            }
            for (Map.Entry<String, String> h : raw.headers.entrySet()) ex.getResponseHeaders().set(h.getKey(), h.getValue());
            ex.getResponseHeaders().set("Content-Type", raw.type);
            boolean head = "HEAD".equals(ex.getRequestMethod());
            if (head) ex.getResponseHeaders().set("Content-Length", String.valueOf(raw.body.length));
            ex.sendResponseHeaders(raw.status, head ? -1 : raw.body.length == 0 ? -1 : raw.body.length);
            if (!head && raw.body.length > 0) {
                try (OutputStream os = ex.getResponseBody()) {
                    if (raw.pauseMs <= 0) os.write(raw.body);
                    for (int at = 0; raw.pauseMs > 0 && at < raw.body.length; at += 16 * 1024) {
                        os.write(raw.body, at, Math.min(16 * 1024, raw.body.length - at));
                        os.flush();
                        Thread.sleep(raw.pauseMs);
                    }
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            }
        } catch (IOException e) {
            // the client went away
        } finally {
            ex.close();
        }
    }

    // ---------------------------------------------------------------- requests

    /** A parsed request: path (after the context prefix), path args, query + form/multipart params. */
    static final class Req {
        String path;
        List<String> args = new ArrayList<>();
        final Map<String, String> p = new LinkedHashMap<>();
        final Map<String, Part> files = new LinkedHashMap<>();
        final Map<String, String> headers = new HashMap<>();
        User user;

        String header(String name) { return headers.getOrDefault(name.toLowerCase(), ""); }
        String arg(int i) { return args.get(i); }
        boolean has(String k) { return p.containsKey(k); }
        String s(String k) { String v = p.get(k); return v == null ? "" : v.trim(); }
        /** A required parameter; {@code label} names it in the error message. */
        String need(String k, String label) {
            String v = s(k);
            if (v.isEmpty()) throw fail("请填写" + label);
            return v;
        }
        /** An int parameter; "1.0" (as Gson-made field maps send numbers) counts as 1. */
        int i(String k, int def) {
            String v = s(k);
            if (v.isEmpty()) return def;
            try {
                return Integer.parseInt(v);
            } catch (NumberFormatException e) {
                try {
                    double d = Double.parseDouble(v);
                    if (d > Integer.MAX_VALUE) return Integer.MAX_VALUE;
                    return (int) d;
                } catch (NumberFormatException e2) {
                    throw fail("参数格式错误：" + k);
                }
            }
        }
    }

    /** One multipart part. */
    static final class Part {
        final String fileName; final byte[] data;
        Part(String fileName, byte[] data) { this.fileName = fileName; this.data = data; }
    }

    private static Req parse(HttpExchange ex, String prefix) throws IOException {
        Req r = new Req();
        String path = ex.getRequestURI().getPath();
        r.path = path.startsWith(prefix) ? path.substring(prefix.length()) : path;
        for (Map.Entry<String, List<String>> h : ex.getRequestHeaders().entrySet()) {
            if (!h.getValue().isEmpty()) r.headers.put(h.getKey().toLowerCase(), h.getValue().get(0));
        }
        parseForm(ex.getRequestURI().getRawQuery(), r.p);
        byte[] body;
        try (InputStream in = ex.getRequestBody()) { body = in.readAllBytes(); }
        String ct = r.header("content-type");
        if (ct.toLowerCase().startsWith("application/x-www-form-urlencoded")) {
            parseForm(new String(body, StandardCharsets.UTF_8), r.p);
        } else if (ct.toLowerCase().startsWith("multipart/")) {
            parseMultipart(body, ct, r);
        }
        return r;
    }

    private static void parseForm(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private static void parseMultipart(byte[] body, String ct, Req r) {
        String boundary = null;
        for (String piece : ct.split(";")) {
            piece = piece.trim();
            if (piece.toLowerCase().startsWith("boundary=")) boundary = piece.substring(9).replace("\"", "");
        }
        if (boundary == null) return;
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2; // CRLF after the boundary
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(body, delim, start);
            if (headEnd < 0 || next < 0) break;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            int dataEnd = next - 2; // CRLF before the next boundary
            byte[] data = dataEnd > headEnd + 4 ? java.util.Arrays.copyOfRange(body, headEnd + 4, dataEnd) : new byte[0];
            String name = null, fileName = null;
            for (String line : head.split("\r\n")) {
                if (line.toLowerCase().startsWith("content-disposition:")) {
                    name = attr(line, "name");
                    fileName = attr(line, "filename");
                }
            }
            if (name != null) {
                if (fileName != null) r.files.put(name, new Part(fileName, data));
                else r.p.put(name, new String(data, StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    private static String attr(String line, String key) {
        for (String piece : line.split(";")) {
            piece = piece.trim();
            if (piece.startsWith(key + "=")) return piece.substring(key.length() + 1).replace("\"", "");
        }
        return null;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }

    // ---------------------------------------------------------------- catalog

    private static JsonObject loadCatalog(String base) {
        try (InputStream in = BackendServer.class.getResourceAsStream("/backend/catalog.json")) {
            if (in == null) throw new IllegalStateException("backend/catalog.json is not on the class path");
            String text = new String(in.readAllBytes(), StandardCharsets.UTF_8).replace("{base}", base);
            return new JsonParser().parse(text).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** A copy of a catalog entry without its internal keys (those starting with "_"). */
    static JsonObject pub(JsonObject o) {
        JsonObject c = new JsonObject();
        for (Map.Entry<String, JsonElement> e : o.entrySet()) if (!e.getKey().startsWith("_")) c.add(e.getKey(), e.getValue().deepCopy());
        return c;
    }

    static JsonArray array(List<JsonObject> l) {
        JsonArray a = new JsonArray();
        l.forEach(a::add);
        return a;
    }

    static String str(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static int num(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? 0 : e.getAsInt();
    }

    static double dbl(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? 0 : e.getAsDouble();
    }

    // ---------------------------------------------------------------- state

    /**
     * Everything the server knows. The catalog (goods, courses, types, banners...) is read-only;
     * the rest is per user. Entities are plain objects with public fields named as the app's JSON
     * keys, so tests in the same JVM can read and change them (under {@code synchronized (state)}).
     */
    public static final class State {
        final BackendServer server;
        final JsonObject catalog;
        final Random random = new Random();
        private int seq = 1000;

        public final Map<String, User> users = new LinkedHashMap<>();
        final Map<String, String> tokens = new HashMap<>();          // token -> uid
        final Map<String, String[]> sms = new HashMap<>();           // phone -> {code, expiry ms}
        final Map<String, String> lastSms = new HashMap<>();         // phone -> last code made
        final Map<String, String> wxCodes = new HashMap<>();         // WeChat code -> openid
        final Map<String, String> wxTokens = new HashMap<>();        // WeChat access_token -> openid
        public final Map<String, Family> families = new LinkedHashMap<>();
        final Map<String, Invite> invites = new HashMap<>();         // invite code -> invite
        public final Map<String, List<OrderItem>> carts = new HashMap<>();
        public final Map<String, List<Order>> orders = new HashMap<>();
        public final Map<String, List<Address>> addresses = new HashMap<>();
        public final Map<String, List<Alarm>> alarms = new HashMap<>();
        public final Map<String, List<Ring>> rings = new HashMap<>();
        public final Map<String, List<Message>> messages = new HashMap<>();
        public final Map<String, List<Reading>> readings = new HashMap<>();
        public final Map<String, List<MindMap>> pictures = new HashMap<>();
        final Map<String, byte[]> uploads = new HashMap<>();         // uploaded image/ring name -> bytes
        /** Tests: the files host sends 16 KB then waits this long, again and again (a slow network). */
        public volatile int filesPauseMs;

        final Map<String, JsonObject> goods = new LinkedHashMap<>();
        final Map<String, JsonObject> courses = new LinkedHashMap<>();
        final Map<String, JsonObject> courseItems = new LinkedHashMap<>();
        final Map<String, JsonObject> courseTypes = new LinkedHashMap<>();
        final Map<String, JsonObject> shopTypes = new LinkedHashMap<>();

        State(BackendServer server, JsonObject catalog) {
            this.server = server;
            this.catalog = catalog;
            index(catalog.getAsJsonArray("courseTypes"), courseTypes);
            index(catalog.getAsJsonArray("shopTypes"), shopTypes);
            String base = server.baseUrl;
            for (JsonElement e : catalog.getAsJsonArray("goods")) {
                JsonObject g = e.getAsJsonObject();
                fillProduct(g, base, "goods", shopTypes);
                g.addProperty("beVirtual", 0);
                goods.put(str(g, "id"), g);
            }
            for (JsonElement e : catalog.getAsJsonArray("courses")) {
                JsonObject c = e.getAsJsonObject();
                fillProduct(c, base, "course", courseTypes);
                c.addProperty("beVirtual", 1);
                c.addProperty("expressFee", 0);
                c.addProperty("coursesId", str(c, "id"));
                int index = 0;
                for (JsonElement ie : c.getAsJsonArray("items")) {
                    JsonObject it = ie.getAsJsonObject();
                    String id = str(c, "id") + "-" + (++index);
                    it.addProperty("id", id);
                    it.addProperty("cid", str(c, "id"));
                    it.addProperty("code", id);
                    it.addProperty("index", index);
                    it.addProperty("freeType", num(c, "free") == 1 ? 1 : num(it, "freeType"));
                    if (!it.has("labels")) it.addProperty("labels", str(c, "labels"));
                    if (!it.has("digest")) it.addProperty("digest", str(c, "name"));
                    it.addProperty("bigImgs", base + "img/" + id + ".png");
                    it.addProperty("desc", base + "h5/course-item/" + id + ".html");
                    it.addProperty("mediaUrl", base + "files/" + id + (num(it, "type") == 2 ? ".mp4" : ".mp3"));
                    courseItems.put(id, it);
                }
                courses.put(str(c, "id"), c);
            }
        }

        private static void index(JsonArray types, Map<String, JsonObject> into) {
            for (JsonElement e : types) {
                JsonObject t = e.getAsJsonObject();
                t.addProperty("id", str(t, "code"));
                into.put(str(t, "code"), t);
            }
            for (JsonObject t : into.values()) {
                JsonObject top = into.get(str(t, "topCode"));
                t.addProperty("topCodeName", top == null ? "" : str(top, "name"));
            }
        }

        private static void fillProduct(JsonObject g, String base, String kind, Map<String, JsonObject> types) {
            String id = str(g, "id");
            if (!g.has("smallImg")) g.addProperty("smallImg", base + "img/" + id + ".png");
            if (!g.has("bigImgs")) g.addProperty("bigImgs", base + "img/" + id + "-big.png");
            if (!g.has("desc")) g.addProperty("desc", base + "h5/" + kind + "/" + id + ".html");
            g.addProperty("code", id);
            JsonObject t = types.get(str(g, "typeCode"));
            g.addProperty("typeName", t == null ? "" : str(t, "name"));
            String top = str(g, "typeCode");
            while (types.containsKey(top) && !"0".equals(str(types.get(top), "topCode"))) top = str(types.get(top), "topCode");
            g.addProperty("topTypeCode", top);
        }

        /** True when {@code code} is the type {@code typeCode} or one of its ancestors ("0" matches all). */
        boolean underType(Map<String, JsonObject> types, String typeCode, String code) {
            if (code.isEmpty() || "0".equals(code)) return true;
            for (String t = typeCode; types.containsKey(t); t = str(types.get(t), "topCode")) {
                if (t.equals(code)) return true;
            }
            return false;
        }

        /** True when every one of {@code codes} passes {@link #underType} for {@code typeCode}. */
        boolean underAll(Map<String, JsonObject> types, String typeCode, List<String> codes) {
            for (String code : codes) if (!underType(types, typeCode, code)) return false;
            return true;
        }

        String nextId(String prefix) { return prefix + (++seq); }

        String hex(int n) {
            StringBuilder b = new StringBuilder();
            for (int i = 0; i < n; i++) b.append("0123456789abcdef".charAt(random.nextInt(16)));
            return b.toString();
        }

        String digits(int n) {
            StringBuilder b = new StringBuilder();
            for (int i = 0; i < n; i++) b.append((char) ('0' + random.nextInt(10)));
            return b.toString();
        }

        String base() { return server.baseUrl; }

        String img(String name) { return server.baseUrl + "img/" + name + ".png"; }

        User authUser(String uid, String token) {
            if (uid.isEmpty() || token.isEmpty()) return null;
            String owner = tokens.get(token);
            return owner != null && owner.equals(uid) ? users.get(uid) : null;
        }

        /** A goods or a course of the catalog, or an error. */
        JsonObject product(String id) {
            JsonObject o = goods.containsKey(id) ? goods.get(id) : courses.get(id);
            if (o == null) throw fail("商品不存在");
            return o;
        }

        /** Base64 (MIME, optionally a data: URL) to bytes; {@code what} names it in the errors. */
        static byte[] decode(String base64, String what) {
            byte[] bytes;
            try {
                String b = base64.trim();
                int comma = b.startsWith("data:") ? b.indexOf(',') : -1;
                bytes = java.util.Base64.getMimeDecoder().decode(b.substring(comma + 1));
            } catch (IllegalArgumentException e) {
                throw fail(what + "格式不正确");
            }
            if (bytes.length == 0) throw fail(what + "内容为空");
            return bytes;
        }

        static <T> List<T> of(Map<String, List<T>> m, String uid) { return m.computeIfAbsent(uid, k -> new ArrayList<>()); }

        /** Keeps an uploaded picture under a generated name and answers its /img/ URL. */
        String storeImage(String base64, String what) {
            byte[] bytes = decode(base64, what);
            String name = "up-" + nextId("i") + "-" + hex(6);
            uploads.put(name, bytes);
            return img(name);
        }

        // -------- accessors for tests in the same JVM

        public synchronized User userByPhone(String phone) {
            for (User u : users.values()) if (phone.equals(u.phone)) return u;
            return null;
        }
        public synchronized List<Order> orders(String uid) { return of(orders, uid); }
        public synchronized List<OrderItem> cart(String uid) { return of(carts, uid); }
        public synchronized List<Address> addresses(String uid) { return of(addresses, uid); }
        public synchronized List<Alarm> alarms(String uid) { return of(alarms, uid); }
        public synchronized List<Ring> rings(String uid) { return of(rings, uid); }
        public synchronized List<Message> messages(String uid) { return of(messages, uid); }
        public synchronized List<Reading> readings(String uid) { return of(readings, uid); }
        public synchronized List<MindMap> pictures(String uid) { return of(pictures, uid); }

        /**
         * Device side: the speaker reports that {@code uid}'s child read the book {@code goodsId} for
         * {@code minutes}; the user earns the book's vcoin.
         */
        public synchronized Reading reportBookRead(String uid, String goodsId, int minutes) {
            User u = users.get(uid);
            if (u == null || !goods.containsKey(goodsId)) throw new IllegalArgumentException("unknown user or book");
            return HomeApi.addReading(this, u, goodsId, "", minutes, System.currentTimeMillis(), num(goods.get(goodsId), "vcoin"));
        }

        /** Device side: the speaker scanned {@code uid}'s QR code and is now bound to it as {@code did}. */
        public synchronized void bindDevice(String uid, String did) {
            User u = users.get(uid);
            if (u == null || did == null || did.isEmpty()) throw new IllegalArgumentException("unknown user or empty did");
            FamilyApi.bind(this, u, did);
        }
    }

    // ---------------------------------------------------------------- entities (field names = JSON keys)

    /** A user, serialised as the app's UserInfo. Transient fields stay on the server. */
    public static final class User {
        public String id = "", uname = "", nickname = "", phone = "";
        public int loginType = -1;
        public String head = "";
        public int sex;
        public String email = "", qq = "", identity = "", babyId = "", babyName = "", babybirth = "";
        public int babySex;
        public String babyHead = "";
        public float accountAmount;
        public int virtualCoin, level;
        public long regTime, lastLoginTime;
        public String rescode = "";
        public int beMain;
        public String mainUID = "";
        public int bookNum;
        public String did = "";
        public transient String pwd = "", openid = "", familyId = "";
        public transient int logins, ageYearSelect;
        public transient List<String> shelfLabels = new ArrayList<>();
        public transient int shutdownMinute = -1;
    }

    /** A family circle: the first user (of a device) is its manager. */
    public static final class Family {
        public String id = "", did = "", managerUid = "";
        public final List<String> members = new ArrayList<>();
    }

    static final class Invite { String familyId, identity; }

    /** A cart line or an order line (the app's OrderItem). */
    public static final class OrderItem {
        public String id = "", uid = "", orderId = "", goodsId = "", goodsName = "";
        public int num;
        public double price, amount;
        public String collocationId = "", discountAmount = "0", smallImg = "";
    }

    /** An order (the app's Order). state: 0 unpaid, 1 to ship, 2 to receive, 5 received, 9 cancelled. */
    public static final class Order {
        public String id = "", uid = "";
        public int state;
        public double amount, expressFee, discountAmount, realPay;
        public int coinLimit, coinPay, coinGive;
        public long orderTime;
        public List<OrderItem> items = new ArrayList<>();
        public String img = "", orderName = "", orderContents = "", contect = "", mphone = "", province = "", city = "",
                district = "", addr = "", payTime = "", remark = "", transactionId = "", refundId = "", userAccount = "",
                userName = "", sendTime = "", receiveTime = "", rebackTime = "", rebackSureTime = "", expressCo = "",
                expressNum = "";
        public int num;
        public transient String prepayId = "";
    }

    /** A delivery address (the app's AddrInfo). */
    public static final class Address {
        public String id = "", uid = "", mphone = "", contect = "", province = "", city = "", country = "", addr = "";
        public int beDefault;
    }

    /** An alarm kept for the device (the app's SystemRing as an alarm). status 0 = on, 1 = off. */
    public static final class Alarm {
        public String id = "", uid = "", alarmTime = "", title = "", code = "", url = "", name = "", digest = "";
        public int cycle, status;
        public long created;
        public String anim = "", remarks = "";
        public int type;
    }

    /** An uploaded ring (the app's SystemRing as a ring). */
    public static final class Ring {
        public String id = "", uid = "", name = "", url = "", digest = "";
        public long created, voiceLength;
    }

    /** A chat message sent to the device: type 0 text, 1 voice, 2 animation. */
    public static final class Message {
        public String id = "", uid = "", type = "", voice = "", anim = "";
        public long created;
    }

    /** A reading record: a book read on the device or a course item studied in the app. */
    public static final class Reading {
        public String id = "", uid = "", goodsId = "", itemId = "";
        public long time;
        public int minutes, coins;
    }

    /** An uploaded picture of a book's mind map (the app's MindMap). */
    public static final class MindMap {
        public String id = "", uid = "", name = "", img = "", userName = "", createTime = "";
        public int beProfessional;
        public long createTimeDT, created;
        public boolean isExpert;
        public transient String bookId = "";
    }
}
