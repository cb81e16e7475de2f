/*
 * Pairs a lifecycle observer with the lifecycle state it was last brought to, so the owning
 * lifecycle can tell how far each observer has moved. The constructor wraps the observer in one
 * LifecycleEventObserver, and a sends each event through it while updating the stored state.
 */
package androidx.lifecycle;

import kotlin.jvm.internal.Intrinsics;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.List;

public final class j0_2 {
   /**
    * The adapter that every event is delivered to.
    */
   public final LifecycleEventObserver b;
   /**
    * The state the observer is taken to be in. It starts at the constructor's initial state.
    */
   public Lifecycle.State a;

   /**
    * The observer is normalised to a single LifecycleEventObserver. An object implementing both
    * interfaces gets an adapter covering both, a DefaultLifecycleObserver alone gets a null second
    * part, and a plain LifecycleEventObserver is used as is.
    */
   public j0_2(LifecycleObserver observer, Lifecycle.State initialState) {
      Intrinsics.checkNotNull(observer);
      HashMap callbackCache = l0_2.a;
      Object adapter;
      if (observer instanceof LifecycleEventObserver && observer instanceof DefaultLifecycleObserver) {
         adapter = new DefaultLifecycleObserverAdapter((DefaultLifecycleObserver)observer, (LifecycleEventObserver)observer);
      } else if (observer instanceof DefaultLifecycleObserver) {
         adapter = new DefaultLifecycleObserverAdapter((DefaultLifecycleObserver)observer, null);
      } else if (observer instanceof LifecycleEventObserver) {
         adapter = (LifecycleEventObserver)observer;
      } else {
         // Any other observer is adapted by its class. When l0_2.b classifies the class as 2, its
         // constructor list is read from the l0_2.b map. Any other result uses
         // ReflectiveGenericLifecycleObserver.
         Class observerClass = observer.getClass();
         if (l0_2.b(observerClass) == 2) {
            Object constructors = l0_2.b.get(observerClass);
            Intrinsics.checkNotNull(constructors);
            List constructorList = (List)constructors;
            if (constructorList.size() == 1) {
               l0_2.a((Constructor)constructorList.get(0), observer);
               throw null;
            }

            GeneratedAdapter[] generatedAdapters = new GeneratedAdapter[constructorList.size()];
            if (constructorList.size() > 0) {
               l0_2.a((Constructor)constructorList.get(0), observer);
               throw null;
            }

            adapter = new CompositeGeneratedAdaptersObserver(generatedAdapters);
         } else {
            adapter = new ReflectiveGenericLifecycleObserver(observer);
         }
      }

      this.b = (LifecycleEventObserver)adapter;
      this.a = initialState;
   }

   /**
    * Delivers one event. The event's target state is stored only after onStateChanged returns.
    * Example: an observer at RESUMED receiving ON_PAUSE has target STARTED, so a holds STARTED
    * during the callback and afterwards. An observer at CREATED receiving ON_START keeps CREATED
    * during the callback and becomes STARTED after it.
    */
   public final void a(LifecycleOwner owner, Lifecycle.Event event) {
      Lifecycle.State newState = event.getTargetState();
      Lifecycle.State currentState = this.a;
      Intrinsics.checkNotNullParameter(currentState, "state1");
      // keep the lower of the two states while the observer handles the event
      this.a = newState.compareTo(currentState) < 0 ? newState : currentState;
      this.b.onStateChanged(owner, event);
      this.a = newState;
   }
}
