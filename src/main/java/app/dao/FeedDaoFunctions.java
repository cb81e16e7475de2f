/*
 * Stores and removes subscription feeds for the Feed DAO. addFeed and deleteFeed run their two
 * statements synchronously, one after the other, and return Unit, so any transaction comes from
 * their caller. insertFeedPage is a suspend state machine: it stores the page's posts, then its
 * feeds. A PostFeedContinuation frame's label records which step a resume continues at.
 */
package app.dao;

import com.sytaren.dawnislandk.data.local.entity.Feed;
import app.model.FeedCache;

import java.util.Collections;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import results.ResultHelper;

/**
 * The bodies of the Feed DAO's own functions: addFeed and deleteFeed run inside the transaction that
 * DaoTransactionFunction is handed to; insertFeedPage is the suspend function that stores a page of
 * subscriptions, resumed through PostFeedContinuation.
 */
public final class FeedDaoFunctions {
    private FeedDaoFunctions() {
    }

    /** Adds a feed at its id: the feeds of its page from that id on move one down first. */
    public static Object addFeed(PostDao dao, Feed feed, Continuation continuation) {
        // The ids are shifted while the new feed is not yet stored, so the new row is never among
        // the rows this update changes.
        new UpdateFeedIdsCallable(dao, feed.domain, feed.id, feed.page, 0).call();
        new InsertListCallable(dao, Collections.singletonList(feed), 1).call();
        return Unit.INSTANCE;
    }

    /** Deletes a feed, then moves the feeds of its page after its id one up. */
    public static Object deleteFeed(PostDao dao, Feed feed, Continuation continuation) {
        // Placeholders bind in argument order: the first to postId, the second to domain.
        new StatementCallable(dao.database, dao.feedDeleteByPostId, feed.postId, feed.domain).call();
        new UpdateFeedIdsCallable(dao, feed.domain, feed.id, feed.page, 1).call();
        return Unit.INSTANCE;
    }

    /** Stores the posts of the page, then its feeds. */
    public static Object insertFeedPage(FeedDao dao, FeedCache feedCache, Continuation continuation) {
        PostFeedContinuation frame;
        // A frame whose label carries the sign bit is one this method made and is now resuming.
        // Removing the bit leaves the step number, e.g. Integer.MIN_VALUE plus 1 gives 1. Any
        // other continuation gets a new frame around it.
        if (continuation instanceof PostFeedContinuation
                && (((PostFeedContinuation) continuation).label & Integer.MIN_VALUE) != 0) {
            frame = (PostFeedContinuation) continuation;
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new PostFeedContinuation(continuation);
        }
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (frame.label) {
            case 0:
                ResultHelper.throwOnFailure(frame.result);
                // dao and feedCache are kept in the frame because a suspension returns from this
                // method and loses its locals; case 1 reads them back.
                frame.dao = dao;
                frame.feedCache = feedCache;
                frame.label = 1;
                // Getting the COROUTINE_SUSPENDED marker back means the frame will be resumed
                // later, so the marker is passed up unchanged.
                if (dao.insertPosts(feedCache.posts, frame) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                ResultHelper.throwOnFailure(frame.result);
                dao = frame.dao;
                feedCache = frame.feedCache;
                break;
            case 2:
                ResultHelper.throwOnFailure(frame.result);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        // Nothing after the last step reads these references, so they are dropped before it.
        frame.dao = null;
        frame.feedCache = null;
        frame.label = 2;
        if (dao.insertFeeds(feedCache.feeds, frame) == suspended) {
            return suspended;
        }
        return Unit.INSTANCE;
    }
}
