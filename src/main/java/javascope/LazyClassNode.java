/*
 * Stores its four constructor arguments in final fields. Only a0 can change later; it is not set
 * here.
 */
package javascope;

/** A class read from Java (LazyJavaClassDescriptor): resolver context T, container, Java class R, extra supertype S, main member scope a0. */
public final class LazyClassNode {
   public final ResolverContext T;
   public final Object containingDeclaration;
   public final javaelements.JavaClassElement R;
   public final Object S;
   /**
    * The constructor leaves this null, so a reader must expect null until it is assigned from
    * outside.
    */
   public td.m_2 a0;

   public LazyClassNode(ResolverContext context, Object containingDeclaration, javaelements.JavaClassElement javaClass, Object additionalSupertype) {
      this.T = context;
      this.containingDeclaration = containingDeclaration;
      this.R = javaClass;
      this.S = additionalSupertype;
   }
}
