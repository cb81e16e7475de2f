/*
 * Two untyped qualifier slots, either of which may be null. Equality is Object identity, so a new
 * instance with two nulls is not equal to NONE.
 */
package qualifiers;

/** The nullability and mutability qualifiers of a Java type; NONE when there are none. */
public final class TypeQualifiers {
   public static final TypeQualifiers NONE = new TypeQualifiers(null, null);

   public final Object nullability;
   public final Object mutability;

   public TypeQualifiers(Object nullability, Object mutability) {
      this.nullability = nullability;
      this.mutability = mutability;
   }
}
