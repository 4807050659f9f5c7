/*
 * Event tagged learnAction that records one action taken on a learnable.
 */
package app.analytics;

import java.util.HashMap;

public class LearnActionEvent extends AnalyticsEvent {
    protected String learnable;
    protected String action;
    
    public LearnActionEvent(String learnable, String action) {
        super("learnAction");
        this.learnable = learnable;
        this.action = action;
    }
    
    @Override
    protected HashMap<String, Object> buildParams() {
        // The two keys learnable and action are added after the base keys from super.
        HashMap<String, Object> params = super.buildParams();
        params.put("learnable", learnable);
        params.put("action", action);
        
        return params;
    }
    
}
