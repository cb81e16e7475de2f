/*
 * Singleton private visibility: it ranks 0 and is not public API.
 */
package descriptors;

public final class PrivateVisibility extends Visibility {
   public static final PrivateVisibility instance = new PrivateVisibility();

   private PrivateVisibility() {
      super("private", false);
   }
}
