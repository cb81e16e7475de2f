/*
 * Holds one final value, set once by the constructor.
 */
package xd;

/** The parts of a signature to enhance: d where their qualifiers apply. */
public final class p_2 {
   public final pd.c_2 d;

   public p_2(pd.c_2 applicability) {
      this.d = applicability;
   }
}
