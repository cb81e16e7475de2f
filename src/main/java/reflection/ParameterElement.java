package reflection;

import functions.NoArgOperation;
import props.PropertyRef;

/** A reflected parameter (KParameterImpl): its descriptor is computed once, when first asked. */
public final class ParameterElement {
   public static final PropertyRef[] PROPERTIES = {
         new PropertyRef(ParameterElement.class, "descriptor", "getDescriptor()Ldescriptors/DescriptorNode;")};

   public final LazyDescriptor descriptorValue;

   public ParameterElement(NoArgOperation computeDescriptor) {
      this.descriptorValue = new LazyDescriptor(computeDescriptor);
   }

   public static final class LazyDescriptor {
      private NoArgOperation compute;
      private Object value;

      LazyDescriptor(NoArgOperation compute) {
         this.compute = compute;
      }

      public synchronized Object obtain() {
         if (compute != null) {
            value = compute.invoke();
            compute = null;
         }
         return value;
      }
   }
}
