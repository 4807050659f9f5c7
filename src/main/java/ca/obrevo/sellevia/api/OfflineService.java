/*
 * Stands in for the server-backed store in the offline build. Account calls throw a
 * VerificationException, RegistrationException, TokenException or IllegalStateException carrying
 * the offline message. Notifications, claims, readiness and module-set support come back as null
 * or false, while authorize and trackEvent return without doing anything. openStream is the one
 * call that yields data, reading from the cache that SelleViaClient fills.
 */
package ca.obrevo.sellevia.api;

import app.analytics.AnalyticsEvent;
import app.sellevia.model.CacheableFile;
import app.sellevia.model.ModuleSet;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

/**
 * The offline build's store: nothing reaches a server. It serves only cached files and has no
 * token, claims or notifications. The session needs no server, so authorize does nothing.
 */
public class OfflineService implements LicenseStore {

    /**
     * Builds a new exception on each call, so each throw gets its own stack trace.
     */
    private static VerificationException offline() {
        return new VerificationException("Offline build: no content server");
    }

    @Override
    public boolean emailExists(String email) throws VerificationException {
        throw offline();
    }

    @Override
    public void bindDevice(String deviceId) throws RegistrationException {
        throw new RegistrationException("Offline build: no content server");
    }

    @Override
    public ca.a.a.a.a_2 loadNotifications(int appId, boolean cached) throws Exception {
        return null;
    }

    @Override
    public ca.a.a.a.c_2 getClaims() {
        return null;
    }

    @Override
    public String readToken() throws Exception, TokenException {
        throw new TokenException("Offline build: no token");
    }

    @Override
    public String getBaseUrl() {
        return "";
    }

    @Override
    public void updateNickname(String nickname) {
        // The offline exception rides as the cause of an unchecked IllegalStateException;
        // updateEmail, fetchNickname and login do the same.
        throw new IllegalStateException(offline());
    }

    @Override
    public void authorize(String userId, String password, String curriculum, String buildKey) throws StoreException {
    }

    @Override
    public boolean isReady() {
        return false;
    }

    /**
     * The file's bytes from Storage under its cache key, or null when it isn't cached.
     */
    @Override
    public InputStream openStream(CacheableFile file) {
        byte[] data = SelleViaClient.cached(file);
        return data == null ? null : new ByteArrayInputStream(data);
    }

    @Override
    public String login(String email, String password) {
        throw new IllegalStateException(offline());
    }

    @Override
    public void trackEvent(AnalyticsEvent event) {
    }

    @Override
    public boolean supports(ModuleSet set) {
        // No stored module set counts as content of this store.
        return false;
    }

    @Override
    public void updateEmail(String email) {
        throw new IllegalStateException(offline());
    }

    @Override
    public String fetchNickname(String userId) {
        throw new IllegalStateException(offline());
    }

    @Override
    public String register(String email, String nickname, String password) throws VerificationException, RegistrationException {
        throw offline();
    }
}
