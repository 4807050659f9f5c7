package ca.obrevo.sellevia.api;

import app.analytics.AnalyticsEvent;
import app.sellevia.model.CacheableFile;
import app.sellevia.model.ModuleSet;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Talks HTTP with JSON bodies to the curriculum's content server, API version 2. The server's
 * address is the Display property "serverUrl".
 */
public class SelleViaClient implements LicenseStore {

    private static final int TIMEOUT = 10000;

    private final String version;
    private String session;
    private String curriculum;
    private AuthToken token;
    private ca.a.a.a.a_2 lastNotifications;

    public SelleViaClient() {
        this("2");
    }

    protected SelleViaClient(String version) {
        this.version = version;
    }

    /**
     * The answer to one request: its status code and body.
     */
    private static class Reply {
        int code;
        byte[] body;

        String text() {
            return new String(body, StandardCharsets.UTF_8);
        }
    }

    /**
     * Sends one request to a path below the base url (or to an absolute url), with the session
     * token when there is one. Throws IOException when the server can't be reached.
     */
    private Reply send(String method, String path, ca.a.a.a.c_2 body) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(new URL(getBaseUrl()), path).openConnection();
        conn.setConnectTimeout(TIMEOUT);
        conn.setReadTimeout(TIMEOUT);
        conn.setRequestMethod(method);
        if (session != null) {
            conn.setRequestProperty("Authorization", "Bearer " + session);
        }
        if (body != null) {
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            try (OutputStream out = conn.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
        }
        Reply reply = new Reply();
        reply.code = conn.getResponseCode();
        InputStream in = reply.code < 400 ? conn.getInputStream() : conn.getErrorStream();
        reply.body = in == null ? new byte[0] : in.readAllBytes();
        conn.disconnect();
        return reply;
    }

    private static ca.a.a.a.c_2 map(String... keysAndValues) {
        Map<String, Object> m = new HashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            m.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        return new ca.a.a.a.c_2(m);
    }

    /**
     * One field of the reply's JSON body. A body that doesn't parse counts as a failed exchange.
     */
    private static Object field(Reply reply, String key) throws IOException {
        try {
            return new ca.a.a.a.c_2(reply.text()).a(key);
        } catch (Exception ex) {
            throw new IOException("unexpected reply: " + ex);
        }
    }

    @Override
    public boolean emailExists(String email) throws VerificationException {
        try {
            Reply reply = send("POST", "users/lookup", map("email", email));
            if (reply.code != 200) {
                throw new VerificationException("emailExists: server answered " + reply.code);
            }
            return (Boolean) field(reply, "exists");
        } catch (IOException ex) {
            throw new VerificationException("emailExists: " + ex);
        }
    }

    /**
     * Binds the device to the user that TrainingApp keeps under the Preferences key "userId".
     */
    @Override
    public void bindDevice(String deviceId) throws RegistrationException {
        try {
            Reply reply = send("POST", "users/" + com.codename1.h.r.b("userId", null) + "/devices", map("deviceId", deviceId));
            if (reply.code != 200) {
                throw new RegistrationException("bindDevice: server answered " + reply.code);
            }
        } catch (IOException ex) {
            throw new RegistrationException("bindDevice: " + ex);
        }
    }

    /**
     * The notifications array of that app. With cached, the last array fetched stands in when
     * the server can't be reached.
     */
    @Override
    public ca.a.a.a.a_2 loadNotifications(int appId, boolean cached) throws Exception {
        try {
            Reply reply = send("GET", "apps/" + appId + "/notifications", null);
            if (reply.code != 200) {
                throw new Exception("loadNotifications: server answered " + reply.code);
            }
            lastNotifications = new ca.a.a.a.a_2(reply.text());
        } catch (IOException ex) {
            if (!cached || lastNotifications == null) {
                throw ex;
            }
        }
        return lastNotifications;
    }

    @Override
    public ca.a.a.a.c_2 getClaims() {
        return token == null ? null : token.claims;
    }

    /**
     * Fetches the curriculum's content token with the session token and returns its version.
     */
    @Override
    public String readToken() throws Exception, TokenException {
        Reply reply = send("GET", "curricula/" + curriculum + "/token", null);
        if (reply.code != 200) {
            throw new Exception("readToken: server answered " + reply.code);
        }
        AuthToken read = new AuthToken();
        try {
            read.parse((String) field(reply, "token"));
        } catch (Exception ex) {
            throw new TokenException("readToken: the token does not parse");
        }
        if (!read.isValid()) {
            throw new TokenException("readToken: the token is not valid");
        }
        token = read;
        return read.getClaim("version");
    }

