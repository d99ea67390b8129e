// Stand-in for the app's server (Urls.ROOT "/xqyd-app/") and its OSS storage, on 127.0.0.1 for the host and the tests.
package com.bm.bestrong.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import javax.imageio.ImageIO;

public class BackendStub {
    public static final String API = "/xqyd-app/";

    /** A request's parameters (query string and form body), its raw body and the stub's data. */
    public interface Handler { Object handle(Req r); }

    /** Thrown by a handler to answer code != 0 with the message. */
    public static class Refusal extends RuntimeException {
        final int code;
        public Refusal(String msg) { this(1, msg); }
        public Refusal(int code, String msg) { super(msg); this.code = code; }
    }

    /** A handler's answer sent as it is, outside the envelope (images). */
    public static class Raw {
        final byte[] bytes; final String type;
        public Raw(byte[] bytes, String type) { this.bytes = bytes; this.type = type; }
    }

    public class Req {
        public final Map<String, String> params;
        public final String body;
        String query;
        Req(Map<String, String> params, String body) { this.params = params; this.body = body; }
        /** Every value of a repeated query parameter (a Retrofit List @Query), in order. */
        public java.util.List<String> all(String name) {
            java.util.List<String> out = new java.util.ArrayList<>();
            if (query != null) for (String pair : query.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0 && URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8).equals(name)) out.add(URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
            return out;
        }
        public String p(String name) { return params.get(name); }
        public String need(String name) {
            String v = params.get(name);
            if (v == null || v.isEmpty()) throw new Refusal("缺少参数" + name);
            return v;
        }
        public int i(String name, int def) {
            String v = params.get(name);
            return v == null || v.isEmpty() ? def : Integer.parseInt(v);
        }
        /** The user the token belongs to; refused when there is none. */
        public JsonObject user() {
            JsonObject u = find("users", "token", p("token"));
            if (u == null) throw new Refusal(2, "请先登录");
            return u;
        }
    }

    final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    final SecureRandom random = new SecureRandom();
    public final Map<String, Handler> handlers = new HashMap<>();
    final Map<String, String> smsCodes = new HashMap<>();
    final Map<String, String> imageCodes = new HashMap<>();
    final Map<String, byte[]> objects = new HashMap<>();
    final Map<String, String> objectTypes = new HashMap<>();
    JsonObject db;
    private HttpServer server;
    private HttpServer oss80;

    public static BackendStub start() {
        try {
            BackendStub s = new BackendStub();
            s.server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            HttpHandler handler = new HttpHandler() {
                @Override
                public void handle(HttpExchange ex) throws IOException { s.serve(ex); }
            };
            s.server.createContext("/", handler);
            s.server.setExecutor(Executors.newCachedThreadPool());
            try {
                // The OSS SDK drops the port (and the bucket) from signed links: OSS also listens on port 80 when free.
                s.oss80 = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
                s.oss80.createContext("/", handler);
                s.oss80.setExecutor(Executors.newCachedThreadPool());
                s.oss80.start();
            } catch (IOException e) {
                s.oss80 = null;
            }
            s.load();
            AccountHandlers.register(s);
            SearchHandlers.register(s);
            TrainLogHandlers.register(s);
            RunHandlers.register(s);
            UserHandlers.register(s);
            ProfileHandlers.register(s);
            AppointHandlers.register(s);
            AppointDetailHandlers.register(s);
            CourseHandlers.register(s);
            CheatsHandlers.register(s);
            CircleHandlers.register(s);
            NewsHandlers.register(s);
            DietHandlers.register(s);
            PeopleHandlers.register(s);
            NoticeHandlers.register(s);
            TabsHandlers.register(s);
            SettingsHandlers.register(s);
            WalletHandlers.register(s);
            s.server.start();
            return s;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public void stop() {
        server.stop(0);
        if (oss80 != null) oss80.stop(0);
    }

    /** The OSS endpoint for the system property bestrong.oss.endpoint. */
    public String ossHost() { return oss80 != null ? "http://127.0.0.1" : host(); }

    public String host() { return "http://127.0.0.1:" + server.getAddress().getPort(); }

    /** The API root for the system property bestrong.api.root. */
    public String root() { return host() + API; }

    public void on(String path, Handler h) { handlers.put(path, h); }

    /** The SMS code last sent to this phone (what the user reads from the SMS). */
    public synchronized String smsCode(String phone) { return smsCodes.get(phone); }

    /** The code drawn into the image of this uuid (what the user reads from the picture). */
    public synchronized String imageCode(String uuid) { return imageCodes.get(uuid); }

    /** Stored bytes of an OSS object, path-style "/bucket/key". */
    public synchronized byte[] object(String path) { return objects.get(path); }

    // Seed: classpath "/seed.json" if the build copies it, else stubs/server/seed.json under the working folder.
    private void load() throws IOException {
        String text;
        InputStream in = BackendStub.class.getResourceAsStream("/seed.json");
        if (in != null) {
            try (InputStream s = in) { text = new String(readAll(s), StandardCharsets.UTF_8); }
        } else {
            text = new String(Files.readAllBytes(new File("stubs/server/seed.json").toPath()), StandardCharsets.UTF_8);
        }
        db = new JsonParser().parse(text.replace("{oss}", host())).getAsJsonObject();
        if (db.has("images")) {
            for (JsonElement e : db.getAsJsonArray("images")) {
                String path = e.getAsString();
                objects.put(path, png(path.substring(path.lastIndexOf('/') + 1), 160, 120));
                objectTypes.put(path, "image/png");
            }
        }
    }

    public JsonArray table(String name) {
        if (!db.has(name)) db.add(name, new JsonArray());
        return db.getAsJsonArray(name);
    }

    public JsonObject find(String table, String field, String value) {
        if (value == null) return null;
        for (JsonElement e : table(table)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(field) && !o.get(field).isJsonNull() && value.equals(o.get(field).getAsString())) return o;
        }
        return null;
    }

    public long nextId(String table, String field) {
        long max = 0;
        for (JsonElement e : table(table)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(field)) max = Math.max(max, o.get(field).getAsLong());
        }
        return max + 1;
    }

