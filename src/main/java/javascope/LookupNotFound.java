/*
 * A singleton outcome: the private constructor makes INSTANCE the only instance, so comparing by
 * identity is enough.
 */
package javascope;

/** A class lookup that found no Kotlin class. */
public final class LookupNotFound {
   public static final LookupNotFound INSTANCE = new LookupNotFound();

   private LookupNotFound() {
   }
}
