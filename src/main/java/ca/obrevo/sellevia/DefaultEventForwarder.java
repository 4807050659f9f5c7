/*
 * A single shared instance, built once in the static INSTANCE field, passes each event to the
 * static EventRouter.showLocked; unlike the other forwarders it holds no owning router.
 */
package ca.obrevo.sellevia;

/**
 * Shared listener that hands each event to EventRouter.
 */
final class DefaultEventForwarder implements com.codename1.q.b.b_2 {

    private DefaultEventForwarder() {
    }

    public static com.codename1.q.b.b_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public void a(com.codename1.q.b.a_2 event) {
        EventRouter.showLocked(event);
    }

    private static final DefaultEventForwarder INSTANCE = new DefaultEventForwarder();
}
