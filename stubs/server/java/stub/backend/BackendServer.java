// Stand-in for the app's REST backend (the real server can't be had). Serves every /hm/... path the app
// calls in the app's own wire form - form field "lormevioParams" = AES-128-GCM hex of "k=v&..." with the key
// MD5(channel + "-" + version + "-" + deviceId)[0..16] taken from the clear common query params, reply
// {"lormevioCode","lormevioMsg","lormevioData"(same cipher)} with the same under "code","msg","data"
// - plus uploaded files under /files/<id> and the IM stand-in's JSON protocol under
// /im/*. Binds to 127.0.0.1 only. Test-only code (stubs/server/java).
// Start: BackendServer.start(0) in a test, or main(port) from the command line.
package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class BackendServer {

    /** A failed call: the app's own code (101 not logged in, 103 needs VIP, 112 coins short, 211/212 chat quota...);
     *  999 = a request the server refuses for any other reason (the app toasts the message). */
    public static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;
        public Fail(int code, String msg) { super(msg); this.code = code; }
    }

    /** One uploaded multipart file. */
    public static final class Part {
        public final String name, fileName, type;
        public final byte[] bytes;
        Part(String name, String fileName, String type, byte[] bytes) {
            this.name = name; this.fileName = fileName; this.type = type; this.bytes = bytes;
        }
    }

    private static final SecureRandom RANDOM = new SecureRandom();
    private final HttpServer http;
    private final BackendState state = new BackendState();
    private final BackendRoutes routes;

    private BackendServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.setExecutor(Executors.newFixedThreadPool(8));
        http.createContext("/", this::handle);
        routes = new BackendRoutes(this, state);
        for (com.google.gson.JsonElement g : state.settings.getAsJsonArray("gifts")) {
            String id = "gift-" + g.getAsJsonObject().get("id").getAsString();
            state.files.put(id, placeholder(id.hashCode()));
            state.fileTypes.put(id, "image/png");
        }
    }

    /** Starts a server on 127.0.0.1:port (0 = a free port). */
    public static BackendServer start(int port) throws IOException {
        BackendServer s = new BackendServer(port);
        s.http.start();
        return s;
    }

    public void stop() {
        http.stop(0);
        ((java.util.concurrent.ExecutorService) http.getExecutor()).shutdownNow();
    }

    public int port() { return http.getAddress().getPort(); }

    /** The value for the system property lormevio.baseUrl, with its trailing slash. */
    public String baseUrl() { return "http://127.0.0.1:" + port() + "/"; }

    public BackendState state() { return state; }

    /** Test hook: the SMS code last "sent" to a mobile number (the server also logs it). */
    public String lastSmsCode(String mobile) {
        synchronized (state) { return state.smsCodes.get(mobile); }
    }

    /** Test hook standing in for the store's verification API: billing really confirmed this purchase token. */
    public void confirmPurchaseToken(String token) {
        synchronized (state) { state.billingConfirmed.add(token); }
    }

    /**
     * Registers a finished account through the same routes the app calls (device login, avatar upload of a plain
     * one-colour placeholder, profile update) and returns its checkSession reply (accountId, sessionId...).
     */
    public JsonObject register(String deviceId, String nickName, String sex, String birthday) throws IOException {
        Map<String, String> p = new HashMap<>(Map.of("uniqueID", deviceId, "deviceId", deviceId));
        JsonObject u = (JsonObject) routes.call("hm/urc/loginDevice", p, List.of());
        p = new HashMap<>(Map.of("accountId", u.get("accountId").getAsString(), "sessionId", u.get("sessionId").getAsString()));
        Object url = routes.call("hm/cmm/file/upload", p, List.of(new Part("imageFile", "avatar.png", "image/png",
                placeholder(nickName.hashCode()))));
        Map<String, String> upd = new HashMap<>(p);
        upd.putAll(Map.of("nickName", nickName, "sex", sex, "birthday", birthday, "userPhoto", String.valueOf(url)));
        routes.call("hm/uer/update", upd, List.of());
        return (JsonObject) routes.call("hm/urc/checkSession", p, List.of());
    }

    /** A plain one-colour PNG (the stand-in's art for avatars it registers and for gift images). */
    static byte[] placeholder(int rgb) throws IOException {
        java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(60, 80, java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = img.createGraphics();
        g.setColor(new java.awt.Color(rgb & 0xFFFFFF));
        g.fillRect(0, 0, 60, 80);
        g.dispose();
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        javax.imageio.ImageIO.write(img, "png", png);
        return png.toByteArray();
    }

    /** Args: port, then people to register as name:MALE|FEMALE:birthday (e.g. Ann:FEMALE:1996-03-02). */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18080;
        BackendServer s = start(port);
        for (int i = 1; i < args.length; i++) {
            String[] f = args[i].split(":", 3);
            JsonObject u = s.register("seed-" + f[0], f[0], f[1], f.length > 2 ? f[2] : "");
            System.out.println("[backend] registered " + f[0] + " as account " + u.get("accountId").getAsString());
        }
        System.out.println("[backend] listening on " + s.baseUrl() + " (set -Dlormevio.baseUrl=" + s.baseUrl() + ")");
    }

    // ---- HTTP ----

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/files/")) {
                serveFile(ex, path.substring(7));
            } else if (path.startsWith("/im/")) {
                JsonObject in = JsonParser.parseString(new String(ex.getRequestBody().readAllBytes(),
                        StandardCharsets.UTF_8)).getAsJsonObject();
                JsonObject out;
                synchronized (state) { out = im(path.substring(4), in); }
                send(ex, 200, "application/json; charset=utf-8", out.toString().getBytes(StandardCharsets.UTF_8));
            } else {
                api(ex, path);
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private void api(HttpExchange ex, String path) throws IOException {
        Map<String, String> clear = new HashMap<>(parseForm(ex.getRequestURI().getRawQuery()));
        List<Part> files = new ArrayList<>();
        String ctype = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        byte[] body = ex.getRequestBody().readAllBytes();
        if (ctype.startsWith("multipart/")) {
            parseMultipart(body, ctype, clear, files);
        } else if (ctype.contains("json") && body.length > 0) {
            for (Map.Entry<String, JsonElement> e : JsonParser.parseString(new String(body, StandardCharsets.UTF_8))
                    .getAsJsonObject().entrySet()) {
                clear.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
            }
        } else {
            clear.putAll(parseForm(new String(body, StandardCharsets.UTF_8)));
        }
        for (String k : new String[]{"channel", "version", "deviceId", "platform"}) {
            String h = ex.getRequestHeaders().getFirst(k);
            if (h != null && !clear.containsKey(k)) clear.put(k, h);
        }
        List<String> keys = keys(clear);
        String key = keys.isEmpty() ? null : keys.get(0);
        Map<String, String> params = new HashMap<>();
        String code = "100", msg = "ok";
        JsonElement data = JsonNull.INSTANCE;
        String cipher = clear.get("lormevioParams");
        boolean ok = true;
        // Only the raw upload (UploadServiceImpl: one "multipartFile" part, no params) comes without the key.
        if (key == null && !(cipher == null && path.equals("/hm/cm/file/upload") && !files.isEmpty())) {
            ok = false;
            code = "999";
            msg = "common params channel, version and deviceId missing";
        }
        else if (cipher != null) {
            String text = null;
            for (String k : keys) {
                text = decrypt(cipher, k);
                if (text != null) { key = k; break; }
            }
            if (text == null) { ok = false; code = "999"; msg = "cannot decrypt lormevioParams"; }
            else params.putAll(parseForm(text));
        }
        for (Map.Entry<String, String> e : clear.entrySet()) {
            if (!e.getKey().equals("lormevioParams")) params.putIfAbsent(e.getKey(), e.getValue());
        }
        if (ok) {
            try {
                Object r = routes.call(path.startsWith("/") ? path.substring(1) : path, params, files);
                data = r instanceof JsonElement ? (JsonElement) r : r instanceof Boolean ? new JsonPrimitive((Boolean) r)
                        : r instanceof Number ? new JsonPrimitive((Number) r) : r == null ? JsonNull.INSTANCE
                        : new JsonPrimitive(String.valueOf(r));
            } catch (Fail f) {
                code = String.valueOf(f.code);
                msg = f.getMessage();
            }
        }
        JsonObject out = new JsonObject();
        out.addProperty("lormevioCode", code);
        out.addProperty("lormevioMsg", msg);
        String hex = "100".equals(code) && key != null ? encrypt(data.toString(), key) : "";
        out.addProperty("lormevioData", hex);
        out.addProperty("code", Integer.parseInt(code));
        out.addProperty("msg", msg);
        out.addProperty("data", hex);
        send(ex, 200, "application/json; charset=utf-8", out.toString().getBytes(StandardCharsets.UTF_8));
    }

    private void serveFile(HttpExchange ex, String id) throws IOException {
        byte[] b;
        String t;
        synchronized (state) { b = state.files.get(id); t = state.fileTypes.get(id); }
        if (b == null) send(ex, 404, "text/plain", "no such file".getBytes(StandardCharsets.UTF_8));
        else send(ex, 200, t == null ? "application/octet-stream" : t, b);
    }

    private static void send(HttpExchange ex, int status, String type, byte[] b) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, b.length == 0 ? -1 : b.length);
        if (b.length > 0) try (OutputStream os = ex.getResponseBody()) { os.write(b); }
    }

    /** Stores bytes and returns the URL this server serves them at. */
    public String store(byte[] bytes, String type) {
        return store(bytes, type, null);
    }

    /** Stores an upload; its URL keeps the uploaded file's extension (files/<id>.mp4), which the app reads. */
    public String store(byte[] bytes, String type, String fileName) {
        String ext = fileName == null ? "" : fileName.substring(fileName.lastIndexOf('.') + 1).toLowerCase();
        String id;
        synchronized (state) {
            id = state.nextId() + "-" + state.token(4) + (ext.matches("[a-z0-9]{1,5}") && fileName.contains(".") ? "." + ext : "");
            state.files.put(id, bytes);
            state.fileTypes.put(id, type);
        }
        return baseUrl() + "files/" + id;
    }

    static Map<String, String> parseForm(String s) {
        Map<String, String> m = new LinkedHashMap<>();
        if (s == null || s.isEmpty()) return m;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i), v = i < 0 ? "" : pair.substring(i + 1);
            try {
                m.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
            } catch (IllegalArgumentException e) {
                m.put(k, v);
            }
        }
        return m;
    }

    private static void parseMultipart(byte[] body, String ctype, Map<String, String> fields, List<Part> files) {
        String b = ctype.replaceAll("(?i).*boundary=\"?([^\";]+)\"?.*", "$1");
        byte[] delim = ("--" + b).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2; // CRLF
            int next = indexOf(body, delim, start);
            if (next < 0) break;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(body, headEnd + 4, next - 2);
            String name = attr(head, "name"), file = attr(head, "filename");
            String type = head.replaceAll("(?is).*content-type:\\s*([^\\r\\n]+).*", "$1");
            if (type.equals(head)) type = "application/octet-stream";
            if (file == null) fields.put(name, new String(content, StandardCharsets.UTF_8));
            else files.add(new Part(name, file, type.trim(), content));
            pos = next;
        }
    }

    private static String attr(String head, String a) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("(?i)[; ]" + a + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] h, byte[] n, int from) {
        outer:
        for (int i = from; i <= h.length - n.length; i++) {
            for (int j = 0; j < n.length; j++) if (h[i + j] != n[j]) continue outer;
            return i;
        }
        return -1;
    }

    // ---- the envelope cipher (app.crypto.AesUtil / app.device.ParamSigner) ----

    /** Candidate keys: MD5 hex of "channel-version-deviceId" (lower, then upper case), first 16 chars. */
    static List<String> keys(Map<String, String> clear) {
        List<String> out = new ArrayList<>();
        String ch = clear.get("channel"), ver = clear.get("version"), dev = clear.get("deviceId");
        if (ch == null || ver == null || dev == null) return out;
        String md5 = BackendState.hash("MD5", ch + "-" + ver + "-" + dev);
        out.add(md5.substring(0, 16));
        out.add(md5.toUpperCase().substring(0, 16));
        return out;
    }

    public static String encrypt(String text, String key) {
        try {
            byte[] iv = new byte[12];
            RANDOM.nextBytes(iv);
            Cipher c = Cipher.getInstance("AES/GCM/NoPadding");
            c.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"),
                    new GCMParameterSpec(128, iv));
            byte[] ct = c.doFinal(text.getBytes(StandardCharsets.UTF_8));
            byte[] all = new byte[12 + ct.length];
            System.arraycopy(iv, 0, all, 0, 12);
            System.arraycopy(ct, 0, all, 12, ct.length);
            StringBuilder sb = new StringBuilder();
            for (byte x : all) sb.append(String.format("%02X", x));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Returns the plain text, or null when the key doesn't fit. */
    public static String decrypt(String hex, String key) {
        try {
            if (hex.length() % 2 != 0 || hex.length() < 56) return null;
            byte[] all = new byte[hex.length() / 2];
            for (int i = 0; i < all.length; i++) all[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
            Cipher c = Cipher.getInstance("AES/GCM/NoPadding");
            c.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"),
                    new GCMParameterSpec(128, all, 0, 12));
            return new String(c.doFinal(all, 12, all.length - 12), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    // ---- IM stand-in protocol ----

    private JsonObject im(String op, JsonObject in) {
        String accid = str(in, "accid"), token = str(in, "token"), client = str(in, "clientId");
        JsonObject out = new JsonObject();
        boolean tokenOk = state.imTokenOk(accid, token);
        switch (op) {
            case "login":
                if (!tokenOk) return code(out, 302);
                String old = state.imClients.put(accid, client);
                if (old != null && !old.equals(client)) state.queue(accid, "kick", old, "uuid", null);
                return code(out, 200);
            case "logout":
                if (client == null || client.equals(state.imClients.get(accid))) state.imClients.remove(accid);
                return code(out, 200);
            case "send": {
                if (!tokenOk || !state.imClients.containsKey(accid)) return code(out, 302);
                JsonObject msg = in.getAsJsonObject("msg").deepCopy();
                BackendState.Acct to = state.find(str(msg, "to"));
                if (to == null) return code(out, 404);
                msg.addProperty("from", accid);
                BackendState.Acct me = state.find(accid);
                if (state.blockedEither(me, to)) return code(out, 403);
                out.add("msg", state.deliver(msg));
                return code(out, 200);
            }
            case "revoke": {
                if (!tokenOk) return code(out, 302);
                String uuid = str(in, "uuid");
                for (JsonObject m : state.messages) {
                    if (uuid != null && uuid.equals(str(m, "uuid")) && accid.equals(str(m, "from"))) {
                        m.addProperty("revoked", true);
                        state.queue(str(m, "to"), "revoke", null, "uuid", uuid);
                        return code(out, 200);
                    }
                }
                return code(out, 404);
            }
            case "poll": {
                if (!tokenOk) return code(out, 302);
                long after = in.has("after") ? in.get("after").getAsLong() : 0;
                JsonArray evs = new JsonArray();
                for (JsonObject e : state.events.getOrDefault(accid, List.of())) {
                    if (e.get("seq").getAsLong() <= after) continue;
                    if ("kick".equals(str(e, "kind")) && !String.valueOf(client).equals(str(e, "clientId"))) continue;
                    evs.add(e);
                }
                out.add("events", evs);
                return code(out, 200);
            }
            case "history": {
                if (!tokenOk) return code(out, 302);
                String with = str(in, "with");
                int limit = in.has("limit") ? in.get("limit").getAsInt() : 50;
                List<JsonObject> l = new ArrayList<>();
                for (JsonObject m : state.messages) {
                    String f = str(m, "from"), t = str(m, "to");
                    if (m.has("revoked")) continue;
                    if ((accid.equals(f) && with.equals(t)) || (accid.equals(t) && with.equals(f))) l.add(m);
                }
                JsonArray arr = new JsonArray();
                for (JsonObject m : l.subList(Math.max(0, l.size() - limit), l.size())) arr.add(m);
                out.add("msgs", arr);
                return code(out, 200);
            }
            default:
                return code(out, 404);
        }
    }

    private static JsonObject code(JsonObject o, int c) {
        o.addProperty("code", c);
        return o;
    }

    static String str(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static String md5(String s) {
        return BackendState.hash("MD5", s);
    }
}
