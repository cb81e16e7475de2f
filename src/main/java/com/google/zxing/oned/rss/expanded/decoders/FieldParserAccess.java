/*
 * Sits in zxing's decoder package so it can reach the package-private FieldParser, and passes raw
 * general-purpose data through to it.
 */
package com.google.zxing.oned.rss.expanded.decoders;

import com.google.zxing.NotFoundException;

/**
 * Opens zxing's package-private FieldParser (its application-identifier table) to decoder.TextUtils.
 */
public final class FieldParserAccess {
    private FieldParserAccess() {
    }

    /**
     * A NotFoundException thrown by the parser passes straight through to the caller.
     */
    public static String parseFieldsInGeneralPurpose(String raw) throws NotFoundException {
        return FieldParser.parseFieldsInGeneralPurpose(raw);
    }
}
