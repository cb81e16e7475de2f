/*
 * Unlike the lazy job, the caller decides whether it starts active; handleCoroutineException falls
 * back to the global handler when the context has none.
 */
package coroutines;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandlerKt;

/** kotlinx's StandaloneCoroutine: a launched job whose failure goes to the context's exception handler. */
public final class EagerJob extends BaseJob {
    public EagerJob(CoroutineContext context, boolean active) {
        super(context, active);
    }

    @Override
    protected boolean handleJobException(Throwable exception) {
        CoroutineExceptionHandlerKt.handleCoroutineException(getContext(), exception);
        // True marks the exception as handled.
        return true;
    }
}
