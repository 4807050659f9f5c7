package app.media;

import com.codename1.q.b.a_2;
import com.codename1.q.b.b_2;

/**
 * Listener carrying a fixed url. Each event passes that same url plus the result to
 * TrainingApp.openMoreDetails.
 */
final class StringCallback implements b_2 {
            private final String url;
            private StringCallback(String url) {
                this.url = url;
            }
            public static b_2 create(String url) {
                return new StringCallback(url);
            }
            @Override
            public void a(a_2 result) {
                TrainingApp.openMoreDetails(url, result);
            }
        }
