/*
 * Answers questions about types through one object: a type's simple and raw forms, its constructor
 * and that constructor's parameters, its arguments, and for each argument whether it is a star
 * projection and what its type is.
 */
package typesystem;

/** The type system's view of types: simple and raw forms, constructor, parameters and arguments. */
public interface TypeContext {
   types.SimpleTypeNode asSimpleType(TypeMarker type);

   types.RawTypeNode asRawType(types.SimpleTypeNode type);

   ConstructorMarker constructorOf(TypeMarker type);

   Iterable<?> parametersOf(ConstructorMarker constructor);

   Iterable<?> argumentsOf(TypeMarker type);

   boolean isStarProjection(types.ArgumentNode argument);

   types.KotlinTypeNode typeOf(types.ArgumentNode argument);
}
