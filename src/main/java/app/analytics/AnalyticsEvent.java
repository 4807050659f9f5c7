/*
 * Base analytics event that keeps user, curriculum, timestamp and activity type and turns them
 * into a map. Subclasses override buildParams, call super first and then add their own keys, and
 * both toString and toJsonObject wrap the resulting map in a new c_2.
 */
package app.analytics;

import ca.a.a.a.c_2;

import java.util.HashMap;

public abstract class AnalyticsEvent {
    protected String userId;
    protected String curriculumId;
    protected String timestamp;
    protected String activityType;
    
    public AnalyticsEvent() {
    }
    
    public AnalyticsEvent(String activityType) {
        this.activityType = activityType;
    }
    
    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setCurriculumId(String curriculumId) {
        this.curriculumId = curriculumId;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }
    
    /**
     * A new map is built on each call, so the output reflects the field values at call time, and
     * fields never set go in as null values.
     */
    protected HashMap<String, Object> buildParams() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("userID", userId);
        params.put("curriculumID", curriculumId);
        params.put("timestamp", timestamp);
        params.put("activityType", activityType);
        
        return params;
    }
    
    @Override
    public String toString() {
        c_2 eventJson = new c_2(buildParams());
        
        return eventJson.toString();
    }
    
    public c_2 toJsonObject() {
        return new c_2(buildParams());
    }
}
