/*
 * Checks two rules through the running app: the email check of first-time setup, and which
 * notifications Main lists. The email check must reject bad input before any lookup request is
 * sent. Before logging in, notifications are set by writing JSON into the server's private
 * notifications object through reflection. rows then reads each list row's title and body back.
 */
package ca.obrevo.sellevia;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.codename1.q.aa;
import com.codename1.q.f.d;
import com.codename1.q.p;
import contentserver.ContentServer;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The email check of first-time setup, and which notifications Main lists. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {

    private AppDriver app;

    @Before
    public void install() throws Exception {
        app = new AppDriver();
    }

    @After
    public void end() {
        app.stop();
    }

    @Test
    public void onlyOneAtWithTextOnBothSidesPassesTheEmailCheck() {
        app.pastSplash();
        // Each input is blank, lacks an @, lacks text on one side of it, or has two. SHOWN is
        // cleared each round, so exactly one Email Invalid dialog is expected per input.
        for (String email : new String[] {"  ", "student.dojo.example", "@dojo.example", "student@", "a@b@dojo.example", "@@"}) {
            p.SHOWN.clear();
            app.type("EmailTextField", email);
            app.press("ContinueButton");
            assertEquals(email, "[Email Invalid: The email entered is invalid, please correct it and try again]", app.dialogs().toString());
            assertEquals(email, "FirstTimeSetup", app.screen());
        }
        // None of the six sent a lookup. The padded " a@b " then passes, so spaces are trimmed and
        // one character on each side of a single @ is enough.
        assertEquals(0, lookups());
        app.type("EmailTextField", " a@b ");
        app.press("ContinueButton");
        assertEquals(1, lookups());
        assertEquals("FirstTimeSetupRegister", app.screen());
    }

    private int lookups() {
        // Counts requests by their path suffix, whatever method they use.
        return (int) app.server.getRequests().stream().filter(r -> r.endsWith("/users/lookup")).count();
    }

    @Test
    public void expiredAndIdlessNotificationsAreLeftOut() throws Exception {
        // Three entries: one that expired in 2000, one with no _id, and one with a 100-character
        // body and next week as its expiry.
        serve("[{'_id':'old','title':'Old','expiry':'2000-01-01 00:00:00'},{'title':'No id'},"
                + "{'_id':'n','title':'Open','body':'" + "0123456789".repeat(10) + "','expiry':'next week'}]");
        app.loggedIn();
        // Only Open remains, and its 100-character body shows as its first 90 characters followed
        // by "...".
        assertArrayEquals(new String[] {"Open", "0123456789".repeat(9) + "..."}, rows().get(0));
        assertEquals(1, rows().size());
    }

    @Test
    public void noNotificationsLeftShowsThePlaceholderRow() throws Exception {
        // The only notification is expired, so none remain and a placeholder row takes its place.
        serve("[{'_id':'old','title':'Old','body':'Gone','expiry':'2000-01-01 00:00:00'}]");
        app.loggedIn();
        assertEquals(1, rows().size());
        assertArrayEquals(new String[] {"No Notifications", "There are currently no notifications."}, rows().get(0));
        // SHOWN is cleared so the click's dialog is the only one recorded; it carries the
        // placeholder's title with a null title of its own.
        p.SHOWN.clear();
        ((aa) app.find("TopicsList")).click(0);
        app.idle(0.5);
        assertEquals("[null: No Notifications]", app.dialogs().toString());
    }

    /** The notifications the server stand-in sends for the app (id 10). */
    private void serve(String json) throws Exception {
        // The private field is opened by reflection. Single quotes in the JSON are turned into
        // double quotes, so tests can write it inline.
        Field notifications = ContentServer.class.getDeclaredField("notifications");
        notifications.setAccessible(true);
        ((org.json.JSONObject) notifications.get(app.server)).put("10", new org.json.JSONArray(json.replace('\'', '"')));
    }

    /** Title and body of each row of Main's notification list. */
    private List<String[]> rows() {
        // Each row is a Hashtable, and only its Title and Body entries are read.
        d model = ((aa) app.find("TopicsList")).getModel();
        List<String[]> rows = new ArrayList<>();
        for (int i = 0; i < model.getSize(); i++) {
            Hashtable row = (Hashtable) model.getItemAt(i);
            rows.add(new String[] {(String) row.get("Title"), (String) row.get("Body")});
        }
        return rows;
    }
}
