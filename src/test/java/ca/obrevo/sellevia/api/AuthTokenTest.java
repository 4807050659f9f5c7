/*
 * Checks AuthToken against tokens built here as Base64 header, claims and signature parts joined
 * by dots. A parsed token must count as valid only while its "exp" second is still ahead, stay
 * valid with no "exp", and count as invalid before any parse. A parse that fails must throw and
 * leave the claims of the last good parse in place.
 */
package ca.obrevo.sellevia.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import org.junit.Test;

/** A content token is valid once parsed and until its "exp" second has passed. */
public class AuthTokenTest {

    /** header.payload.signature as the server issues them: Base64 without padding. */
    private static String token(String claims) {
        Base64.Encoder b64 = Base64.getEncoder().withoutPadding();
        return b64.encodeToString("{\"alg\":\"HS256\"}".getBytes(StandardCharsets.UTF_8)) + "."
                + b64.encodeToString(claims.getBytes(StandardCharsets.UTF_8)) + ".c2ln";
    }

    private static AuthToken parsed(String claims) throws Exception {
        AuthToken token = new AuthToken();
        token.parse(token(claims));
        return token;
    }

    @Test
    public void validUntilExpiry() throws Exception {
        long now = System.currentTimeMillis() / 1000;
        AuthToken fresh = parsed("{\"version\":\"2\",\"exp\":" + (now + 60) + "}");
        assertTrue(fresh.isValid());
        assertEquals("2", fresh.getClaim("version"));
        assertFalse(parsed("{\"version\":\"2\",\"exp\":" + (now - 60) + "}").isValid());
        // An "exp" equal to the current second must already count as expired, so validity needs a
        // later "exp".
        assertFalse(parsed("{\"exp\":" + now + "}").isValid());
        // Without an "exp" claim the token must not expire.
        assertTrue(parsed("{\"version\":\"3\"}").isValid());
        // A token that was never parsed must be invalid.
        assertFalse(new AuthToken().isValid());
    }

    @Test
    public void malformedTokensAreRefusedAndKeepTheLastGoodOne() throws Exception {
        AuthToken token = parsed("{\"version\":\"2\"}");
        // These cover too few and too many dot-separated parts, and a correctly shaped token whose
        // payload is not JSON.
        for (String bad : new String[] {"onlyone.part", "a.b.c.d", token("not json")}) {
            try {
                token.parse(bad);
                // Reached only if parse accepted the bad string, which then becomes the failure
                // message.
                fail(bad);
            } catch (Exception expected) {
                // refused
            }
        }
        assertTrue(token.isValid());
        assertEquals("2", token.getClaim("version"));
    }
}
