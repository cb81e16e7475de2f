/*
 * True for empty or whitespace-only text, e.g. "" and " \t".
 */
package stdlib;

/** Kotlin's CharSequence.isBlank. */
public final class StringChecks {
    private StringChecks() {
    }

    public static boolean isBlank(String text) {
        return kotlin.text.StringsKt.isBlank(text);
    }
}
