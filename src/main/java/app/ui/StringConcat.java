/*
 * Joins with Java string concatenation, so a null part becomes "null": ("a", null, "b") gives
 * "anullb".
 */
package app.ui;

/** Kotlin's string template: prefix, value and suffix joined. */
final class StringConcat {
    private StringConcat() {
    }

    static String wrap(String prefix, Object value, String suffix) {
        return prefix + value + suffix;
    }
}
