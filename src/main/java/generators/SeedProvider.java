/*
 * Implement only seed; the default invoke forwards to it, so the type works as a Function0.
 */
package generators;

/** Kotlin's function type without arguments, its invoke named seed: a sequence's first value. */
public interface SeedProvider extends kotlin.jvm.functions.Function0<Object> {
   Object seed();

   @Override
   default Object invoke() {
      return seed();
   }
}
