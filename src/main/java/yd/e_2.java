/*
 * Gathers annotations of a compiled class's methods into the shared map b: a makes a MethodVisitor
 * for each method signature, and its b and c hand every annotation to the loader a together with
 * the list it belongs in. A parameter's list enters b as soon as it is asked for, while the
 * method's own list enters b only when a() is called and the list is not empty.
 */
package yd;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import a2.z_2;

/** Visits a compiled class's members, collecting their annotations by member signature into b. */
public final class e_2 {
   public final g_2 a;
   public final Map<Object, Object> b;
   public final Map<Object, Object> constants;

   public e_2(g_2 loader, Map<Object, Object> memberAnnotations, Map<Object, Object> constants) {
      this.a = loader;
      this.b = memberAnnotations;
      this.constants = constants;
   }

   public MethodVisitor a(fe.f_2 name, String desc) {
      return new MethodVisitor(z_2.method(name.b(), desc));
   }

   /** Collects one method's annotations, and its parameters' annotations by parameter signature. */
   public final class MethodVisitor {
      private final z_2 signature;
      private final List<Object> result = new ArrayList<>();

      MethodVisitor(z_2 signature) {
         this.signature = signature;
      }

      public g_2.ArgumentVisitor b(names.ClassIdentifier classId, md.a_2 source) {
         return a.t(classId, source, result);
      }

      @SuppressWarnings("unchecked")
      public g_2.ArgumentVisitor c(int index, names.ClassIdentifier classId, md.a_2 source) {
         // computeIfAbsent reuses the list made by an earlier call for the same parameter, so
         // several annotations on one parameter gather in one list.
         List<Object> parameterResult = (List<Object>) b.computeIfAbsent(z_2.parameter(signature, index), key -> new ArrayList<>());
         return a.t(classId, source, parameterResult);
      }

      public void a() {
         if (!result.isEmpty()) {
            // put replaces any list already stored for this signature.
            b.put(signature, result);
         }
      }
   }
}
