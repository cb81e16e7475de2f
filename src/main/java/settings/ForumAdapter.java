/*
 * Labels each row as its shown name, two spaces, "No." and its id, e.g. "Tea  No.4".
 */
package settings;

import com.sytaren.dawnislandk.data.local.entity.Forum;

/** The common posts: each thread's remark and number, with its edit button. */
public final class ForumAdapter extends EditRowAdapter {
    public ForumAdapter() {
        super(item -> ((Forum) item).getShowName() + "  No." + ((Forum) item).id);
    }
}
