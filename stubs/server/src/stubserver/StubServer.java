/*
 * Stand-in for the app's HR/OA back-end (the server the app reaches at <ip>/DalvoToHRServer/...).
 *
 * A small in-process HTTP server (JDK com.sun.net.httpserver + Gson) on 127.0.0.1: every path the app
 * calls is a line of the route table (data/routes/*.txt, format in Routes.java) naming a generic
 * operation (Ops, Flows) on an in-memory collection seeded from data/seed/*.json and data/menus/*.json
 * (Store). Every answer is the envelope {"code", "des", "data"} computed from the seeds and from what
 * earlier requests stored: 200 success, 103 unknown token, 219 pick an approver, 404 no route (des
 * names the path), others with a des the app shows. Routes with page= answer a web page instead (the
 * pages the app's web views load).
 *
 * From a test:
 *     String base = StubServer.start();          // "http://127.0.0.1:<port>", fresh seeded data
 *     SPUtils.saveIpString("ip", base);          // the app's server setting
 *     ... StubServer.rows("employees") ...       // what the server holds now
 *     StubServer.stop();
 * By hand: java -cp <test classes>:<gson> stubserver.StubServer [port]   (runs until Enter)
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class StubServer {

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();
    static final String UPLOAD_PATH = Routes.BASE + "upload/";

    private static HttpServer server;
    private static ExecutorService executor;
    private static Store store;
    private static Routes routes;
    private static String baseUrl;
    private static final List<String> requests = Collections.synchronizedList(new ArrayList<>());

    private StubServer() {
    }

    /** Starts a fresh server (seeded anew) on a free port; returns "http://127.0.0.1:<port>". */
    public static String start() {
        return start(0);
    }

    /** Starts a fresh server on the given port (0: a free one), stopping a running one first. */
    public static synchronized String start(int port) {
        stop();
        try {
            Store s = new Store();
            Routes r = new Routes();
            java.nio.file.Path root = Store.dataRoot();
            s.load(root);
            r.load(root.resolve("routes"));
            HttpServer h = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            executor = Executors.newCachedThreadPool(run -> {
                Thread t = new Thread(run, "stub-server");
                t.setDaemon(true);
                return t;
            });
            h.setExecutor(executor);
            h.createContext("/", StubServer::handle);
            h.start();
            store = s;
            routes = r;
            server = h;
            requests.clear();
            baseUrl = "http://127.0.0.1:" + h.getAddress().getPort();
            return baseUrl;
        } catch (IOException e) {
            throw new IllegalStateException("stand-in server failed to start: " + e, e);
        }
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            executor.shutdownNow();
        }
        server = null;
        executor = null;
        baseUrl = null;
    }

    /** "http://127.0.0.1:<port>" of the running server, or null. */
    public static String baseUrl() {
        return baseUrl;
    }

    /** Copies of the rows a collection holds now (empty if none). */
    public static List<JsonObject> rows(String collection) {
        synchronized (StubServer.class) {
            List<JsonObject> out = new ArrayList<>();
            if (store != null) for (JsonObject row : store.rows(collection)) out.add(row.deepCopy());
            return out;
        }
    }

    /** A copy of the first row of a collection whose field has the value, or null. */
    public static JsonObject find(String collection, String field, String value) {
        for (JsonObject row : rows(collection)) {
            if (value.equals(Store.str(row, field))) return row;
        }
        return null;
    }

    /** The paths requested since start, in order (e.g. "/DalvoToHRServer/login/login.do"). */
    public static List<String> requests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    /**
     * Logs a seeded user in as login/login.do does and returns the same data (the user with its
     * token), for tests that start past the login screen; null on a wrong name or password.
     */
    public static JsonObject login(String loginName, String passWord) {
        synchronized (StubServer.class) {
            Req req = new Req("POST", Routes.BASE + "login/login.do");
            req.params.put("loginName", new JsonPrimitive(loginName));
            req.params.put("passWord", new JsonPrimitive(passWord));
            Routes.Route r = routes.byPath.get(req.path);
            if (r == null) r = new Routes.Route(req.path, "login", "users", "login()");
            Reply reply = Ops.login(store, r, req);
            return reply.code == 200 ? reply.data.getAsJsonObject().deepCopy() : null;
        }
    }

    public static void main(String[] args) throws IOException {
        String url = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("stand-in server at " + url + " (Enter stops it)");
        System.in.read();
        stop();
    }

    // ---- HTTP ----

    private static void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getRawPath();
            path = URLDecoder.decode(path.replace("+", "%2B"), "UTF-8");
            requests.add(path);
            if (path.startsWith(UPLOAD_PATH) && serveUpload(ex, path)) return;
            Reply reply;
            synchronized (StubServer.class) {
                if (store == null) return;
                Req req = parse(ex, path);
                reply = dispatch(req);
            }
            if (reply.page != null) {
                send(ex, 200, "text/html;charset=utf-8", reply.page.getBytes(StandardCharsets.UTF_8));
                return;
            }
            JsonObject env = new JsonObject();
            env.addProperty("code", reply.code);
            env.addProperty("des", reply.des);
            env.add("data", reply.data);
            for (Map.Entry<String, JsonElement> e : reply.top.entrySet()) env.add(e.getKey(), e.getValue());
            send(ex, 200, "application/json;charset=utf-8", GSON.toJson(env).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            JsonObject env = new JsonObject();
            env.addProperty("code", 500);
            env.addProperty("des", "stand-in server error: " + e);
            env.add("data", null);
            send(ex, 200, "application/json;charset=utf-8", GSON.toJson(env).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static Reply dispatch(Req req) {
        Routes.Route r = routes.byPath.get(req.path);
        if (r == null) return Reply.fail(404, "stand-in server: no route for " + req.path);
        req.token = req.param("token");
        if (req.token.isEmpty()) req.token = Store.str(headerValue(req, "token"));
        req.user = store.user(req.token);
        if (!r.op.equals("login") && !r.has("public") && req.user == null) {
            return Reply.fail(103, "登录已失效，请重新登录");
        }
        for (String[] d : r.pairs("default")) {
            if (req.param(d[0]).isEmpty()) req.params.put(d[0], new JsonPrimitive(Ops.eval(store, d.length > 1 ? d[1] : "", req, null)));
        }
        return Ops.run(store, r, req);
    }

    private static JsonElement headerValue(Req req, String name) {
        String v = req.headers.get(name);
        return v == null ? null : new JsonPrimitive(v);
    }

    private static boolean serveUpload(HttpExchange ex, String path) throws IOException {
        String rest = path.substring(UPLOAD_PATH.length());
        int slash = rest.indexOf('/');
        String id = slash < 0 ? rest : rest.substring(0, slash);
        byte[] bytes;
        JsonObject meta;
        synchronized (StubServer.class) {
            bytes = store == null ? null : store.uploads.get(id);
            meta = store == null ? null : store.byId("uploads", id);
        }
        if (bytes == null) return false;
        String type = Store.str(meta, "contentType");
        send(ex, 200, type.isEmpty() ? "application/octet-stream" : type, bytes);
        return true;
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    // ---- request parsing: query string, JSON body, form body, multipart ----

    private static Req parse(HttpExchange ex, String path) throws IOException {
        Req req = new Req(ex.getRequestMethod(), path);
        for (Map.Entry<String, List<String>> h : ex.getRequestHeaders().entrySet()) {
            if (!h.getValue().isEmpty()) req.headers.put(h.getKey().toLowerCase(), h.getValue().get(0));
        }
        String query = ex.getRequestURI().getRawQuery();
        if (query != null) parseForm(query, false, req);
        byte[] body = readAll(ex.getRequestBody());
        if (body.length == 0) return req;
        String type = req.headers.getOrDefault("content-type", "").toLowerCase();
        if (type.startsWith("multipart/") && type.contains("boundary=")) {
            String ct = req.headers.get("content-type");
            String boundary = ct.substring(ct.toLowerCase().indexOf("boundary=") + 9).replace("\"", "").split(";")[0].trim();
            parseMultipart(body, boundary, req);
            return req;
        }
        String text = new String(body, StandardCharsets.UTF_8).trim();
        if (text.startsWith("{")) {
            try {
                JsonElement json = unwrap(JsonParser.parseString(text));
                if (json.isJsonObject()) {
                    for (Map.Entry<String, JsonElement> e : json.getAsJsonObject().entrySet()) req.params.put(e.getKey(), e.getValue());
                    return req;
                }
            } catch (RuntimeException ignored) {
                // not JSON after all: read it as a form
            }
        }
        parseForm(text, true, req);
        return req;
    }

    /** Gson writes org.json objects as {"nameValuePairs": {...}} and arrays as {"values": [...]}. */
    static JsonElement unwrap(JsonElement e) {
        if (e == null) return null;
        if (e.isJsonObject()) {
            JsonObject o = e.getAsJsonObject();
            if (o.size() == 1 && o.has("nameValuePairs") && o.get("nameValuePairs").isJsonObject()) return unwrap(o.get("nameValuePairs"));
            if (o.size() == 1 && o.has("values") && o.get("values").isJsonArray()) return unwrap(o.get("values"));
            JsonObject out = new JsonObject();
            for (Map.Entry<String, JsonElement> en : o.entrySet()) out.add(en.getKey(), unwrap(en.getValue()));
            return out;
        }
        if (e.isJsonArray()) {
            JsonArray out = new JsonArray();
            for (JsonElement x : e.getAsJsonArray()) out.add(unwrap(x));
            return out;
        }
        return e;
    }

    private static void parseForm(String text, boolean plusIsSpace, Req req) {
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = decode(eq < 0 ? pair : pair.substring(0, eq), plusIsSpace);
            String v = eq < 0 ? "" : decode(pair.substring(eq + 1), plusIsSpace);
            req.params.put(k, new JsonPrimitive(v));
        }
    }

    private static String decode(String s, boolean plusIsSpace) {
        try {
            return URLDecoder.decode(plusIsSpace ? s : s.replace("+", "%2B"), "UTF-8");
        } catch (IOException | IllegalArgumentException e) {
            return s;
        }
    }

    private static void parseMultipart(byte[] body, String boundary, Req req) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2; // CRLF
            int next = indexOf(body, delim, start);
            if (next < 0) break;
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headerEnd < 0 || headerEnd > next) break;
            String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            int dataStart = headerEnd + 4;
            int dataEnd = next - 2; // CRLF before the delimiter
            byte[] data = java.util.Arrays.copyOfRange(body, dataStart, Math.max(dataStart, dataEnd));
            String name = headerParam(headers, "name");
            String fileName = headerParam(headers, "filename");
            if (fileName != null) {
                Upload u = new Upload();
                u.field = name;
                u.fileName = fileName;
                u.bytes = data;
                for (String line : headers.split("\r\n")) {
                    if (line.toLowerCase().startsWith("content-type:")) u.contentType = line.substring(13).trim();
                }
                req.files.add(u);
            } else if (name != null) {
                req.params.put(name, new JsonPrimitive(new String(data, StandardCharsets.UTF_8)));
            }
            pos = next;
        }
    }

    private static String headerParam(String headers, String key) {
        for (String part : headers.split("[;\r\n]")) {
            part = part.trim();
            if (part.toLowerCase().startsWith(key + "=")) {
                String v = part.substring(key.length() + 1).trim();
                if (v.startsWith("\"") && v.endsWith("\"") && v.length() >= 2) v = v.substring(1, v.length() - 1);
                return v;
            }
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

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        return out.toByteArray();
    }

    // ---- request and answer ----

    /** One request: its parameters (query, body, form and multipart fields merged) and files. */
    static final class Req {
        final String method;
        final String path;
        final Map<String, JsonElement> params = new LinkedHashMap<>();
        final Map<String, String> headers = new LinkedHashMap<>();
        final List<Upload> files = new ArrayList<>();
        String token = "";
        JsonObject user;

        Req(String method, String path) {
            this.method = method;
            this.path = path;
        }

        /** A parameter as text ("" when missing). */
        String param(String name) {
            return Store.str(params.get(name));
        }
    }

    static final class Upload {
        String field;
        String fileName;
        String contentType = "";
        byte[] bytes;
    }

    static final class Reply {
        int code = 200;
        String des = "";
        JsonElement data;
        String page;
        final Map<String, JsonElement> top = new LinkedHashMap<>();

        static Reply ok(String des, JsonElement data) {
            Reply r = new Reply();
            r.des = des;
            r.data = data;
            return r;
        }

        static Reply fail(int code, String des) {
            Reply r = new Reply();
            r.code = code;
            r.des = des;
            return r;
        }
    }
}
