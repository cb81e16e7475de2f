/*
 * Holds the Binder transaction code for onInvalidation; 1 is IBinder.FIRST_CALL_TRANSACTION.
 */
package roomsync;

/** IMultiInstanceInvalidationCallback.Stub: the transaction code of onInvalidation. */
public final class InvalidationCallbackStub {
    public static final int code = 1;

    private InvalidationCallbackStub() {
    }
}
