package androidx.lifecycle;

import checks.RuntimeChecks;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.List;

public final class j0_2 {
   public final g0_2 b;
   public b0_2 a;

   /**
    * The observer is normalised to a single g0_2. An object implementing both interfaces gets an
    * adapter covering both, a p_2 alone gets a null second part, and a plain g0_2 is used as is.
    */
   public j0_2(h0_2 observer, b0_2 initialState) {
      RuntimeChecks.checkNotNull(observer);
      HashMap callbackCache = l0_2.a;
      Object adapter;
      if (observer instanceof g0_2 && observer instanceof p_2) {
         adapter = new DefaultLifecycleObserverAdapter((p_2)observer, (g0_2)observer);
      } else if (observer instanceof p_2) {
         adapter = new DefaultLifecycleObserverAdapter((p_2)observer, null);
      } else if (observer instanceof g0_2) {
         adapter = (g0_2)observer;
      } else {
         Class observerClass = observer.getClass();
         if (l0_2.b(observerClass) == 2) {
            Object constructors = l0_2.b.get(observerClass);
            RuntimeChecks.checkNotNull(constructors);
            List constructorList = (List)constructors;
            if (constructorList.size() == 1) {
               l0_2.a((Constructor)constructorList.get(0), observer);
               throw null;
            }

            v_2[] generatedAdapters = new v_2[constructorList.size()];
            if (constructorList.size() > 0) {
               l0_2.a((Constructor)constructorList.get(0), observer);
               throw null;
            }

            adapter = new CompositeGeneratedAdaptersObserver(generatedAdapters);
         } else {
            // Any other lookup result falls back to a reflective observer.
            adapter = new ReflectiveGenericLifecycleObserver(observer);
         }
      }

      this.b = (g0_2)adapter;
      this.a = initialState;
   }

   public final void a(i0_2 owner, a0_2 event) {
      b0_2 newState = event.a();
      b0_2 currentState = this.a;
      RuntimeChecks.checkNotNullParameter(currentState, "state1");
      // keep the lower of the two states while the observer handles the event
      this.a = newState.compareTo(currentState) < 0 ? newState : currentState;
      this.b.e(owner, event);
      // After dispatch the state is the event's target state, even if it was higher before.
      this.a = newState;
   }
}
