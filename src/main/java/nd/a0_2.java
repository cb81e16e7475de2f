/*
 * Wraps a reflected Method and gives the method, its name as an fe.f_2, and a parameter list built
 * from its parameter types.
 */
package nd;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/** A Java method read by reflection: e the method, f its name, j its value parameters. */
public final class a0_2 {
   private final Method member;

   public a0_2(Method member) {
      this.member = member;
   }

   public Method e() {
      return member;
   }

   public fe.f_2 f() {
      return fe.f_2.e(member.getName());
   }

   public List<h0_2> j() {
      List<h0_2> parameters = new ArrayList<>();
      for (Class<?> type : member.getParameterTypes()) {
         // Primitive and array types are kept as raw Class objects; any other class is wrapped as
         // a t_2 around an r_2, so h0_2.a holds either kind.
         parameters.add(new h0_2(type.isPrimitive() || type.isArray() ? type : new t_2(new r_2(type))));
      }
      return parameters;
   }
}
