/*
 * Pushes each value into the target with setValue, whatever kind holds, so invoke must run on the
 * main thread. target must be a MediatorLiveData, or the cast fails.
 */
package androidx.lifecycle;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

/** The lambda { mediator.value = it } of MediatorLiveData.addDisposableSource (kind 0). */
public final class m_2 extends Lambda<Object> implements Function1<Object, Object> {
   public final int kind;
   public final Object target;

   public m_2(Object target, int kind) {
      super(1);
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final Object invoke(Object value) {
      ((MediatorLiveData)this.target).setValue(value);
      return Unit.INSTANCE;
   }
}
