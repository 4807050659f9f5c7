/*
 * Event tagged testStart that holds categories, modules and a question count, and that
 * TestEndEvent extends.
 */
package app.analytics;

import ca.a.a.a.a_2;

import java.util.ArrayList;
import java.util.HashMap;

public class TestStartEvent extends AnalyticsEvent {
    protected ArrayList categories;
    protected ArrayList modules;
    protected int questionCount;
    
    /**
     * This constructor leaves both lists null and questionCount at 0, for subclasses that fill
     * them in themselves.
     */
    protected TestStartEvent() {
        super("testStart");
    }
    
    public TestStartEvent(ArrayList categories, ArrayList modules, int questionCount) {
        super("testStart");
        this.categories = categories;
        this.modules = modules;
        this.questionCount = questionCount;
    }
    
    @Override
    protected HashMap<String, Object> buildParams() {
        HashMap<String, Object> params = super.buildParams();
        params.put("categories", new a_2(categories));
        params.put("modules", new a_2(modules));
        // The int is boxed to an Integer when it is put into the map.
        params.put("numQuestions", questionCount);
        
        return params;
    }
}
