/*
 * Runs one HTTP server whose handler splits each request into decoded path segments, a query map
 * and a form map, then picks an answer in route and writes the Res, with Range support in send.
 * Images, media and APK paths are answered without the lock. The token table, the broken paths and
 * the user data are read and changed only under LOCK.
 */
package tv.ixmevo.stub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stands in for the IPTV portal (Stalker REST API v2 under /stalker_portal, its OAuth token and APK downloads),
 * the portal's second API host (api.portal.tvportal.example), the media back end (api.media-backend.example),
 * the media storage and the NTP server: HTTP on 127.0.0.1:80 and SNTP on UDP 127.0.0.1:123. The app reaches it
 * through -Djdk.net.hosts.file=stubs/hosts; the data file is stubs/portal-data.json (or -Dstub.data=...).
 */
public final class PortalServer {
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final long TOKEN_SECONDS = 86400;
    private static final Object LOCK = new Object();
    private static HttpServer http;
    private static ExecutorService pool;
    private static Sntp sntp;
    private static Data data;
    private static final Map<String, Object[]> tokens = new HashMap<>(); // token -> {user, expiry seconds}
    private static final Map<String, Integer> broken = new HashMap<>(); // path -> status of a reply that is no JSON

    private PortalServer() {
    }

    public static void main(String[] args) throws Exception {
        start();
        System.out.println("Stand-in portal on http://127.0.0.1:80 and SNTP on udp 127.0.0.1:123; users in stubs/portal-data.json");
    }

