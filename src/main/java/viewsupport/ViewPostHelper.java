/*
 * Hands the action to ViewCompat, which runs it on the view's next animation frame.
 */
package viewsupport;

import android.view.View;

import androidx.core.view.ViewCompat;

/** ViewCompat's post on the next animation frame. */
public final class ViewPostHelper {
    private ViewPostHelper() {
    }

    public static void postOnAnimation(View view, Runnable action) {
        ViewCompat.postOnAnimation(view, action);
    }
}
