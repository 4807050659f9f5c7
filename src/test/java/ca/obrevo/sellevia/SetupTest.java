package ca.obrevo.sellevia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** First-time setup: launch, the email step, registering and logging in. */
@RunWith(RobolectricTestRunner.class)
public class SetupTest {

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
    public void launchShowsSplashThenFirstTimeSetup() {
        assertEquals("SplashScreen", app.screen());
        app.idle(2.5);
        assertEquals("SplashScreen", app.screen());
        app.idle(1);
        assertEquals("FirstTimeSetup", app.screen());
        assertNotNull(app.find("EmailTextField"));
        assertNotNull(app.find("ContinueButton"));
    }
}
