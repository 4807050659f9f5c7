package ca.obrevo.sellevia;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import com.codename1.q.l_2;
import com.codename1.q.n;
import com.codename1.q.p;
import com.codename1.q.q;
import contentserver.ContentServer;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app: MyApplicationStub in Robolectric, its host here, against the content-server
 * stand-in on a loopback port. Prints the screen the app reaches and the dialogs it showed.
 * Run with: mvn -B -q test -Dtest=Launch -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    @Test
    public void run() throws Exception {
        ContentServer server = ContentServer.start();
        q.c().b("serverUrl", server.getUrl());
        Robolectric.buildActivity(MyApplicationStub.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(Long.getLong("seconds", 5)));
        System.out.println("Screen: " + q.c().y().bC());
        print(q.c().y(), "  ");
        for (String[] dialog : p.SHOWN) {
            System.out.println("Dialog: " + dialog[0] + ": " + dialog[1]);
        }
        server.stop();
    }

    private static void print(n container, String indent) {
        for (l_2 c : container.getChildren()) {
            String text = c instanceof com.codename1.q.z ? ((com.codename1.q.z) c).getText()
                    : c instanceof com.codename1.q.an ? ((com.codename1.q.an) c).v()
                    : c instanceof com.codename1.e.f ? ((com.codename1.e.f) c).getText() : null;
            System.out.println(indent + c.bC() + (text != null ? " \"" + text + "\"" : ""));
            if (c instanceof n) {
                print((n) c, indent + "  ");
            }
        }
    }
}
