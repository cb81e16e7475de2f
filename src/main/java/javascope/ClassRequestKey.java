/*
 * Pairs a name with an optional Java class. It defines no equals or hashCode, so two keys match
 * only when they are the same instance.
 */
package javascope;

/** A package scope's request for a class: its name and, if known, its Java class. */
public final class ClassRequestKey {
   public final names.Identifier name;
   public final javaelements.JavaClassElement javaClass;

   public ClassRequestKey(names.Identifier name, javaelements.JavaClassElement javaClass) {
      this.name = name;
      this.javaClass = javaClass;
   }
}
