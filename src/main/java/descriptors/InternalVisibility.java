/*
 * Singleton internal visibility: it ranks 1 along with protected, and it is not public API.
 */
package descriptors;

public final class InternalVisibility extends Visibility {
   public static final InternalVisibility instance = new InternalVisibility();

   private InternalVisibility() {
      super("internal", false);
   }
}
