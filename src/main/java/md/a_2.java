/*
 * Holds the reflected annotation in the final field a, exactly as passed in.
 */
package md;

/** The source of an annotation read by reflection: the Java annotation itself. */
public final class a_2 {
   public final java.lang.annotation.Annotation a;

   public a_2(java.lang.annotation.Annotation annotation) {
      this.a = annotation;
   }
}
