package reflection;

import functions.NoArgOperation;
import types.TypeRef;

/** A reflected type (KTypeImpl): the Kotlin type and, when known, how to compute its Java type. */
public final class TypeElement {
   public final TypeRef type;
   public final NoArgOperation computeJavaType;

   public TypeElement(TypeRef type, NoArgOperation computeJavaType) {
      this.type = type;
      this.computeJavaType = computeJavaType;
   }
}
