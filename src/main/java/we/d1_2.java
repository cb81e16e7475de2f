/*
 * The constructor is private, so e is the only way to make one; it keeps the substitution as
 * given.
 */
package we;

/** A type substitutor made from a substitution. */
public final class d1_2 {
   public final v0_2 substitution;

   private d1_2(v0_2 substitution) {
      this.substitution = substitution;
   }

   public static d1_2 e(v0_2 substitution) {
      return new d1_2(substitution);
   }
}
