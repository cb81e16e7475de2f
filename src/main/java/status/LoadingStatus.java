/*
 * Four load states, with no data kept apart from success.
 */
package status;

/** Where a load stands: done, done with nothing, under way, or failed. */
public enum LoadingStatus {
    SUCCESS,
    NO_DATA,
    LOADING,
    ERROR
}
