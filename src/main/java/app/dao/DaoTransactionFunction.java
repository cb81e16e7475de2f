package app.dao;

import com.sytaren.dawnislandk.data.local.entity.Feed;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public final class DaoTransactionFunction implements Function1 {
    // Selects which operation is run for the feed
    public final int kind;
    public final PostDao dao;
    public final Feed feed;

    public DaoTransactionFunction(PostDao dao, Feed feed, int kind) {
        this.kind = kind;
        this.dao = dao;
        this.feed = feed;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Kind 0 runs FeedDaoFunctions.addFeed and any other kind deleteFeed, on the stored dao and feed. obj
        // must be a Continuation, or the cast throws.
        switch (this.kind) {
            case 0:
                return FeedDaoFunctions.addFeed(this.dao, this.feed, (Continuation) obj);
            default:
                return FeedDaoFunctions.deleteFeed(this.dao, this.feed, (Continuation) obj);
        }
    }
}
