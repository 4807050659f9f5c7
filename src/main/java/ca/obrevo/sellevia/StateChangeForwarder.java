/*
 * Wraps one EventRouter as a b_2 listener; each event passed to a goes to
 * EventRouter.onLevelToggled along with that router.
 */
package ca.obrevo.sellevia;

/**
 * Listener that hands each event to its owning EventRouter.
 */
final class StateChangeForwarder implements com.codename1.q.b.b_2 {

    private final EventRouter owner;

    private StateChangeForwarder(EventRouter owner) {
        this.owner = owner;
    }

    public static com.codename1.q.b.b_2 of(EventRouter owner) {
        return new StateChangeForwarder(owner);
    }

    @Override
    public void a(com.codename1.q.b.a_2 event) {
        // The owner is passed in explicitly because onLevelToggled is called statically.
        EventRouter.onLevelToggled(owner, event);
    }
}
