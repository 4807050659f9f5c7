package ca.obrevo.sellevia;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import app.sellevia.model.CacheableFile;
import ca.obrevo.sellevia.api.LicenseStore;
import ca.obrevo.sellevia.api.OfflineService;
import ca.obrevo.sellevia.api.StoreFactory;
import java.nio.file.Files;
import java.nio.file.Paths;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The offline build's store: cached files only, no account calls. */
@RunWith(RobolectricTestRunner.class)
public class OfflineTest {

    private static final String HASH = "0561f930dd2413fd3843d074";

    private AppDriver app;
    private final OfflineService offline = new OfflineService();

    @Before
    public void install() throws Exception {
        app = new AppDriver();
    }

    @After
    public void end() {
        app.stop();
    }

    @Test
    public void servesOnlyWhatTheOnlineClientCached() throws Exception {
        CacheableFile file = new CacheableFile(HASH, "side.png", null);
        assertNull(offline.openStream(file));
        StoreFactory.create("3").openStream(file).close();
        app.stop();
        byte[] expected = Files.readAllBytes(Paths.get("stubs/contentserver/data/files", HASH));
        assertArrayEquals(expected, offline.openStream(file).readAllBytes());
        assertNull(offline.openStream(new CacheableFile("1498780174bdfd1879123684", "other.png", null)));
    }

    @Test
    public void failsAccountCalls() {
        assertThrows(LicenseStore.VerificationException.class, () -> offline.emailExists(AppDriver.EMAIL));
        assertThrows(LicenseStore.VerificationException.class, () -> offline.register("new@dojo.example", "Newbie", "pw"));
        assertThrows(LicenseStore.RegistrationException.class, () -> offline.bindDevice("device"));
        assertThrows(LicenseStore.TokenException.class, offline::readToken);
        assertThrows(IllegalStateException.class, () -> offline.login(AppDriver.EMAIL, AppDriver.PASSWORD));
        assertThrows(IllegalStateException.class, () -> offline.fetchNickname("u1001"));
        assertThrows(IllegalStateException.class, () -> offline.updateNickname("Newbie"));
        assertThrows(IllegalStateException.class, () -> offline.updateEmail("new@dojo.example"));
        assertFalse(offline.isReady());
    }
}
