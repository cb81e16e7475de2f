/*
 * addFeed and deleteFeed keep each page's ids in sequence by shifting the other feeds with
 * incrementFeedIds and decrementFeedIds. Example: adding at id 2 on a page holding 1, 2 and 3
 * first moves 2 and 3 to 3 and 4, then inserts at 2.
 */
package app.dao

import androidx.lifecycle.LiveData
import com.sytaren.dawnislandk.data.local.entity.Feed
import app.model.FeedCache
import app.model.FeedWithPost
import com.sytaren.dawnislandk.data.local.entity.Post

/**
 * The subscriptions: Feed rows ordered by id within a domain and page, each pointing at a Post.
 * PostDao implements it.
 */
interface FeedDao {
    /**
     * Stores the posts that feeds point at; ThreadLoader also calls it alone to store a thread's
     * post.
     */
    suspend fun insertPosts(posts: List<Post>)

    suspend fun insertFeeds(feeds: List<Feed>)

    /** Makes room at id: every feed of the page from id on moves one down. */
    suspend fun incrementFeedIds(domain: String, id: Int, page: Int)

    /** Closes the gap after id: every feed of the page after id moves one up. */
    suspend fun decrementFeedIds(domain: String, id: Int, page: Int)

    /** Puts the feed in at its id, moving the later ones down, in one transaction. */
    suspend fun addFeed(feed: Feed)

    /** Takes the feed out and closes the gap, in one transaction. */
    suspend fun deleteFeed(feed: Feed)

    /** Stores a page of subscriptions: its posts, then its feeds. */
    suspend fun insertFeedPage(feedCache: FeedCache)

    suspend fun deleteFeedByPostId(postId: String, domain: String)

    suspend fun deleteAllFeeds()

    /**
     * Returns null when no feed in that domain has the post id.
     */
    suspend fun findFeedByPostId(postId: String, domain: String): Feed?

    suspend fun findFeedAndPostById(postId: String, domain: String): FeedWithPost?

    fun getFeedPage(domain: String, page: Int): LiveData<List<FeedWithPost>>
}
