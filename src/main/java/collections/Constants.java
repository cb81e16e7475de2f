/*
 * Holds Kotlin's shared empty list, which cannot be modified.
 */
package collections;

import java.util.List;

/** Kotlin's empty list. */
public final class Constants {
   public static final List<Object> EMPTY_LIST = kotlin.collections.CollectionsKt.emptyList();

   private Constants() {
   }
}
