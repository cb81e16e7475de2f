package coroutine.context;

import functions.FoldOperation;

public interface CoroutineContext {
   /**
    * An empty context returns initial unchanged.
    */
   Object fold(Object initial, FoldOperation operation);

   CoroutineContext plus(CoroutineContext context);

   CoroutineContext minusKey(CoroutineKey key);

   CoroutineElement get(CoroutineKey key);
}
