/*
 * Turns a descriptor into its Java annotations; the Object is cast to DescriptorNode, so any other
 * type throws ClassCastException.
 */
package reflection;

import java.util.List;

import descriptors.DescriptorNode;

/** A callable's annotations, computed from its descriptor. */
public final class ReflectionSupport {
   private ReflectionSupport() {
   }

   public static List<java.lang.annotation.Annotation> resolve(Object descriptor) {
      return TypeConversions.toTypeList((DescriptorNode) descriptor);
   }
}
