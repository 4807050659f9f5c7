package app.media;

import com.codename1.q.b.a_2;
import com.codename1.q.b.b_2;

/**
 * Listener carrying a fixed text. Each event passes that same text plus the result to
 * TrainingApp.handleText.
 */
final class StringCallback implements b_2 {
            private final String text;
            private StringCallback(String text) {
                this.text = text;
            }
            public static b_2 create(String text) {
                return new StringCallback(text);
            }
            @Override
            public void a(a_2 result) {
                TrainingApp.handleText(text, result);
            }
        }
