/*
 * Carries a resolver context, a Java annotation and a flag fixed at construction; getSource
 * answers the Java annotation itself and c always answers false, so nothing in this class computes
 * anything.
 */
package td;

/** An annotation read from Java, resolved lazily; g tells a freshly supported type-use annotation. */
public final class f_2 implements id.c_2, rd.g_2 {
   public final javascope.ResolverContext context;
   public final wd.a_2 javaAnnotation;
   public final boolean g;

   public f_2(javascope.ResolverContext context, wd.a_2 javaAnnotation, boolean freshlySupported) {
      this.context = context;
      this.javaAnnotation = javaAnnotation;
      this.g = freshlySupported;
   }

   @Override
   public Object getSource() {
      return javaAnnotation;
   }

   @Override
   public boolean c() {
      return false;
   }
}
