/*
 * Bundles a status with the loaded data and a message; none of them is checked for null.
 */
package status;

/** A loaded value with its status, and the error message when the load failed. */
public final class DataResource<T> {
    public final LoadingStatus status;
    public final T data;
    public final String message;

    public DataResource(LoadingStatus status, T data, String message) {
        this.status = status;
        this.data = data;
        this.message = message;
    }
}
