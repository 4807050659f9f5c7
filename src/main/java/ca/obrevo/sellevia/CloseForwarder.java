/*
 * Binds one EventRouter, given to of, and passes it with each event to the static
 * EventRouter.saveFavourites; the private constructor makes of the only way to create one.
 */
package ca.obrevo.sellevia;

/** Listener that hands each event to its owning EventRouter. */
final class CloseForwarder implements com.codename1.q.b.b_2 {

    private final EventRouter owner;

    private CloseForwarder(EventRouter owner) {
        this.owner = owner;
    }

    public static com.codename1.q.b.b_2 of(EventRouter owner) {
        return new CloseForwarder(owner);
    }

    @Override
    public void a(com.codename1.q.b.a_2 event) {
        EventRouter.saveFavourites(owner, event);
    }
}
