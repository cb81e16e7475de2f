/*
 * Reads the per-app locale record that AppCompat keeps among the app's private files. readLocales
 * parses it as XML and takes the application_locales attribute of the first locales element. Every
 * failure becomes an empty result.
 */
package app.db;

import android.content.Context;
import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

/** The app's locale record, as AppCompat's AppLocalesStorageHelper keeps it: readLocales reads its tags. */
public final class AppLocalesStorage {
    static final String APP_LOCALES_FILE = "androidx.appcompat.app.AppCompatDelegate.application_locales_record_file";

    private AppLocalesStorage() {
    }

    /** The language tags stored in the app's locale file, or "" when there are none. */
    public static String readLocales(Context context) {
        String tags = "";
        // try-with-resources closes the stream on every path, the early returns from the catches
        // included.
        try (FileInputStream in = context.openFileInput(APP_LOCALES_FILE)) {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(in, "UTF-8");
            int type;
            while ((type = parser.next()) != XmlPullParser.END_DOCUMENT) {
                if (type == XmlPullParser.START_TAG && "locales".equals(parser.getName())) {
                    tags = parser.getAttributeValue(null, "application_locales");
                    break;
                }
            }
        } catch (FileNotFoundException e) {
            // A missing file means nothing was stored; unlike an unreadable one, it is not
            // deleted.
            return "";
        } catch (XmlPullParserException | IOException e) {
            // An unreadable record counts as no stored locales.
            context.deleteFile(APP_LOCALES_FILE);
            return "";
        }
        // getAttributeValue gives null when the attribute is absent, and a file without a locales
        // element leaves tags empty; both end as the empty string.
        return tags != null ? tags : "";
    }
}
