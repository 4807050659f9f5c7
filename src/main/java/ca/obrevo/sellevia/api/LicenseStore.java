/*
 * Declares what the app needs from its backend store (account checks and registration, login and
 * tokens, device binding, notifications, profile updates, analytics events, file streams and
 * module-set support), along with the checked exception types its methods throw. StoreFactory
 * chooses the implementation from a version string or the offline build flag.
 */
package ca.obrevo.sellevia.api;

import app.analytics.AnalyticsEvent;
import app.sellevia.model.CacheableFile;
import app.sellevia.model.ModuleSet;

import java.io.InputStream;

public interface LicenseStore {
    class StoreException extends Exception {
        public StoreException(String message) {
        }

    }

    class VerificationException extends Exception {
        public VerificationException(String ex) {
            super(ex);
        }
    }

    class TokenException extends Exception {
        public TokenException(String msg) {
            super(msg);
        }
    }

    class RegistrationException extends Exception {
        public RegistrationException(String msg) {
        }
    }
    boolean emailExists(String email) throws VerificationException;

    public void bindDevice(String deviceId) throws RegistrationException;
    
    public ca.a.a.a.a_2 loadNotifications(int appId, boolean cached) throws Exception;
    public ca.a.a.a.c_2 getClaims();

    /**
     * Reads the current token.
     */
    public String readToken() throws Exception, TokenException;
    
    public String getBaseUrl();

    public void updateNickname(String nickname);

    public void authorize(String userId, String password, String curriculum, String buildKey) throws StoreException;

    public boolean isReady();
    
    public InputStream openStream(CacheableFile file);

    public String login(String email, String password);

    public void trackEvent(AnalyticsEvent event);

    public boolean supports(ModuleSet set);

    public void updateEmail(String email);

    public String fetchNickname(String userId);

    public String register(String email, String nickname, String password) throws VerificationException, RegistrationException;
}
