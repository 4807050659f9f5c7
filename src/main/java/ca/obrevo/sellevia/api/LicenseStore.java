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
    boolean emailExists(String licenseKey) throws VerificationException;

    public void bindDevice(String email) throws RegistrationException;
    
    public ca.a.a.a.a_2 loadLicense(int appId, boolean cached) throws Exception;
    public ca.a.a.a.c_2 getClaims();

    /**
     * Reads the current token.
     */
    public String readToken() throws Exception, TokenException;
    
    public String getBaseUrl();

    public void updateNickname(String token);

    public void authorize(String message, String extraData, String signature, String pubKey) throws StoreException;

    public boolean isReady();
    
    public InputStream openStream(CacheableFile cacheFile);

    public String login(String key, String defaultVal);

    public void registerListener(AnalyticsEvent jobTracker);

    public boolean supports(ModuleSet mapper);

    public void updateEmail(String string);

    public String fetchNickname(String strToEncrypt);

    public String register(String purpose, String message, String token) throws VerificationException, RegistrationException;
}
