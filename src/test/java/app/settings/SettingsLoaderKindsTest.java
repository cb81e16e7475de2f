/*
 * SettingsLoader is built with a kind number that chooses the policy compareVersions uses to pick
 * between local and remote versions. The selection is -1 for local, 1 for remote and 0 for
 * neither. parseSettings reads a settings JSON object into CachedSettings and fills defaults for
 * absent fields and an absent expiry.
 */
package app.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import config.CachedSettings;

import modules.ComparisonResult;
import modules.VersionSource;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SettingsLoaderKindsTest {

    /**
     * The stub returns fixed versions and ignores the id and the enabled flag.
     */
    private static VersionSource versions(int local, int remote) {
        return new VersionSource() {
            @Override
            public int getRemoteVersion(Context context, String id, boolean enabled) {
                return remote;
            }

            @Override
            public int getLocalVersion(Context context, String id) {
                return local;
            }
        };
    }

    private static int pick(int kind, int local, int remote) {
        // The selection field is the whole result these cases check.
        ComparisonResult result = new SettingsLoader(kind).compareVersions(RuntimeEnvironment.getApplication(), "module", versions(local, remote));
        return result.selection;
    }

    @Test
    public void eachVersionPolicyPicksLocalOrRemote() {
        // 7 prefers local and falls back to remote.
        assertEquals(-1, pick(7, 2, 5));
        // A local version of 0 counts as absent, so kind 7 falls back to remote.
        assertEquals(1, pick(7, 0, 5));
        // 8 takes the higher, local on a tie.
        assertEquals(1, pick(8, 2, 5));
        assertEquals(-1, pick(8, 3, 3));
        // Any other takes the higher, remote on a tie; nothing when neither is there.
        assertEquals(-1, pick(10, 5, 2));
        assertEquals(1, pick(10, 3, 3));
        // Both versions are 0, so neither is chosen.
        assertEquals(0, pick(10, 0, 0));
    }

    @Test
    public void aSettingsJsonIsReadIntoCachedSettingsWithItsDefaults() throws Exception {
        JSONObject json = new JSONObject("{\"fabric\":{\"bundle_id\":\"dawn\",\"org_id\":\"org1\"},"
                + "\"app\":{\"status\":\"activated\"},\"features\":{}}");
        // The time is taken before parsing, so it gives a lower bound for the default expiry.
        long before = System.currentTimeMillis();

        SettingsLoader loader = new SettingsLoader(10);
        // The loader is passed to parseSettings as well as being its receiver.
        CachedSettings settings = loader.parseSettings(loader, json);

        // Without expires_at, expiry is at least one hour (3600 * 1000 ms) after the parse.
        assertTrue(settings.expiresAtMillis >= before + 3600 * 1000L);
        assertEquals("activated", settings.appData.status);
        // For an activated app, the update url ends with the bundle_id.
        assertEquals("https://update.crashlytics.com/spi/v1/platforms/android/apps/dawn", settings.appData.url);
        assertEquals("org1", settings.appData.organizationId);
        assertFalse(settings.appData.updateRequired);
        // With an empty features object, the report variant is 0, report collection stays on and
        // the session allows 8 custom exception events.
        assertEquals(0, settings.appData.reportUploadVariant);
        assertTrue(settings.featureFlags.collectReports);
        assertEquals(8, settings.sessionData.maxCustomExceptionEvents);

        json.put("expires_at", 42L);
        json.getJSONObject("app").put("status", "new");
        settings = loader.parseSettings(loader, json);
        // An explicit expires_at is used as given, not added to the current time.
        assertEquals(42L, settings.expiresAtMillis);
        // With status new, the url has no bundle_id suffix.
        assertEquals("https://update.crashlytics.com/spi/v1/platforms/android/apps", settings.appData.url);
    }
}
