/*
 * Each b call overwrites both fields; the qualifiers become a fixed-size list backed by the
 * varargs array, and the list is empty when none are passed.
 */
package xd;

import java.util.Arrays;
import java.util.List;

/** Records a predefined function's enhanced return type: its internal name and qualifiers. */
public final class o_2 {
   public String returnType;
   public List<qualifiers.TypeQualifiers> returnQualifiers;

   public void b(String internalName, qualifiers.TypeQualifiers... qualifiers) {
      this.returnType = internalName;
      this.returnQualifiers = Arrays.asList(qualifiers);
   }
}
