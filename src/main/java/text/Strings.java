/*
 * Forwards to StringJoin.concat, so null operands likewise become "null".
 */
package text;

/** String concatenation as a call; the same as {@link StringJoin}. */
public final class Strings {
    private Strings() {
    }

    public static String concat(String first, String second) {
        return StringJoin.concat(first, second);
    }
}
