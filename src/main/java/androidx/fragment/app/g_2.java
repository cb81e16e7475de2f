package androidx.fragment.app;

/** The Java resolver's context: components y, type parameter resolver, default type qualifiers M (lazy). */
public final class g_2 {
   public final components.ResolverComponents y;
   public final sd.e_2 typeParameterResolver;
   public final kotlin.Lazy<?> M;

   public g_2(components.ResolverComponents components, sd.e_2 typeParameterResolver, kotlin.Lazy<?> defaultTypeQualifiers) {
      this.y = components;
      this.typeParameterResolver = typeParameterResolver;
      this.M = defaultTypeQualifiers;
   }

   public storage.Storage i() {
      return y.storage;
   }
}
