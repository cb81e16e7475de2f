/*
 * Holds the inputs of a Java class's member scope, all final; mainScope refers to another instance
 * of this class, so several scopes can share one, and nothing passed in is checked.
 */
package td;

/** The member scope of a class read from Java, for a context and owner; the main scope, if any, is shared. */
public final class m_2 {
   public final javascope.ResolverContext context;
   public final javascope.LazyClassNode owner;
   public final javaelements.JavaClassElement javaClass;
   public final boolean skipRefinement;
   public final m_2 mainScope;

   public m_2(javascope.ResolverContext context, javascope.LazyClassNode owner, javaelements.JavaClassElement javaClass, boolean skipRefinement, m_2 mainScope) {
      this.context = context;
      this.owner = owner;
      this.javaClass = javaClass;
      this.skipRefinement = skipRefinement;
      this.mainScope = mainScope;
   }
}
