package settings;

import com.sytaren.dawnislandk.data.local.entity.Forum;

/** The common posts: each thread's remark and number, with its edit button. */
public final class ForumAdapter extends EditRowAdapter {
    @Override
    protected String label(Object item) {
        Forum forum = (Forum) item;
        return forum.getShowName() + "  No." + forum.id;
    }
}
