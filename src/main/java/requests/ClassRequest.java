/*
 * Pairs the id of the class being looked up with the element already found for its outer class;
 * both fields are final and set once.
 */
package requests;

/** A request for a Java class: its id and, for a nested class, the outer class already found. */
public final class ClassRequest {
   public final names.ClassIdentifier classId;
   public final javaelements.JavaClassElement outerClass;

   public ClassRequest(names.ClassIdentifier classId, javaelements.JavaClassElement outerClass, int defaults) {
      this.classId = classId;
      this.outerClass = outerClass;
   }
}
