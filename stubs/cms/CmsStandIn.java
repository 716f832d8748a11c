// Stand-in for the CMS API server the app calls (see src/main/java/com/valretro/app/net/ServiceApi.kt).
package cms;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.*;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class CmsStandIn {
    private static final String KEY = "valretro-cms-3des-key-24"; // same as ThreeDESUtil.kt
    private static final String IV = "cmsiv-01";
    private static final String API_PREFIX = "/index.php/apiv1/";
    private static final String ABS_PREFIX = "/apiv1/";
    private static final Set<String> NUMERIC_SORTS = Set.of("score", "shits", "addtime", "uptime", "dhits", "yhits", "vid");
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final HttpServer server;
    private final ExecutorService executor;
    private final JsonObject data;

    private CmsStandIn(int port, String dataFile) throws IOException {
        data = JsonParser.parseString(Files.readString(Path.of(dataFile), StandardCharsets.UTF_8)).getAsJsonObject();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        executor = Executors.newFixedThreadPool(2);
        server.createContext("/", this::handle);
        server.setExecutor(executor);
        server.start();
    }

    public static CmsStandIn start(int port, String dataFile) throws IOException {
        return new CmsStandIn(port, dataFile);
    }

    public int port() { return server.getAddress().getPort(); }

    public String baseUrl() { return "http://127.0.0.1:" + port() + API_PREFIX; }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        String dataFile = args.length > 1 ? args[1] : "stubs/cms-data.json";
        System.out.println(start(port, dataFile).baseUrl());
    }

    private void handle(HttpExchange ex) throws IOException {
        JsonObject reply;
        try {
            reply = answer(endpointName(ex.getRequestURI().getPath()), parseQuery(ex.getRequestURI().getRawQuery()));
        } catch (RuntimeException e) {
            reply = envelope(0, "server error: " + e, null);
        }
        byte[] body = GSON.toJson(reply).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static String endpointName(String path) {
        String p = path == null ? "" : path;
        if (p.startsWith(API_PREFIX)) p = p.substring(API_PREFIX.length());
        else if (p.startsWith(ABS_PREFIX)) p = p.substring(ABS_PREFIX.length());
        return p.replaceAll("^/+|/+$", "");
    }

    private static Map<String, String> parseQuery(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw == null || raw.isEmpty()) return q;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            q.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return q;
    }

    private static JsonObject envelope(int code, String msg, JsonObject payload) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        if (payload != null) o.addProperty("data", encrypt(GSON.toJson(payload)));
        return o;
    }

    static String encrypt(String json) {
        try {
            Cipher c = Cipher.getInstance("DESede/CBC/PKCS5Padding");
            c.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY.getBytes(StandardCharsets.UTF_8), "DESede"),
                    new IvParameterSpec(IV.getBytes(StandardCharsets.UTF_8)));
            return Base64.getEncoder().encodeToString(c.doFinal(json.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException("3DES encryption failed", e);
        }
    }

    private JsonObject answer(String endpoint, Map<String, String> q) {
        String token = q.get("user_token");
        if (token != null && !token.isEmpty() && !knownToken(token)) {
            return envelope(-1, "登录已过期，请重新登录", null);
        }
        JsonObject statics = data.has("endpoints") ? data.getAsJsonObject("endpoints") : new JsonObject();
        JsonObject video = endpoint.equals("vod/info") ? findVideo(q.get("vid")) : null;
        return switch (endpoint) {
            case "vod/classify" -> ok(classify());
            case "vod/type" -> ok(types(q.get("cid")));
            case "vod/data" -> ok(videoPage(q));
            case "vod/info" -> video == null ? envelope(0, "视频不存在", null) : ok(video);
            default -> statics.has(endpoint) ? ok(statics.getAsJsonObject(endpoint))
                    : envelope(0, "unknown endpoint: " + endpoint, null);
        };
    }

    private static JsonObject ok(JsonObject payload) { return envelope(1, "ok", payload); }

    private boolean knownToken(String token) {
        for (JsonElement u : array("users")) if (token.equals(str(u.getAsJsonObject(), "token"))) return true;
        return false;
    }

    private JsonObject classify() {
        JsonArray list = new JsonArray();
        for (JsonElement m : array("modules")) {
            JsonObject item = new JsonObject();
            item.add("id", m.getAsJsonObject().get("id"));
            item.add("name", m.getAsJsonObject().get("name"));
            list.add(item);
        }
        JsonObject o = new JsonObject();
        o.add("list", list);
        return o;
    }

    private JsonObject types(String cid) {
        JsonObject module = null;
        for (JsonElement m : array("modules")) if (str(m.getAsJsonObject(), "id").equals(cid)) module = m.getAsJsonObject();
        JsonObject o = new JsonObject();
        for (String key : List.of("type", "lang", "area", "letter", "year")) {
            String src = key.equals("type") ? "types" : key;
            o.add(key, module != null && module.has(src) ? module.get(src).deepCopy() : new JsonArray());
        }
        return o;
    }

    private JsonObject videoPage(Map<String, String> q) {
        Map<String, String> fidOfType = new HashMap<>();
        for (JsonElement m : array("modules")) {
            JsonArray types = m.getAsJsonObject().has("types") ? m.getAsJsonObject().getAsJsonArray("types") : new JsonArray();
            for (JsonElement t : types) fidOfType.put(str(t.getAsJsonObject(), "id"), str(t.getAsJsonObject(), "fid"));
        }
        Map<String, String> filters = Map.of("lang", "lang", "area", "area", "zm", "letter", "year", "year", "state", "state");
        List<JsonObject> hits = new ArrayList<>();
        String cid = q.get("cid");
        for (JsonElement e : array("videos")) {
            JsonObject v = e.getAsJsonObject();
            boolean match = cid == null || cid.isEmpty()
                    || cid.equals(str(v, "cid")) || cid.equals(fidOfType.get(str(v, "cid")));
            for (Map.Entry<String, String> f : filters.entrySet()) {
                String want = q.get(f.getKey());
                if (want != null && !want.isEmpty() && !want.equals(str(v, f.getValue()))) match = false;
            }
            if (match) hits.add(v);
        }
        String sort = "id".equals(q.get("sort")) ? "vid" : q.get("sort");
        if (sort != null && NUMERIC_SORTS.contains(sort)) {
            hits.sort(Comparator.comparingDouble((JsonObject v) -> num(v, sort)).reversed());
        }
        int size = Math.max(1, data.has("pageSize") ? data.get("pageSize").getAsInt() : 6);
        int page = 1;
        try {
            page = Math.max(1, Integer.parseInt(q.getOrDefault("page", "1").trim()));
        } catch (NumberFormatException ignored) { // invalid page -> 1
        }
        int total = hits.size();
        JsonArray list = new JsonArray();
        int from = (int) Math.min(total, (long) (page - 1) * size), to = (int) Math.min(total, (long) page * size);
        for (JsonObject v : hits.subList(from, to)) list.add(v.deepCopy());
        JsonObject o = new JsonObject();
        o.add("list", list);
        o.addProperty("page", page);
        o.addProperty("pageJs", (total + size - 1) / size);
        o.addProperty("total", total);
        return o;
    }

    private JsonObject findVideo(String vid) {
        for (JsonElement e : array("videos")) {
            if (str(e.getAsJsonObject(), "vid").equals(vid)) return e.getAsJsonObject().deepCopy();
        }
        return null;
    }

    private JsonArray array(String key) { return data.has(key) ? data.getAsJsonArray(key) : new JsonArray(); }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static double num(JsonObject o, String key) {
        try {
            return Double.parseDouble(str(o, key));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
