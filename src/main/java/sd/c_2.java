/*
 * Holds what lazy annotation lookup needs: the context x, the annotated element and the flag L,
 * all fixed at construction.
 */
package sd;

/** The annotations of a Java element, resolved lazily in the context x; L tells declaration annotations. */
public final class c_2 {
   public final javascope.ResolverContext x;
   public final Object annotationOwner;
   public final boolean L;

   public c_2(javascope.ResolverContext context, Object annotationOwner, boolean areDeclarationAnnotations) {
      this.x = context;
      this.annotationOwner = annotationOwner;
      this.L = areDeclarationAnnotations;
   }
}
