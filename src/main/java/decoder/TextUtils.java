/*
 * Static helper only; the private constructor blocks instances.
 */
package decoder;

import com.google.zxing.NotFoundException;
import com.google.zxing.oned.rss.expanded.decoders.FieldParserAccess;

/** Splits decoded general-purpose digits into bracketed application identifiers. */
public final class TextUtils {
    private TextUtils() {
    }

    /**
     * Hands raw straight to the parser behind FieldParserAccess; its NotFoundException reaches the
     * caller unchanged.
     */
    public static String normalize(String raw) throws NotFoundException {
        return FieldParserAccess.parseFieldsInGeneralPurpose(raw);
    }
}
