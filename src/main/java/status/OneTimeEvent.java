/*
 * Hands out its content once, tracked by a flag.
 */
package status;

/** A value handed to observers once: the first getContentIfNotHandled gets it, later calls null. */
public final class OneTimeEvent<T> {
    private final T content;
    private boolean handled;

    public OneTimeEvent(T content) {
        this.content = content;
    }

    public T getContentIfNotHandled() {
        if (handled) {
            return null;
        }
        // Set even when the content is null, so a null event still counts as handled.
        handled = true;
        return content;
    }
}
