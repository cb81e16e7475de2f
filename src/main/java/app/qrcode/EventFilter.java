/*
 * Holds static checks for analytics events. hasValidParams rejects reserved event names and
 * bundles that carry a reserved key. isAllowed passes every event except "_cmp", which needs a
 * bundle and one of three origins. An admitted "_cmp" bundle is changed in place.
 */
package app.qrcode;

import android.os.Bundle;

import java.util.Arrays;
import java.util.List;

/**
 * What the analytics connector lets through: no event from the measurement's own origins, no
 * reserved event name or parameter, and a campaign event only from a messaging or link origin,
 * which it tags.
 */
public final class EventFilter {
    public static final List<String> blockedOrigins = Arrays.asList("auto", "app", "am");

    private static final List<String> reservedNames = Arrays.asList("_e", "_f", "_iap", "_s", "_au", "_ui", "_cd");

    private static final List<String> reservedParams = Arrays.asList("_r", "_dbg");

    private EventFilter() {
    }

    public static boolean hasValidParams(Bundle params, String name) {
        // The name is checked first, so a reserved name fails even with no bundle, while a null
        // bundle with any other name passes.
        if (reservedNames.contains(name)) {
            return false;
        }
        if (params != null) {
            for (String param : reservedParams) {
                if (params.containsKey(param)) {
                    return false;
                }
            }
        }
        return true;
    }

    public static boolean isAllowed(String origin, String name, Bundle params) {
        if (!"_cmp".equals(name)) {
            return true;
        }
        if (params == null) {
            return false;
        }
        // An admitted campaign event gets "_cis" written into its own bundle, so origin "fdl"
        // stores "fdl_integration". Any other origin rejects the event.
        switch (origin) {
            case "fcm":
                params.putString("_cis", "fcm_integration");
                return true;
            case "fdl":
                params.putString("_cis", "fdl_integration");
                return true;
            case "fiam":
                params.putString("_cis", "fiam_integration");
                return true;
            default:
                return false;
        }
    }
}
