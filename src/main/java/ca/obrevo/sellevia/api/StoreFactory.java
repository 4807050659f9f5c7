/*
 * Chooses a LicenseStore: OfflineService whenever BuildFlags.isOffline() is true, otherwise
 * SelleViaClient for version "2", SelleViaClient2 for "3" and null for any other string.
 */
package ca.obrevo.sellevia.api;

import ca.obrevo.sellevia.BuildFlags;

public class StoreFactory {
    
    public static LicenseStore create(String version){
        LicenseStore retVal;
        if (BuildFlags.isOffline ()) {
            retVal = new OfflineService();
        } else {
            // A null version makes this String switch throw NullPointerException; the offline
            // branch never reaches it.
            switch( version ) {
                case "2" :
                    retVal = new SelleViaClient() ;
                    break;
                case "3" :
                    retVal = new SelleViaClient2();
                    break;
                default :
                    retVal = null;
            }
        }
        return retVal;
    }
}
