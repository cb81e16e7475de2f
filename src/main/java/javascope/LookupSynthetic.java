/*
 * A singleton outcome: the private constructor makes INSTANCE the only instance, so a check by
 * identity tells this case apart.
 */
package javascope;

/** A class lookup that found a compiled Kotlin class that is not a class (a facade or synthetic class). */
public final class LookupSynthetic {
   public static final LookupSynthetic INSTANCE = new LookupSynthetic();

   private LookupSynthetic() {
   }
}
