/*
 * Wraps one EventRouter as a b_2 listener; each event passed to a goes to
 * EventRouter.loadFavourites along with that router.
 */
package ca.obrevo.sellevia;

/** Listener that hands each event to its owning EventRouter. */
final class RefreshForwarder implements com.codename1.q.b.b_2 {

    private final EventRouter owner;

    private RefreshForwarder(EventRouter owner) {
        this.owner = owner;
    }

    /**
     * The only way to create one, since the constructor is private.
     */
    public static com.codename1.q.b.b_2 of(EventRouter owner) {
        return new RefreshForwarder(owner);
    }

    @Override
    public void a(com.codename1.q.b.a_2 event) {
        EventRouter.loadFavourites(owner, event);
    }
}
