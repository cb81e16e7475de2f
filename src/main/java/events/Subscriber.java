package events;

/** Where components subscribe to the app's events. */
public interface Subscriber {
}