    @Override
    public String getBaseUrl() {
        return com.codename1.q.q.c().a("serverUrl", null) + "/v" + version + "/";
    }

    @Override
    public void updateNickname(String nickname) {
        updateUser(map("nickname", nickname));
    }

    @Override
    public void authorize(String userId, String password, String curriculum, String buildKey) throws StoreException {
        try {
            Reply reply = send("POST", "sessions", map("userId", userId, "password", password, "curriculum", curriculum, "buildKey", buildKey));
            if (reply.code != 200) {
                throw new StoreException("authorize: server answered " + reply.code);
            }
            session = (String) field(reply, "session");
            this.curriculum = curriculum;
        } catch (IOException ex) {
            throw new StoreException("authorize: " + ex);
        }
    }

    @Override
    public boolean isReady() {
        try {
            return send("GET", "status", null).code == 200;
        } catch (IOException ex) {
            return false;
        }
    }

    /**
     * The file's bytes: from Storage under its cache key, else downloaded and cached. Null when
     * the download fails.
     */
    @Override
    public InputStream openStream(CacheableFile file) {
        byte[] data = cached(file);
        if (data == null) {
            try {
                Reply reply = send("GET", file.getUrl() != null ? file.getUrl() : "files/" + file.getFileHash(), null);
                if (reply.code != 200) {
                    com.codename1.h.l.a("openStream: server answered " + reply.code + " for " + file.cacheKey());
                    return null;
                }
                data = reply.body;
                com.codename1.h.s.a().a(file.cacheKey(), new String(data, StandardCharsets.ISO_8859_1));
            } catch (IOException ex) {
                com.codename1.h.l.a(ex);
                return null;
            }
        }
        return new ByteArrayInputStream(data);
    }

    /**
     * The cached bytes of a file, or null. Storage keeps them as a Latin-1 string (one char a
     * byte), which it writes whole.
     */
    static byte[] cached(CacheableFile file) {
        String data = (String) com.codename1.h.s.a().f(file.cacheKey());
        return data == null ? null : data.getBytes(StandardCharsets.ISO_8859_1);
    }

    /**
     * The user id, or null for a wrong password or an unknown email.
     */
    @Override
    public String login(String email, String password) {
        try {
            Reply reply = send("POST", "login", map("email", email, "password", password));
            return reply.code == 200 ? (String) field(reply, "userId") : null;
        } catch (IOException ex) {
            throw new UncheckedIOException(ex);
        }
    }

    /**
     * Sets the event's user, curriculum and time and posts it. A failure is logged and dropped.
     */
    @Override
    public void trackEvent(AnalyticsEvent event) {
        event.setUserId(com.codename1.h.r.b("userId", null));
        event.setCurriculumId(curriculum);
        event.setTimestamp(java.time.Instant.now().toString());
        try {
            Reply reply = send("POST", "events", event.toJsonObject());
            if (reply.code != 200) {
                com.codename1.h.l.a("trackEvent: server answered " + reply.code);
            }
        } catch (IOException ex) {
            com.codename1.h.l.a(ex);
        }
    }

    /**
     * A stored set is this client's content when it holds modules.
     */
    @Override
    public boolean supports(ModuleSet set) {
        return set != null && !set.getModules().isEmpty();
    }

    @Override
    public void updateEmail(String email) {
        updateUser(map("email", email));
    }

    /**
     * The nickname of that user, or null when the server knows no such user.
     */
    @Override
    public String fetchNickname(String userId) {
        try {
            Reply reply = send("GET", "users/" + userId, null);
            return reply.code == 200 ? (String) field(reply, "nickname") : null;
        } catch (IOException ex) {
            throw new UncheckedIOException(ex);
        }
    }

    /**
     * Registers a new account and returns its user id.
     */
    @Override
    public String register(String email, String nickname, String password) throws VerificationException, RegistrationException {
        try {
            Reply reply = send("POST", "users", map("email", email, "nickname", nickname, "password", password));
            if (reply.code >= 400 && reply.code < 500) {
                throw new RegistrationException("register: server answered " + reply.code);
            } else if (reply.code != 200) {
                throw new VerificationException("register: server answered " + reply.code);
            }
            return (String) field(reply, "userId");
        } catch (IOException ex) {
            throw new VerificationException("register: " + ex);
        }
    }

    /**
     * Changes the current session's user; throws an unchecked exception when that fails.
     */
    private void updateUser(ca.a.a.a.c_2 change) {
        try {
            Reply reply = send("PUT", "users/me", change);
            if (reply.code != 200) {
                throw new IllegalStateException("updateUser: server answered " + reply.code);
            }
        } catch (IOException ex) {
            throw new UncheckedIOException(ex);
        }
    }
}
