/*
 * Stateless helpers: p derives a context whose merged qualifiers are computed only on first read,
 * A collects type parameters by walking a type recursively, and t0 and u0 leave the actual work to
 * the type itself.
 */
package v7;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

import javascope.ResolverContext;

/** Helpers of Java resolution and type erasure. */
public final class u0_2 {
   private u0_2() {
   }

   /** The context with default qualifiers merged with additional annotations; the same context when there are none. */
   public static ResolverContext p(ResolverContext context, Object annotations) {
      // Only an empty Collection keeps the same context; annotations that are not a Collection
      // always get a new context.
      if (annotations instanceof Collection && ((Collection<?>) annotations).isEmpty()) {
         return context;
      }
      // The merge runs when the lazy value is first read, and it reads context.M at that moment,
      // not now.
      return new ResolverContext(context.y, context.typeParameterResolver,
            kotlin.LazyKt.lazy(() -> context.y.qualifierComputer.merge((requests.TypeUsage) context.M.getValue(), annotations)));
   }

   /** Adds to parameters the type parameters reached from type through upper bounds and arguments, up to the base type. */
   public static void A(we.x_2 type, we.x_2 baseType, Set<hd.y0_2> parameters, Set<?> visited) {
      Object declaration = type.L0().c();
      if (declaration instanceof hd.y0_2) {
         // A parameter other than the base type's own is collected and not walked further; the
         // base type's own parameter is walked through its upper bounds instead.
         if (!type.L0().equals(baseType.L0())) {
            parameters.add((hd.y0_2) declaration);
            return;
         }
         for (Object bound : ((hd.y0_2) declaration).getUpperBounds()) {
            A((we.x_2) bound, baseType, parameters, visited);
         }
         return;
      }
      for (we.x_2 argument : type.arguments()) {
         // Null arguments (star projections) and arguments whose declaration is already in visited
         // are skipped; a null visited skips none. Example: List<T> reaches T through its
         // argument.
         if (argument != null && (visited == null || !visited.contains(argument.L0().c()))) {
            A(argument, baseType, parameters, visited);
         }
      }
   }

   /** An upper bound with its arguments replaced by the substitution. */
   public static we.x_2 t0(we.x_2 bound, we.d1_2 substitutor, Map<?, ?> substitution, Set<?> visited) {
      return bound.substitute(substitutor, substitution, visited);
   }

   /** A type with its arguments replaced by star projections. */
   public static we.x_2 u0(we.x_2 type) {
      return type.starProjected();
   }
}
