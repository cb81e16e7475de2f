/*
 * Equal when feed and post are both equal, with null posts counting as equal. hashCode uses the
 * same pair, so both depend on Feed's and Post's own equality.
 */
package app.model;

import com.sytaren.dawnislandk.data.local.entity.Feed;
import com.sytaren.dawnislandk.data.local.entity.Post;

import java.util.Objects;

/** A subscribed thread with its post; post is null when the Post table has no row for it. */
public final class FeedWithPost {
    public final Feed feed;
    public final Post post;

    public FeedWithPost(Feed feed, Post post) {
        this.feed = feed;
        this.post = post;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof FeedWithPost && Objects.equals(feed, ((FeedWithPost) o).feed)
                && Objects.equals(post, ((FeedWithPost) o).post);
    }

    @Override
    public int hashCode() {
        return Objects.hash(feed, post);
    }
}
