/*
 * Holds one immutable int, O, set by the constructor.
 */
package kd;

/** The value parameter at index O of a function. */
public final class z0_2 {
   public final int O;

   public z0_2(int index) {
      this.O = index;
   }
}
