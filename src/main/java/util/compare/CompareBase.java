/*
 * Comparable base whose compareTo compares the constant 2 with itself, so every instance compares
 * as 0 to any argument.
 */
package util.compare;

import kotlin.jvm.internal.Intrinsics;

public abstract class CompareBase implements Comparable<Object> {
   public final int compareOther(final Object other) {
      return Intrinsics.compare(2, 2);
   }

   @Override
   public final int compareTo(final Object other) {
      return compareOther(other);
   }
}
