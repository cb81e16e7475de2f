/*
 * Both bounds count, so first 2 and last 4 cover three arguments: 2, 3 and 4.
 */
package range;

/** The indices of a call's arguments that are boxed or unboxed: first to last, inclusive. */
public final class ArgumentRange {
   public final int first;
   public final int last;

   public ArgumentRange(int first, int last) {
      this.first = first;
      this.last = last;
   }
}
