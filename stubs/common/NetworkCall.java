package common;

/** Stands in for the measurement service's network request: holds the callback that gets the answer. */
public class NetworkCall {
    public final Object listener;

    public NetworkCall(Object listener) {
        this.listener = listener;
    }
}
