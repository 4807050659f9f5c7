/*
 * Event tagged learnStart that records the chosen categories and modules next to the base keys.
 */
package app.analytics;

import ca.a.a.a.a_2;

import java.util.ArrayList;
import java.util.HashMap;

public class LearnStartEvent extends AnalyticsEvent {
    protected ArrayList categories;
    protected ArrayList modules;
    
    public LearnStartEvent(ArrayList categories, ArrayList modules) {
        super("learnStart");
        this.categories = categories;
        this.modules = modules;
    }
    
    @Override
    protected HashMap<String, Object> buildParams() {
        HashMap<String, Object> params = super.buildParams();
        // The stored lists are held by reference and wrapped in a new a_2 on every buildParams
        // call.
        params.put("categories", new a_2(categories));
        params.put("modules", new a_2(modules));
        
        return params;
    }
}
