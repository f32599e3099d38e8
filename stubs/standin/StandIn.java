// Stand-in for the app's control server (API address + control data) and starter of both stand-in servers
package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * Starts the control server and the panel API on free 127.0.0.1 ports (once per JVM) and sets the system
 * property {@code control_url}. Settings: class path {@code /standin/standin.json}, or the file named by the
 * system property {@code standin.settings}; {@link #settings()} is live, so a run may change it.
 */
public class StandIn {
    private static StandIn instance;
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final JsonObject settings;
    private final Panel panel;
    private HttpServer panelServer, controlServer;

    private StandIn(JsonObject settings) {
        this.settings = settings;
        this.panel = new Panel(settings);
    }

    public static synchronized StandIn start() {
        if (instance != null) return instance;
        try {
            StandIn s = new StandIn(load());
            s.panelServer = server(s.intSetting("panel_port"));
            s.panelServer.createContext("/", s.panel);
            s.panel.port = s.panelServer.getAddress().getPort();
            s.controlServer = server(s.intSetting("control_port"));
            s.controlServer.createContext("/control", s::control);
            s.panelServer.start();
            s.controlServer.start();
            System.setProperty("control_url", s.controlUrl());
            System.out.println("[standin] control " + s.controlUrl() + "  panel " + s.panel.base() + s.panel.apiPath());
            return instance = s;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void main(String[] args) throws InterruptedException {
        start();
        Thread.currentThread().join();
    }

    public Panel panel() {
        return panel;
    }

    public JsonObject settings() {
        return settings;
    }

    public int controlPort() {
        return controlServer.getAddress().getPort();
    }

    public String controlUrl() {
        return "http://127.0.0.1:" + controlPort() + "/control";
    }

    private int intSetting(String key) {
        String p = System.getProperty("standin." + key);
        return p != null ? Integer.parseInt(p) : 0;
    }

    private static JsonObject load() throws IOException {
        String file = System.getProperty("standin.settings");
        InputStream in = file != null ? Files.newInputStream(Path.of(file)) : StandIn.class.getResourceAsStream("/standin/standin.json");
        if (in == null) throw new IOException("standin.json is not on the class path");
        try (InputStreamReader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(r).getAsJsonObject();
        }
    }

    private static HttpServer server(int port) throws IOException {
        HttpServer s = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        s.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "standin");
            t.setDaemon(true);
            return t;
        }));
        return s;
    }

    /** Control data: ControlBean fields plus the API address (ApiData: baseUrl, path) in one document. */
    private void control(HttpExchange ex) throws IOException {
        JsonObject doc;
        synchronized (panel) {
            doc = settings.getAsJsonObject("control").deepCopy();
        }
        doc.addProperty("baseUrl", panel.base());
        doc.addProperty("path", panel.apiPath());
        send(ex, 200, doc, panel.base());
    }

    // ---- shared helpers ----
    static Map<String, Object> m(Object... kv) {
        Map<String, Object> r = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) r.put((String) kv[i], kv[i + 1]);
        return r;
    }

    /** Query and body parameters (JSON or form), as strings. */
    static Map<String, String> params(HttpExchange ex) throws IOException {
        Map<String, String> p = new LinkedHashMap<>();
        form(ex.getRequestURI().getRawQuery(), p);
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        if (body.trim().startsWith("{")) {
            for (Map.Entry<String, JsonElement> e : JsonParser.parseString(body).getAsJsonObject().entrySet())
                if (e.getValue().isJsonPrimitive()) p.put(e.getKey(), e.getValue().getAsString());
        } else form(body, p);
        return p;
    }

    private static void form(String s, Map<String, String> p) {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) p.put(URLDecoder.decode(kv.substring(0, i), StandardCharsets.UTF_8),
                    URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
        }
    }

    /**
     * Writes a body: String as text (HTML or YAML), bytes as an APK file, null as no body, anything else as JSON;
     * "{panel}" → panel URL.
     */
    static void send(HttpExchange ex, int code, Object body, String panelBase) throws IOException {
        boolean file = body instanceof byte[];
        String text = body == null || file ? null : body instanceof String ? (String) body : GSON.toJson(body);
        String type = body instanceof String ? (((String) body).startsWith("<") ? "text/html" : "text/yaml") : "application/json";
        if (body == null) {
            ex.sendResponseHeaders(code, -1);
            ex.close();
            return;
        }
        byte[] b = file ? (byte[]) body : text.replace("{panel}", panelBase).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", file ? "application/vnd.android.package-archive" : type + "; charset=utf-8");
        ex.sendResponseHeaders(code, b.length);
        try (OutputStream o = ex.getResponseBody()) {
            o.write(b);
        }
    }
}
