/*
 * One method that takes a Listener and returns its wrapped form as an Object.
 */
package listener;

/** Wraps a listener, for example to deliver on an executor. */
public interface ListenerWrapper {
    Object wrapListener(Listener listener);
}
