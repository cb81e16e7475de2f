/*
 * Static wrappers that take the LocaleManager as Object and cast it, so callers need not name the
 * API 33 type; any other argument throws ClassCastException.
 */
package app.db;

import android.app.LocaleManager;
import android.os.LocaleList;

/** AppCompatDelegate's API 33 calls on the system LocaleManager. */
public final class LocaleManagerCalls {
    private LocaleManagerCalls() {
    }

    public static LocaleList getLocales(Object localeManager) {
        return ((LocaleManager) localeManager).getApplicationLocales();
    }

    public static void setLocales(Object localeManager, LocaleList locales) {
        ((LocaleManager) localeManager).setApplicationLocales(locales);
    }
}
