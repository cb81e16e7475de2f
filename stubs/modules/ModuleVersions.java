package modules;

import android.content.Context;

/**
 * Stands in for Google Play services' dynamite module version readers. No module descriptors
 * and no Play services are on this host, so both versions are 0 (not available).
 */
public final class ModuleVersions {
    private ModuleVersions() {
    }

    /**
     * Ignores its arguments; the real reader asks Play services.
     */
    public static int readRemoteVersion(Context context, String moduleId, boolean enabled) {
        return 0;
    }

    public static int readLocalVersion(Context context, String moduleId) {
        return 0;
    }
}
