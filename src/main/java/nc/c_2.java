package nc;

import kotlin.coroutines.Continuation;

/** Kotlin's continuation of a suspend function, its invokeSuspend named m. */
public abstract class c_2 extends suspending.SuspendContinuation {
    public c_2(Continuation completion) {
        super(completion);
    }

    public abstract Object m(Object result);

    @Override
    protected final Object invokeSuspend(Object result) {
        return m(result);
    }
}
