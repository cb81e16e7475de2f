package listener;

/** A listener that may be wrapped to run on an executor. */
public interface Listener {
}
