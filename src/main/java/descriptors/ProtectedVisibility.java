/*
 * Singleton protected visibility: it ranks 1 and, unlike private and internal, is marked public
 * API.
 */
package descriptors;

public final class ProtectedVisibility extends Visibility {
   public static final ProtectedVisibility instance = new ProtectedVisibility();

   private ProtectedVisibility() {
      super("protected", true);
   }
}
