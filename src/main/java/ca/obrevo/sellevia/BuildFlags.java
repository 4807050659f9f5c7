package ca.obrevo.sellevia;

/**
 * Build switches. This build is neither a debug build nor an offline build.
 */
public class BuildFlags {

    public static boolean isDebugBuild() {
        return false;
    }

    public static boolean isOffline() {
        return false;
    }

    /**
     * The "build_key" Display property that MyApplicationStub sets, passed on as it was set.
     */
    public static String getBuildKey() {
        return com.codename1.q.q.c().a("build_key", null);
    }
}
