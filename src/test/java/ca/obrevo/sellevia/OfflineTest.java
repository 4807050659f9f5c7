/*
 * Checks the offline build in two ways. A restart with the offline system property set must reach
 * Main from stored content without any new server request. OfflineService must open only files
 * that the online store has cached. end clears the property so later tests run as the online
 * build.
 */
package ca.obrevo.sellevia;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import app.sellevia.model.CacheableFile;
import ca.obrevo.sellevia.api.OfflineService;
import ca.obrevo.sellevia.api.StoreFactory;
import java.nio.file.Files;
import java.nio.file.Paths;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The offline build: its start, and its store serving cached files only. */
@RunWith(RobolectricTestRunner.class)
public class OfflineTest {

    /**
     * Content hash of a file that the server's data folder holds under
     * stubs/contentserver/data/files.
     */
    private static final String HASH = "0561f930dd2413fd3843d074";

    private AppDriver app;
    private final OfflineService offline = new OfflineService();

    @Before
    public void install() throws Exception {
        app = new AppDriver();
    }

    @After
    public void end() {
        System.clearProperty("offline");
        app.stop();
    }

    /** Set up online, then started as the offline build: Main from the stored content, no request. */
    @Test
    public void offlineBuildStartsFromStoredContent() throws Exception {
        app.loggedIn();
        assertEquals("Main", app.screen());
        // The property is set only after the online setup, so login and the content download
        // happen online, and the request count taken next is the baseline.
        System.setProperty("offline", "true");
        int requests = app.server.getRequests().size();
        app.restart();
        app.pastSplash();
        assertEquals("Main", app.screen());
        assertEquals(requests, app.server.getRequests().size());
    }

    @Test
    public void servesOnlyWhatTheOnlineClientCached() throws Exception {
        CacheableFile file = new CacheableFile(HASH, "side.png", null);
        assertNull(offline.openStream(file));
        // Before any online read OfflineService returns null; reading once through StoreFactory's
        // store caches the file, and closing the stream at once is enough for that.
        StoreFactory.create("3").openStream(file).close();
        app.stop();
        // With the app stopped, the offline bytes must equal the file on disk byte for byte.
        byte[] expected = Files.readAllBytes(Paths.get("stubs/contentserver/data/files", HASH));
        assertArrayEquals(expected, offline.openStream(file).readAllBytes());
        // A hash that was never read online still gives null.
        assertNull(offline.openStream(new CacheableFile("1498780174bdfd1879123684", "other.png", null)));
    }
}
