/*
 * Contract for a keyed set of elements that can be folded, combined with another context, reduced
 * by key and queried.
 */
package coroutine.context;

import kotlin.jvm.functions.Function2;

public interface CoroutineContext {
   Object fold(Object initial, Function2<Object, Object, Object> operation);

   CoroutineContext plus(CoroutineContext context);

   CoroutineContext minusKey(CoroutineKey key);

   CoroutineElement get(CoroutineKey key);
}
