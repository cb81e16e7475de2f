/*
 * Holds a member filter function; b hands a member straight to it and returns whatever it answers,
 * with no caching or checking.
 */
package td;

/** The declared members of a Java class; b tells whether a member passes the member filter. */
public final class a_2 {
   private final kotlin.jvm.functions.Function1<Object, ?> memberFilter;

   public a_2(kotlin.jvm.functions.Function1<Object, ?> memberFilter) {
      this.memberFilter = memberFilter;
   }

   public Object b(Object member) {
      return memberFilter.invoke(member);
   }
}
