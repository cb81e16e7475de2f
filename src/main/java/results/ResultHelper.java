/*
 * Rethrows the failure held in a Kotlin Result value; a success returns normally.
 */
package results;

/** Kotlin's Result helpers. */
public final class ResultHelper {
    private ResultHelper() {
    }

    public static void throwOnFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
