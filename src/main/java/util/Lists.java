/*
 * The returned list holds exactly one element and is immutable: set or add throws
 * UnsupportedOperationException.
 */
package util;

import java.util.Collections;
import java.util.List;

/** Kotlin's listOf(element). */
public class Lists {
   protected Lists() {
   }

   public static List<Object> listOf(Object element) {
      return Collections.singletonList(element);
   }
}
