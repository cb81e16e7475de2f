package javascope;

/** LazyJavaClassDescriptor under this name: see td.i_2. */
public final class LazyClassNode extends td.i_2 {
   public LazyClassNode(ResolverContext context, Object containingDeclaration, javaelements.JavaClassElement javaClass, Object additionalSupertype) {
      super(context, containingDeclaration, javaClass, additionalSupertype);
   }
}
