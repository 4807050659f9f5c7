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
    boolean verifyKey(String licenseKey) throws VerificationException;

    public void register(String email) throws RegistrationException;
    
    public ca.a.a.a.a_2 loadLicense(int appId, boolean cached) throws Exception;
    public ca.a.a.a.c_2 getClaims();

    /**
     * Reads the current token.
     */
    public String readToken() throws Exception, TokenException;
    
    public String getDeviceId();

    public void setToken(String token);

    public void store(String message, String extraData, String signature, String pubKey) throws StoreException;

    public boolean isReady();
    
    public InputStream openStream(CacheableFile cacheFile);

    public String readProperty(String key, String defaultVal);

    public void sendActivity(AnalyticsEvent jobTracker);

    public boolean supports(ModuleSet mapper);

    public void deleteEntry(String string);

    public String encode(String strToEncrypt);

    public String computeSignature(String purpose, String message, String token) throws VerificationException, RegistrationException;
}
