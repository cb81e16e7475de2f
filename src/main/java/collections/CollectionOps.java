/*
 * Builds new ArrayLists from collections and leaves the inputs untouched.
 */
package collections;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/** Kotlin's collection plus. */
public final class CollectionOps {
   private CollectionOps() {
   }

   public static List<Object> plus(Collection<?> first, Collection<?> second) {
      // The list is presized to the sum of both sizes, e.g. 3 + 2 = 5, so adding never grows the
      // backing array. The elements of first come before those of second.
      List<Object> result = new ArrayList<>(first.size() + second.size());
      result.addAll(first);
      result.addAll(second);
      return result;
   }

   /** Kotlin's toMutableList: a new list with the same elements. */
   public static List<Object> toMutableList(Collection<?> elements) {
      return new ArrayList<>(elements);
   }
}
