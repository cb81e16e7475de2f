package td;

/** A class read from Java: resolver context T, container, Java class R, extra supertype S, main member scope a0. */
public class i_2 {
   public final javascope.ResolverContext T;
   public final Object containingDeclaration;
   public final javaelements.JavaClassElement R;
   public final Object S;
   public m_2 a0;

   public i_2(javascope.ResolverContext context, Object containingDeclaration, javaelements.JavaClassElement javaClass, Object additionalSupertype) {
      this.T = context;
      this.containingDeclaration = containingDeclaration;
      this.R = javaClass;
      this.S = additionalSupertype;
   }
}
