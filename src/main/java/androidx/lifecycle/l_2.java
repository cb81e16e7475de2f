/*
 * Clears the emitted source as a resumable step. At label 0, n disposes o and returns
 * COROUTINE_SUSPENDED if that dispose suspends. Label 1 is where a resumed call re-enters to
 * finish.
 */
package androidx.lifecycle;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import results.ResultHelper;

/**
 * CoroutineLiveData as its copied pieces call it: m is the block runner (i_2 kind 0 clears it when
 * the block is done), o the source last emitted, and n clears that source, resuming through j_2.
 */
public final class l_2 extends MediatorLiveData {
   public Object m;
   public t_2 o;

   public final Object n(Continuation completion) {
      j_2 continuation;
      // A j_2 whose P has its top bit set is reused after that bit is cleared; any other
      // completion is wrapped in a fresh j_2.
      if (completion instanceof j_2 && (((j_2)completion).P & Integer.MIN_VALUE) != 0) {
         continuation = (j_2)completion;
         continuation.P -= Integer.MIN_VALUE;
      } else {
         continuation = new j_2(this, completion);
      }

      Object result = continuation.N;
      l_2 owner;
      switch(continuation.P) {
      case 0:
         ResultHelper.throwOnFailure(result);
         owner = this;
         t_2 source = this.o;
         if (source != null) {
            // M and P are set before the call so that a resumed call finds the owner and takes
            // label 1.
            continuation.M = this;
            continuation.P = 1;
            if (source.disposeNow(continuation) == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
               return IntrinsicsKt.getCOROUTINE_SUSPENDED();
            }
         }
         break;
      case 1:
         owner = continuation.M;
         ResultHelper.throwOnFailure(result);
         break;
      default:
         throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
      }

      // Every path that returns Unit passes here, so o ends null whether or not dispose suspended,
      // and even if o was already null.
      owner.o = null;
      return Unit.INSTANCE;
   }
}
