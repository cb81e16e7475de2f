/*
 * A coroutine body. invoke makes a fresh copy bound to the given continuation and runs it.
 * invokeSuspend is a two-state machine around one suspending delete on the view model's feed DAO.
 * A resumed run goes straight to the end.
 */
package feeds;

import com.sytaren.dawnislandk.data.local.entity.Feed;
import app.subscriptions.SubscriptionPageViewModel;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.CoroutineScope;

import results.ResultHelper;

/**
 * The subscriptions screen's unsubscribe of one thread, run in the view model's scope: the feed
 * leaves its table and the later feeds of its page move up (FeedDao.deleteFeed).
 */
public final class FeedTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SubscriptionPageViewModel model;
    public final Feed feed;
    /**
     * 0 before the delete starts and 1 once it has been issued; a resumption re-enters
     * invokeSuspend with label 1.
     */
    public int label;

    public FeedTask(SubscriptionPageViewModel model, Feed feed, Continuation continuation) {
        super(2, continuation);
        this.model = model;
        this.feed = feed;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new FeedTask(model, feed, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A new instance on each call, so every run starts with label 0.
        return ((FeedTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // On resumption obj holds the delete's outcome, and a failed delete is rethrown here.
        ResultHelper.throwOnFailure(obj);
        if (label == 0) {
            // Set before the call, so a resumed run skips the delete and returns Unit.
            label = 1;
            Object result = model.feedDao().deleteFeed(feed, this);
            // When the delete suspends, the marker is passed up, and this method runs again once
            // the delete completes.
            if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return result;
            }
        }
        return Unit.INSTANCE;
    }
}
