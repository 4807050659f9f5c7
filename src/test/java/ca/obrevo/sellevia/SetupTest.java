/*
 * Walks first-time setup from launch: the splash screen, the email step, then the register or
 * login step, ending at Main. It also covers what happens when the server stops partway. Most
 * tests step past the splash, then type into named fields and press buttons. Results are read from
 * the current screen, the server's accounts and requests, and the dialogs shown.
 * titlesAfterWelcome cuts each dialog down to its title and removes the welcome dialog that must
 * come first, so lists compare only the dialogs that follow it.
 */
package ca.obrevo.sellevia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.codename1.q.aa;
import com.codename1.q.ap;
import contentserver.ContentServer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Hashtable;
import java.util.List;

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
        // At 2.5 seconds the splash is still up and by 3.5 it has gone, so the switch falls
        // between the two.
        app.idle(2.5);
        assertEquals("SplashScreen", app.screen());
        app.idle(1);
        assertEquals("FirstTimeSetup", app.screen());
        assertNotNull(app.find("EmailTextField"));
        assertNotNull(app.find("ContinueButton"));
    }

    @Test
    public void emailStepChecksTheEmailThenAsksTheServer() throws Exception {
        app.pastSplash();
        for (String email : new String[] {"student", "@dojo.example", "student@", "a@b@dojo.example"}) {
            app.type("EmailTextField", email);
            app.press("ContinueButton");
            assertEquals("FirstTimeSetup", app.screen());
        }
        // Four inputs give four Email Invalid dialogs and no lookup request.
        assertEquals(Collections.nCopies(4, "Email Invalid"), titlesAfterWelcome());
        assertFalse(app.server.getRequests().contains("POST /v3/users/lookup"));

        // The known email, padded with spaces, leads to Login with the trimmed email carried into
        // the field.
        app.type("EmailTextField", " " + AppDriver.EMAIL + " ");
        app.press("ContinueButton");
        assertEquals("FirstTimeSetupLogin", app.screen());
        assertEquals(AppDriver.EMAIL, ((ap) app.find("EmailTextField")).v());
        app.press("BackButton");
        assertEquals("FirstTimeSetup", app.screen());
        // An unknown email leads to Register instead, again carrying the email over.
        app.type("EmailTextField", "new@dojo.example");
        app.press("ContinueButton");
        assertEquals("FirstTimeSetupRegister", app.screen());
        assertEquals("new@dojo.example", ((ap) app.find("EmailTextField")).v());

        app.press("BackButton");
        // With the server stopped, Continue stays on the email step and shows Network Error as the
        // fifth title, after the four Email Invalid ones. Once serverBack runs, the same press
        // goes through.
        app.server.stop();
        app.press("ContinueButton");
        assertEquals("FirstTimeSetup", app.screen());
        assertEquals("Network Error", titlesAfterWelcome().get(4));
        app.serverBack();
        app.press("ContinueButton");
        assertEquals("FirstTimeSetupRegister", app.screen());
    }

    @Test
    public void registerChecksEntriesThenCreatesTheAccount() {
        app.pastSplash();
        app.type("EmailTextField", "new@dojo.example");
        app.press("ContinueButton");
        // A blank nickname, empty passwords, then mismatched ones each give one dialog, and no
        // account is created.
        register(" ", "pw", "pw");
        register("Newbie", "", "");
        register("Newbie", "pw", "wp");
        assertEquals(Arrays.asList("Nickname Required", "Password Required", "Password Mismatch"), titlesAfterWelcome());
        assertEquals("FirstTimeSetupRegister", app.screen());
        assertEquals(null, app.server.getAccount("new@dojo.example"));

        // A valid entry creates the account with this device id and stores its user id. The count
        // stays at three, so no further dialog appears on the way to Main.
        register("Newbie", "pw", "pw");
        app.idle(1);
        ContentServer.Account account = app.server.getAccount("new@dojo.example");
        assertEquals("Newbie", account.getNickname());
        assertEquals(Arrays.asList(com.codename1.h.r.b("deviceIdentifier", null)), account.getDevices());
        assertEquals(account.getUserId(), com.codename1.h.r.b("userId", null));
        assertEquals("Main", app.screen());
        assertEquals(Arrays.asList("Grading day", "New at Level 2"), notificationTitles());
        assertEquals(3, titlesAfterWelcome().size());
    }

    @Test
    public void loginChecksThePasswordThenSavesTheNickname() {
        app.pastSplash();
        app.type("EmailTextField", AppDriver.EMAIL);
        app.press("ContinueButton");
        // Continue with an empty password gives Password Required, and a wrong one gives Incorrect
        // Password.
        app.press("ContinueButton");
        app.type("UserPasswordTextField", "kata-2019");
        app.press("ContinueButton");
        assertEquals(Arrays.asList("Password Required", "Incorrect Password"), titlesAfterWelcome());
        assertEquals("FirstTimeSetupLogin", app.screen());

        app.type("UserPasswordTextField", AppDriver.PASSWORD);
        app.press("ContinueButton");
        app.idle(1);
        assertEquals("Main", app.screen());
        // Login stores the server's nickname locally and adds this device to the account once.
        assertEquals("Grasshopper", com.codename1.h.r.b("userNickname", null));
        assertEquals(1, app.server.getAccount(AppDriver.EMAIL).getDevices().size());
        // Still two titles, so a correct login adds no dialog.
        assertEquals(2, titlesAfterWelcome().size());
    }

    /** The server goes away: registering asks to retry, and retrying goes on once it is back. */
    @Test
    public void registerWithoutTheServer() throws Exception {
        app.pastSplash();
        app.type("EmailTextField", "new@dojo.example");
        app.press("ContinueButton");
        // The server stops only after Register is reached, so the email lookup has already
        // succeeded.
        app.server.stop();
        register("Newbie", "pw", "pw");
        assertEquals(Arrays.asList("Network Error"), titlesAfterWelcome());
        assertEquals("FirstTimeSetupRegister", app.screen());
        app.serverBack();
        app.press("ContinueButton");
        app.idle(1);
        assertEquals("Main", app.screen());
    }

    /** Without the server, first-time setup can't start and the app exits. */
    @Test
    public void setupWithoutTheServerExits() {
        // Stopped before the splash ends, the server leaves setup unable to start: one Network
        // unavailable dialog, and the activity finishes.
        app.server.stop();
        app.pastSplash();
        assertEquals(Arrays.asList("Network unavailable"), titlesAfterWelcome());
        assertTrue(app.activity().get().isFinishing());
    }

    /** Logging in without the server shows the log and ends the app. */
    @Test
    public void loginWithoutTheServerIsFatal() throws Exception {
        app.pastSplash();
        app.type("EmailTextField", AppDriver.EMAIL);
        app.press("ContinueButton");
        app.server.stop();
        app.type("UserPasswordTextField", AppDriver.PASSWORD);
        app.press("ContinueButton");
        // The three dialogs come in this order: Log, Fatal Error, Critical Error.
        assertEquals(Arrays.asList("Log", "Fatal Error", "Critical Error"), titlesAfterWelcome());
        assertTrue(app.activity().get().isFinishing());
    }

    /** With an expired content token, no content is stored and the app ends. */
    @Test
    public void loginWithAnExpiredTokenIsFatal() {
        // With tokens expired, login ends in a single Critical Error, the activity finishes, and
        // nothing is found under moduleSetObject.
        app.server.setTokenLifetime(-1);
        app.loggedIn();
        assertEquals(Arrays.asList("Critical Error"), titlesAfterWelcome());
        assertTrue(app.activity().get().isFinishing());
        assertEquals(null, com.codename1.h.s.a().f("moduleSetObject"));
    }

    private void register(String nickname, String password, String confirm) {
        app.type("NameTextField", nickname);
        app.type("UserPasswordTextField", password);
        app.type("UserPasswordVerifyTextField", confirm);
        app.press("ContinueButton");
    }

    private List<String> titlesAfterWelcome() {
        List<String> titles = new ArrayList<>();
        for (String dialog : app.dialogs()) {
            // Each dialog is recorded as title and body joined by ": ", and the part before the
            // first one is the title; every recorded dialog must contain that separator.
            titles.add(dialog.substring(0, dialog.indexOf(": ")));
        }
        // The welcome dialog must be the first one, and it is removed so callers compare only what
        // follows.
        assertEquals("Welcome to Training Tool", titles.remove(0));
        return titles;
    }

    private List<String> notificationTitles() {
        List<String> titles = new ArrayList<>();
        com.codename1.q.f.d<?> model = ((aa) app.find("TopicsList")).getModel();
        for (int i = 0; i < model.getSize(); i++) {
            titles.add((String) ((Hashtable<?, ?>) model.getItemAt(i)).get("Title"));
        }
        return titles;
    }
}
