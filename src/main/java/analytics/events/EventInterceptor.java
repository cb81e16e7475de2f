/*
 * Both calls take an origin string: logEvent sends a named event with extras, and registerListener
 * takes and returns a ListenerHandle.
 */
package analytics.events;

import android.os.Bundle;

import handles.ListenerHandle;

/** The analytics connector that other parts log their events through and listen on. */
public interface EventInterceptor {
    void logEvent(String origin, String name, Bundle extras);

    ListenerHandle registerListener(String origin, ListenerHandle listener);
}
