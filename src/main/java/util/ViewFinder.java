/*
 * Searches each direct child's subtree in child order with findViewById, which also checks the
 * child itself, and returns the first hit; the root's own id is never matched, and a root that is
 * not a ViewGroup yields null.
 */
package util;

import android.view.View;
import android.view.ViewGroup;

/** Finds a view binding's views: the first match under any direct child of the root. */
public final class ViewFinder {
    private ViewFinder() {
    }

    public static View findChildViewById(View root, int id) {
        if (!(root instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) root;
        for (int i = 0; i < group.getChildCount(); i++) {
            View view = group.getChildAt(i).findViewById(id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }
}
