package ca.obrevo.sellevia.api;

/**
 * The content server client for API version 3.
 */
public class SelleViaClient2 extends SelleViaClient {

    public SelleViaClient2() {
        super("3");
    }
}
