/*
 * Carries a thread id and its forum id, and turns both into the Bundle the comments screen reads.
 */
package navigation;

import android.os.Bundle;

/** The way to the comments screen of one thread: its id and its forum's id. */
public final class CommentRoute {
    public final String id;
    public final String fid;

    public CommentRoute(String id, String fid) {
        this.id = id;
        this.fid = fid;
    }

    /** The comments screen's arguments. */
    public Bundle arguments() {
        // A new Bundle is built on each call, so one caller changing it cannot affect another; a
        // null id is stored under its key as null.
        Bundle arguments = new Bundle();
        arguments.putString("id", id);
        arguments.putString("fid", fid);
        return arguments;
    }
}
