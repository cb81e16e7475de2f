/*
 * Singleton that ranks 0 with private but prints differently from its name.
 */
package descriptors;

public final class PrivateToThisVisibility extends Visibility {
   public static final PrivateToThisVisibility instance = new PrivateToThisVisibility();

   private PrivateToThisVisibility() {
      super("private_to_this", false);
   }

   /**
    * toString shows this text, while name stays private_to_this.
    */
   @Override
   public String internalName() {
      return "private/*private to this*/";
   }
}
