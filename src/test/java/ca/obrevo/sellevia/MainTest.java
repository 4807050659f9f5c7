/*
 * Drives the logged-in app through an AppDriver to check Main's notification list, the menu with
 * its About and Settings forms, the analytics events and the activity lifecycle. Each test gets a
 * fresh AppDriver in install and stops it in end. Most tests start from loggedIn and then move
 * through the app by pressing named components. Results are read back through find, the recorded
 * dialogs, the server's accounts, events and requests, and Storage. The private helpers back,
 * text, field, cached and last shorten the lookups the tests repeat.
 */
package ca.obrevo.sellevia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.sellevia.model.ModuleSet;
import com.codename1.h.r;
import com.codename1.io.Storage;
import com.codename1.q.aa;
import com.codename1.q.b.a_2;
import com.codename1.q.ap;
import com.codename1.q.d_2;
import com.codename1.q.p;
import com.codename1.q.q;
import com.codename1.q.u;
import com.codename1.q.z;
import java.time.Duration;
import java.time.Instant;
import java.util.Arrays;
import java.util.Collections;
import java.util.Hashtable;
import java.util.List;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Main and what it leads to: notifications, the menu, About, Settings, analytics and the lifecycle. */
@RunWith(RobolectricTestRunner.class)
public class MainTest {

    /**
     * Curriculum id the tests log into; it comes back as the curriculumID of analytics events and
     * as the suffix of the stored content-version key.
     */
    private static final String CURRICULUM = "5895773d9da5c000119d8061";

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
    public void notificationsLeaveOutExpiredOnesAndOpenTheirDetails() throws Exception {
        app.loggedIn();
        // Two rows are expected, in this order: Grading day, then New at Level 2.
        aa topics = app.find("TopicsList");
        assertEquals(2, topics.getModel().getSize());
        Hashtable<?, ?> grading = (Hashtable<?, ?>) topics.getModel().getItemAt(0);
        assertEquals("Grading day", grading.get("Title"));
        assertEquals("New at Level 2", ((Hashtable<?, ?>) topics.getModel().getItemAt(1)).get("Title"));
        // the row shows the body's first 90 characters
        assertEquals("The next belt grading is on the last Saturday of the month. Bring your uniform and your tr...",
                grading.get("Body"));

        // Queues the choices for the dialogs the click will raise, in order: the details button,
        // then Cancel at the website prompt, then Done.
        app.answer("Click for More Details...", "Cancel", "Done");
        topics.click(0);
        // The short idle lets the click's dialogs run before the recorded list is read.
        app.idle(0.5);
        // The second-to-last dialog is the notification itself, recorded as title and body with a
        // null title, and the website prompt follows it.
        assertEquals("null: Grading day", app.dialogs().get(app.dialogs().size() - 2));
        assertEquals("Go to Website?: This will open a native web browser and leave this application", last(app.dialogs()));
        NotificationItem item = (NotificationItem) grading.get("notification");
        assertTrue(item.getBody().endsWith("Bring your uniform and your training log."));
        // Cancel at the prompt must leave the getExecuted list empty, so nothing is opened.
        assertTrue(q.c().getExecuted().isEmpty());
        app.answer("Click for More Details...", "OK", "Done");
        topics.click(0);
        app.idle(0.5);
        // With OK in place of Cancel, the notification's link reaches getExecuted exactly once.
        assertEquals(Arrays.asList("https://dojo.example/grading"), q.c().getExecuted());
    }

    @Test
    public void menuOpensAboutWithVersionsDeviceAndMailLinks() {
        app.loggedIn();
        app.press("MenuButton");
        // The menu opens over Main rather than replacing it, so the screen name stays Main.
        assertEquals("Main", app.screen());
        assertEquals(1, p.open().size());
        assertNotNull(app.find("settingsButton"));
        app.press("aboutButton");
        assertEquals("AboutForm", app.screen());
        // The tool version is fixed text, and the content version is 1 before any update.
        assertEquals("1.40-20180908", text("toolVersionLabel"));
        assertEquals("1", text("appContentVersionLabel"));
        String device = r.b("deviceIdentifier", null);
        assertNotNull(device);
        assertEquals(device, text("DeviceIDLabel"));
        // The device id shown is the same one the server holds for the account, and the account
        // holds no other.
        assertEquals(Arrays.asList(device), app.server.getAccount(AppDriver.EMAIL).getDevices());

        // Both mail buttons add a mailto address to getExecuted in press order: the curriculum
        // owner first, the developer second.
        app.press("mailToCurriculumOwnerButton");
        app.press("mailToObrevoButton");
        assertEquals(Arrays.asList("mailto:sensei@dojo.example", "mailto:contact@developer.example"),
                q.c().getExecuted());
    }

