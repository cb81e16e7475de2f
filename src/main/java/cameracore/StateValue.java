/*
 * Wraps one value given by the observable.
 */
package cameracore;

/** LiveDataObservable.Result: a value the observable gives. */
public final class StateValue {
    public final Object value;

    public StateValue(Object value) {
        this.value = value;
    }
}
