/*
 * Immutable triple of a type marker, the default usage to apply and the related parameter marker,
 * so all three travel as one argument.
 */
package qualifiers;

/** A type to enhance with the default qualifiers that apply to it and its type parameter. */
public final class TypeAndDefaults {
   public final typesystem.TypeMarker type;
   public final requests.TypeUsage defaults;
   public final typesystem.ParameterMarker parameter;

   public TypeAndDefaults(typesystem.TypeMarker type, requests.TypeUsage defaults, typesystem.ParameterMarker parameter) {
      this.type = type;
      this.defaults = defaults;
      this.parameter = parameter;
   }
}
