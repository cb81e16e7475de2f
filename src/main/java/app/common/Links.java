/*
 * Parses the url as given and opens it with ACTION_VIEW; if no app can handle it, startActivity
 * throws ActivityNotFoundException.
 */
package app.common;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/** Opening links outside the app. */
public final class Links {
    private Links() {
    }

    /** Opens the url in the browser. */
    public static void openInBrowser(Context context, String url) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
