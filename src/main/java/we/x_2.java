/*
 * The erasure helpers walk L0().c() and arguments() recursively and skip null arguments, so they
 * never descend into star projections.
 */
package we;

import java.util.List;

/**
 * A Kotlin type: L0 its constructor, arguments its argument types (null for a star projection).
 * Substituting and star-projecting a type is the type's own work.
 */
public interface x_2 extends types.TypeRef {
   Constructor L0();

   List<x_2> arguments();

   x_2 substitute(d1_2 substitutor, java.util.Map<?, ?> substitution, java.util.Set<?> visited);

   x_2 starProjected();

   /** A type constructor: c its declaration (a class or a type parameter). */
   interface Constructor extends typesystem.ConstructorMarker {
      Object c();
   }
}
