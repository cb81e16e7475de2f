/*
 * Extends Subscriber, so a bus can be passed wherever a subscriber is expected.
 */
package components;

import events.Subscriber;

/** The app's event bus; subscribe() registers the data-collection default change. */
public interface EventBus extends Subscriber {
    void subscribe();
}
