/*
 * Walks a descriptor's annotations and keeps the Java annotation objects of those whose source is
 * an md.a_2.
 */
package reflection;

import java.util.ArrayList;
import java.util.List;

import descriptors.DescriptorNode;

/** The Java annotations behind a descriptor's annotations: those read by reflection. */
public final class TypeConversions {
   private TypeConversions() {
   }

   public static List<java.lang.annotation.Annotation> toTypeList(DescriptorNode descriptor) {
      List<java.lang.annotation.Annotation> result = new ArrayList<>();
      for (id.c_2 annotation : descriptor.getAnnotations()) {
         // Annotations with any other source are skipped, so the list can be shorter than the
         // descriptor's; order follows the descriptor's.
         if (annotation.getSource() instanceof md.a_2) {
            result.add(((md.a_2) annotation.getSource()).a);
         }
      }
      return result;
   }
}
