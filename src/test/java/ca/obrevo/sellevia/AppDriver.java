package ca.obrevo.sellevia;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import com.codename1.q.d_2;
import com.codename1.q.l_2;
import com.codename1.q.n;
import com.codename1.q.p;
import com.codename1.q.q;
import contentserver.ContentServer;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * Starts the app as it starts here (MyApplicationStub under Robolectric, against the
 * content-server stand-in) and uses it as a person would.
 */
public final class AppDriver {

    public static final String EMAIL = "student@dojo.example";
    public static final String PASSWORD = "kata-2018";

    public ContentServer server = ContentServer.start();
    private ActivityController<MyApplicationStub> activity;

    /** A fresh install: no statics left from an earlier test, an empty files directory. */
    public AppDriver() throws Exception {
        resetStatics();
        launch();
    }

    /** A new process over the same files: the activity ends, statics start afresh. */
    public void restart() throws Exception {
        activity.pause().stop().destroy();
        resetStatics();
        launch();
    }

    public void stop() {
        server.stop();
    }

    /** The network comes back: a new server stand-in in place of the stopped one. */
    public void serverBack() throws Exception {
        server = ContentServer.start();
        q.c().b("serverUrl", server.getUrl());
    }

    private void launch() {
        q.c().b("serverUrl", server.getUrl());
        activity = Robolectric.buildActivity(MyApplicationStub.class).setup();
        idle(0);
    }

    public ActivityController<MyApplicationStub> activity() {
        return activity;
    }

    private static void resetStatics() throws Exception {
        q.deinit();
        p.SHOWN.clear();
        p.ANSWERS.clear();
        for (p open : new ArrayList<>(p.open())) {
            open.cj();
        }
        for (Class<?> type : new Class<?>[] {MyApplicationStub.class, AppController.class, app.media.TrainingApp.class}) {
            for (Field field : type.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers()) && !Modifier.isFinal(field.getModifiers())) {
                    field.setAccessible(true);
                    field.set(null, field.getType() == boolean.class ? (Object) false
                            : field.getType() == int.class ? (Object) 0 : null);
                }
            }
        }
        Field firstRun = MyApplicationStub.class.getDeclaredField("firstRun");
        firstRun.setAccessible(true);
        firstRun.set(null, true);
    }

    /** Lets the given seconds pass on the main looper, running what is due. */
    public void idle(double seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Launch: waits out the splash screen. */
    public AppDriver pastSplash() {
        idle(3.5);
        return this;
    }

    public String screen() {
        return q.c().y() == null ? null : q.c().y().bC();
    }

    /** The named component on the current form, or in a dialog now showing. */
    @SuppressWarnings("unchecked")
    public <T extends l_2> T find(String name) {
        List<n> roots = new ArrayList<>(p.open());
        roots.add(0, q.c().y());
        for (n root : roots) {
            l_2 found = find(root, name);
            if (found != null) {
                return (T) found;
            }
        }
        return null;
    }

    public static l_2 find(l_2 root, String name) {
        if (root == null || name.equals(root.bC())) {
            return root;
        }
        if (root instanceof n) {
            for (l_2 child : ((n) root).getChildren()) {
                l_2 found = find(child, name);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Every component of the tree, depth first. */
    public static List<l_2> all(l_2 root) {
        List<l_2> out = new ArrayList<>();
        out.add(root);
        if (root instanceof n) {
            for (l_2 child : ((n) root).getChildren()) {
                out.addAll(all(child));
            }
        }
        return out;
    }

    /** Presses the named button, then lets the app finish what it started. */
    public void press(String name) {
        d_2 button = find(name);
        if (button == null) {
            throw new AssertionError("no " + name + " on " + screen());
        }
        button.click();
        idle(0.5);
    }

    public void type(String name, String text) {
        ((com.codename1.q.ap) find(name)).type(text);
    }

    /** The back command of the current form, as the device's back key gives it. */
    public void back() {
        q.c().y().cH().a(null);
        idle(0.5);
    }

    /** Presses Study on the row of that question on TestResults. */
    public void study(String question) {
        for (l_2 row : ((n) find("ResultsAnswersContainer")).getChildren()) {
            List<l_2> parts = ((n) row).getChildren();
            if (question.equals(((com.codename1.e.f) parts.get(0)).getText())) {
                ((d_2) parts.get(1)).click();
            }
        }
        idle(1);
    }

    /** The non-empty texts of the labels in the tree, depth first. */
    public static List<String> texts(l_2 root) {
        List<String> out = new ArrayList<>();
        for (l_2 c : all(root)) {
            String text = c instanceof com.codename1.q.z ? ((com.codename1.q.z) c).getText()
                    : c instanceof com.codename1.e.f ? ((com.codename1.e.f) c).getText() : null;
            if (text != null && !text.isEmpty()) {
                out.add(text);
            }
        }
        return out;
    }

    /** Queues the answers that the next modal dialogs take. */
    public void answer(String... buttons) {
        for (String button : buttons) {
            p.ANSWERS.add(button);
        }
    }

    /** The title and text of every dialog shown so far, one string each. */
    public List<String> dialogs() {
        List<String> out = new ArrayList<>();
        for (String[] dialog : p.SHOWN) {
            out.add(dialog[0] + ": " + dialog[1]);
        }
        return out;
    }

    public boolean showed(String title) {
        for (String[] dialog : p.SHOWN) {
            if (title.equals(dialog[0])) {
                return true;
            }
        }
        return false;
    }

    /** First-time setup with the stand-in server's existing account, up to Main. */
    public AppDriver loggedIn() {
        pastSplash();
        type("EmailTextField", EMAIL);
        press("ContinueButton");
        type("UserPasswordTextField", PASSWORD);
        press("ContinueButton");
        idle(1);
        return this;
    }
}
