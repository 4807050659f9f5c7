/*
 * Checks the exact key set that toJsonObject produces for five event types, plus some of the
 * values. Keys are compared as sorted, comma-joined strings, so their order in the JSON does not
 * matter. Every event carries the four base keys plus its own.
 */
package app.analytics;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.TreeSet;
import org.junit.Test;

/** The JSON keys and values each analytics event sends. */
public class AnalyticsEventTest {

    private static final String BASE = "activityType,curriculumID,timestamp,userID";

    private static String keys(AnalyticsEvent event) {
        // A TreeSet sorts the keys, so the result compares directly with sorted(...).
        return String.join(",", new TreeSet<String>(event.toJsonObject().json.keySet()));
    }

    private static String sorted(String keys) {
        // Sorts a comma list the same way. For example, BASE plus ",appVersion,contentVersion"
        // becomes "activityType,appVersion,contentVersion,curriculumID,timestamp,userID".
        return String.join(",", new TreeSet<>(Arrays.asList(keys.split(","))));
    }

    @Test
    public void eachEventSendsTheBaseKeysAndItsOwn() {
        ArrayList<String> categories = new ArrayList<>(Arrays.asList("kicks"));
        ArrayList<String> modules = new ArrayList<>(Arrays.asList("white-belt"));
        AnalyticsEvent start = new AppStartEvent("1.40", null);
        start.setUserId("u1001");
        start.setCurriculumId("c1");
        start.setTimestamp("2018-09-08T10:00:00Z");
        assertEquals(sorted(BASE + ",appVersion,contentVersion"), keys(start));
        ca.a.a.a.c_2 json = start.toJsonObject();
        // The null content version shows as the text null in the joined string, while the key
        // check above shows the key is still present.
        assertEquals("appStart u1001 c1 2018-09-08T10:00:00Z 1.40 null", json.f("activityType") + " " + json.f("userID") + " "
                + json.f("curriculumID") + " " + json.f("timestamp") + " " + json.f("appVersion") + " " + json.f("contentVersion"));
        assertEquals(sorted(BASE + ",learnable,action"), keys(new LearnActionEvent("Front Kick", "playSound")));
        assertEquals(sorted(BASE + ",categories,modules"), keys(new LearnStartEvent(categories, modules)));
        // These events have no setters called, yet the base keys still appear, so toJsonObject
        // emits them whether or not they were set.
        assertEquals(sorted(BASE + ",categories,modules,numQuestions"), keys(new TestStartEvent(categories, modules, 0)));

        TestEndEvent end = new TestEndEvent(categories, modules, 3, 0, new ArrayList<>(Arrays.asList("How wide?")));
        assertEquals(sorted(BASE + ",categories,modules,numQuestions,numQuestionsIncorrect,incorrectQuestions"), keys(end));
        assertEquals("testEnd", end.toJsonObject().f("activityType"));
        assertEquals(3, end.toJsonObject().c("numQuestions"));
        assertEquals(0, end.toJsonObject().c("numQuestionsIncorrect"));
        assertEquals("[\"How wide?\"]", end.toJsonObject().d("incorrectQuestions").toString());
        assertEquals("[\"white-belt\"]", end.toJsonObject().d("modules").toString());
    }
}