    /** Starts both servers once; later calls do nothing while they run. */
    public static synchronized void start() throws IOException {
        if (http != null) return;
        reset();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 50);
        http.setExecutor(pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-http");
            t.setDaemon(true);
            return t;
        }));
        http.createContext("/", PortalServer::exchange);
        http.start();
        sntp = new Sntp("127.0.0.1", 123);
    }

    public static synchronized void stop() {
        if (http == null) return;
        http.stop(0);
        pool.shutdownNow();
        sntp.close();
        http = null;
    }

    /** Reloads the data file: the users' changes and the issued tokens are dropped. */
    public static void reset() throws IOException {
        synchronized (LOCK) {
            data = Data.load(Paths.get(System.getProperty("stub.data", "stubs/portal-data.json")));
            tokens.clear();
            broken.clear();
        }
    }

    /** Queues a message for a user, as the portal's operator would send it (type send_msg or reboot). */
    public static void message(String login, String type, String text) {
        synchronized (LOCK) {
            for (Data.User u : data.users)
                if (u.login.equals(login)) {
                    Data.Message m = new Data.Message();
                    m.type = type;
                    m.msg = text;
                    u.messages.add(m);
                }
        }
    }

    /** Until the next reset, answers the requests for this path (as "stalker_portal/api/v2/video-categories") with this
     *  status and a page that is no JSON, as a failing proxy would: with 200 the app cannot read the reply. */
    public static void breakPath(String path, int code) {
        synchronized (LOCK) {
            broken.put(path, code);
        }
    }

    // ---- HTTP plumbing ----

    static final class Req {
        String method;
        List<String> seg = new ArrayList<>();
        Map<String, String> query = new HashMap<>(), form = new LinkedHashMap<>();
        HttpExchange ex;

        String q(String k) { return query.getOrDefault(k, ""); }
        String f(String k) { return form.getOrDefault(k, ""); }
        String h(String k) { return ex.getRequestHeaders().getFirst(k); }
        /** A whole number from the query, else from the form, else def. */
        int num(String k, int def) {
            String v = query.containsKey(k) ? q(k) : f(k);
            return v.matches("\\d+") ? Integer.parseInt(v) : def;
        }
    }

    static final class Res {
        int code;
        String type;
        byte[] body;
        Map<String, String> headers = new LinkedHashMap<>();

        Res(int code, String type, byte[] body) {
            this.code = code;
            this.type = type;
            this.body = body;
        }
    }

    private static void exchange(HttpExchange ex) {
        try {
            Req r = new Req();
            r.ex = ex;
            r.method = ex.getRequestMethod();
            String path = ex.getRequestURI().getRawPath(), query = ex.getRequestURI().getRawQuery();
            for (String s : path.split("/")) if (!s.isEmpty()) r.seg.add(URLDecoder.decode(s, "UTF-8"));
            parse(query, r.query);
            parse(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), r.form);
            Res res;
            try {
                res = route(r);
            } catch (RuntimeException e) {
                res = error(500, "Internal error: " + e);
            }
            send(ex, r, res);
        } catch (IOException ignored) {
            // the client went away
        } finally {
            ex.close();
        }
    }

    private static void parse(String s, Map<String, String> into) throws IOException {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            int eq = kv.indexOf('=');
            if (eq > 0) into.put(URLDecoder.decode(kv.substring(0, eq), "UTF-8"), URLDecoder.decode(kv.substring(eq + 1), "UTF-8"));
        }
    }

    private static void send(HttpExchange ex, Req r, Res res) throws IOException {
        byte[] body = res.body;
        int code = res.code;
        // Only bytes=N- and bytes=N-M are honoured here. A suffix range such as bytes=-500 or a
        // list of ranges gets the whole body with 200, which HTTP permits, but it is less than a
        // full range-serving server does.
        Matcher range = Pattern.compile("bytes=(\\d+)-(\\d*)").matcher(String.valueOf(r.h("Range")));
        if (code == 200 && !res.headers.containsKey("icy-metaint") && range.matches()) {
            int from = Integer.parseInt(range.group(1));
            int to = range.group(2).isEmpty() ? body.length - 1 : Math.min(body.length - 1, Integer.parseInt(range.group(2)));
            if (from >= body.length) {
                code = 416;
                body = new byte[0];
                ex.getResponseHeaders().set("Content-Range", "bytes */" + res.body.length);
            } else {
                code = 206;
                body = Arrays.copyOfRange(body, from, to + 1);
                ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + res.body.length);
            }
        }
        ex.getResponseHeaders().set("Content-Type", res.type);
        if (!res.headers.containsKey("icy-metaint")) ex.getResponseHeaders().set("Accept-Ranges", "bytes");
        res.headers.forEach((k, v) -> ex.getResponseHeaders().set(k, v));
        boolean head = r.method.equals("HEAD");
        ex.sendResponseHeaders(code, head || body.length == 0 ? -1 : body.length);
        if (!head && body.length > 0) try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    static Res json(int code, Object o) {
        return new Res(code, "application/json; charset=utf-8", GSON.toJson(o).getBytes(StandardCharsets.UTF_8));
    }

    static Res ok(Object results) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("status", "OK");
        m.put("results", results);
        return json(200, m);
    }

    static Res error(int code, String text) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("status", "ERROR");
        m.put("error", text);
        return json(code, m);
    }

    private static Res route(Req r) throws IOException {
        String p = String.join("/", r.seg);
        if (p.endsWith(".png") || p.endsWith(".jpg")) return new Res(200, "image/png", Media.png(p));
        if (p.startsWith("media/")) return MediaRoutes.serve(r, data);
        if (r.seg.size() == 3 && p.startsWith("stalker_portal/apk/") && p.endsWith(".apk")) {
            Res res = new Res(200, "application/vnd.android.package-archive", Media.apk(r.seg.get(2), data.update.version));
            res.headers.put("Content-Disposition", "attachment; filename=\"" + r.seg.get(2) + "\"");
            return res;
        }
        synchronized (LOCK) {
            if (broken.containsKey(p)) return new Res(broken.get(p), "text/html", "<html>Bad gateway</html>".getBytes(StandardCharsets.UTF_8));
            if (p.equals("stalker_portal/auth/token")) return token(r);
            if (p.startsWith("stalker_portal/api/v2/")) {
                Data.User u = bearer(r);
                if (u == null) return error(401, "Unauthorized");
                return Portal.route(r, r.seg.subList(3, r.seg.size()), u, data);
            }
            if (r.seg.isEmpty() || p.startsWith("stalker_portal")) return error(404, "Not found");
            if (r.h("X-Request-Api") == null && bearer(r) == null) return error(401, "Unauthorized");
            return Backend.route(r, data);
        }
    }

    // ---- OAuth ----

    private static Res token(Req r) {
        // The form's grant_type is never read, and the refresh_token sent back is not stored. Any
        // POST with a matching username and password gets a token, and a refresh-token request
        // without them gets invalid_grant. An OAuth 2.0 server, by contrast, checks grant_type and
        // exchanges the refresh tokens it issued.
        if (!r.method.equals("POST")) return error(405, "Method not allowed");
        for (Data.User u : data.users)
            if (u.login.equals(r.f("username")) && u.password.equals(r.f("password"))) {
                String token = UUID.randomUUID().toString().replace("-", "");
                tokens.put(token, new Object[]{u, System.currentTimeMillis() / 1000 + TOKEN_SECONDS});
                u.info.put("mac", r.f("mac"));
                u.info.put("model", r.f("model"));
                u.info.put("client_type", r.f("client_type"));
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("access_token", token);
                m.put("refresh_token", UUID.randomUUID().toString().replace("-", ""));
                m.put("token_type", "bearer");
                m.put("user_id", u.id);
                m.put("expires_in", TOKEN_SECONDS);
                return json(200, m);
            }
        return oauthError("invalid_grant", "wrong username or password");
    }

    private static Res oauthError(String error, String text) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("error", error);
        m.put("error_description", text);
        return json(400, m);
    }

    /** The user whose unexpired token the request carries as "Authorization: Bearer ...", else null. */
    static Data.User bearer(Req r) {
        String a = r.h("Authorization");
        if (a == null || !a.startsWith("Bearer ")) return null;
        Object[] t = tokens.get(a.substring(7).trim());
        return t == null || (long) t[1] < System.currentTimeMillis() / 1000 ? null : (Data.User) t[0];
    }
}
