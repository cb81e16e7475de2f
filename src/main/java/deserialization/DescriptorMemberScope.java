/*
 * Pairs a deserialized class with the type refiner it is seen through. Both are fixed at
 * construction and have no behaviour here.
 */
package deserialization;

import typecheck.KotlinTypeRefiner;

/** The member scope of a deserialized class, seen through a type refiner. */
public final class DescriptorMemberScope {
   public final DeserializedClassDescriptor classDescriptor;
   public final KotlinTypeRefiner kotlinTypeRefiner;

   public DescriptorMemberScope(DeserializedClassDescriptor classDescriptor, KotlinTypeRefiner kotlinTypeRefiner) {
      this.classDescriptor = classDescriptor;
      this.kotlinTypeRefiner = kotlinTypeRefiner;
   }
}
