/*
 * Created inactive, so nothing runs until the job is first started; onStart then launches the
 * stored block.
 */
package coroutines;

import kotlin.coroutines.ContinuationKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineExceptionHandlerKt;

/** kotlinx's LazyStandaloneCoroutine: the block starts when the job is first started or joined. */
public final class LazyJob extends BaseJob {
    private final Function2 block;

    public LazyJob(CoroutineContext context, Function2 block) {
        // False keeps the job inactive, so onStart fires on the first start or join.
        super(context, false);
        this.block = block;
    }

    @Override
    protected void onStart() {
        // The job is both the block's receiver and its continuation, so the block's result
        // completes this job.
        ContinuationKt.startCoroutine(block, this, this);
    }

    @Override
    protected boolean handleJobException(Throwable exception) {
        CoroutineExceptionHandlerKt.handleCoroutineException(getContext(), exception);
        return true;
    }
}
