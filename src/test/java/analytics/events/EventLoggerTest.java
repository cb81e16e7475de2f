/*
 * Checks EventLogger against a fake measurement client whose tasks list records each event passed
 * on: which origin and name pairs get through, when _r is added, and how listeners are registered
 * for each origin.
 */
package analytics.events;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Bundle;

import app.qrcode.QrDecodeHelper;

import com.google.android.gms.internal.measurement.i_2;
import com.google.android.gms.internal.measurement.n_2;

import fiam.FiamListener;

import handles.ListenerHandle;

import measurement.MeasurementContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Robolectric with the plain Application makes Bundle work as it would on a device, without
 * starting the app.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EventLoggerTest {

    /**
     * JUnit makes a new instance for every test, so each test starts with an empty client, a new
     * logger and no listeners.
     */
    private final n_2 client = new n_2();
    private final MeasurementContext measurement = new MeasurementContext(client);
    private final EventLogger logger = new EventLogger(measurement);
    private final ListenerHandle listener = new ListenerHandle(null, 0, null);

    private static Bundle params(String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        return bundle;
    }

    @Test
    public void anAllowedEventIsHandedOnAndABlockedOneDropped() {
        // Of these five events, only the first is expected to reach the client; the app origin,
        // the _e name, the _r parameter and crash's _cmp are each dropped.
        logger.logEvent("fcm", "screen_view", params("screen", "forum"));
        logger.logEvent("app", "screen_view", params("screen", "forum"));
        logger.logEvent("fcm", "_e", params("screen", "forum"));
        logger.logEvent("fcm", "screen_view", params("_r", "1"));
        logger.logEvent("crash", "_cmp", params("source", "x"));

        assertEquals(1, client.tasks.size());
        i_2 task = (i_2) client.tasks.get(0);
        assertEquals("fcm", task.origin);
        assertEquals("screen_view", task.name);
        assertEquals("forum", task.params.getString("screen"));
    }

    @Test
    public void onlyAClxAppExceptionEventIsMarked() {
        logger.logEvent("clx", "_ae", params("_o", "clx"));
        logger.logEvent("crash", "_ae", params("_o", "crash"));

        // The clx event is expected to carry _r as the long 1, and the crash event to lack it, in
        // the order they were logged.
        assertEquals(1L, ((i_2) client.tasks.get(0)).params.getLong("_r"));
        assertTrue(!((i_2) client.tasks.get(1)).params.containsKey("_r"));
    }

    @Test
    public void eachOriginGetsOneListenerAndUnknownOnesNone() {
        ListenerHandle fiam = logger.registerListener("fiam", listener);
        assertNotNull(fiam);
        assertEquals("fiam", fiam.origin);
        assertTrue(logger.listeners.get("fiam") instanceof FiamListener);
        // A second registration for the same origin returns null.
        assertNull(logger.registerListener("fiam", listener));

        assertNotNull(logger.registerListener("crash", listener));
        assertTrue(logger.listeners.get("crash") instanceof QrDecodeHelper);
        assertEquals(2, measurement.observers.size());

        // Unknown origins and app get null and add no entry, so the map keeps two.
        assertNull(logger.registerListener("weather", listener));
        assertNull(logger.registerListener("app", listener));
        assertEquals(2, logger.listeners.size());
    }
}
