/*
 * Stand-in for the curriculum's content server: a small HTTP server on a loopback port that
 * speaks the content API of SelleViaClient (path segment "v2") and SelleViaClient2 ("v3") from
 * the data folder beside this file (curriculum.json, accounts.json, notifications.json and
 * files/<hash>). Accounts are a plain sign-in stand-in kept in memory. Which modules are locked
 * comes from the data; nothing here unlocks one.
 *
 * Run on its own: see the README (java -cp target/classes:<org.json jar> contentserver.ContentServer [port]).
 */
package contentserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import org.json.JSONArray;
import org.json.JSONObject;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;
import java.awt.Image;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class ContentServer {

    /**
     * One account: its id, email, nickname, password and the devices bound to it.
     */
    public static class Account {
        final String userId;
        String email;
        String nickname;
        final String password;
        final List<String> devices = new ArrayList<>();

        Account(String userId, String email, String nickname, String password) {
            this.userId = userId;
            this.email = email;
            this.nickname = nickname;
            this.password = password;
        }

        public String getUserId() {
            return userId;
        }

        public String getEmail() {
            return email;
        }

        public String getNickname() {
            return nickname;
        }

        public List<String> getDevices() {
            return new ArrayList<>(devices);
        }
    }

    private static final File DATA = new File(System.getProperty("contentserver.data", "stubs/contentserver/data"));

    private final HttpServer server;
    private final JSONObject curriculum;
    private final JSONObject notifications;
    private final Map<String, Account> accounts = new LinkedHashMap<>();
    private final Map<String, Account> sessions = new HashMap<>();
    private final List<JSONObject> events = new ArrayList<>();
    private final List<String> requests = new ArrayList<>();
    private final byte[] signingKey = new byte[32];
    private String contentVersion;
    private long tokenLifetime = 3600;

    private ContentServer(int port) throws IOException {
        curriculum = new JSONObject(read("curriculum.json"));
        notifications = new JSONObject(read("notifications.json"));
        contentVersion = curriculum.getString("version");
        JSONArray seed = new JSONArray(read("accounts.json"));
        for (int i = 0; i < seed.length(); i++) {
            JSONObject a = seed.getJSONObject(i);
            Account account = new Account(a.getString("userId"), a.getString("email"), a.getString("nickname"), a.getString("password"));
            for (int d = 0; d < a.getJSONArray("devices").length(); d++) {
                account.devices.add(a.getJSONArray("devices").getString(d));
            }
            accounts.put(account.email, account);
        }
        new SecureRandom().nextBytes(signingKey);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
    }

    public static ContentServer start() throws IOException {
        return start(0);
    }

    /**
     * Starts a server on the given loopback port (0 picks a free one).
     */
    public static ContentServer start(int port) throws IOException {
        ContentServer s = new ContentServer(port);
        s.server.start();
        return s;
    }

    public static void main(String[] args) throws IOException {
        ContentServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(s.getUrl());
    }

    public String getUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** The analytics events received, in order. */
    public synchronized List<JSONObject> getEvents() {
        return new ArrayList<>(events);
    }

    /** Every request received, in order, as "METHOD /path?query". */
    public synchronized List<String> getRequests() {
        return new ArrayList<>(requests);
    }

    /** The account under that email, or null. */
    public synchronized Account getAccount(String email) {
        return accounts.get(email);
    }

    /** The "version" claim of the content tokens issued from now on. */
    public synchronized void setContentVersion(String version) {
        contentVersion = version;
    }

    /** Seconds until the "exp" of the content tokens issued from now on (negative: expired). */
    public synchronized void setTokenLifetime(long seconds) {
        tokenLifetime = seconds;
    }

    private static String read(String name) throws IOException {
        return new String(Files.readAllBytes(new File(DATA, name).toPath()), StandardCharsets.UTF_8);
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        String method = ex.getRequestMethod();
        String query = ex.getRequestURI().getRawQuery();
        requests.add(method + " " + ex.getRequestURI());
        String[] p = ex.getRequestURI().getPath().split("/");
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        Account session = auth == null ? null : sessions.get(auth.replace("Bearer ", ""));
        try {
            JSONObject in = body.isEmpty() ? new JSONObject() : new JSONObject(body);
            if (p.length < 3 || !p[1].equals("v2") && !p[1].equals("v3")) {
                send(ex, 404, "{}");
            } else if (method.equals("GET") && p.length == 3 && p[2].equals("status")) {
                send(ex, 200, "{\"status\":\"ok\"}");
            } else if (method.equals("POST") && p.length == 4 && p[2].equals("users") && p[3].equals("lookup")) {
                send(ex, 200, new JSONObject().put("exists", accounts.containsKey(in.optString("email"))).toString());
            } else if (method.equals("POST") && p.length == 3 && p[2].equals("users")) {
                register(ex, in);
            } else if (method.equals("POST") && p.length == 3 && p[2].equals("login")) {
                Account a = accounts.get(in.optString("email"));
                if (a == null || !a.password.equals(in.optString("password"))) {
                    send(ex, 401, "{}");
                } else {
                    send(ex, 200, new JSONObject().put("userId", a.userId).toString());
                }
            } else if (method.equals("PUT") && p.length == 4 && p[2].equals("users") && p[3].equals("me")) {
                updateUser(ex, session, in);
            } else if (method.equals("GET") && p.length == 4 && p[2].equals("users")) {
                Account a = byId(p[3]);
                send(ex, a == null ? 404 : 200, a == null ? "{}" : new JSONObject().put("userId", a.userId).put("nickname", a.nickname).toString());
            } else if (method.equals("POST") && p.length == 5 && p[2].equals("users") && p[4].equals("devices")) {
                Account a = byId(p[3]);
                if (a == null || in.optString("deviceId").isEmpty()) {
                    send(ex, a == null ? 404 : 400, "{}");
                } else {
                    if (!a.devices.contains(in.getString("deviceId"))) {
                        a.devices.add(in.getString("deviceId"));
                    }
                    send(ex, 200, "{}");
                }
            } else if (method.equals("POST") && p.length == 3 && p[2].equals("sessions")) {
                Account a = byId(in.optString("userId"));
                if (a == null || !a.password.equals(in.optString("password"))) {
                    send(ex, 401, "{}");
                } else if (!curriculum.getString("curriculumId").equals(in.optString("curriculum"))) {
                    send(ex, 404, "{}");
                } else {
                    String token = UUID.randomUUID().toString();
                    sessions.put(token, a);
                    send(ex, 200, new JSONObject().put("session", token).toString());
                }
            } else if (method.equals("GET") && p.length == 5 && p[2].equals("curricula") && p[4].equals("token")) {
                if (session == null) {
                    send(ex, 401, "{}");
                } else if (!curriculum.getString("curriculumId").equals(p[3])) {
                    send(ex, 404, "{}");
                } else {
                    send(ex, 200, new JSONObject().put("token", contentToken()).toString());
                }
            } else if (method.equals("GET") && p.length == 5 && p[2].equals("apps") && p[4].equals("notifications")) {
                send(ex, notifications.has(p[3]) ? 200 : 404, notifications.has(p[3]) ? notifications.getJSONArray(p[3]).toString() : "[]");
            } else if (method.equals("GET") && p.length == 4 && p[2].equals("files")) {
                sendFile(ex, p[3], query);
            } else if (method.equals("POST") && p.length == 3 && p[2].equals("events")) {
                events.add(in);
                send(ex, 200, "{}");
            } else {
                send(ex, 404, "{}");
            }
        } catch (RuntimeException e) {
            send(ex, 400, new JSONObject().put("error", String.valueOf(e.getMessage())).toString());
        }
    }

    private void register(HttpExchange ex, JSONObject in) throws IOException {
        String email = in.optString("email");
        if (email.isEmpty() || in.optString("nickname").isEmpty() || in.optString("password").isEmpty()) {
            send(ex, 400, "{}");
        } else if (accounts.containsKey(email)) {
            send(ex, 409, "{}");
        } else {
            int id = 1001 + accounts.size();
            while (byId("u" + id) != null) {
                id++;
            }
            Account a = new Account("u" + id, email, in.getString("nickname"), in.getString("password"));
            accounts.put(email, a);
            send(ex, 200, new JSONObject().put("userId", a.userId).toString());
        }
    }

    private void updateUser(HttpExchange ex, Account a, JSONObject in) throws IOException {
        if (a == null) {
            send(ex, 401, "{}");
        } else if (in.has("email") && accounts.containsKey(in.getString("email")) && accounts.get(in.getString("email")) != a) {
            send(ex, 409, "{}");
        } else {
            if (in.has("nickname")) {
                a.nickname = in.getString("nickname");
            }
            if (in.has("email")) {
                accounts.remove(a.email);
                a.email = in.getString("email");
                accounts.put(a.email, a);
            }
            send(ex, 200, "{}");
        }
    }

    private Account byId(String userId) {
        for (Account a : accounts.values()) {
            if (a.userId.equals(userId)) {
                return a;
            }
        }
        return null;
    }

    /**
     * header.payload.signature, each part in Base64 without padding; the payload holds the
     * curriculum's content as claims (version, modules, categories, learnables, exp).
     */
    private String contentToken() {
        JSONObject claims = new JSONObject()
                .put("version", contentVersion)
                .put("modules", curriculum.getJSONArray("modules"))
                .put("categories", curriculum.getJSONArray("categories"))
                .put("learnables", curriculum.getJSONObject("learnables"))
                .put("exp", System.currentTimeMillis() / 1000 + tokenLifetime);
        Base64.Encoder b64 = Base64.getEncoder().withoutPadding();
        String signed = b64.encodeToString("{\"alg\":\"HS256\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8))
                + "." + b64.encodeToString(claims.toString().getBytes(StandardCharsets.UTF_8));
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(signingKey, "HmacSHA256"));
            return signed + "." + b64.encodeToString(mac.doFinal(signed.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Sends files/<hash>; "height" (or "width") scales a picture, keeping its proportions.
     */
    private void sendFile(HttpExchange ex, String hash, String query) throws IOException {
        File f = new File(DATA, "files/" + hash);
        if (!hash.matches("[0-9a-f]+") || !f.isFile()) {
            send(ex, 404, "{}");
            return;
        }
        byte[] data = Files.readAllBytes(f.toPath());
        Map<String, Integer> size = new HashMap<>();
        for (String param : query == null ? new String[0] : query.split("&")) {
            String[] kv = param.split("=");
            size.put(kv[0], Integer.parseInt(kv[1]));
        }
        BufferedImage img = size.isEmpty() ? null : ImageIO.read(new ByteArrayInputStream(data));
        if (img != null) {
            int h = size.getOrDefault("height", img.getHeight() * size.getOrDefault("width", 0) / img.getWidth());
            int w = size.getOrDefault("width", img.getWidth() * h / img.getHeight());
            BufferedImage scaled = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
            scaled.getGraphics().drawImage(img.getScaledInstance(w, h, Image.SCALE_SMOOTH), 0, 0, null);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(scaled, "png", out);
            data = out.toByteArray();
        }
        ex.getResponseHeaders().set("Content-Type", "application/octet-stream");
        ex.sendResponseHeaders(200, data.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(data);
        }
    }

    private static void send(HttpExchange ex, int code, String json) throws IOException {
        byte[] data = json.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, data.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(data);
        }
    }
}
