/*
 * Hands a notifications refresh off as a Runnable, and each run repeats the same call on the same
 * owner.
 */
package app.media;

/**
 * Deferred call to owner.refreshNotificationsQuietly, bound to one owner instance.
 */
final class ViewRefreshTask implements Runnable {
            private final TrainingApp owner;
            private ViewRefreshTask(TrainingApp owner) {
                this.owner = owner;
            }
            /**
             * The constructor is private, so this is the only way to build one.
             */
            public static Runnable create(TrainingApp owner) {
                return new ViewRefreshTask(owner);
            }
            @Override
            public void run() {
                owner.refreshNotificationsQuietly();
            }
        }
