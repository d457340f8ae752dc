package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the app's own server (/api/customer/...), for Google's web services
 * (/maps/api/...) and for the payment gateway's pages, on one local HTTP port: a JDK HttpServer
 * that routes each request to CustomerApi, GoogleApi or WebPages, all working on one State.
 * Replies are JSON (ApiResponse: success, message, error_code, data; Google's replies bare), or
 * HTML for the pages. A test starts it with {@code new AppServer().start(0)}, points the app at
 * {@link #baseUrl()} and reads {@link #state()}.
 */
public final class AppServer {
    /** A refusal: answered as {"success":0,"error_code":code,"message":..,"data":..}. */
    static final class Refused extends RuntimeException {
        final int code;
        final Object data;

        Refused(int code, String message) {
            this(code, message, null);
        }

        Refused(int code, String message, Object data) {
            super(message);
            this.code = code;
            this.data = data;
        }
    }

    /** A reply other than JSON: a page, an image, a redirect. */
    static final class Raw {
        final int status;
        final String type, location;
        final byte[] body;

        Raw(int status, String type, byte[] body, String location) {
            this.status = status;
            this.type = type;
            this.body = body;
            this.location = location;
        }

        static Raw html(String html) {
            return new Raw(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8), null);
        }
    }

    /** A part of a multipart body that carried a file. */
    static final class Upload {
        final String filename, type;
        final byte[] bytes;

        Upload(String filename, String type, byte[] bytes) {
            this.filename = filename;
            this.type = type;
            this.bytes = bytes;
        }
    }

    interface Route {
        Object handle(Req r) throws Exception;
    }

    /** A request: headers, and query, form, JSON and multipart text fields merged into params. */
    static final class Req {
        final HttpExchange ex;
        final String method, path;
        final Map<String, String> params = new LinkedHashMap<>(), headers = new LinkedHashMap<>();
        final Map<String, Upload> files = new LinkedHashMap<>();

        Req(HttpExchange ex, Gson gson) throws IOException {
            this.ex = ex;
            method = ex.getRequestMethod();
            path = ex.getRequestURI().getRawPath();
            for (Map.Entry<String, List<String>> h : ex.getRequestHeaders().entrySet()) {
                headers.put(h.getKey().toLowerCase(), h.getValue().get(0));
            }
            form(ex.getRequestURI().getRawQuery());
            byte[] body = readAll(ex.getRequestBody());
            String type = headers.containsKey("content-type") ? headers.get("content-type") : "";
            if (type.startsWith("application/json") && body.length > 0) {
                for (Map.Entry<String, JsonElement> e : gson.fromJson(new String(body, StandardCharsets.UTF_8), JsonObject.class).entrySet()) {
                    if (e.getValue().isJsonNull()) continue;
                    params.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
                }
            } else if (type.startsWith("multipart/")) {
                multipart(body, type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1"));
            } else if (body.length > 0) {
                form(new String(body, StandardCharsets.UTF_8));
            }
        }

        private void form(String raw) throws IOException {
            if (raw == null || raw.isEmpty()) return;
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                params.put(k, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }

        /** Splits the body on the boundary; bytes map one to one on ISO-8859-1 chars. */
        private void multipart(byte[] body, String boundary) {
            String all = new String(body, StandardCharsets.ISO_8859_1);
            for (String part : all.split("--" + java.util.regex.Pattern.quote(boundary))) {
                int end = part.indexOf("\r\n\r\n");
                if (end < 0) continue;
                String head = part.substring(0, end), content = part.substring(end + 4);
                if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
                String name = head.replaceAll("(?s).*name=\"([^\"]*)\".*", "$1");
                byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
                if (head.contains("filename=")) {
                    String type = head.matches("(?is).*content-type:\\s*([^\\r\\n]+).*")
                            ? head.replaceAll("(?is).*content-type:\\s*([^\\r\\n]+).*", "$1").trim() : "application/octet-stream";
                    files.put(name, new Upload(head.replaceAll("(?s).*filename=\"([^\"]*)\".*", "$1"), type, bytes));
                } else {
                    params.put(name, new String(bytes, StandardCharsets.UTF_8));
                }
            }
        }

        String p(String key) {
            return params.get(key);
        }

        /** The parameter, or null when absent or empty. */
        String given(String key) {
            String v = params.get(key);
            return v == null || v.trim().isEmpty() ? null : v.trim();
        }

        int i(String key, int def) {
            try {
                return Integer.parseInt(params.get(key).trim());
            } catch (RuntimeException e) {
                return def;
            }
        }

        String header(String key) {
            String v = headers.get(key);
            return v == null || v.isEmpty() ? null : v;
        }

        /** The language header, "vi" unless it says otherwise. */
        String lang() {
            String l = header("language");
            return l == null ? "vi" : l;
        }

        boolean vi() {
            return lang().startsWith("vi");
        }
    }

    final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final State state;
    private final Map<String, Route> routes = new LinkedHashMap<>();
    private HttpServer http;
    private ExecutorService executor;
    private String address;

    public AppServer() {
        this(State.load());
    }

    public AppServer(State state) {
        this.state = state;
        new CustomerApi(this).register();
        new GoogleApi(this).register();
        new WebPages(this).register();
    }

    /** Starts listening on the loopback address; port 0 takes any free port. */
    public AppServer start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        executor = Executors.newCachedThreadPool();
        http.setExecutor(executor);
        http.start();
        return this;
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** "http://127.0.0.1:port": every URL this server hands out (pages, files, gateway) starts with it. */
    public String baseUrl() {
        return "http://" + http.getAddress().getAddress().getHostAddress() + ":" + port();
    }

    public State state() {
        return state;
    }

    /**
     * The host that GET redirect-server answers as the app's server. Unset, it is the host the
     * request came to (its Host header, without the port).
     */
    public void setAddress(String host) {
        this.address = host;
    }

    String address(Req r) {
        if (address != null) return address;
        String host = r.header("host");
        return host == null ? InetAddress.getLoopbackAddress().getHostAddress() : host.replaceAll(":\\d+$", "");
    }

    /** method "GET", "POST" or "*"; a path ending in "/*" matches everything under it. */
    void route(String method, String path, Route route) {
        routes.put(method + " " + path, route);
    }

    private Route find(String method, String path) {
        for (String m : new String[]{method, "*"}) {
            Route r = routes.get(m + " " + path);
            if (r != null) return r;
        }
        for (Map.Entry<String, Route> e : routes.entrySet()) {
            String key = e.getKey();
            if (key.endsWith("/*") && (key.startsWith(method + " ") || key.startsWith("* "))
                    && path.startsWith(key.substring(key.indexOf(' ') + 1, key.length() - 1))) return e.getValue();
        }
        return null;
    }

    private void handle(HttpExchange ex) throws IOException {
        Object out;
        int status = 200;
        try {
            Req r = new Req(ex, gson);
            State.Seen seen = new State.Seen();
            seen.method = r.method;
            seen.path = r.path;
            seen.headers = r.headers;
            seen.params = r.params;
            state.saw(seen);
            Route route = find(r.method, r.path);
            if (route == null) {
                status = 404;
                out = fail(404, "No such endpoint: " + r.method + " " + r.path, null);
            } else {
                synchronized (state) {
                    try {
                        out = route.handle(r);
                    } catch (Refused e) {
                        out = fail(e.code, e.getMessage(), e.data);
                    }
                }
            }
        } catch (Exception e) {
            status = 500;
            out = fail(500, String.valueOf(e), null);
        }
        byte[] body;
        String type;
        if (out instanceof Raw) {
            Raw raw = (Raw) out;
            status = raw.status;
            type = raw.type;
            body = raw.body;
            if (raw.location != null) ex.getResponseHeaders().set("Location", raw.location.replace("{base}", baseUrl()));
        } else {
            type = "application/json; charset=utf-8";
            body = gson.toJson(out).replace("{base}", baseUrl()).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    /** {"success":1,"message":"OK","error_code":0,"data":data}. */
    static Map<String, Object> ok(Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("success", 1);
        m.put("message", "OK");
        m.put("error_code", 0);
        m.put("data", data);
        return m;
    }

    static Map<String, Object> fail(int code, String message, Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("success", 0);
        m.put("message", message);
        m.put("error_code", code);
        m.put("data", data);
        return m;
    }

    /** A JSON object from alternating keys and values; null values are left out when sent. */
    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    /**
     * Starts the server on the port given (default 8080; 0 for any) and prints the addresses the
     * app's setting points at: the app's server, Google's web services and the payment pages.
     * Beside it the booking socket server starts on the second port given (default 80, the port
     * the app adds to the service host); its host is the service host the REST side hands out.
     */
    public static void main(String[] args) throws IOException {
        AppServer s = new AppServer().start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        SocketServer socket = new SocketServer(s.state()).setBaseUrl(s.baseUrl()).start(args.length > 1 ? Integer.parseInt(args[1]) : 80);
        s.state().serviceHost = InetAddress.getLoopbackAddress().getHostAddress();
        System.out.println("app server (/api/customer/):   " + s.baseUrl());
        System.out.println("google web services (/maps/):  " + s.baseUrl());
        System.out.println("payment pages (/pay/, spay):   " + s.baseUrl());
        System.out.println("booking socket (service host): " + socket.url());
    }
}
