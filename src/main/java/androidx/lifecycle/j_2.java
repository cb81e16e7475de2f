/*
 * Holds the suspended state of one call to l_2.n so the coroutine machinery can resume it:
 * invokeSuspend stores the resumed result in N and calls n again, passing this object.
 */
package androidx.lifecycle;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class j_2 extends ContinuationImpl {
   public l_2 M;
   public Object N;
   /**
    * The resume label. invokeSuspend changes it before calling n again.
    */
   public int P;
   /**
    * The owner whose n method is called on each resume.
    */
   public final l_2 O;

   public j_2(l_2 owner, Continuation completion) {
      super(completion);
      this.O = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.N = result;
      // set the high bit of the label before re-entering n()
      this.P |= Integer.MIN_VALUE;
      return this.O.n(this);
   }
}
