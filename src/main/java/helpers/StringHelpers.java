/*
 * Static helper. The cast to CharSequence picks Kotlin's CharSequence trim, so the result is a
 * CharSequence.
 */
package helpers;

import kotlin.text.StringsKt;

/** Kotlin's String.trim(). */
public final class StringHelpers {
    private StringHelpers() {
    }

    public static CharSequence trim(String text) {
        return StringsKt.trim((CharSequence) text);
    }
}
