/*
 * Holds one constant, made once at class load; the class has no instances.
 */
package fe;

/** Special names: e is the constructor name. */
public final class h_2 {
   public static final f_2 e = names.Identifier.special("<init>");

   private h_2() {
   }
}
