/*
 * Bundles the resolver components, a type parameter resolver and a lazy holder of the default
 * qualifiers.
 */
package javascope;

/** The Java resolver's context: components y, type parameter resolver, default type qualifiers M (lazy). */
public final class ResolverContext {
   public final components.ResolverComponents y;
   public final sd.e_2 typeParameterResolver;
   public final kotlin.Lazy<?> M;

   public ResolverContext(components.ResolverComponents components, sd.e_2 typeParameterResolver, kotlin.Lazy<?> defaultTypeQualifiers) {
      this.y = components;
      this.typeParameterResolver = typeParameterResolver;
      this.M = defaultTypeQualifiers;
   }

   /**
    * A shortcut to the storage manager held by the components y. It reads y.storage on every call
    * instead of caching it.
    */
   public storage.StorageManager i() {
      return y.storage;
   }
}
