package app.dao;

import app.model.FeedCache;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PostFeedContinuation extends ContinuationImpl {
    public FeedDao dao;
    public FeedCache feedCache;
    public Object result;
    public int label;

    public PostFeedContinuation(Continuation continuation) {
        super(continuation);
    }

    /**
     * Stores the resumed value, sets the sign bit of label while keeping its other bits, then
     * re-enters FeedDaoFunctions.insertFeedPage with this object.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= 0x80000000;
        return FeedDaoFunctions.insertFeedPage(null, null, this);
    }
}
