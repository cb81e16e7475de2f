/*
 * Feeds lifecycle events by hand into a j0_2 built from an observer and a starting state, then
 * checks the state held in a after each event and what the observer's callbacks saw.
 */
package androidx.lifecycle;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class ObserverWithStateTest {
    /**
     * The lambda returns null as its lifecycle; the owner is only passed through to the callbacks.
     */
    private final LifecycleOwner owner = () -> null;
    private final List<String> seen = new ArrayList<>();
    /**
     * Kept in a field so that the callbacks can read wrapper.a while an event is being dispatched.
     */
    private j0_2 wrapper;

    @Test
    public void movesTheObserverThroughStatesAndDispatchesEachEvent() {
        wrapper = new j0_2(new DefaultLifecycleObserver() {
            @Override
            public void onStart(LifecycleOwner source) {
                seen.add("start in " + wrapper.a);
            }

            @Override
            public void onStop(LifecycleOwner source) {
                seen.add("stop in " + wrapper.a);
            }
        }, Lifecycle.State.INITIALIZED);

        wrapper.a(owner, Lifecycle.Event.ON_CREATE);
        assertEquals(Lifecycle.State.CREATED, wrapper.a);
        wrapper.a(owner, Lifecycle.Event.ON_START);
        assertEquals(Lifecycle.State.STARTED, wrapper.a);
        wrapper.a(owner, Lifecycle.Event.ON_STOP);
        assertEquals(Lifecycle.State.CREATED, wrapper.a);
        // While the observer handles an event it is in the lower of the old and the new state.
        assertEquals(List.of("start in CREATED", "stop in CREATED"), seen);
    }

    /**
     * Non-static, so its annotated method can add to this test's seen list.
     */
    public class AnnotatedObserver implements LifecycleObserver {
        @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
        public void resumed() {
            seen.add("resumed");
        }
    }

    @Test
    public void anObserverWithoutInterfacesIsServedByItsAnnotatedMethods() {
        // Starting at STARTED makes ON_RESUME a single step up to RESUMED.
        wrapper = new j0_2(new AnnotatedObserver(), Lifecycle.State.STARTED);
        wrapper.a(owner, Lifecycle.Event.ON_RESUME);
        assertEquals(List.of("resumed"), seen);
        assertEquals(Lifecycle.State.RESUMED, wrapper.a);
    }
}
