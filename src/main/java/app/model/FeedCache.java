/*
 * Keeps both lists as given, unchecked and uncopied; nothing ties the two lists' sizes or order
 * together.
 */
package app.model;

import com.sytaren.dawnislandk.data.local.entity.Feed;
import com.sytaren.dawnislandk.data.local.entity.Post;

import java.util.List;

/** One page of subscriptions to store: its feed rows and the posts they point at. */
public final class FeedCache {
    public final List<Feed> feeds;
    public final List<Post> posts;

    public FeedCache(List<Feed> feeds, List<Post> posts) {
        this.feeds = feeds;
        this.posts = posts;
    }
}
