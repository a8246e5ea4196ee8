// The stand-in back end: a small working replacement for the app's two servers (office /api/...,
// inventory /api_jxc/...), which can't be had here. Real HTTP on 127.0.0.1 (JDK httpserver),
// state in memory for one run, configuration seeded from seed.json beside this file. The app
// reaches it when the system property api.server holds origin() (see the OkHttpUtils stand-in),
// and its plain URL fetches do when http.proxyHost / http.proxyPort name it: an upload is served
// at /{path} and at /php-oa/images/{path}, the address the app builds for a stored picture.
// Routes are matched by path only: lower-cased, without a trailing ".html" or "/"; a path longer
// than its route gives the rest as name/value pairs (/api/x/y/name/value.html), as the query would.
// Each exchange has a thread of its own; its body is read before the routes are run, one at a time.
package standin.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class StandInServer {

    /**
     * The routes of every part, one class a part (four for the account part: Account, Team, Module
     * and Lookup).
     */
    private static Routes[] routes() {
        return new Routes[]{
                new AccountRoutes(),
                new TeamRoutes(),
                new ModuleRoutes(),
                new LookupRoutes(),
                new MessageRoutes(),
                new ContactsRoutes(),
                new MeRoutes(),
                new AttendanceRoutes(),
                new ApprovalRoutes(),
                new WorkRoutes(),
                new ClientRoutes(),
                new GoodsRoutes(),
                new StockBillRoutes(),
                new SalesRoutes(),
                new FinanceRoutes(),
                new StatisticsRoutes(),
                new WechatRoutes(),
        };
    }

    /** A count shown on a module tile (msg_count), computed for one team member. */
    public interface Badge {
        int count(Store store, Map<String, Object> member);
    }

    static final class Session {
        Integer userId;
        String pictureCode;
    }

    private static final String COOKIE = "STANDIN_SESSION";
    static final SecureRandom RANDOM = new SecureRandom();
    private static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private final HttpServer http;
    private final ExecutorService threads = Executors.newCachedThreadPool();
    private final Store store = new Store();
    private final Map<String, Object> seed;
    private final Map<String, Routes.Handler> handlers = new HashMap<>();
    private final Map<String, Session> sessions = new HashMap<>();
    private final Map<String, Request.Upload> uploads = new HashMap<>();
    private final Map<Integer, Badge> badges = new HashMap<>();
    private final Map<String, String[]> smsCodes = new HashMap<>();
    private String lastPictureCode;

    private StandInServer(int port) throws IOException {
        System.setProperty("java.awt.headless", "true");
        seed = loadSeed();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange ex) throws IOException {
                serve(ex);
            }
        });
        for (Routes r : routes()) {
            r.register(this);
        }
        http.setExecutor(threads);
        http.start();
    }

    /** Starts a server on 127.0.0.1 at that port (0: any free one). */
    public static StandInServer start(int port) throws IOException {
        return new StandInServer(port);
    }

    /** http://127.0.0.1:PORT, the value for the api.server property. */
    public String origin() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        threads.shutdown();
    }

    /** Starts it by hand: java ... standin.backend.StandInServer [port] (default 8080). */
    public static void main(String[] args) throws IOException {
        StandInServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("stand-in back end at " + s.origin());
    }

    /** Registers a handler for a path such as "/api/user/register". */
    public void route(String path, Routes.Handler handler) {
        handlers.put(key(path), handler);
    }

    public Store store() {
        return store;
    }

    /** The configuration of seed.json: its top-level value of that name. */
    public Object seed(String name) {
        return seed.get(name);
    }

    /** Registers the msg_count of a module tile. */
    public synchronized void badge(int applicationCode, Badge badge) {
        badges.put(applicationCode, badge);
    }

    synchronized int badgeCount(int applicationCode, Map<String, Object> member) {
        Badge b = badges.get(applicationCode);
        return b == null || member == null ? 0 : b.count(store, member);
    }

    /** The last SMS code sent to that mobile, as its owner reads it on the phone; null if none. */
    public synchronized String lastSmsCode(String mobile) {
        String[] c = smsCodes.get(mobile);
        return c == null ? null : c[0];
    }

    /** The code drawn on the last picture code served, as a user reads it off the screen. */
    public synchronized String lastPictureCode() {
        return lastPictureCode;
    }

    /** Sends a new 6-digit SMS code to the mobile: recorded, and printed as the phone would show it. */
    synchronized String sendSms(String mobile) {
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        smsCodes.put(mobile, new String[]{code, String.valueOf(System.currentTimeMillis())});
        System.out.println("[stand-in SMS to " + mobile + "] 验证码 " + code + "，10分钟内有效");
        return code;
    }

    /** Checks a posted SMS code: null when right (and then used up), else the refusal text. */
    synchronized String useSms(String mobile, String code) {
        String[] c = smsCodes.get(mobile);
        if (c == null || !c[0].equals(code)) {
            return "短信验证码错误";
        }
        if (System.currentTimeMillis() - Long.parseLong(c[1]) > 10 * 60 * 1000L) {
            return "短信验证码已过期，请重新获取";
        }
        smsCodes.remove(mobile);
        return null;
    }

    synchronized void pictureCode(Session s, String code) {
        s.pictureCode = code;
        lastPictureCode = code;
    }

    synchronized Request.Upload keepUpload(String field, String filename, String type, byte[] bytes) {
        String name = filename.replaceAll(".*[/\\\\]", "").replaceAll("[^A-Za-z0-9._-]", "_");
        String path = "upload/" + (uploads.size() + 1) + "/" + name;
        Request.Upload u = new Request.Upload(field, filename, type, bytes, path);
        uploads.put(path, u);
        return u;
    }

    private static String key(String path) {
        String k = path.toLowerCase();
        if (k.endsWith("/")) {
            k = k.substring(0, k.length() - 1);
        }
        return k.endsWith(".html") ? k.substring(0, k.length() - 5) : k;
    }

    private void serve(HttpExchange ex) throws IOException {
        int code = 200;
        Object out;
        try {
            byte[] body = readAll(ex.getRequestBody());
            String path = ex.getRequestURI().getPath();
            String rawQuery = ex.getRequestURI().getRawQuery();
            StringBuilder query = new StringBuilder(rawQuery == null ? "" : rawQuery);
            synchronized (this) {
                Session session = session(ex);
                Request.Upload upload = uploads.get(path.replaceFirst("^/(php-oa/images/)?", ""));
                Routes.Handler h = handlers.get(key(path));
                if (h == null) {
                    h = pathRoute(ex.getRequestURI().getRawPath(), query);
                }
                if (upload != null) {
                    out = new Routes.Raw(upload.type, upload.bytes);
                } else if (h == null) {
                    code = 404;
                    out = Store.rec("status", 0, "msg", "接口不存在: " + path);
                } else {
                    Request r = new Request(this, session, ex.getRequestMethod(), path,
                            query.toString(), ex.getRequestHeaders().getFirst("Content-Type"), body);
                    try {
                        out = h.handle(r);
                    } catch (Refusal f) {
                        out = Routes.reply(f.status, f.getMessage(), f.data);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            code = 500;
            out = Store.rec("status", 0, "msg", "服务器错误: " + e);
        }
        byte[] bytes;
        if (out instanceof Routes.Raw) {
            ex.getResponseHeaders().set("Content-Type", ((Routes.Raw) out).type);
            bytes = ((Routes.Raw) out).bytes;
        } else {
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            bytes = GSON.toJson(out).getBytes(StandardCharsets.UTF_8);
        }
        ex.sendResponseHeaders(code, bytes.length);
        OutputStream os = ex.getResponseBody();
        os.write(bytes);
        os.close();
    }

    /**
     * The handler of a path longer than its route, the rest being name/value pairs
     * (/api/announce/detail/announce_id/3/user_id/7.html), which are added to the query; null when none.
     */
    private Routes.Handler pathRoute(String rawPath, StringBuilder query) {
        String[] seg = rawPath.replaceFirst("/$", "").replaceFirst("(?i)\\.html$", "").split("/");
        for (int n = seg.length - 2; n > 1; n -= 2) {
            Routes.Handler h = handlers.get(key(String.join("/", Arrays.copyOf(seg, n))));
            if (h != null) {
                for (int i = n; i + 1 < seg.length; i += 2) {
                    query.append('&').append(seg[i]).append('=').append(seg[i + 1]);
                }
                return h;
            }
        }
        return null;
    }

    /** The caller's session by its cookie; a new one (and its cookie) when it has none. */
    private Session session(HttpExchange ex) {
        List<String> cookies = ex.getRequestHeaders().get("Cookie");
        if (cookies != null) {
            for (String header : cookies) {
                for (String c : header.split(";")) {
                    String[] kv = c.trim().split("=", 2);
                    if (kv.length == 2 && kv[0].equals(COOKIE) && sessions.containsKey(kv[1])) {
                        return sessions.get(kv[1]);
                    }
                }
            }
        }
        String id = Long.toHexString(RANDOM.nextLong()) + Long.toHexString(RANDOM.nextLong());
        Session s = new Session();
        sessions.put(id, s);
        ex.getResponseHeaders().add("Set-Cookie", COOKIE + "=" + id + "; Path=/");
        return s;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            bos.write(buf, 0, n);
        }
        return bos.toByteArray();
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> loadSeed() throws IOException {
        InputStream in = StandInServer.class.getResourceAsStream("seed.json");
        if (in == null) {
            throw new IOException("standin/backend/seed.json is not on the class path");
        }
        try {
            return (Map<String, Object>) plain(JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)));
        } finally {
            in.close();
        }
    }

    /** JSON as plain Java values: LinkedHashMap, ArrayList, String, Integer (whole numbers), Double, Boolean. */
    private static Object plain(JsonElement e) {
        if (e.isJsonObject()) {
            Map<String, Object> m = new LinkedHashMap<>();
            for (Map.Entry<String, JsonElement> en : ((JsonObject) e).entrySet()) {
                m.put(en.getKey(), plain(en.getValue()));
            }
            return m;
        }
        if (e.isJsonArray()) {
            List<Object> l = new ArrayList<>();
            for (JsonElement x : (JsonArray) e) {
                l.add(plain(x));
            }
            return l;
        }
        if (e.isJsonPrimitive()) {
            JsonPrimitive p = (JsonPrimitive) e;
            if (p.isNumber()) {
                double d = p.getAsDouble();
                return d == Math.rint(d) && Math.abs(d) < Integer.MAX_VALUE ? (Object) (int) d : (Object) d;
            }
            return p.isBoolean() ? (Object) p.getAsBoolean() : p.getAsString();
        }
        return null;
    }
}
