/*
 * Marker element type exposing a constant defaultValue, set to 0 by its static initializer.
 */
package coroutine.context;

public interface ContextMarker extends CoroutineElement {
   int defaultValue = initDefaultValue();

   static int initDefaultValue() {
      return 0;
   }
}
