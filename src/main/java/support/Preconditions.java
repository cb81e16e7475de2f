/*
 * checkNotNull returns its argument, or throws NullPointerException with the message "null
 * reference" when it is null.
 */
package support;

/** Argument checks of the play-services pieces. */
public final class Preconditions {
    private Preconditions() {
    }

    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException("null reference");
        }
        return reference;
    }
}
