/*
 * Coroutine body that connects a LiveData source to a MediatorLiveData. create copies both
 * captured LiveData objects into a new instance bound to the given completion. invoke builds that
 * instance and runs it at once with Unit. invokeSuspend registers the source with the mediator and
 * returns an object built from the source and the mediator.
 */
package androidx.lifecycle;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import results.ResultHelper;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class CollectContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MediatorLiveData flow;
    public final LiveData collector;

    public CollectContinuation(final MediatorLiveData flow, final LiveData collector, final Continuation completion) {
        // Arity 2 matches the two-argument invoke below, which receives the scope and the
        // completion.
        super(2, completion);
        this.flow = flow;
        this.collector = collector;
    }


    @Override
    public final Object invokeSuspend(Object result) {
        // A failed result is rethrown here, before addSource runs, so the mediator gets no new
        // source on failure.
        ResultHelper.throwOnFailure(result);
        MediatorLiveData mediator = flow;
        // Forwards every value of the source into the mediator.
        m_2 forward = new m_2(mediator, 0);
        o_2 observer = new o_2(0, forward);
        LiveData source = collector;
        mediator.addSource(source, observer);
        return new t_2(source, mediator);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // A fresh continuation is created on every call, so one instance can be invoked more than
        // once without sharing resume state.
        return ((CollectContinuation) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new CollectContinuation(flow, collector, completion);
    }
}
