/*
 * The protected constructor allows subclasses. A 3-element list gives 3, while a bare Iterable
 * gives 10 without being walked.
 */
package helpers;

import java.util.Collection;

/** Kotlin's collectionSizeOrDefault: a collection's size, else 10. */
public class CollectionHelpers {
   protected CollectionHelpers() {
   }

   public static int sizeOrDefault(Iterable<?> iterable) {
      return iterable instanceof Collection ? ((Collection<?>) iterable).size() : 10;
   }
}
