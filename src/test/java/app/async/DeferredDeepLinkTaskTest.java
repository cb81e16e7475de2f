/*
 * Checks how DeferredDeepLinkTask handles a deferred deep-link response under Robolectric.
 * answer() builds the task around a TrackerService, feeds it an HTTP status and body, and runs it
 * on the test thread. The tests then read the service's preference flag, warning log and event
 * list, along with the app's shared preferences and broadcasts. A successful body whose link
 * resolves to an activity of this package is logged as an event, stored and broadcast. A failed
 * request, or a link no activity handles, only produces a warning. Each test instance has its own
 * service, so several answers within one test accumulate state.
 */
package app.async;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;

import common.NetworkCall;

import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import tracking.TrackerService;
import tracking.TrackerTask;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DeferredDeepLinkTaskTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final TrackerService service = new TrackerService(app);

    private void answer(int code, String body) {
        // Only the status code and the UTF-8 body vary; the third and fifth arguments are null.
        // Because run() is called directly, every effect is visible as soon as it returns.
        new DeferredDeepLinkTask(new NetworkCall(new TrackerTask(service)), code, null,
                body.getBytes(StandardCharsets.UTF_8), null).run();
    }

    @Test
    public void aResolvableDeepLinkIsLoggedStoredAndBroadcast() {
        String link = "dawn://thread/42";
        // The link counts as resolvable only because the shadow package manager is told that a
        // VIEW intent for exactly this URI resolves to an activity in the app's own package.
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = app.getPackageName();
        info.activityInfo.name = "ThreadScreen";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(link)), info);

        // The timestamp 1.5 in the body is expected back in preferences as the raw bits of a
        // double stored in a long, which the assertion below decodes with Double.longBitsToDouble.
        answer(200, "{\"deeplink\":\"" + link + "\",\"gclid\":\"g1\",\"timestamp\":1.5}");

        assertTrue(service.prefs.deferredLinkFlag.value);
        // Each logged event is an array of origin, event name and parameter bundle. The bundle
        // carries the gclid from the body and the _cis value ddp.
        Object[] event = service.events.logged.get(0);
        assertEquals("auto", event[0]);
        assertEquals("_cmp", event[1]);
        assertEquals("g1", ((Bundle) event[2]).getString("gclid"));
        assertEquals("ddp", ((Bundle) event[2]).getString("_cis"));
        // The link and timestamp are stored in a private SharedPreferences file of this fixed
        // name, under the keys deeplink and timestamp.
        SharedPreferences prefs = app.getSharedPreferences("google.analytics.deferred.deeplink.prefs", 0);
        assertEquals(link, prefs.getString("deeplink", null));
        assertEquals(1.5, Double.longBitsToDouble(prefs.getLong("timestamp", 0L)), 0.0);
        assertEquals("android.google.analytics.action.DEEPLINK_ACTION",
                shadowOf(app).getBroadcastIntents().get(0).getAction());
    }

    @Test
    public void aFailedRequestOrAnUnresolvableLinkIsOnlyLogged() {
        // A 500 with an empty body leaves the flag unset and yields exactly one warning.
        answer(500, "");
        assertFalse(service.prefs.deferredLinkFlag.value);
        assertEquals(1, service.logger.warning.messages.size());

        // The same service is reused, so this warning is the second one. The flag is set even
        // though the link fails validation, yet nothing is logged as an event and nothing is
        // broadcast.
        answer(200, "{\"deeplink\":\"dawn://nowhere\",\"gclid\":\"g2\"}");
        assertTrue(service.prefs.deferredLinkFlag.value);
        assertTrue(service.logger.warning.messages.get(1).startsWith("Deferred Deep Link validation failed"));
        assertTrue(service.events.logged.isEmpty());
        assertTrue(shadowOf(app).getBroadcastIntents().isEmpty());
    }
}
