/*
 * Shared base of the eager and lazy launched jobs, with the result type fixed to Unit.
 */
package coroutines;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.AbstractCoroutine;
import kotlinx.coroutines.CoroutineStart;

/** kotlinx's AbstractCoroutine of a launched job; begin is start with the start mode as ordinal + 1. */
public abstract class BaseJob extends AbstractCoroutine<Unit> {
    protected BaseJob(CoroutineContext context, boolean active) {
        // The middle argument is initParentJob; true attaches this job as a child of the job in
        // the context.
        super(context, true, active);
    }

    public final void begin(int startMode, BaseJob receiver, Function2 block) {
        // CoroutineStart's values are DEFAULT, LAZY, ATOMIC and UNDISPATCHED in order, so
        // startMode 2 starts LAZY; 0 or a value past the count throws
        // ArrayIndexOutOfBoundsException.
        start(CoroutineStart.values()[startMode - 1], receiver, block);
    }
}
