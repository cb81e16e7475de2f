/*
 * Joins with +, so a null operand reads as "null": concat(null, "a") is "nulla".
 */
package text;

/** String concatenation as a call. */
public final class StringJoin {
    private StringJoin() {
    }

    public static String concat(String first, String second) {
        return first + second;
    }
}
