/*
 * Context with no elements, shared through its single instance: folding returns the initial value
 * untouched, lookup yields null, removing a key changes nothing, and adding a context returns that
 * context, so it is the identity for plus.
 */
package coroutine.context;

import java.io.Serializable;

import kotlin.jvm.functions.Function2;

public final class EmptyCoroutineContext implements CoroutineContext, Serializable {
   public static final EmptyCoroutineContext instance = new EmptyCoroutineContext();

   @Override
   public Object fold(Object initial, Function2<Object, Object, Object> operation) {
      return initial;
   }

   @Override
   public CoroutineElement get(CoroutineKey key) {
      return null;
   }

   @Override
   public CoroutineContext minusKey(CoroutineKey key) {
      return this;
   }

   @Override
   public CoroutineContext plus(CoroutineContext context) {
      return context;
   }

   @Override
   public int hashCode() {
      return 0;
   }

   @Override
   public String toString() {
      return "EmptyCoroutineContext";
   }
}