    @Test
    public void settingsOfferSaveOnlyAfterAnEditAndSendTheChanges() {
        openSettings();
        d_2 save = app.find("SaveSettingsButton");
        assertEquals("Grasshopper", field("SettingsNicknameTextField").v());
        assertEquals(AppDriver.EMAIL, field("SettingsEmailTextField").v());
        // bS() is the flag that keeps Save back until a field differs from what is saved
        assertTrue(save.bS());
        // Typing a new nickname clears the flag, and typing the saved one back sets it again, so
        // the check compares the field with the saved value rather than noting that an edit
        // happened.
        app.type("SettingsNicknameTextField", "Mantis");
        assertFalse(save.bS());
        app.type("SettingsNicknameTextField", "Grasshopper");
        assertTrue(save.bS());

        app.type("SettingsNicknameTextField", "Mantis");
        app.type("SettingsEmailTextField", "mantis@dojo.example");
        // Saving both edits moves the account to the new email on the server, so nothing is found
        // under the old one, and it stores both values locally.
        app.press("SaveSettingsButton");
        // After a successful save the flag is set again, since the fields now match what is saved.
        assertTrue(save.bS());
        assertNull(app.server.getAccount(AppDriver.EMAIL));
        assertEquals("Mantis", app.server.getAccount("mantis@dojo.example").getNickname());
        assertEquals("Mantis", r.b("userNickname", null));
        assertEquals("mantis@dojo.example", r.b("userEmailAddress", null));
        assertFalse(app.showed("Error"));
    }

    @Test
    public void settingsReportBlankNicknameAndServerFailures() {
        openSettings();
        app.type("SettingsNicknameTextField", "");
        app.press("SaveSettingsButton");
        // A blank nickname is refused before anything is sent, so the server keeps Grasshopper.
        assertEquals("Error: Unable to st Nickname to blank", last(app.dialogs()));
        assertEquals("Grasshopper", app.server.getAccount(AppDriver.EMAIL).getNickname());

        // With the server stopped, each failed save shows its own error and puts the stored value
        // back into the field.
        app.server.stop();
        app.type("SettingsNicknameTextField", "Mantis");
        app.press("SaveSettingsButton");
        assertEquals("Error: Unable to store updated Nickname to server", last(app.dialogs()));
        assertEquals(r.b("userNickname", null), field("SettingsNicknameTextField").v());
        app.type("SettingsEmailTextField", "mantis@dojo.example");
        app.press("SaveSettingsButton");
        assertEquals("Error: Unable to store updated Email to server", last(app.dialogs()));
        assertEquals(AppDriver.EMAIL, field("SettingsEmailTextField").v());
        // A forced content update also fails while the server is down, and reports it in its own
        // dialog.
        app.press("ForceUpdateButton");
        assertEquals("Update failed: Content could not be updated at this time", last(app.dialogs()));
    }

    @Test
    public void settingsUpdateContentClearCacheAndReset() {
        app.loggedIn();
        // Visiting Learn leaves at least one CACHED_FILE_ entry in Storage, which ClearCacheButton
        // then has to remove.
        app.press("LearnButton");
        back();
        assertEquals("Main", app.screen());
        assertTrue(cached().length > 0);
        app.press("MenuButton");
        app.press("settingsButton");

        // Raising the server's content version to 2 makes a forced update store 2 under the key
        // formed by the prefix and CURRICULUM.
        app.server.setContentVersion("2");
        app.press("ForceUpdateButton");
        assertEquals("2", r.b("contentVersionCurriculum" + CURRICULUM, null));
        // Clearing the cache removes only CACHED_FILE_ entries, and the moduleSetObject entry
        // stays.
        app.press("ClearCacheButton");
        assertEquals(0, cached().length);
        assertTrue(Storage.getInstance().exists("moduleSetObject"));
        back();
        app.press("MenuButton");
        app.press("aboutButton");
        // About now reads the updated content version 2 instead of 1.
        assertEquals("2", text("appContentVersionLabel"));
        back();

        app.press("MenuButton");
        app.press("settingsButton");
        // Cancel at the confirmation keeps the user on Settings with the user id still u1001.
        app.answer("Cancel");
        app.press("ClearUserDataButton");
        assertEquals("Settings", app.screen());
        assertEquals("u1001", r.b("userId", null));
        // Reset App confirms. After the 3.5 second wait the app is back at FirstTimeSetup, with
        // the user id gone and no Storage entry left at all.
        app.answer("Reset App");
        app.press("ClearUserDataButton");
        assertTrue(app.showed("Clear All User Data"));
        app.idle(3.5);
        assertEquals("FirstTimeSetup", app.screen());
        assertNull(r.b("userId", null));
        assertEquals(0, Storage.getInstance().listEntries().length);
    }

