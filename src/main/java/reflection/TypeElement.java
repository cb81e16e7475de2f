/*
 * Pairs a type reference with a function for its Java type; the function is stored here and never
 * called.
 */
package reflection;

import kotlin.jvm.functions.Function0;
import types.TypeRef;

/** A reflected type (KTypeImpl): the Kotlin type and, when known, how to compute its Java type. */
public final class TypeElement {
   public final TypeRef type;
   public final Function0 computeJavaType;

   public TypeElement(TypeRef type, Function0 computeJavaType) {
      this.type = type;
      this.computeJavaType = computeJavaType;
   }
}
