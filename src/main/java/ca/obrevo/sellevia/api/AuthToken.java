/*
 * Holds a token made of three dot-separated parts: parse passes the padded middle part through
 * com.codename1.r.a_2.a, builds a claims object from the text and only then records the raw token
 * and its parts, so a failed parse leaves earlier state untouched. isValid requires a parsed token
 * and, when claims.g("exp") is true, claims.c("exp") later than the current time in whole seconds.
 * getClaim and getClaimObject read from the stored claims.
 */
package ca.obrevo.sellevia.api;

import com.codename1.r.i;

import java.io.UnsupportedEncodingException;
import java.util.List;

public class AuthToken {
    
    ca.a.a.a.c_2 claims;
    private String raw = null;
    private String header, payload, signature;
    
    public String getRaw(){
        return raw;
    }
    
    public void parse(String token) throws Exception {
        List<String> split = i.b(token, '.');
        // Anything i.b does not return as exactly three pieces is rejected with a bare Exception
        // before any field changes.
        if (split.size() != 3){
            throw new Exception();
        }
        ca.a.a.a.c_2 tok = decodeClaims(split.get(1));
        // decoding successful
        raw = token;
        header = split.get(0);
        payload = split.get(1);
        signature = split.get(2);
        claims = tok;
    }
    
    public boolean isValid(){
        boolean valid = false;
        try {
            // Any exception from the claim lookups yields false instead of propagating.
            valid = (raw != null && (!claims.g("exp") || claims.c("exp") > (System.currentTimeMillis() / 1000)));
        } catch (Exception ex) {
            valid = false;
        }
        return valid;
    }
    
    public String getClaim(String name) throws ca.a.a.a.b_2{
        return claims.f(name);
    }
    
    public Object getClaimObject(String name){
        try {
            return claims.a(name);
        } catch (Exception ex) { }
        
        // Null comes back both when the lookup throws and when it returns null.
        return null;
    }

    private ca.a.a.a.c_2 decodeClaims(String content)
            throws UnsupportedEncodingException, ca.a.a.a.b_2{
        String paddedC = padBase64(content);
        String decodedClaims = null;
        decodedClaims = new String(
                com.codename1.r.a_2.a(paddedC.getBytes("UTF-8")));
        return new ca.a.a.a.c_2(decodedClaims);
                                
    }
    
    private String padBase64(String token) {
        // Appends '=' until the length is a multiple of 4: a 10-character part has remainder 2 and
        // gets "==", and a remainder of 0 adds nothing.
        int len = token.length() % 4;

        if (len > 0) {
            int sz = 4 - len;
            for (int i = 0; i < sz; i++) {
                    token = token + "=";
            }
        }
        return token;
    }
    
    
    
}
