/*
 * The cast is erased, so a wrong type fails later, where the caller uses it.
 */
package runtime;

/** An unchecked cast to the type the caller expects. */
public final class TypeGuard {
    private TypeGuard() {
    }

    @SuppressWarnings("unchecked")
    public static <T> T check(Object value) {
        return (T) value;
    }
}
