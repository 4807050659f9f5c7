/*
 * Event tagged appStart that adds the app and content version strings to the base keys.
 */
package app.analytics;

import java.util.HashMap;

public class AppStartEvent extends AnalyticsEvent {
    protected String appVersion;
    protected String contentVersion;
    
    public AppStartEvent(String appVersion, String contentVersion) {
        super("appStart");
        this.appVersion = appVersion;
        this.contentVersion = contentVersion;
    }
    
    @Override
    protected HashMap<String, Object> buildParams() {
        // The base keys are filled in first, so these two keys add to them and do not replace
        // them.
        HashMap<String, Object> params = super.buildParams();
        params.put("appVersion", appVersion);
        params.put("contentVersion", contentVersion);
        
        return params;
    }
}
