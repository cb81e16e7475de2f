/*
 * Computes a parameter's descriptor at most once through LazyDescriptor, and gives its KProperty
 * reference in PROPERTIES.
 */
package reflection;

import kotlin.jvm.functions.Function0;
import props.PropertyRef;

/** A reflected parameter (KParameterImpl): its descriptor is computed once, when first asked. */
public final class ParameterElement {
   public static final PropertyRef[] PROPERTIES = {
         new PropertyRef(ParameterElement.class, "descriptor", "getDescriptor()Ldescriptors/DescriptorNode;")};

   public final LazyDescriptor descriptorValue;

   public ParameterElement(Function0 computeDescriptor) {
      this.descriptorValue = new LazyDescriptor(computeDescriptor);
   }

   public static final class LazyDescriptor {
      private Function0 compute;
      private Object value;

      LazyDescriptor(Function0 compute) {
         this.compute = compute;
      }

      /**
       * Being synchronized, concurrent first calls compute only once. Clearing compute after the
       * call drops the function and marks the value ready, so a null result is cached too. If
       * invoke throws, compute stays set and the next call tries again.
       */
      public synchronized Object obtain() {
         if (compute != null) {
            value = compute.invoke();
            compute = null;
         }
         return value;
      }
   }
}
