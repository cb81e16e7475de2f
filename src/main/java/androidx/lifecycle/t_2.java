/*
 * Sends both calls to the one EmittedSource built in the constructor. disposeNow is the suspending
 * path, whose result l_2 compares with COROUTINE_SUSPENDED; dispose is the plain DisposableHandle
 * one.
 */
package androidx.lifecycle;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.DisposableHandle;

/** EmittedSource: a source added to a mediator, removed again on dispose. */
public final class t_2 implements DisposableHandle {
   private final EmittedSource source;

   public t_2(LiveData source, MediatorLiveData mediator) {
      this.source = new EmittedSource(source, mediator);
   }

   public final Object disposeNow(Continuation completion) {
      return source.disposeNow(completion);
   }

   @Override
   public final void dispose() {
      source.dispose();
   }
}
