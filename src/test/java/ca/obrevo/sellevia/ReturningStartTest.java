/*
 * Covers starts after first-time setup. install logs in once, and each test restarts the app and
 * steps past the splash screen. The tests change the server before the restart (newer content, an
 * expired token, or no server at all), then check the screen, the dialogs shown and the stored
 * content version.
 */
package ca.obrevo.sellevia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A start after first-time setup: the splash screen goes straight to Main. */
@RunWith(RobolectricTestRunner.class)
public class ReturningStartTest {

    /**
     * Stored content-version key: the prefix followed by the curriculum id that MainTest uses.
     */
    private static final String VERSION_KEY = "contentVersionCurriculum5895773d9da5c000119d8061";

    private AppDriver app;

    @Before
    public void install() throws Exception {
        app = new AppDriver().loggedIn();
    }

    @After
    public void end() {
        app.stop();
    }

    @Test
    public void restartGoesStraightToMain() throws Exception {
        app.restart();
        assertEquals("SplashScreen", app.screen());
        app.pastSplash();
        assertEquals("Main", app.screen());
        // A plain restart shows no dialog at all.
        assertEquals(Arrays.asList(), app.dialogs());
    }

    /** The content this device holds lacks an item that the server's newer version has. */
    @Test
    public void newerContentShowsTheUpdatedItems() throws Exception {
        // Removing front-kick from the in-memory module set makes this device's content differ
        // from version 2, so the update names Front Kick as changed.
        AppController.moduleSet.removeLearnable("front-kick");
        app.server.setContentVersion("2");
        app.restart();
        app.pastSplash();
        assertEquals("Main", app.screen());
        assertEquals(Arrays.asList("New Content!: The following Belt items have been updated: Front Kick"), app.dialogs());
        assertEquals("2", com.codename1.h.r.b(VERSION_KEY, null));
    }

    /** An expired content token leaves the stored content in place. */
    @Test
    public void expiredTokenKeepsTheStoredContent() throws Exception {
        AppController.moduleSet.removeLearnable("front-kick");
        app.server.setContentVersion("2");
        // A lifetime of -1 gives the restart an expired content token.
        app.server.setTokenLifetime(-1);
        app.restart();
        app.pastSplash();
        assertEquals("Main", app.screen());
        assertEquals(Arrays.asList(), app.dialogs());
        // The version stays 1 and front-kick is still missing, so the stored content was not
        // replaced.
        assertEquals("1", com.codename1.h.r.b(VERSION_KEY, null));
        assertEquals(null, AppController.moduleSet.getLearnable("front-kick"));
    }

    @Test
    public void restartWithoutTheServerExits() throws Exception {
        // With no server, authorization fails with a single dialog and the activity finishes.
        app.server.stop();
        app.restart();
        app.pastSplash();
        assertEquals(Arrays.asList("Authorization Failed: Could not grant access to the curriculum with the provided credentials."), app.dialogs());
        assertTrue(app.activity().get().isFinishing());
    }
}
