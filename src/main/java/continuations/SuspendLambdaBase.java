package continuations;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/** Kotlin's suspend lambda of two arguments (receiver and continuation). */
public abstract class SuspendLambdaBase extends SuspendLambda {
    public SuspendLambdaBase(Continuation completion) {
        super(2, completion);
    }
}
