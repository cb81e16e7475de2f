/*
 * Gives a value, computing it when it is first asked for.
 */
package storage;

/** A value computed on first use (NotNullLazyValue). */
public interface LazyValueRef {
   Object compute();
}
