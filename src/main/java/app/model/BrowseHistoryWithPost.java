/*
 * Equal when both the history and the post are equal, with two null posts counting as equal. The
 * hash uses the same pair, relying on Post's own equals and hashCode.
 */
package app.model;

import com.sytaren.dawnislandk.data.local.entity.Post;

import java.util.Objects;

/** A history row with the thread's post; post is null when the Post table has no row for it. */
public final class BrowseHistoryWithPost {
    public final BrowseHistory browseHistory;
    public final Post post;

    public BrowseHistoryWithPost(BrowseHistory browseHistory, Post post) {
        this.browseHistory = browseHistory;
        this.post = post;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof BrowseHistoryWithPost && Objects.equals(browseHistory, ((BrowseHistoryWithPost) o).browseHistory)
                && Objects.equals(post, ((BrowseHistoryWithPost) o).post);
    }

    @Override
    public int hashCode() {
        return Objects.hash(browseHistory, post);
    }
}
