/*
 * Wraps the display of a content-load error in a Runnable, and each run repeats the same call on
 * the same owner.
 */
package app.media;

/**
 * Deferred call to owner.showContentLoadError, bound to one owner instance.
 */
final class HandleTask implements Runnable {
            private final TrainingApp owner;
            private HandleTask(TrainingApp owner) {
                this.owner = owner;
            }
            /**
             * The constructor is private, so this is the only way to build one.
             */
            public static Runnable create(TrainingApp owner) {
                return new HandleTask(owner);
            }
            @Override
            public void run() {
                owner.showContentLoadError();
            }
        }
