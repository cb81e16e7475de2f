/*
 * Pairs a status with a message to show, both fixed at construction.
 */
package status;

/** A status to report once, with its message. */
public final class StatusMessage {
    public final LoadingStatus status;
    public final String message;

    public StatusMessage(LoadingStatus status, String message) {
        this.status = status;
        this.message = message;
    }
}
