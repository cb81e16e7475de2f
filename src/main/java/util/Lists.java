package util;

import java.util.Collections;
import java.util.List;

/** Kotlin's listOf(element). */
public final class Lists {
   private Lists() {
   }

   public static List<Object> listOf(Object element) {
      return Collections.singletonList(element);
   }
}
