package app.media;

/**
 * Deferred static call to TrainingApp.sendNickname with the nickname fixed at creation.
 */
final class StringLoadTask implements Runnable {
            private final String nickname;
            private StringLoadTask(String nickname) {
                this.nickname = nickname;
            }
            public static Runnable create(String nickname) {
                return new StringLoadTask(nickname);
            }
            @Override
            public void run() {
                TrainingApp.sendNickname(nickname);
            }
        }