    @Test
    public void analyticsEventsCarryUserCurriculumAndTimeUntilTrackingIsOff() throws Exception {
        // start is taken before login so the event time can be bounded: not before start, and less
        // than five minutes after it.
        Instant start = Instant.now();
        app.loggedIn();
        List<JSONObject> events = app.server.getEvents();
        // Login yields exactly one event, appStart, carrying the user id and curriculum id.
        assertEquals(1, events.size());
        JSONObject event = events.get(0);
        assertEquals("appStart", event.getString("activityType"));
        assertEquals("u1001", event.getString("userID"));
        assertEquals(CURRICULUM, event.getString("curriculumID"));
        Instant at = Instant.parse(event.getString("timestamp"));
        assertFalse(at.isBefore(start));
        assertTrue(at.isBefore(start.plus(Duration.ofMinutes(5))));

        // Toggling usage stats and saving leaves TrackUsage reading false.
        app.press("MenuButton");
        app.press("settingsButton");
        app.press("usageStatsMultiButton");
        app.press("SaveSettingsButton");
        assertFalse(r.b("TrackUsage", true));
        app.restart();
        app.pastSplash();
        assertEquals("Main", app.screen());
        List<String> requests = app.server.getRequests();
        // The restart posts a second session but no second event, so the one event is the first
        // start's appStart and the restart sent none.
        assertEquals(2, Collections.frequency(requests, "POST /v3/sessions"));
        assertEquals(1, Collections.frequency(requests, "POST /v3/events"));
    }

    @Test
    public void pauseAndResumeReshowTheFormAndStopSavesTheModules() {
        app.loggedIn();
        app.press("MenuButton");
        app.press("aboutButton");
        // The About form is kept so the same instance can be compared after pause and resume.
        u about = q.c().y();
        // Pause then resume, with four seconds idle, must leave this same form instance on screen
        // rather than a rebuilt one.
        app.activity().pause().resume();
        app.idle(4);
        assertSame(about, q.c().y());

        // The stored module set is deleted first, so finding it afterwards proves that stop wrote
        // it again.
        Storage.getInstance().deleteStorageFile("moduleSetObject");
        app.activity().pause().stop();
        ModuleSet saved = (ModuleSet) com.codename1.h.s.a().f("moduleSetObject");
        assertNotNull(saved);
        // The saved modules' keys come back in the order white-belt, then yellow-belt.
        assertEquals(Arrays.asList("white-belt", "yellow-belt"), Arrays.asList(saved.getModules().keySet().toArray()));
    }

    private void openSettings() {
        app.loggedIn();
        app.press("MenuButton");
        app.press("settingsButton");
        assertEquals("Settings", app.screen());
    }

    /** The back command of the current form, as the device's back key runs it. */
    private void back() {
        q.c().y().cH().a(new a_2(null));
        // The idle lets the back navigation finish before the caller checks the screen.
        app.idle(0.5);
    }

    private String text(String name) {
        return ((z) app.find(name)).getText();
    }

    private ap field(String name) {
        return app.find(name);
    }

    private static String[] cached() {
        // Only keys with the CACHED_FILE_ prefix count, so entries such as moduleSetObject never
        // add to the length.
        return Arrays.stream(Storage.getInstance().listEntries()).filter(k -> k.startsWith("CACHED_FILE_")).toArray(String[]::new);
    }

    private static String last(List<String> list) {
        // Throws on an empty list, so callers use it only after a dialog is expected.
        return list.get(list.size() - 1);
    }
}
