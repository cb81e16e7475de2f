/*
 * Static wrapper around LocaleList.forLanguageTags, which takes comma-separated tags such as
 * en-US,fr.
 */
package app.db;

import android.os.LocaleList;

/** AppCompatDelegate's API 24 LocaleList call. */
public final class LocaleLists {
    private LocaleLists() {
    }

    public static LocaleList forTags(String languageTags) {
        return LocaleList.forLanguageTags(languageTags);
    }
}