    /** One page of items as PageListData (pageNo from 1); all of them in one page without a request. */
    public JsonObject page(JsonArray items, Req r) {
        int no = r == null ? 1 : Math.max(1, r.i("pageNo", 1)), size = r == null ? Math.max(1, items.size()) : Math.max(1, r.i("pageSize", 10));
        JsonArray list = new JsonArray();
        for (int i = (no - 1) * size; i < Math.min(items.size(), no * size); i++) list.add(items.get(i));
        JsonObject page = new JsonObject();
        page.addProperty("pageNo", no);
        page.addProperty("pageSize", size);
        page.addProperty("total", items.size());
        page.addProperty("totalPage", (items.size() + size - 1) / size);
        page.add("list", list);
        return page;
    }

    /** A row's field as text, "" when it is missing or null. */
    public static String str(JsonObject o, String f) { return o != null && o.has(f) && !o.get(f).isJsonNull() ? o.get(f).getAsString() : ""; }

    /** A row's field as a number, 0 when it is missing or null. */
    public static double num(JsonObject o, String f) { return o != null && o.has(f) && !o.get(f).isJsonNull() ? o.get(f).getAsDouble() : 0; }

    /** The time now as the stand-in writes its timestamps. */
    public static String now() { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()); }

    public String randomDigits(int n) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < n; i++) b.append(random.nextInt(10));
        return b.toString();
    }

    /** Sends an SMS code: a new random code kept for the phone, written to stdout as the SMS gateway. */
    public void sendSms(String phone) {
        String code = randomDigits(6);
        smsCodes.put(phone, code);
        System.out.println("[sms] " + phone + " code " + code);
    }

    public void checkSms(String phone, String code) {
        if (code == null || !code.equals(smsCodes.get(phone))) throw new Refusal("短信验证码错误");
        smsCodes.remove(phone);
    }

    /** A new image code: random letters and digits kept under a new uuid; imgPath is its picture. */
    public JsonObject newImageCode() {
        String chars = "ABCDEFGHJKMNPQRSTUVWXYZ23456789", uuid = java.util.UUID.randomUUID().toString();
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < 4; i++) code.append(chars.charAt(random.nextInt(chars.length())));
        imageCodes.put(uuid, code.toString());
        JsonObject m = new JsonObject();
        m.addProperty("uuid", uuid);
        m.addProperty("imgPath", root() + "account/imgCode?uuid=" + uuid);
        return m;
    }

    public void checkImageCode(String uuid, String code) {
        String want = uuid == null ? null : imageCodes.get(uuid);
        if (want == null || code == null || !want.equalsIgnoreCase(code)) throw new Refusal("图片验证码错误");
    }

    /** A PNG with the text drawn on a light background. */
    public byte[] png(String text, int w, int h) {
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(0xEEF2F5));
        g.fillRect(0, 0, w, h);
        for (int i = 0; i < 6; i++) {
            g.setColor(new Color(random.nextInt(0xFFFFFF)));
            g.drawLine(random.nextInt(w), random.nextInt(h), random.nextInt(w), random.nextInt(h));
        }
        g.setColor(new Color(0x333333));
        g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, Math.min(h * 2 / 3, w * 3 / Math.max(2, text.length() * 2))));
        g.drawString(text, 6, h * 3 / 4);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try { ImageIO.write(img, "png", out); } catch (IOException e) { throw new IllegalStateException(e); }
        return out.toByteArray();
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        byte[] in = readAll(ex.getRequestBody());
        String host = ex.getRequestHeaders().getFirst("Host");
        // An OSS request sent here as its proxy names the bucket in its host (bucket.endpoint): kept path-style.
        if (host != null && host.contains(".aliyuncs.com")) path = "/" + host.substring(0, host.indexOf('.')) + path;
        if (!path.startsWith(API)) { oss(ex, path, in); return; }
        Map<String, String> params = new HashMap<>();
        parse(ex.getRequestURI().getRawQuery(), params);
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        String body = new String(in, StandardCharsets.UTF_8);
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) parse(body, params);
        Handler h = handlers.get(path.substring(API.length()));
        JsonObject env = new JsonObject();
        if (h == null) {
            send(ex, 404, "application/json", "{\"code\":404,\"msg\":\"not found\"}".getBytes(StandardCharsets.UTF_8));
            return;
        }
        Object data;
        try {
            Req req = new Req(params, body);
            req.query = ex.getRequestURI().getRawQuery();
            synchronized (this) { data = h.handle(req); }
            env.addProperty("code", 0);
            env.addProperty("msg", "success");
            env.add("data", gson.toJsonTree(data));
        } catch (Refusal r) {
            data = null;
            env.addProperty("code", r.code);
            env.addProperty("msg", r.getMessage());
        }
        if (data instanceof Raw) { send(ex, 200, ((Raw) data).type, ((Raw) data).bytes); return; }
        send(ex, 200, "application/json;charset=utf-8", gson.toJson(env).getBytes(StandardCharsets.UTF_8));
    }

    // OSS-style path storage: PUT /bucket/key keeps the bytes, GET/HEAD gives them back (signing query ignored).
    private void oss(HttpExchange ex, String path, byte[] in) throws IOException {
        // Any bucket and any signature or expiry in the query are accepted here, unlike OSS
        // itself, which answers 403 when a request's signature does not match or has expired, and
        // 404 NoSuchBucket for a bucket that does not exist.
        String method = ex.getRequestMethod();
        byte[] bytes;
        // An upload takes a moment, as over a network: the app subscribes for the result after starting it.
        if ("PUT".equals(method) || "POST".equals(method)) try { Thread.sleep(300); } catch (InterruptedException e) { Thread.currentThread().interrupt(); }
        synchronized (this) {
            // A POST body is stored whole under the URL path, multipart envelope and all, with the
            // request's multipart Content-Type. An OSS PostObject form upload instead takes the
            // object key from the form's key field and stores only the contents of the file field.
            if ("PUT".equals(method) || "POST".equals(method)) {
                objects.put(path, in);
                String type = ex.getRequestHeaders().getFirst("Content-Type");
                objectTypes.put(path, type == null ? "application/octet-stream" : type);
            } else if ("DELETE".equals(method)) {
                objects.remove(path);
                send(ex, 204, null, null);
                return;
            }
            bytes = objects.get(path);
            for (String key : objects.keySet()) {
                if (bytes == null && key.endsWith(path) && key.indexOf('/', 1) == key.length() - path.length()) {
                    path = key; // a signed link without its bucket
                    bytes = objects.get(key);
                }
            }
        }
        if (bytes == null) {
            send(ex, 404, "application/xml", "<Error><Code>NoSuchKey</Code></Error>".getBytes(StandardCharsets.UTF_8));
            return;
        }
        ex.getResponseHeaders().set("ETag", "\"" + md5Hex(bytes).toUpperCase() + "\"");
        ex.getResponseHeaders().set("x-oss-request-id", java.util.UUID.randomUUID().toString());
        if ("PUT".equals(method) || "POST".equals(method)) { send(ex, 200, null, new byte[0]); return; }
        if ("HEAD".equals(method)) {
            ex.getResponseHeaders().set("Content-Type", objectTypes.get(path));
            ex.sendResponseHeaders(200, -1);
            ex.close();
            return;
        }
        send(ex, 200, objectTypes.get(path), bytes);
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        if (type != null) ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body == null || body.length == 0 ? -1 : body.length);
        if (body != null && body.length > 0) try (OutputStream o = ex.getResponseBody()) { o.write(body); }
        ex.close();
    }

    private static void parse(String query, Map<String, String> into) throws IOException {
        if (query == null || query.isEmpty()) return;
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    public static String md5Hex(byte[] bytes) {
        try {
            StringBuilder b = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(bytes)) b.append(String.format("%02x", x));
            return b.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
