/*
 * Because an element is a context, it can be combined, folded or queried directly.
 */
package coroutine.context;

/** A context holding one element, found under its key. */
public interface CoroutineElement extends CoroutineContext {
   CoroutineKey getKey();
}
