package ca.obrevo.sellevia;

/**
 * Build switches. This build is not a debug build; it is the offline build when started with
 * the system property offline set to true (-Doffline=true).
 */
public class BuildFlags {

    public static boolean isDebugBuild() {
        return false;
    }

    public static boolean isOffline() {
        return Boolean.getBoolean("offline");
    }

    /**
     * The "build_key" Display property that MyApplicationStub sets, passed on as it was set.
     */
    public static String getBuildKey() {
        return com.codename1.q.q.c().a("build_key", null);
    }
}
